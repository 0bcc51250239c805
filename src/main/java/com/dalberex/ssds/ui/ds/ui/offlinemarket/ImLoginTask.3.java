/*
 * Runs the second step of the customer-service chat chain. On a background thread it fetches a
 * user signature for the activity account's userId. On success it hands that signature to the
 * Tencent IM facade to log in, and ImLoginCallback then opens the chat. An empty signature stops
 * the chain silently, and an exception shows the common error toast.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.im.TencentImFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;

class ImLoginTask extends ProgressDialogTask<Void, Void, String> {

    final OfflineSeckillDetailsActivity activity;
    final CustomService customService;

    public ImLoginTask(OfflineSeckillDetailsActivity activity, FragmentManager fm, String title, CustomService customService) {
        super(fm, title);
        this.activity = activity;
        this.customService = customService;
    }

    @Override
    public void onException(Exception e) {
        super.onException(e);
        Toaster.show(activity.getThisActivity(), e, activity.getResources().getString(R.string.common__error_toast));
    }

    @Override
    public String doTask(Void... voids) throws Exception {
        // Relies on requestCustomerService having confirmed the account is non-null before this
        // task starts.
        return DsModel.model().getUserSign(activity.getAccount().userId);
    }

    @Override
    public void onSuccess(String usersig) {
        super.onSuccess(usersig);
        if (TextUtils.isEmpty(usersig)) return;
        TencentImFacade tencentImFacade = Skeleton.component().tencentImFacade();
        tencentImFacade.timLogin(usersig, new ImLoginCallback(this));
    }
}
