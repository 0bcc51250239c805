/*
 * Shows one coupon, identified by the code in the launching intent, and routes what the user can
 * do with it. onCreate binds the views, starts the background detail request and the config load,
 * then wires the click handlers; showCouponInfo fills the screen only once the coupon arrives.
 * "Use now" goes through handleJump, which needs a logged-in account and a loaded coupon, then
 * follows either the coupon's protocol URL or its jumpType, with case 1 relying on the config list
 * cached by loadLocalConfig. Gifting runs shareCoupon, then the share panel's extra option,
 * showPhoneDialog, preGiveCoupon, showTransferConfirm, giveCoupon, and finally a countdown to the
 * expired-coupon page. The areaCode and phoneText fields carry the phone dialog's input across
 * reopenings and the area-selection result.
 */
package com.dalberex.ssds.ui.ds.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;
import com.bc.ymwh.main.data.KTMainModel;
import com.bc.ymwh.main.global.StringMethodKt;
import com.bc.ymwh.main.ui.course.LiveLandingActivity;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.dialog.PhoneDialog;
import com.dalberex.ssds.common.dialog.ThreeCountDownDialog;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.util.TimestampConverterFactory;
import com.dalberex.ssds.common.widget.TextViewControllerView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.ConfigSubItem;
import com.dalberex.ssds.skeleton.data.Material;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.event.MainYMWHTab;
import com.dalberex.ssds.skeleton.model.Coupon;
import com.dalberex.ssds.skeleton.model.live.RoomDetails;
import com.dalberex.ssds.skeleton.share.ShareFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.CouponTransfer;
import com.dalberex.ssds.ui.ds.data.model.SingleUtilNew;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.flash.FlashActivity;
import com.dalberex.ssds.ui.ds.ui.flash.QuestionDetailActivity;
import com.dalberex.ssds.ui.ds.ui.great.GreatIntroduceActivity;
import com.dalberex.ssds.ui.ds.ui.home.AreaSelectActivity;
import com.dalberex.ssds.ui.ds.ui.home.FindGreatActivity;
import com.dalberex.ssds.ui.ds.ui.market.MarketHomeActivity;
import com.dalberex.ssds.ui.ds.ui.market.ProductDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineMarketHomeActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineProductDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.order.dialog.CouponDetailsDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.xiaozhibo.audience.LiveVerticalScreenActivity;
import com.tencent.qcloud.xiaozhibo.audience.TCAudienceActivity;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;

/**
 * @说明 优惠券详情
 */
public class CouponDetailsActivity extends MainBaseActivity {

    private Toolbar toolbar;
    private TextView titleView;                // 标题
    private TextView toolbarContentView;       // 标题内容
    private TextView moneyView;                // 金额
    private TextView conditionsView;           // 使用条件
    private TextView validPeriodView;          // 有效期
    private TextView useNowButton;             // 立即使用
    private TextView statusView;               // 优惠券状态
    private TextView couponTitleView;          // 优惠券标题
    private TextView descView;                 // 优惠券描述
    private TextView giftFriendsView;          // 赠送好友
    private TextView sameVoucherView;          // 适用范围
    private ImageView iconView;                // 优惠券来源标志

    private TextViewControllerView nickNameView;      // 赠送人昵称
    private TextViewControllerView givePhoneView;     // 赠送人手机号
    private TextViewControllerView giveTimeView;      // 赠送时间

    /**
     * Parsed from the cached JSON by loadLocalConfig; stays null while nothing could be parsed,
     * which the jumpType 1 branch of handleJump checks for.
     */
    private List<ConfigItem> configItems;
    /**
     * Alias for this, so anonymous listeners and tasks can pass the activity where their own this
     * would be the inner object.
     */
    private CouponDetailsActivity activity;
    /**
     * The three dialogs are created lazily and then reused, so the phone dialog keeps its state
     * and onActivityResult can still reach it.
     */
    private ThreeCountDownDialog countDownDialog;
    private PhoneDialog phoneDialog;
    private CouponDetailsDialog couponDialog;

