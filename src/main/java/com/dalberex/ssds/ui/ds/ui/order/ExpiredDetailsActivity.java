/*
 * Shows the details of one coupon, looked up by the code passed in the launch intent. onCreate
 * binds the views first, then starts a background lookup with ProgressDialogTask, then wires the
 * toolbar back button. When the lookup succeeds, the result is stored in the coupon field and
 * showCoupon fills every view from it. The coupon's status drives four things: the status label,
 * the status icon, the giver-or-recipient wording of the transfer rows, and which of those rows
 * are visible.
 */
package com.dalberex.ssds.ui.ds.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.util.TimestampConverterFactory;
import com.dalberex.ssds.common.widget.TextViewControllerView;
import com.dalberex.ssds.skeleton.model.Coupon;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

/**
 * 优惠券-过期优惠券详情
 *
 */
public class ExpiredDetailsActivity extends MainBaseActivity {
    /**
     * Intent extra key that actionView writes and onCreate reads back as couponCode.
     */
    private static final String EXTRA_COUPON_CODE = "COUPON_CODE";//优惠券ID
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private TextView moneyText;
    private TextView userConditionsText;
    private TextView validPeriodText;
    private TextView conditionsText;
    private TextView titleText;
    private TextView descText;
    private TextView sameVoucherText;
    private ImageView receivedIcon;
    private TextViewControllerView nickNameView, giveAwayPhoneView, recipientPhoneView, giveAwayTimeView;
    private TextViewControllerView returnTimeView;

    /**
     * Passed unchanged to getCouponDetails; it is null if the activity was started without this
     * extra.
     */
    private String couponCode;
    /**
     * Stays null until a lookup succeeds with a non-null result, so showCoupon does nothing before
     * then.
     */
    private Coupon coupon;

    public static Intent actionView(Context context, String id) {
        Intent intent = new Intent(context, ExpiredDetailsActivity.class);
        intent.putExtra(EXTRA_COUPON_CODE, id);//优惠券ID
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_expired_details);

