/*
 * Receives the IM login result; on success it opens the market customer-service chat for the
 * activity's goods, and errors are ignored.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.im.TencentImFacade;

class ImLoginCallback implements TencentImFacade.TencentImCallBack {

    final ImLoginTask task;

    public ImLoginCallback(ImLoginTask imLoginTask) {
        super();
        task = imLoginTask;
    }

    @Override
    public void onSuccess() {
        // Marks the goods with orderType 3 before passing them to the chat.
        task.activity.goodsDetails.orderType = 3;
        Skeleton.component().tencentImFacade().startMarketOnlineKf(
                task.activity.getThisActivity(),
                task.activity.goodsDetails,
                task.customService);
    }

    @Override
    public void onError() {
    }
}