    /**
     * Read from the intent in onCreate and sent to the detail, share-material and pre-transfer
     * requests.
     */
    private String couponCode;  // 优惠券码
    /**
     * Default area code given to the phone dialog on first open; replaced when the user confirms a
     * number or picks an area.
     */
    private String areaCode = "86"; // 地区码
    /**
     * Last phone number the user confirmed, restored into the phone dialog whenever it is
     * reopened.
     */
    private String phoneText;   // 电话内容
    /**
     * Null until the detail request succeeds; showCouponInfo, shareCoupon and handleJump return
     * early while it is null.
     */
    private Coupon coupon;      // 优惠券信息
    /**
     * Captured in onCreate; handleJump re-reads the cache and overwrites it, so a login made after
     * the page opened is picked up.
     */
    private Account account;

    /**
     * Key shared by actionView, which writes the coupon code, and onCreate, which reads it back.
     */
    private static final String EXTRA_COUPON_CODE = "COUPON_CODE";

    /**
     * Only builds the launch intent; the caller must start it.
     */
    public static Intent actionView(Context context, String couponCode) {
        Intent i = new Intent(context, CouponDetailsActivity.class);
        i.putExtra(EXTRA_COUPON_CODE, couponCode);
        return i;
    }

    /**
     * Views are bound before initData because the detail request's success callback writes into
     * them, and the listeners are attached last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_details);
        couponCode = getIntent().getStringExtra(EXTRA_COUPON_CODE);
        account = AccountCache.getInstance().getAccount();
        activity = this;
        initViews();
        initData();
        initEvent();
    }

    /**
     * Binds every view and sets the static toolbar parts; whether the toolbar action label is
     * visible is decided later in showCouponInfo.
     */
    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        toolbarContentView = findViewById(R.id.appToolbarContent);

        moneyView = findViewById(R.id.tv_money);
        conditionsView = findViewById(R.id.tv_user_conditions);
        validPeriodView = findViewById(R.id.tv_valid_period);
        useNowButton = findViewById(R.id.tv_user_immediately);
        statusView = findViewById(R.id.tv_conditions);
        couponTitleView = findViewById(R.id.tv_coupon_title);
        descView = findViewById(R.id.tv_coupon_desc);
        giftFriendsView = findViewById(R.id.tv_gift_friends);
        sameVoucherView = findViewById(R.id.tv_coupon_same_voucher);
        iconView = findViewById(R.id.icon_received);

        nickNameView = findViewById(R.id.tv_nick_name);
        givePhoneView = findViewById(R.id.tv_give_away_phone);
        giveTimeView = findViewById(R.id.tv_giveaway_time);

