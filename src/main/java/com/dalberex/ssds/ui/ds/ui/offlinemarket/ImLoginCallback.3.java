/*
 * Finishes the chat chain after IM login: on success it opens the market customer-service chat
 * with the host activity, goods and customer service held by the OnlineChatTask, and a failed
 * login does nothing.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.im.TencentImFacade;

public class ImLoginCallback implements TencentImFacade.TencentImCallBack {
    private final OnlineChatTask task;

    public ImLoginCallback(OnlineChatTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess() {
        Skeleton.component().tencentImFacade().startMarketOnlineKf(task.hostActivity.getHostActivity(), task.goodsData, task.customService);
    }

    @Override
    public void onError() {

    }
}
