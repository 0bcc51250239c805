/*
 * Receives the result of the IM login started by CustomServiceLoginTask; on success it opens the
 * store's online customer-service chat with the task's goods and service data, and on error it
 * does nothing.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.im.TencentImFacade;

public class CustomServiceLoginCallback implements TencentImFacade.TencentImCallBack {
    private final CustomServiceLoginTask loginTask;

    public CustomServiceLoginCallback(CustomServiceLoginTask loginTask) {
        this.loginTask = loginTask;
    }

    public void onSuccess() {
        Skeleton.component().tencentImFacade().startMarketOnlineKf(
                OrderDetailsActivity.getActivity(loginTask.activity),
                loginTask.data, loginTask.service
        );
    }

    public void onError() {
    }
}
