/*
 * Shows the details of one Order passed in the intent, plus the name and avatar of the related
 * great, which are fetched separately. onCreate stores the activity, reads the account id and the
 * order, and inflates the layout. It then runs initView before setValue, because setValue writes
 * into the views that initView looks up. When the order has a nonzero greatAccountId, a
 * ProgressDialogTask loads the great's base info through UserModel and fills the header row, or
 * shows a toast on failure. Umeng session timing is reported in onPause and onResume.
 */
package com.dalberex.ssds.ui.user.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.Great;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.user.R;
import com.dalberex.ssds.ui.user.UserModel;
import com.dalberex.ssds.ui.user.ui.UserBaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 交易明细
 */

public class ConsumeDetailActivity extends UserBaseActivity {

    private TextView titleView;
    private Toolbar toolbar;
    private ImageView avatarView;
    private RelativeLayout greatLayout;
    private TextView greatNameView;
    private TextView amountView;
    private TextView serviceTypeView;
    private TextView questionView;
    private LinearLayout questionLayout;
    private TextView timeTypeView;
    private TextView consumeTimeView;
    private TextView payTypeView;
    private TextView payTypeDescView;
    private TextView orderNumView;
    /**
     * Read from the intent extra and used for the lookup and the intro link; ConsumeAdapter fills
     * it from order.greatAccountId.
     */
    private long greatAccountId;
    private long userId;

    private Order order;
    /**
     * Kept so the anonymous task and listener can reach this activity as a Context.
     */
    private Activity activity;

    public static Intent actionView(Context context, long greatAccountId, Order order) {
        Intent intent = new Intent(context, ConsumeDetailActivity.class);
        intent.putExtra("EXTRA_GREAT_ACCOUNT_ID", greatAccountId);
        intent.putExtra("EXTRA_ORDER", order);
        return intent;
    }

    private void initEvent() {
        greatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the great's intro page for the same account id used in the lookup.
                startActivity(Skeleton.component().dsNavigator().gotoGreatIntro(greatAccountId));
            }
        });
    }

    private void initView() {

        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText(getResources().getString(R.string.bill_detail));

        toolbar = findViewById(R.id.appToolbar);
        NavHelper.setupToolbarNav(activity, toolbar);

        greatLayout = findViewById(R.id.rlGreat);
        avatarView = findViewById(R.id.ivAvatar);
        greatNameView = findViewById(R.id.tvGreatName);
        amountView = findViewById(R.id.tvConsumeAmount);
        serviceTypeView = findViewById(R.id.tvServiceType);
        questionView = findViewById(R.id.tvQuestion);
        questionLayout = findViewById(R.id.llQuestion);
        timeTypeView = findViewById(R.id.tvTimeType);
        consumeTimeView = findViewById(R.id.tvConsumeTime);
        payTypeView = findViewById(R.id.tvPayType);
        payTypeDescView = findViewById(R.id.tvPayTypeDesc);
        orderNumView = findViewById(R.id.tvOrderNum);

        // order is read here without a null check, so initView needs the EXTRA_ORDER extra to be
        // present. A customTemp of 2 hides the question row even if a title exists.
        if (order.customTemp == 2) {//隐藏
            questionLayout.setVisibility(View.GONE);
        }
    }

    private void setValue() {
        if (null == order)
            return;

        serviceTypeView.setText(order.orderProduct);
        // The question row is also hidden when the order has no title, so either rule alone is
        // enough to hide it.
        if (null != order.questionTitle) {
            questionView.setText(order.questionTitle);
        } else {
            questionLayout.setVisibility(View.GONE);
        }
        amountView.setText("-" + StringUtil.formatZero(order.totalPrice));
        payTypeView.setText(order.payTypeName);
        payTypeDescView.setText(getResources().getString(R.string.order_pay_type));
        timeTypeView.setText(getResources().getString(R.string.order_time));
        consumeTimeView.setText(DateTimeUtils.longToString(order.createTime, "yyyy-MM-dd HH:mm:ss"));
        // Concatenating with "" turns the order id into text for setText.
        orderNumView.setText(order.orderId + "");

        // The check uses the order's own account id, while the query uses the intent extra; when
        // this page is opened from ConsumeAdapter, both hold the same value.
        if (0 != order.greatAccountId) {
            // The current user's id is sent with the great's id to the base-info query.
            userId = AccountCache.getInstance().getAccount().userId;

            new ProgressDialogTask<Void, Void, Great>(getSupportFragmentManager(), null) {
                @Override
                public Great doTask(Void... params) throws Exception {
                    // Shows the loading message on the task's progress dialog while the query
                    // runs.
                    showIndeterminate(R.string.common__loading);
                    //根据大师id，查询大师信息
                    Great great = UserModel.model().getGreatBaseInfo(greatAccountId, userId);
                    return great;
                }

                @Override
                public void onSuccess(Great t) {
                    super.onSuccess(t);
                    // A null result leaves the name and avatar as they were set in the layout.
                    if (null != t) {
                        greatNameView.setText(t.name);
                        // ic_default is passed to the image loader as the fallback drawable for
                        // the avatar.
                        Drawable def = activity.getResources().getDrawable(R.drawable.ic_default);
                        Skeleton.component().appNavigator().loadUrlToImageView(avatarView, activity, t.imgPath, def);
                    }
                }

                @Override
                public void onException(Exception e) {
                    super.onException(e);
                    // Shows the exception together with the general error text, and leaves the
                    // header row unfilled.
                    Toaster.show(activity, e, ConsumeDetailActivity.this.getResources().getString(R.string.common__error_toast));
                }
            }.executeOnDefaultThreadPool();
        } else {
            // Orders with no great account id skip the query and hide the whole row, so the row
            // never shows empty.
            greatLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Defaults to 0 when the extra is missing.
        greatAccountId = getIntent().getLongExtra("EXTRA_GREAT_ACCOUNT_ID", 0L);
        order = (Order) getIntent().getSerializableExtra("EXTRA_ORDER");
        setContentView(R.layout.user_activity_consume_detail);
        initView();
        initEvent();
        // setValue relies on initView having found every view first.
        setValue();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