        titleView.setText(getResources().getString(R.string.discount_coupon));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        // Text of the toolbar action that opens CouponDetailsDialog; showCouponInfo shows it only
        // for coupons with sourceType 2.
        toolbarContentView.setText("退回详情");
    }

    /**
     * Loads the config list from cache first, which may start its own fetch, then requests the
     * coupon in the background; doTask's result goes to onSuccess and any thrown exception to
     * onException.
     */
    private void initData() {
        loadLocalConfig();
        new ProgressDialogTask<Void, Void, Coupon>(getSupportFragmentManager(), null) {
            @Override
            public Coupon doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getCouponDetails(couponCode);
            }

            @Override
            public void onSuccess(Coupon result) {
                super.onSuccess(result);
                // A null result leaves coupon null and the screen unfilled, so the share and use
                // actions return without doing anything.
                if (result == null) {
                    return;
                }
                coupon = result;
                showCouponInfo();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // On failure only a toast appears; the page stays open with empty fields.
                Toaster.show(activity, e);
            }
        }.executeOnDefaultThreadPool();
    }

    private void initEvent() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        useNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleJump();
            }
        });

        giftFriendsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareCoupon();
            }
        });

        // Opens the coupon dialog with whatever coupon is loaded at the time of the click.
        toolbarContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCouponDialog();
            }
        });
    }

    /**
     * 添加优惠券信息
     */
    private void showCouponInfo() {
        if (coupon == null) {
            return;
        }
        // The toolbar action only applies to coupons with source 2, matching the icon choice
        // below.
        toolbarContentView.setVisibility(coupon.sourceType == 2 ? View.VISIBLE : View.GONE);
        // Built before the type check but used only by the final branch, for types other than 2
        // and 3.
        SpannableString spannableString = RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(coupon.preferentialVal), 24, 52, 0, 1);
        int type = coupon.type;
        // For type 2, preferentialVal is scaled by ten into a discount label: 0.85 becomes
        // BigDecimal 8.50, doubleValue 8.5, then the text is formatted by StringUtil.formatZero
        // and "折" is appended. Building the BigDecimals from String.valueOf multiplies the printed
        // decimal digits rather than the raw double.
        if (type == 2) {
            String discount = StringUtil.formatZero(new BigDecimal(String.valueOf(coupon.preferentialVal))
                    .multiply(new BigDecimal(String.valueOf(10))).doubleValue()) + "折";
            SpannableString s = new SpannableString(discount);
            // All characters except the last get 52dp and the trailing "折" gets 24dp; for "8.5折"
            // (length 4) indices 0 to 3 are large and 3 to 4 small.
            s.setSpan(new AbsoluteSizeSpan(52, true), 0, discount.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            s.setSpan(new AbsoluteSizeSpan(24, true), discount.length() - 1, discount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            moneyView.setText(s);
        } else if (type == 3) {  //免单
            // setTextSize(float) is in sp and stays on the view, so this size persists for later
            // text on moneyView.
            moneyView.setText("免单");
            moneyView.setTextSize(40f);
        } else {
            moneyView.setText(spannableString);
        }

        // Any other source type keeps 0, and setBackgroundResource(0) removes the icon background
        // altogether.
        int iconResId = 0;
        // 来源 1-领取 2-退回
        if (coupon.sourceType == 1) {
            iconResId = R.drawable.common_icon_received;
        } else if (coupon.sourceType == 2) {
            iconResId = R.drawable.common_icon_goback;
        }
        iconView.setBackgroundResource(iconResId);

        // A status value outside the listed ones leaves the label empty.
        String status = "";
        // -1未生效，0-未使用，1-已使用，2-已过期，3-已转赠，4-已退回
        if (coupon.status == -1) {
            status = "未生效";
        } else if (coupon.status == 0) {
            status = "未使用";
        } else if (coupon.status == 1) {
            status = "已使用";
        } else if (coupon.status == 2) {
            status = "已过期";
        } else if (coupon.status == 3) {
            status = "已转赠";
        } else if (coupon.status == 4) {
            status = "已退回";
        }
        statusView.setText(status);
        couponTitleView.setText(coupon.title);
        conditionsView.setText(coupon.useCondition);
        sameVoucherView.setText(coupon.userRange);

        // Only the expiry date falls back to "未知" when the formatter returns empty; the effect
        // date is shown exactly as returned.
        String effectDate = TimestampConverterFactory.getDataTime(coupon.effectDate, "yyyy.MM.dd");
        String expiryDate = TimestampConverterFactory.getDataTime(coupon.expiryDate, "yyyy.MM.dd");
        if (TextUtils.isEmpty(expiryDate)) {
            expiryDate = "未知";
        }
        validPeriodView.setText("有 效 期：" + effectDate + "-" + expiryDate);

        // -1-未生效时不可使用
        useNowButton.setEnabled(coupon.status == -1 ? false : true);
        descView.setText(coupon.descript);

        // transfers 为 0 时不允许赠送
        giftFriendsView.setVisibility(coupon.transfers == 0 ? View.GONE : View.VISIBLE);

        // Each giver row is shown only when its own value is present, and oprDate must be positive
        // to count as present.
        Coupon.CouponOpretorVO couponOpretorVO = coupon.giver;

        if (couponOpretorVO != null) {
            nickNameView.setVisibility(TextUtils.isEmpty(couponOpretorVO.name) ? View.GONE : View.VISIBLE);
            givePhoneView.setVisibility(TextUtils.isEmpty(couponOpretorVO.primaryPhone) ? View.GONE : View.VISIBLE);
            giveTimeView.setVisibility(couponOpretorVO.oprDate > 0 ? View.VISIBLE : View.GONE);
            // Texts are set even on rows that were just hidden; only the time is skipped when
            // oprDate is not positive.
            nickNameView.setRightText(couponOpretorVO.name);
            givePhoneView.setRightText(couponOpretorVO.primaryPhone);
            long oprDate = couponOpretorVO.oprDate;
            if (oprDate > 0) {
                String dataTime = TimestampConverterFactory.getYearMonthDateHourMinutesSecond(oprDate);
                giveTimeView.setRightText(dataTime);
            }
        } else {
            // Without a giver all three rows are hidden.
            nickNameView.setVisibility(View.GONE);
            givePhoneView.setVisibility(View.GONE);
            giveTimeView.setVisibility(View.GONE);
        }

    }


    /**
     * 显示使用确认提示框
     */
    private void showUseConfirm() {
        // Reached only from jumpType 15 in handleJump; cancel does nothing, confirm calls
        // useCoupon.
        CommonDialogUtils.showCommonDialog(this, "提示", "是否确认使用优惠券",
                "取消", "确认", new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickNegative() {
                    }

                    @Override
                    public void clickPositive() {
                        useCoupon();
                    }
                });
    }

    /**
     * 展示转赠确认提示框
     */
    private void showTransferConfirm(final CouponTransfer transfer) {

        // The name is included only when the pre-transfer result has one; areaCode and phone were
        // copied into the transfer by preGiveCoupon, so with area 86 the text reads "手机号86-"
        // followed by the number.
        String tip = TextUtils.isEmpty(transfer.name) ? "您即将转赠本优惠券给手机号" + transfer.areaCode + "-" + transfer.phone + "的用户，是否确定？"
                : "您即将转赠本优惠券给用户" + transfer.name + "，手机号" + transfer.areaCode + "-" + transfer.phone + "，是否确定？";

        // Both buttons send the transfer token: "再想想" calls giveCoupon with false and "确定" with
        // true, so the server hears the decision either way, but only true closes the dialogs and
        // starts the countdown.
        CommonDialogUtils.showCommonDialogView(activity, tip, "", "再想想",
                "确定", new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickNegative() {
                        giveCoupon(transfer, false);
                    }

                    @Override
                    public void clickPositive() {
                        giveCoupon(transfer, true);
                    }
                });
    }

    /**
     * 显示3秒倒计时，结束后跳转至失效优惠券页
     */
    private void showCountDownThenExpired() {
        // The dialog is created once and reused; its finish listener is replaced on every call.
        if (countDownDialog == null) {
            countDownDialog = new ThreeCountDownDialog(activity, 3 * 1000, 1000);
        }

        countDownDialog.setOnFinishListener(new ThreeCountDownDialog.OnFinishListener() {
            @Override
            public void onFinish() {
                // After the countdown the coupon has been given away, so the page is replaced by
                // the expired-coupon list.
                startActivity(ExpiredCouponActivity.actionView(activity));
                finish();
            }
        });

        // Showing a dialog on a window that is going away would fail, so the countdown is skipped
        // when the activity is finishing.
        if (!activity.isFinishing()) {
            countDownDialog.show();
        }
    }

    /**
     * 展示优惠券弹框
     */
    private void showCouponDialog() {
        // Data is set again on every open, so the dialog reflects the coupon as last loaded.
        if (couponDialog == null) {
            couponDialog = new CouponDetailsDialog(activity);
        }
        couponDialog.show();
        couponDialog.setData(coupon);
    }

    /**
     * 显示赠送给好友弹框
     */
    private void showPhoneDialog() {

        // Reused across opens; the stored area code and phone are pushed back in so earlier input
        // reappears.
        if (phoneDialog == null) {
            phoneDialog = new PhoneDialog(activity);
        }
        phoneDialog.show();

        phoneDialog.setAreaCode(areaCode);
        phoneDialog.setPhoneText(phoneText);
        phoneDialog.setOnPhoneDialogListener(new PhoneDialog.OnPhoneDialogListener() {

            @Override
            public void onAreaCode() {
                Intent intent = new Intent(activity, AreaSelectActivity.class);
                // The result of this request code is handled in onActivityResult, which updates
                // the open phone dialog.
                startActivityForResult(intent, 111);
            }

            @Override
            public void onConfirm(String areaCode, String phone) {
                // Stored before the request runs, so the same number reappears on reopening even
                // if pre-transfer fails.
                CouponDetailsActivity.this.areaCode = areaCode;
                CouponDetailsActivity.this.phoneText = phone;
                preGiveCoupon(areaCode, phone);
            }
        });
    }

    /**
     * Gifting starts from the share panel: share materials are fetched for the coupon code, the
     * first one is shown, and choosing extra option 4 in the panel opens the phone dialog; without
     * an account or a loaded coupon nothing happens.
     */
    private void shareCoupon() {
        if (account == null || coupon == null) {
            return;
        }
        // 先获取分享素材
        new ProgressDialogTask<Void, Void, List<Material>>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e);
            }

            @Override
            public List<Material> doTask(Void... params) throws Exception {
                KTMainModel mainModel = KTMainModel.Companion.get();
                return mainModel.getShareMaterial(111, couponCode);
            }

            @Override
            public void onSuccess(List<Material> strStatusProvider) {
                super.onSuccess(strStatusProvider);

                // A null or empty material list ends the flow silently, with no panel and no
                // toast.
                if (strStatusProvider != null && !strStatusProvider.isEmpty()) {
                    // Only path and shareType are copied from the first material; type is set to
                    // the same value that was requested from getShareMaterial.
                    Material materialShare = new Material();
                    materialShare.path = strStatusProvider.get(0).path;
                    materialShare.shareType = strStatusProvider.get(0).shareType;
                    materialShare.type = 111;

                    Skeleton.component().shareFacade().openShare(activity,
                            strStatusProvider.get(0).title,
                            strStatusProvider.get(0).content,
                            materialShare,
                            strStatusProvider.get(0).cover,
                            false, 4, new ShareCallbackAdapter() {
                                @Override
                                public void onExtraType(int extraType) {
                                    // Only this extra option leads into the phone-number transfer
                                    // flow; other options are ignored here.
                                    if (extraType == 4) {
                                        showPhoneDialog();
                                    }
                                }
                            });
                }
            }

        }.executeOnDefaultThreadPool();
    }

    /**
     * Gives empty bodies for the success, failure and cancel callbacks so a subclass overrides
     * only what it needs; onExtraType is not implemented here, which is why the class is abstract
     * and shareCoupon's subclass supplies it.
     */
    public static abstract class ShareCallbackAdapter implements ShareFacade.ResultCallback {

        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure(String message) {
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * 赠送好友
     *
     * @param transfer 转赠对象
     * @param give     是否确认赠送
     */
    private void giveCoupon(final CouponTransfer transfer, final boolean give) {
        // Sends the pre-transfer token with the user's decision; on success with give true it
        // closes the phone dialog and starts the countdown, while with false the phone dialog
        // stays open so the number can be changed.
        new ProgressDialogTask<Void, Void, Object>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                // On failure the phone dialog stays as it was and only a toast appears.
                Toaster.show(activity, e);
            }

            @Override
            public Object doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getTransferGive(transfer.token, give);
            }

            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                if (give) {
                    if (phoneDialog != null) {
                        phoneDialog.dismiss();
                    }
                    showCountDownThenExpired();
                }
            }

        }.executeOnDefaultThreadPool();
    }

    /**
     * 优惠券预转赠
     */
    private void preGiveCoupon(final String areaCode, final String phone) {

        // Asks the server to prepare a transfer of this coupon to the given number; the returned
        // transfer carries the token that giveCoupon sends back and an optional recipient name.
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, CouponTransfer>(getSupportFragmentManager(), null) {

            @Override
            public CouponTransfer doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getCouponPreGive(couponCode, areaCode, phone);
            }

            @Override
            public void onSuccess(CouponTransfer result) {
                super.onSuccess(result);
                // A null result stops the flow without a confirmation prompt.
                if (result == null) {
                    return;
                }
                // Area code and phone are filled in locally because the confirmation text built in
                // showTransferConfirm needs them.
                result.areaCode = areaCode;
                result.phone = phone;
                showTransferConfirm(result);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 使用优惠券
     */
    private void useCoupon() {
        // account and coupon are non-null here because the only path in is handleJump, which
        // checks both before showUseConfirm.
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, "");
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                return DsModel.model().useAnnualMeetingTicket(account.userId, coupon.code);
            }

            @Override
            public void onSuccess(Boolean re) {
                super.onSuccess(re);
                // Only true shows success and closes the page; false or null leaves it open
                // without a message.
                if (re == null) {
                    return;
                }
                if (re) {
                    Toaster.show(activity, "使用成功");
                    finish();
                }
            }

        }.executeOnDefaultThreadPool();
    }

    /**
     * 立即使用跳转
     */
    private void handleJump() {

        // Re-reads the cache and stores it in the field, so shareCoupon, preGiveCoupon and
        // useCoupon also see a login made after the page opened; without an account the login
        // screen opens instead.
        if ((account = AccountCache.getInstance().getAccount()) == null) {
            startActivity(LoginActivity.actionView(activity));
            return;
        }

        if (coupon == null) {
            return;
        }

        // 协议地址非空，则使用其跳转
        if (StringUtil.isNotBlank(coupon.appUrl)) {
            StringMethodKt.protocolGo(coupon.appUrl, activity);
            return;
        }

        // Most cases treat an empty jumpDataId as "go to the section's landing page" and otherwise
        // parse it as a long id for a detail page.
        switch (coupon.jumpType) {
            case 1:
                if (TextUtils.isEmpty(coupon.jumpDataId)) {  // 跳转首页
                    Skeleton.component().appNavigator().gotoHome(activity, 1);
                    return;
                }
                // Here jumpDataId is a config code rather than an item id; code 84 opens an
                // app-scheme deep link and skips the config lookup.
                long type = Long.parseLong(coupon.jumpDataId);
                if (type == 84) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme() + "://wanyan/mx"));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                    return;
                }
                String name = "";
                long productId = 0;
                // The first config item whose code equals the number as text wins: its JSON value
                // is read as ConfigSubItem, and a non-empty url opens directly; otherwise the same
                // value is read as SingleUtilNew for name and productId.
                if (configItems != null) {
                    for (ConfigItem bean : configItems) {
                        if (bean.code.equals("" + type)) {
                            ConfigSubItem configSubItem = new Gson().fromJson(bean.value, ConfigSubItem.class);

                            if (!TextUtils.isEmpty(configSubItem.url)) {
                                startActivity(WebArticleActivity.actionView(activity, configSubItem.productId, configSubItem.url, ""));
                                return;
                            }

                            SingleUtilNew singleUtilNew = new Gson().fromJson(bean.value, SingleUtilNew.class);
                            name = singleUtilNew.name;
                            productId = singleUtilNew.productId;
                            break;
                        }
                    }
                }
                // No matching item, for instance while configItems is still null after an empty
                // cache, shows the kill_app_reenter message.
                if (TextUtils.isEmpty(name)) {
                    Toaster.show(activity, R.string.kill_app_reenter);
                    return;
                }
                // With name "abc" and productId 7 the page opens at the single URL followed by
                // "/ai/abc?type=7".
                String url = SettingsManager.getSingleUrl() + "/ai/" + name + "?type=" + productId;
                startActivity(WebArticleActivity.actionView(activity, productId, url, ""));
                break;
            case 2: // 录制课
                // With no album id the home screen opens and a MainYMWHTab event is posted; case 4
                // posts the same event with a different second argument.
                if (TextUtils.isEmpty(coupon.jumpDataId)) {  // 跳转首页对应标签
                    gotoHomeTab();
                    KTMainModel.Companion.get().postBusEvent(new MainYMWHTab(1, 0));
                    return;
                }
                long albumId = Long.parseLong(coupon.jumpDataId);
                startActivity(AliyunPlayerSkinActivity.actionView(activity, albumId));
                break;
            case 3: // 商城产品
                if (TextUtils.isEmpty(coupon.jumpDataId)) {  // 跳转商城首页
                    startActivity(MarketHomeActivity.actionView(activity));
                    return;
                }
                long markProductId = Long.parseLong(coupon.jumpDataId);
                openProductDetails(markProductId);
                break;
            case 4: // 直播
                if (TextUtils.isEmpty(coupon.jumpDataId)) { // 跳转首页对应标签
                    gotoHomeTab();
                    KTMainModel.Companion.get().postBusEvent(new MainYMWHTab(1, 1));
                    return;
                }
                long roomId = Long.parseLong(coupon.jumpDataId);
                // Room details decide the target: bought or free rooms open a player chosen by the
                // room type, anything else opens the live landing page with the same roomId.
                new ProgressDialogTask<Void, Void, RoomDetails>(null, null) {
                    @Override
                    public RoomDetails doTask(Void... voids) throws Exception {
                        return DsModel.model().getRoomDetails(roomId);
                    }

                    @Override
                    public void onSuccess(RoomDetails object) {
                        super.onSuccess(object);
                        if (object == null) {
                            return;
                        }
                        if (object.isBuy == 1 || object.isFree == 1) {      // 已购买或免费，进播放页面
                            if (object.type == 1) {
                                startActivity(TCAudienceActivity.actionView(activity, object.id));
                            } else {
                                startActivity(LiveVerticalScreenActivity.actionView(activity, object.id));
                            }
                            return;
                        }
                        // 未购买且非免费
                        startActivity(LiveLandingActivity.Companion.actionView(activity, roomId));
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        // Failures show the given error text as a toast and no page opens.
                        Toaster.show(activity, e, activity.getString(R.string.common__error_toast));
                    }
                }.executeOnDefaultThreadPool();
                break;
            case 5:
                if (TextUtils.isEmpty(coupon.jumpDataId)) {  // 跳转闪电问答
                    openFlash();
                    return;
                }
                long flashId = Long.parseLong(coupon.jumpDataId);
                startActivity(QuestionDetailActivity.actionView(activity, flashId));
                break;
            case 6:
                if (TextUtils.isEmpty(coupon.jumpDataId)) {
                    // With no id the find-great list opens, passing the coupon's code and title.
                    openFindGreat(false, coupon.code, coupon.title);
                    return;
                }
                long greatId = Long.parseLong(coupon.jumpDataId);
                startActivity(GreatIntroduceActivity.actionView(activity, greatId));
                break;
            case 7:
                // Case 7 ignores jumpDataId and always opens the same H5 page.
                String bookHotelUrl = Skeleton.component().appNavigator().getAppH5Url() + "/paySelectDayIndex";
                startActivity(WebArticleActivity.actionView(activity, bookHotelUrl));
                break;
            case 13: // 线下商城产品
                if (TextUtils.isEmpty(coupon.jumpDataId)) {  // 跳转线下商城首页
                    startActivity(OfflineMarketHomeActivity.actionView(activity));
                    return;
                }
                long offlineMarkProductId = Long.parseLong(coupon.jumpDataId);
                openOfflineProductDetails(offlineMarkProductId);
                break;
            // Case 15 uses the coupon in place, after a confirmation dialog, instead of
            // navigating.
            case 15: // 直接使用
                showUseConfirm();
                break;
            default:
                // Any jumpType not listed above only shows this toast.
                Toaster.show(activity, "此优惠券无法识别，请升级APP版本");
                break;
        }
    }

    private void gotoHomeTab() {
        Skeleton.component().appNavigator().gotoHome(activity, 1);
    }

    private void openFindGreat(boolean isShowFinishAll, String code, String title) {
        Intent i = FindGreatActivity.actionView(activity, isShowFinishAll, code, title);
        startActivity(i);
    }

    private void openFlash() {
        startActivity(FlashActivity.actionView(activity));
    }

    private void openProductDetails(long productId) {
        startActivity(ProductDetailsActivity.actionView(activity, productId));
    }

    private void openOfflineProductDetails(long productId) {
        startActivity(OfflineProductDetailsActivity.actionView(activity, productId));
    }

    // 读取本地缓存的配置，为空时从服务端拉取
    private void loadLocalConfig() {
        // When the cache is empty the fetch starts in the background, but the current empty value
        // is still parsed right away, so configItems stays null until the fetch succeeds and calls
        // this method again.
        String localConfig = SettingsManager.getSingleConfig();
        if (TextUtils.isEmpty(localConfig)) {
            fetchDpMetaConfig();
        }
        Type typeToken = new TypeToken<List<ConfigItem>>() {
        }.getType();
        configItems = new Gson().fromJson(localConfig, typeToken);
    }

    /**
     * Fetches the "dp_metas" config; a non-empty list is saved as JSON and loadLocalConfig runs
     * again, which now finds a non-empty cache and does not fetch a second time.
     */
    private void fetchDpMetaConfig() {
        new ProgressDialogTask<Void, Void, SsdsConfig>(getSupportFragmentManager(), null) {
            @Override
            public SsdsConfig doTask(Void... voids) throws Exception {
                return DsModel.model().getSsdsConfig("dp_metas");
            }

            @Override
            public void onSuccess(SsdsConfig ssdsConfig) {
                super.onSuccess(ssdsConfig);
                if (ssdsConfig != null) {
                    List<ConfigItem> ssdsConfigItemList = ssdsConfig.dp_metas;
                    if (ssdsConfigItemList != null && ssdsConfigItemList.size() > 0) {
                        SettingsManager.saveSingleConfig(new Gson().toJson(ssdsConfig.dp_metas));
                        loadLocalConfig();
                    }
                }
            }

            @Override
            public void onException(Exception e) {
                // Failures are not shown; the cache stays empty and jumpType 1 keeps falling back
                // to the reenter message.
                super.onException(e);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Handles only the area-selection result: it needs RESULT_OK, data and the matching request
     * code, and does nothing if the phone dialog was never created.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        if (requestCode == 111) {
            String areaCode = data.getStringExtra("REQUEST_AREA_CODE");
            if (phoneDialog == null) {
                return;
            }
            this.areaCode = areaCode;
            String preAreaCode = phoneDialog.getAreaCode();
            phoneDialog.setAreaCode(areaCode);
            // Changing the area clears the typed phone number while keeping the same area keeps
            // it; a switch from 86 to 852 clears the text.
            if (!preAreaCode.equals(areaCode)) {
                phoneDialog.clearText();
            }
        }
    }

}
