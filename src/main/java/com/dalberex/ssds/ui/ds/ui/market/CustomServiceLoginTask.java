/*
 * Runs when the customer-service chat is wanted but IM is not logged in. It fetches a user
 * signature for the current account in the background, then logs in with it and hands over a
 * CustomServiceLoginCallback that opens the chat.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;

public class CustomServiceLoginTask extends ProgressDialogTask<Void, Void, String> {
    public final OrderDetailsActivity activity;
    public final GoodsData data;
    public final CustomService service;

    public CustomServiceLoginTask(
            OrderDetailsActivity activity,
            FragmentManager fragmentManager,
            String message,
            GoodsData data,
            CustomService service
    ) {
        super(fragmentManager, message);
        this.activity = activity;
        this.data = data;
        this.service = service;
    }

    public void onException(Exception exception) {
        super.onException(exception);
        Toaster.show(
                OrderDetailsActivity.getActivity(activity),
                exception,
                activity.getResources().getString(R.string.common__error_toast));
    }

    public String doTask(Void... aVoid) throws Exception {
        // Reads the account held on the activity, which startCustomerService has just refreshed
        // and checked for null before creating this task.
        return DsModel.model().getUserSign(OrderDetailsActivity.getAccount(activity).userId);
    }

    public void onSuccess(String userSign) {
        super.onSuccess(userSign);
        // An empty signature ends the flow silently: no login is attempted and no message is
        // shown.
        if (TextUtils.isEmpty(userSign)) {
            return;
        }

        Skeleton.component()
                .tencentImFacade()
                .timLogin(
                        userSign,
                        new CustomServiceLoginCallback(
                                this
                        )
                );
    }
}
