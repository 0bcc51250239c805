/*
 * Completes the IM login started by UserSignLoginTask. On success it opens the online
 * customer-service chat using the goods and service data the task carried; on error it does
 * nothing.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.im.TencentImFacade;

public class TimLoginCallback implements TencentImFacade.TencentImCallBack {

    private final UserSignLoginTask userSignLoginTask;

    public TimLoginCallback(UserSignLoginTask userSignLoginTask) {
        this.userSignLoginTask = userSignLoginTask;
    }

    @Override
    public void onSuccess() {
        Skeleton.component().tencentImFacade()
                .startMarketOnlineKf(OfflineOrderDetailsActivity.getActivity(userSignLoginTask.activity),
                        userSignLoginTask.goodsData, userSignLoginTask.customService);
    }

    @Override
    public void onError() {
    }
}
