/*
 * Finishes the IM-login path: once login succeeds, it opens the customer-service chat using the
 * fragment context, goods and service contact held by the TimLoginTask. A login error is ignored,
 * so no chat opens.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.im.TencentImFacade;

public class ImLoginCallback implements TencentImFacade.TencentImCallBack {
    public final TimLoginTask timLoginTask;

    public ImLoginCallback(TimLoginTask timLoginTask) {
        this.timLoginTask = timLoginTask;
    }

    @Override
    public void onSuccess() {
        Skeleton.component().tencentImFacade().startMarketOnlineKf(timLoginTask.fragment.getContext(), timLoginTask.goodsData,
                timLoginTask.service);
    }

    @Override
    public void onError() {

    }
}
