/*
 * Second step of the customer-service chain started by SeckillDetailsActivity. It fetches a user
 * sign for the activity's account in the background, then logs into IM with it and passes itself
 * to ImLoginCallback, which reads the activity and service from its public fields.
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
import com.dalberex.ssds.skeleton.im.TencentImFacade;

public class UserSignLoginTask extends ProgressDialogTask<Void, Void, String> {
        public final SeckillDetailsActivity activity;
        public final CustomService service;

        public UserSignLoginTask(SeckillDetailsActivity activity, FragmentManager fragmentManager, String message, CustomService service) {
            super(fragmentManager, message);
            this.activity = activity;
            this.service = service;
        }

        @Override
        public void onException(Exception e) {
            // Any failure of the sign request shows the common error toast on the owning activity.
            super.onException(e);
            Toaster.show(SeckillDetailsActivity.getSelf(activity), e, activity.getResources().getString(R.string.common__error_toast));
        }

        @Override
        public String doTask(Void... params) throws Exception {
            // Reads the account cached by the activity. contactCustomerService starts this task
            // only after confirming that account is non-null.
            return DsModel.model().getUserSign(SeckillDetailsActivity.getAccount(activity).userId);
        }

        @Override
        public void onSuccess(String result) {
            super.onSuccess(result);
            // A null or empty sign ends the chain silently, with no IM login and no chat.
            if (TextUtils.isEmpty(result)) {
                return;
            }
            Skeleton.component().tencentImFacade().timLogin(result, new ImLoginCallback(this));
        }
    

    /*
     * Receives the result of the IM login started by UserSignLoginTask. On success it marks the
     * activity's goods details as order type 3 and opens the online customer-service chat with them
     * and the fetched service record. Errors are ignored.
     */
    public static class ImLoginCallback implements TencentImFacade.TencentImCallBack {
            private final UserSignLoginTask task;

            public ImLoginCallback(UserSignLoginTask task) {
                this.task = task;
            }

            @Override
            public void onSuccess() {
                task.activity.goodsDetails.orderType = 3;        //秒杀订单
                Skeleton.component().tencentImFacade().startMarketOnlineKf(SeckillDetailsActivity.getSelf(task.activity)
                        , task.activity.goodsDetails, task.service);
            }

            @Override
            public void onError() {

            }
        }
}
