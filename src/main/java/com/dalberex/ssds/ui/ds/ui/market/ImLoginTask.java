/*
 * Background task that fetches an IM user signature for the activity's account and, when one comes
 * back, logs in to IM with ImLoginCallback, which then opens the store chat.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;

public class ImLoginTask extends ProgressDialogTask<Void, Void, String> {

    public final CustomService service;
    public final ProductDetailsActivity activity;


    public ImLoginTask(ProductDetailsActivity activity, FragmentManager supportFragmentManager, String loading, CustomService service) {
        super(supportFragmentManager, loading);
        this.activity = activity;
        this.service = service;
    }

    @Override
    public void onException(Exception e) {
        super.onException(e);
        // Errors show the generic error string, using the activity's self as context.
        Toaster.show(ProductDetailsActivity.getSelf(activity), e, activity.getResources().getString(R.string.common__error_toast));
    }

    @Override
    public String doTask(Void... params) throws Exception {
        // Needs a non-null account; openCustomerService checks login before starting this task.
        return DsModel.model().getUserSign(ProductDetailsActivity.getAccount(activity).userId);
    }

    @Override
    public void onSuccess(String userSig) {
        super.onSuccess(userSig);
        // An empty or null signature ends the flow with no login and no message.
        if (TextUtils.isEmpty(userSig)) return;
        Skeleton.component().tencentImFacade().timLogin(userSig, new ImLoginCallback(this));
    }
}
