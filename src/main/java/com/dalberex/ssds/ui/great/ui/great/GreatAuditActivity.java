/*
 * Shows the review status of one service application. onCreate reads the account and service ids
 * from the Intent, inflates and binds the views, then fetches a GreatService on the default thread
 * pool and fills the name, limit, price, date, remark and status from it. onResume and onPause
 * report the page to MobclickAgent analytics. actionView builds the Intent with the extra keys
 * that onCreate reads.
 */
package com.dalberex.ssds.ui.great.ui.great;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.skeleton.model.GreatService;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.GreatBaseActivity;
import com.dalberex.ssds.ui.great.ui.GreatModel;
import com.umeng.analytics.MobclickAgent;

public class GreatAuditActivity extends GreatBaseActivity {

  private long serviceId;
  private long greatAccountId;

  private ImageView statusIcon;
  private TextView resultText;
  private LinearLayout resultLayout;

  private TextView serviceNameText;
  private TextView limitNumText;
  private TextView priceText;
  private TextView statusText;
  private TextView dateText;

  /**
   * Used as the context for the error toast in the task's onException; it is set at the start of
   * onCreate.
   */
  private Activity self;

  private Toolbar toolbar;
  private TextView toolbarTitle;


  /**
   * Both extras default to 0 in onCreate if absent.
   */
  public static Intent actionView(Context context, long greatAccountId, long serviceId) {
    Intent intent = new Intent(context, GreatAuditActivity.class);
    intent.putExtra("EXTRA_GREAT_ACCOUNT_ID", greatAccountId);
    intent.putExtra("EXTRA_SERVICE_ID", serviceId);
    return intent;
  }

  private void initView() {
    toolbarTitle = findViewById(R.id.appToolbarTitle);
    toolbarTitle.setText(getResources().getString(R.string.service_application));
    toolbar = findViewById(R.id.appToolbar);
    NavHelper.setupToolbarNav(this, toolbar);

    statusIcon = findViewById(R.id.ivStatus);
    resultText = findViewById(R.id.tvResult);
    resultLayout = (LinearLayout) findViewById(R.id.llResult);
    serviceNameText = findViewById(R.id.tvService);
    statusText = findViewById(R.id.tvStatus);
    limitNumText = findViewById(R.id.tvLimitNum);
    priceText = findViewById(R.id.tvPrice);
    dateText = findViewById(R.id.tvDate);
  }

  /**
   * A null result returns early and leaves every view as laid out. Errors fall through to
   * onException, which shows a toast.
   */
  private void loadAuditStatus() {
    new ProgressDialogTask<Void, Void, GreatService>(getSupportFragmentManager(), null) {

      @Override
      public GreatService doTask(Void... params) throws Exception {
        return GreatModel.model().getGreatAuditStatus(greatAccountId, serviceId);
      }

      @Override
      public void onSuccess(GreatService data) {
        super.onSuccess(data);
        if (null == data) {
          return;
        }

        resultText.setText(data.remark);
        serviceNameText.setText(data.serviceName);
        // A positive limit is shown as a number, so 5 reads "5"; a limit of 0 or less shows the
        // unlimited text.
        if (data.acceptLimitNumber > 0) {
          limitNumText.setText("" + data.acceptLimitNumber);
        } else {
          limitNumText.setText(getResources().getString(R.string.unlimited));
        }
        // The price is prefixed with the yen sign, so 99 reads "￥99".
        priceText.setText("￥" + data.servicePrice);
        dateText.setText(DateTimeUtils.longToString(data.createTime, "yyyy-MM-dd HH:mm"));

        // 0: unchecked, 1: checking, 3: check failed
        switch (data.status) {
          case 0:
            statusText.setText(getResources().getString(R.string.unchecked));
            statusIcon.setImageResource(R.drawable.great_ic_waitting);
            resultLayout.setVisibility(View.GONE);
            break;
          case 1:
            statusText.setText(getResources().getString(R.string.checking));
            statusIcon.setImageResource(R.drawable.great_ic_waitting);
            resultLayout.setVisibility(View.GONE);
            break;
          // Unlike 0 and 1, this case does not hide resultLayout, so the remark set above stays
          // visible. Any status other than 0, 1 or 3 leaves the status text and icon at their
          // layout defaults.
          case 3:
            statusText.setText(getResources().getString(R.string.check_fail));
            statusIcon.setImageResource(R.drawable.great_ic_no_pass);
            break;
        }
      }

      @Override
      public void onException(Exception e) {
        super.onException(e);
        Toaster.show(self, e, getResources().getString(R.string.common__error_toast));
      }

    }.executeOnDefaultThreadPool();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    self = this;
    greatAccountId = getIntent().getLongExtra("EXTRA_GREAT_ACCOUNT_ID", 0L);
    serviceId = getIntent().getLongExtra("EXTRA_SERVICE_ID", 0L);
    // The ids are read before loading because doTask uses them. setContentView must come before
    // initView so that findViewById finds the views.
    setContentView(R.layout.great_activity_great_audit);
    initView();
    loadAuditStatus();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Paired with the onPause call below so analytics records each visit to this page.
    MobclickAgent.onResume(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

}
