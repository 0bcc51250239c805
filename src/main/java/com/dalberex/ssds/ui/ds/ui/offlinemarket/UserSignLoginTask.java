/*
 * Fetches an IM user signature for the current account in the background and, when one comes back,
 * logs in to the IM service. It hands over a TimLoginCallback that then opens the customer-service
 * chat. The activity, goods and service data are kept in fields so the callback can read them
 * after login, and failures show a toast with the generic error text.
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

public class UserSignLoginTask extends ProgressDialogTask<Void, Void, String> {
    final CustomService customService;
    final GoodsData goodsData;
    final OfflineOrderDetailsActivity activity;

    public UserSignLoginTask(OfflineOrderDetailsActivity activity,
                             FragmentManager fragmentManager,
                             String message, GoodsData goodsData, CustomService customService) {
        super(fragmentManager, message);
        this.activity = activity;
        this.goodsData = goodsData;
        this.customService = customService;
    }

    @Override
    public void onException(Exception e) {
        super.onException(e);
        Toaster.show(OfflineOrderDetailsActivity.getActivity(activity), e,
                activity.getResources().getString(R.string.common__error_toast));
    }

    @Override
    public String doTask(Void... params) throws Exception {
        // Uses the account stored on the activity; startCustomerChat only creates this task after
        // checking that the account is non-null.
        return DsModel.model().getUserSign(OfflineOrderDetailsActivity.getAccount(activity).userId);
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        // An empty signature stops here without logging in, so no chat opens and no message is
        // shown.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        Skeleton.component().tencentImFacade().timLogin(result, new TimLoginCallback(this));
    }
}