        couponCode = getIntent().getStringExtra(EXTRA_COUPON_CODE);
        // initView must run first, because showCoupon and initEvent dereference the view fields it
        // assigns.
        initView();
        initData();
        initEvent();
    }

    /**
     * Hides the four transfer rows when the coupon has no giver or recipient record;
     * returnTimeView is not one of them, because showCoupon sets its visibility separately.
     */
    private void hideOptionalRows() {
        nickNameView.setVisibility(View.GONE);
        giveAwayPhoneView.setVisibility(View.GONE);
        recipientPhoneView.setVisibility(View.GONE);
        giveAwayTimeView.setVisibility(View.GONE);
    }

    private void showCoupon() {
        if (coupon == null) {
            return;
        }
        // Built for every coupon, but used only in the final else branch, when type is neither 2
        // nor 3.
        SpannableString couponValue = RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(coupon.preferentialVal), 24, 52, 0, 1);

        if (coupon.type == 2) {
            // The value is scaled through BigDecimal built from its decimal text rather than
            // multiplied as a double, so a stored 0.85 becomes 8.5 before formatting and is shown
            // with the 折 suffix.
            BigDecimal b1 = new BigDecimal(String.valueOf(coupon.preferentialVal));
            BigDecimal b2 = new BigDecimal(String.valueOf(10));
            double checkNum = b1.multiply(b2).doubleValue();
            String discountText = StringUtil.formatZero(checkNum) + "折";
            SpannableString spannableString = new SpannableString(discountText);

            // The digits (every character but the last) get 52dp and the trailing 折 gets 24dp; for
            // "8.5折" (length 4) that is 0–3 at 52 and 3–4 at 24. This relies on the suffix being
            // exactly one character.
            spannableString.setSpan(new AbsoluteSizeSpan(52, true), 0, discountText.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(24, true), discountText.length() - 1, discountText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            moneyText.setText(spannableString);
        } else if (coupon.type == 3) {
            moneyText.setText("免单");
            // The size is in sp and stays on this TextView from here on.
            moneyText.setTextSize(40);
        } else {
            moneyText.setText(couponValue);
        }
        String useConditions;
        // Maps the status code to its label; any code not listed leaves the label empty. The same
        // code also picks the icon in setReceivedStatus and the row wording below.
        switch (coupon.status) {
            case -1:
                useConditions = "未生效";
                break;
            case 0:
                useConditions = "未使用";
                break;
            case 1:
                useConditions = "已使用";
                break;
            case 2:
                useConditions = "已过期";
                break;
            case 3:
                useConditions = "已转赠";
                break;
            case 4:
                useConditions = "已退回";
                break;
            default:
                useConditions = "";
                break;
        }
        conditionsText.setText(useConditions);
        titleText.setText(coupon.title);
        userConditionsText.setText(coupon.useCondition);
        // format is given a long; DateFormat.format(Object) accepts a Number and treats it as
        // epoch milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        sameVoucherText.setText(coupon.userRange);
        // The period is written only when both dates are positive; otherwise the view keeps
        // whatever text the layout gave it.
        if (coupon.expiryDate > 0 && coupon.effectDate > 0) {
            String effectDate = format.format(coupon.effectDate);
            String expiryDate = format.format(coupon.expiryDate);
            validPeriodText.setText("有 效 期：" + effectDate + "-" + expiryDate);
        }

        descText.setText(coupon.descript);

        setReceivedStatus(coupon.status);

        // Status 3 (已转赠) labels the rows for the recipient; every other status labels them for the
        // giver.
        nickNameView.setLeftText(coupon.status != 3 ? "赠送人姓名/昵称：" : "领取人姓名/昵称：");
        giveAwayPhoneView.setLeftText(coupon.status != 3 ? "赠送人手机号：" : "领取人手机号：");
        recipientPhoneView.setLeftText(coupon.status != 3 ? "赠送人手机号（主号）：" : "领取人手机号(主号)：");
        giveAwayTimeView.setLeftText(coupon.status != 3 ? "赠送时间：" : "领取时间：");
        // The return-time row appears only for a status other than 3 and a positive returnDate,
        // yet its text is still filled below even while the row is hidden.
        returnTimeView.setVisibility(coupon.status != 3 && coupon.returnDate > 0 ? View.VISIBLE : View.GONE);

        if (coupon.returnDate > 0) {
            String returnTime = TimestampConverterFactory.getYearMonthDateHourMinutesSecond(coupon.returnDate);
            returnTimeView.setRightText(returnTime);
        }

        // Chooses the record that matches the labels set above, so the row captions and the values
        // always describe the same party.
        Coupon.CouponOpretorVO vo = coupon.status != 3 ? coupon.giver : coupon.recipient;
        if (vo != null) {
            // Each row is shown only when its own value is present (a non-empty string or a
            // positive time), so a record can show any subset of the four rows.
            nickNameView.setVisibility(!TextUtils.isEmpty(vo.name) ? View.VISIBLE : View.GONE);
            giveAwayPhoneView.setVisibility(!TextUtils.isEmpty(vo.oprPhone) ? View.VISIBLE : View.GONE);
            recipientPhoneView.setVisibility(!TextUtils.isEmpty(vo.primaryPhone) ? View.VISIBLE : View.GONE);
            giveAwayTimeView.setVisibility(vo.oprDate > 0 ? View.VISIBLE : View.GONE);
            nickNameView.setRightText(vo.name);
            giveAwayPhoneView.setRightText(vo.oprPhone);
            recipientPhoneView.setRightText(vo.primaryPhone);
            if (vo.oprDate > 0) {
                String oprDate = TimestampConverterFactory.getYearMonthDateHourMinutesSecond(vo.oprDate);
                giveAwayTimeView.setRightText(oprDate);
            }
        } else {
            hideOptionalRows();
        }

    }

    /**
     * Calls getCouponDetails inside doTask behind an indeterminate progress dialog. The result
     * then reaches showCoupon through onSuccess, and any exception reaches onException.
     */
    private void initData() {
        new ProgressDialogTask<Void, Void, Coupon>(getSupportFragmentManager(), null) {

            @Override
            public Coupon doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getCouponDetails(couponCode);

            }

            @Override
            public void onSuccess(Coupon coupon) {
                super.onSuccess(coupon);
                // A null result leaves both the field and the views untouched.
                if (coupon == null) return;
                ExpiredDetailsActivity.this.coupon = coupon;
                showCoupon();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // A failure only shows a toast; the screen keeps its layout defaults and nothing
                // retries.
                Toaster.show(ExpiredDetailsActivity.this.activity, e);
            }
        }.executeOnDefaultThreadPool();
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        toolbarTitle = findViewById(R.id.appToolbarTitle);
        moneyText = findViewById(R.id.tv_money);
        userConditionsText = findViewById(R.id.tv_user_conditions);
        validPeriodText = findViewById(R.id.tv_valid_period);
        conditionsText = findViewById(R.id.tv_conditions);
        titleText = findViewById(R.id.tv_coupon_title);
        descText = findViewById(R.id.tv_coupon_desc);
        sameVoucherText = findViewById(R.id.tv_coupon_same_voucher);
        receivedIcon = findViewById(R.id.icon_received);
        nickNameView = findViewById(R.id.tv_nick_name);
        giveAwayPhoneView = findViewById(R.id.tv_give_away_phone);
        recipientPhoneView = findViewById(R.id.tv_recipient_phone);
        giveAwayTimeView = findViewById(R.id.tv_giveaway_time);
        returnTimeView = findViewById(R.id.tv_return_time);
        toolbarTitle.setText(getResources().getString(R.string.discount_coupon));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);

    }

    /**
     * Picks the status icon; status 0 and unknown codes leave the resource at 0, and
     * setBackgroundResource(0) clears the background.
     */
    private void setReceivedStatus(int status) {
        int couponStatus = 0;
        switch (status) {
            case -1:
                couponStatus = R.drawable.common_icon_expired;
                break;
            case 1:
                couponStatus = R.drawable.common_ic_coupon_unavailable;
                break;
            case 2:
                couponStatus = R.drawable.common_ic_expired;
                break;
            case 3:
                couponStatus = R.drawable.common_icon_donated;
                break;
            case 4:
                couponStatus = R.drawable.common_icon_returned;
                break;
        }
        receivedIcon.setBackgroundResource(couponStatus);
    }
}
