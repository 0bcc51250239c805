/*
 * Shows the details of one order. onCreate inflates the layout, binds the views and reads the
 * order id and account id from the launching Intent, then starts a background task that fetches
 * the Order and writes it into the views through setData. actionView builds that Intent with the
 * same extra keys onCreate reads. The view fields must be bound before the task's onSuccess calls
 * setData, so initView always runs before loadOrderDetail.
 */
package com.dalberex.ssds.ui.great.ui.great;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.GreatBaseActivity;
import com.dalberex.ssds.ui.great.ui.GreatModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class BillDetailActivity extends GreatBaseActivity {

  private long orderId;
  private long greatAccountId;
  private Order order;

  private TextView consumeAmount;
  private TextView serviceType;
  private TextView question;
  private TextView timeType;
  private TextView consumeTime;
  private TextView orderNum;

  private CircleImageView avatar;
  private TextView greatName;
  private RelativeLayout greatLayout;

  private Toolbar toolbar;
  private TextView toolbarTitle;
  private TextView questionTitle;

  private BillDetailActivity self;

  /**
   * Builds the launching Intent. The extra keys must match the ones read in onCreate; an extra
   * that is missing is read there as 0.
   */
  public static Intent actionView(Context context, long orderId, long greatAccountId) {
    Intent intent = new Intent(context, BillDetailActivity.class);
    intent.putExtra("EXTRA_ORDER_ID", orderId);
    intent.putExtra("EXTRA_GREAT_ACCOUNT_ID", greatAccountId);
    return intent;
  }

  /**
   * doTask shows an indeterminate loading message and asks GreatModel for the order, using the two
   * ids read in onCreate. On success the result is kept in the order field and rendered by
   * setData. On failure the default handling runs, then an error toast is shown; it uses self,
   * which onCreate has already set.
   */
  private void loadOrderDetail() {
    new ProgressDialogTask<Void, Void, Order>(getSupportFragmentManager(), null) {

      @Override
      public void onException(Exception e) {
        super.onException(e);
        Toaster.show(self, e, getResources().getString(R.string.common__error_toast));
      }

      @Override
      public Order doTask(Void... params) throws Exception {
        showIndeterminate(R.string.common__loading);
        return GreatModel.model().getOrderDetail(greatAccountId, orderId);
      }

      @Override
      public void onSuccess(Order data) {
        super.onSuccess(data);
        order = data;
        setData(order);
      }

    }.execute();
  }

  private void initView() {

    toolbarTitle = findViewById(R.id.appToolbarTitle);
    toolbarTitle.setText(getResources().getString(R.string.bill_detail));
    toolbar = findViewById(R.id.appToolbar);
    NavHelper.setupToolbarNav(self, toolbar);

    avatar = findViewById(R.id.ivAvatar);
    greatName = findViewById(R.id.tvGreatName);
    greatLayout = findViewById(R.id.rlGreat);

    consumeAmount = findViewById(R.id.tvConsumeAmount);
    serviceType = findViewById(R.id.tvServiceType);
    question = findViewById(R.id.tvQuestion);
    questionTitle = findViewById(R.id.tvQuestionTitle);
    timeType = findViewById(R.id.tvTimeType);
    consumeTime = findViewById(R.id.tvConsumeTime);
    orderNum = findViewById(R.id.tvOrderNum);
  }

  /**
   * A null order returns early and leaves the views as they are in the layout. The question text
   * and its label are shown or hidden together: both are hidden when questionTitle is empty. The
   * amount always gets a leading plus sign, so a totalPrice of 12.5 reads "+12.5".
   */
  private void setData(Order order) {
    if (order == null) {
      return;
    }
    consumeAmount.setText("+" + order.totalPrice);
    serviceType.setText(order.orderProduct);
    if (order.questionTitle == null || TextUtils.isEmpty(order.questionTitle)) {
      question.setVisibility(View.GONE);
      questionTitle.setVisibility(View.GONE);
    } else {
      question.setVisibility(View.VISIBLE);
      questionTitle.setVisibility(View.VISIBLE);
      question.setText(order.questionTitle);
    }

    // Product types 4 and 5 show freezeTime as the consume time; every other type shows endTime,
    // in the same format.
    if (order.orderProductType == 4 || order.orderProductType == 5) {
      consumeTime.setText(DateTimeUtils.longToString(order.freezeTime, "yyyy-MM-dd HH:mm"));
    } else {
      consumeTime.setText(DateTimeUtils.longToString(order.endTime, "yyyy-MM-dd HH:mm"));
    }
    // Renders the numeric order id as its plain decimal string.
    orderNum.setText(new StringBuilder().append(order.orderId).toString());

    greatName.setText(order.accountGeneralVO.nickName);
    // The avatar is loaded through the app navigator from the URL in imgPath, using this activity
    // as the context.
    com.dalberex.ssds.skeleton.Skeleton.component().appNavigator().loadUrlToImageView(avatar, self,
        order.accountGeneralVO.avatar);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bill_detail);
    // self has to be set before initView, because setupToolbarNav receives self; if this line came
    // later, it would receive null.
    self = this;
    initView();
    orderId = getIntent().getLongExtra("EXTRA_ORDER_ID", 0L);
    greatAccountId = getIntent().getLongExtra("EXTRA_GREAT_ACCOUNT_ID", 0L);
    // Runs after both extras are read, because doTask passes greatAccountId and orderId to the
    // model.
    loadOrderDetail();
  }

}
