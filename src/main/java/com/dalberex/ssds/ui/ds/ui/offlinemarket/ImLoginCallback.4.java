/*
 * Finishes the IM login started by ImLoginTask: on success it opens market customer-service chat
 * with the task's activity, that activity's goods details and the fetched CustomService. Errors
 * are ignored.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.im.TencentImFacade;

public class ImLoginCallback implements TencentImFacade.TencentImCallBack {

    private final ImLoginTask task;

    public ImLoginCallback(ImLoginTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess() {
        Skeleton.component().tencentImFacade().startMarketOnlineKf(task.activity.self, task.activity.goodsDetails, task.customService);
    }

    @Override
    public void onError() {
    }

}
