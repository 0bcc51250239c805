/*
 * Second step of the customer-service chain: fetches an IM user signature for the activity's
 * cached account, then logs in to Tencent IM with ImLoginCallback, which opens the chat. A null or
 * empty signature stops the chain without a message, while a failure shows an error toast. The
 * activity must have an account cached, since doTask reads its userId.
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
  public final OfflineMerchandiseDetailsActivity activity;
  public final CustomService service;

  public ImLoginTask(OfflineMerchandiseDetailsActivity activity,
      FragmentManager manager,
      String message, CustomService service) {
    super(manager, message);
    this.activity = activity;
    this.service = service;
  }

  @Override
  public void onException(Exception exception) {
    super.onException(exception);
    Toaster.show(OfflineMerchandiseDetailsActivity.getSelfActivity(activity), exception,
        activity.getResources().getString(R.string.common__error_toast));
  }

  @Override
  public String doTask(Void... params) throws Exception {
    return DsModel.model().getUserSign(OfflineMerchandiseDetailsActivity.getLoginAccount(activity).userId);
  }

  @Override
  public void onSuccess(String userSig) {
    super.onSuccess(userSig);
    if (TextUtils.isEmpty(userSig)) {
      return;
    }
    Skeleton.component().tencentImFacade()
        .timLogin(userSig, new ImLoginCallback(this));
  }
}
