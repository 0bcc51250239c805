/*
 * Logs the user into IM before opening a customer-service chat. doTask fetches the user signature
 * for the fragment's current account on a pool thread. onSuccess then logs into IM with that
 * signature and passes an ImLoginCallback, which reads this task's fields to open the chat. The
 * fragment, goods and service contact are kept only for that callback.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.skeleton.im.TencentImFacade;

public class TimLoginTask extends ProgressDialogTask<Void, Void, String> {
    public final OfflineOrderManagerFragment fragment;
    public final GoodsData goodsData;
    public final CustomService service;

    public TimLoginTask(OfflineOrderManagerFragment offlineOrderManagerFragment,
                        FragmentManager fragmentManager, String message, GoodsData goodsData,CustomService customService) {
        super(fragmentManager, message);
        this.fragment = offlineOrderManagerFragment;
        this.goodsData=goodsData;
        this.service=customService;
    }

    @Override
    public void onException(Exception exception) {
        super.onException(exception);
        Toaster.show(fragment.getContext(), exception, fragment.getResources().getString(R.string.common__error_toast));
    }

    @Override
    public String doTask(Void... voids) throws Exception {
        // getAccount is expected to be non-null here. startCustomerService checks the account
        // before the flow that starts this task.
        return DsModel.model().getUserSign(fragment.getAccount().userId);
    }

    @Override
    public void onSuccess(String userSign) {
        super.onSuccess(userSign);
        // A null or empty signature stops the flow silently, with no IM login attempt.
        if (TextUtils.isEmpty(userSign)) {
            return;
        }
        Skeleton.component().tencentImFacade().timLogin(userSign, new ImLoginCallback(this));
    }

    /*
     * Finishes the IM-login path: once login succeeds, it opens the customer-service chat using the
     * fragment context, goods and service contact held by the TimLoginTask. A login error is ignored,
     * so no chat opens.
     */
    public static class ImLoginCallback implements TencentImFacade.TencentImCallBack {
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
}
