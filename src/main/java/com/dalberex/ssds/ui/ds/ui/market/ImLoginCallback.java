/*
 * Login callback for ImLoginTask: on success it opens the store chat using the activity's goods
 * and the task's customer service record; errors are ignored.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.im.TencentImFacade;

public class ImLoginCallback implements TencentImFacade.TencentImCallBack {

    public final ImLoginTask task;

    public ImLoginCallback(ImLoginTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess() {
        Skeleton.component().tencentImFacade().startMarketOnlineKf(ProductDetailsActivity.getSelf(task.activity), task.activity.goodsDetails, task.service);
    }

    @Override
    public void onError() {

    }
}
