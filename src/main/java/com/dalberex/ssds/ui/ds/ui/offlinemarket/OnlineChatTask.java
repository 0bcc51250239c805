/*
 * Fetches an IM user sign for the logged-in user behind a progress dialog and, when one comes
 * back, logs the IM client in with it; ImLoginCallback then opens the customer-service chat. The
 * goods and customer-service data are kept in package-private fields so that callback can use
 * them.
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

public class OnlineChatTask extends ProgressDialogTask<Void, Void, String> {
    final OfflineOrderSearchActivity hostActivity;
    final GoodsData goodsData;
    final CustomService customService;

    public OnlineChatTask(OfflineOrderSearchActivity activity, FragmentManager fm, String tip, GoodsData goodsData, CustomService customService) {
        super(fm, tip);
        hostActivity = activity;
        this.goodsData = goodsData;
        this.customService = customService;
    }

    @Override
    public String doTask(Void... params) throws Exception {
        // Uses the activity's current account, and is only reached after openOnlineChat has
        // checked that the account is not null.
        return DsModel.model().getUserSign(hostActivity.getAccount().userId);
    }

    @Override
    public void onSuccess(String sign) {
        super.onSuccess(sign);
        // An empty or null sign stops here without attempting a login.
        if (TextUtils.isEmpty(sign)) {
            return;
        }
        Skeleton.component().tencentImFacade().timLogin(sign, new ImLoginCallback(this));
    }

    @Override
    public void onException(Exception exception) {
        super.onException(exception);
        Toaster.show(hostActivity.getHostActivity(), exception, hostActivity.getResources().getString(R.string.common__error_toast));
    }

    /*
     * Finishes the chat chain after IM login: on success it opens the market customer-service chat
     * with the host activity, goods and customer service held by the OnlineChatTask, and a failed
     * login does nothing.
     */
    public static class ImLoginCallback implements TencentImFacade.TencentImCallBack {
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
}
