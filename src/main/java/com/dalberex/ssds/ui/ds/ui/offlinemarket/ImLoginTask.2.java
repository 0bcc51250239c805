/*
 * Logs the current account into IM before opening customer service. doTask fetches a user
 * signature for account.userId, and onSuccess passes a non-empty signature to timLogin with an
 * ImLoginCallback, which opens the chat.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;

public class ImLoginTask extends ProgressDialogTask<Void, Void, String> {

    public final OfflineProductDetailsActivity activity;
    public final CustomService customService;

    public ImLoginTask(OfflineProductDetailsActivity activity, FragmentManager fragmentManager, String message, CustomService customService) {
        super(fragmentManager, message);
        this.activity = activity;
        this.customService = customService;
    }

    @Override
    public void onException(Exception ex) {
        super.onException(ex);
        Toaster.show(activity.self, ex, activity.getResources().getString(R.string.common__error_toast));
    }

    @Override
    public String doTask(Void... params) throws Exception {
        // Needs a non-null account; openCustomerService checks this before it starts the task.
        return DsModel.model().getUserSign(activity.account.userId);
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        // An empty signature stops here without logging in or showing a message.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        Skeleton.component().tencentImFacade().timLogin(result, new ImLoginCallback(this));
    }
}
