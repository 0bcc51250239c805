/*
 * Shows one mall order fetched by id and drives the actions its state allows. onResume and
 * order-change bus events call initData, which loads the order on a background task and stores it
 * in the order field. bindOrderData then sets every section's text and visibility from that order,
 * and bindOrderTimes fills the timestamp rows. Depending on status, a single CountDownTimer may
 * run; when it ends it either asks the server to refresh the status or confirms receipt
 * automatically. Click handlers are attached once in initEvent and read the order field at click
 * time, so they act on whatever the most recent load returned.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bc.ymwh.entity.bus.OrderCenterRefreshEvent;
import com.bc.ymwh.main.data.KTMainModel;
import com.bc.ymwh.main.ui.market.AddressLogisticsActivity;
import com.bc.ymwh.main.ui.market.MarketPaySuccessActivity;
import com.dalberex.ssds.common.data.SpannableRich;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.BottomLayout;
import com.dalberex.ssds.common.widget.CustomLinearLayoutManager;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.data.ExpressInfo;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.data.MarketOrderSubItem;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress;
import com.dalberex.ssds.ui.ds.event.MarketOrderEvent;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.market.adapter.CircleAvatarAdapter;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.util.DialogUtils;
import com.dalberex.ssds.ui.ds.view.market.LogisticsDeliveryView;
import com.dalberex.ssds.ui.ds.view.market.LogisticsLayout;
import com.dalberex.ssds.ui.ds.view.market.OrderDetailsItemView;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends MainBaseActivity {

    /**
     * Intent extra key under which actionView stores the order id and onCreate reads it back.
     */
    private static final String EXTRA_ORDER_NUMBER = "ORDER_NUMBER";
    /**
     * Order id from the launching intent, 0 when the extra is missing; the detail, status-update,
     * receipt, share and consultation calls all send this value.
     */
    private long orderId;  //订单id
    /**
     * Always this same instance, set in onCreate; it is passed as the Context to adapters, dialogs
     * and navigators, and the login task reaches it through getActivity.
     */
    private OrderDetailsActivity activity;
    private ImageView backIcon, statusIcon;  //返回、订单状态图标
    private TextView titleView,statusView, remainingTimeView,
            totalView, orderNoView, orderCopyView, createTimeView, paymentTimeView,
            deliveryTimeView,cancelTimeView,receiptTimeView,commentTimeView,userNameView,phoneNumberView,
            idCardView,inviteNameView,invitePhoneView,adminNameView,adminPhoneView,groupFinishTimeView,
            groupFailTimeView,evaluationView,freightView,remarkView,couponView,productDescView,totalPriceView,
            merchandiseSubtotalView,itemMoneyView,orderSourceView,tescoCodeView,refundTimeView,contactServiceView;
    private LinearLayout paymentTimeLayout,deliveryTimeLayout,cancelTimeLayout,receiptTimeLayout,commentTimeLayout,
            idCardLayout,inviteNameLayout,invitePhoneLayout,adminNameLayout,adminPhoneLayout,orderSourceLayout,
            signLeftLayout,signRightLayout,userNameLayout,phoneNumberLayout,tescoSignLayout,groupFinishLayout,
            groupFailLayout,summaryLayout,totalLayout,refundTimeLayout;
    private RelativeLayout couponLayout,freightLayout,remarkLayout;
    private ConstraintLayout groupsLayout;
    private LogisticsDeliveryView addressSelectView;  //选择地址布局
    private OrderDetailsItemView detailItemView;  //详情布局
    private LogisticsLayout logisticsLayout;  //物流
    private BottomLayout bottomLayout;  //订单操作层
    private EditText customizedInfoEdit;  //定制信息
    private View customizedInfoLayout;  //定制信息布局
    private CircleAvatarAdapter avatarAdapter;  //头像集合
    /**
     * Null until the first successful load; each reload replaces it whole rather than merging into
     * it.
     */
    private MarketOrder order; //订单详情
    /**
     * Refreshed in onResume and again before contacting customer service; a null value sends the
     * user to login instead of the chat.
     */
    private Account account;
    /**
     * Self-pickup store details parsed from the config loaded in onCreate; stays null if that load
     * fails or returns nothing, and every reader falls back to empty strings.
     */
    private SinceLift sinceLift;

    /**
     * Builds the launch intent carrying the order id under EXTRA_ORDER_NUMBER; callers start it
     * themselves.
     */
    public static Intent actionView(Context context, long orderId){
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra(EXTRA_ORDER_NUMBER, orderId);
        return intent;
    }

    /**
     * Static accessors that let CustomServiceLoginTask and CustomServiceLoginCallback reach this
     * activity's private fields.
     */
    public static OrderDetailsActivity getActivity(OrderDetailsActivity activity) {
        return activity.activity;
    }

    public static Account getAccount(OrderDetailsActivity activity) {
        return activity.account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        orderId = getIntent().getLongExtra(EXTRA_ORDER_NUMBER, 0L);
        activity = this;
        // Registered before any load, so MarketOrderEvent posts during this activity's life can
        // trigger a reload; onDestroy unregisters it.
        DsModel.uiBus().register(this);
        // Views must be looked up before initEvent attaches listeners to them.
        initViews();
        // This config fetch runs in parallel with the order load started in onResume, with no
        // order between them, so a bind that finishes first gives the address view an empty store
        // address until the config arrives and passes it on.
        loadSinceLiftConfig();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
        // Cancels any pending countdown so its tick or finish callbacks cannot touch a destroyed
        // screen or fire a server call after it is gone.
        stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so coming back from the comment, address,
        // payment or logistics screens shows fresh data; the account is re-read because the user
        // may have logged in or out meanwhile.
        account = AccountCache.getInstance().getAccount();
        initData();
    }

    @Subscribe
    public void orderChangeEvent(MarketOrderEvent event) {
        // a screen already closing (receipt confirmed) reloads nothing: its views are going
        if (event == null || isFinishing()) return;
        // Only event types 0 and 1 cause a reload; any other type is ignored.
        if (event.type == 0 || event.type == 1) {
            initData();
        }
    }

    private void initViews() {
        backIcon = findViewById(R.id.icon_back);
        titleView = findViewById(R.id.tv_title);
        statusIcon = findViewById(R.id.icon_order_status);
        addressSelectView = findViewById(R.id.ld_select_address);
        detailItemView = findViewById(R.id.detail_item);
        freightView = findViewById(R.id.tv_freight);
        freightLayout = findViewById(R.id.rlFreight);
        remarkView = findViewById(R.id.tv_remark);
        statusView = findViewById(R.id.tv_status);
        remainingTimeView = findViewById(R.id.tv_remaining_time);
        totalView = findViewById(R.id.tv_total);
        couponView = findViewById(R.id.tv_coupon);
        couponLayout = findViewById(R.id.rlCoupon);
        remarkLayout = findViewById(R.id.ll_remark);
        productDescView = findViewById(R.id.tv_product_desc);
        totalPriceView = findViewById(R.id.tv_total_price);
        totalLayout = findViewById(R.id.total_layout);
        summaryLayout = findViewById(R.id.ll_total);
        bottomLayout = findViewById(R.id.bottom_layout);
        logisticsLayout = findViewById(R.id.logistics_layout);
        orderNoView = findViewById(R.id.tv_order_no);
        orderCopyView = findViewById(R.id.tv_order_copy);
        createTimeView = findViewById(R.id.tv_create_time);
        paymentTimeView = findViewById(R.id.tv_payment_time);
        deliveryTimeView = findViewById(R.id.tv_delivery_time);
        cancelTimeView = findViewById(R.id.tv_order_cancel);
        receiptTimeView = findViewById(R.id.tv_receipt_time);
        commentTimeView = findViewById(R.id.tv_comment_time);
        userNameView = findViewById(R.id.tv_user_name);
        phoneNumberView = findViewById(R.id.tv_phone_number);
        idCardView = findViewById(R.id.tv_purchaser_number);
        inviteNameView = findViewById(R.id.tv_befriend);
        invitePhoneView = findViewById(R.id.tv_befriend_phone);
        adminNameView = findViewById(R.id.tv_tutors);
        adminPhoneView = findViewById(R.id.tv_teacher_phone);
        groupFinishTimeView = findViewById(R.id.tv_group_purchase_time);
        groupFailTimeView = findViewById(R.id.tv_group_purchase_fail_time);
        paymentTimeLayout = findViewById(R.id.ll_payment_time);
        deliveryTimeLayout = findViewById(R.id.ll_delivery_time);
        cancelTimeLayout = findViewById(R.id.ll_order_cancel);
        receiptTimeLayout = findViewById(R.id.ll_receipt_time);
        commentTimeLayout = findViewById(R.id.ll_comment_time);
        idCardLayout = findViewById(R.id.ll_purchaser_number);
        inviteNameLayout = findViewById(R.id.ll_befriend);
        invitePhoneLayout = findViewById(R.id.ll_befriend_phone);
        adminNameLayout = findViewById(R.id.ll_tutors);
        adminPhoneLayout = findViewById(R.id.ll_teacher_phone);
        orderSourceLayout = findViewById(R.id.ll_order_source);
        orderSourceView = findViewById(R.id.tv_order_source);
        tescoSignLayout = findViewById(R.id.ll_tesco_sign);
        signLeftLayout = findViewById(R.id.ll_sign_left_bg);
        signRightLayout = findViewById(R.id.ll_sign_right_bg);
        tescoCodeView = findViewById(R.id.tv_tesco_code);
        groupFinishLayout = findViewById(R.id.ll_group_purchase_time);
        groupFailLayout = findViewById(R.id.ll_group_purchase_fail_time);
        userNameLayout = findViewById(R.id.ll_user_name);
        phoneNumberLayout = findViewById(R.id.ll_phone_number);
        itemMoneyView = findViewById(R.id.tv_item_money);
        merchandiseSubtotalView = findViewById(R.id.tv_merchandise_subtotal);
        evaluationView = findViewById(R.id.tvEvaluation);
        RecyclerView avatarRecyclerView = findViewById(R.id.rv_spell_group_avatar);
        groupsLayout = findViewById(R.id.constraint_into_groups);
        refundTimeLayout = findViewById(R.id.ll_refund_time);
        refundTimeView = findViewById(R.id.tv_refund_time);
        customizedInfoLayout = findViewById(R.id.rl_customized_info);
        customizedInfoEdit = findViewById(R.id.et_customized_info);
        contactServiceView = findViewById(R.id.tv_contact_service);
        CustomLinearLayoutManager contactServiceLayoutManager = new CustomLinearLayoutManager(activity);
        contactServiceLayoutManager.setScrollEnabled(false);

        titleView.setText(getResources().getString(R.string.tv_order_details));  //订单详情
        // Group member avatars are laid out as a single horizontal, non-reversed row.
        avatarRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));  //头像
        avatarAdapter = new CircleAvatarAdapter(activity);
        avatarRecyclerView.setAdapter(avatarAdapter);
    }

    private void initData() {
        // The fragment manager is handed to the task together with the fetch; the result arrives
        // in onSuccess, and a failure becomes a toast.
        new ProgressDialogTask<Void, Void, MarketOrder>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e);
            }

            @Override
            public MarketOrder doTask(Void... params) throws Exception {
                return DsModel.model().orderDetail(orderId);
            }

            @Override
            public void onSuccess(MarketOrder order) {
                super.onSuccess(order);
                // A null result leaves the previous order and the views untouched.
                if (order == null) return;
                OrderDetailsActivity.this.order = order;
                bindOrderData();
            }
        }.executeOnDefaultThreadPool();
    }

    private void bindOrderData() {
        if (order == null) return;
        //物流
        List<ExpressInfo> expressInfos = order.expressInfos;
        // Logistics shows only when there is at least one express record and the status is 3 or 4;
        // for example status 3 with an empty list stays hidden. Freight type 4 and virtual orders
        // hide it again further down, so this is only the starting value.
        logisticsLayout.setVisibility(expressInfos == null || expressInfos.isEmpty() ? View.GONE :
                (order.status == 3 || order.status == 4) ? View.VISIBLE : View.GONE);
        // The items are passed even when the section is hidden, and they may be null.
        logisticsLayout.setItems(order.expressInfos);
        //优惠券
        couponLayout.setVisibility(TextUtils.isEmpty(order.couponTitle) ? View.GONE : View.VISIBLE);
        couponView.setText(order.couponTitle);
        //留言
        remarkLayout.setVisibility((order.orderType == 4 || order.orderType == 5) ? View.GONE : View.VISIBLE);
        totalPriceView.setVisibility((order.orderType == 4 || order.orderType == 5) ? View.GONE : View.VISIBLE);
        productDescView.setVisibility(order.orderType == 4 ? View.VISIBLE : View.GONE);
        merchandiseSubtotalView.setText(order.orderType == 4 || order.orderType == 5 ? "总价 " : "实付款：");
        remarkView.setText(order.remark);
        //订单
        String freightStr = StringUtil.formatZero(order.freight);
        SpannableString freightTxt = RichTextUtil.getInstance().fontRichText("¥" + freightStr, 11, 14, 0, 1);
        // Type 5 hides freight here; the item-count and freight-type checks below may hide it
        // again but never show it again.
        freightLayout.setVisibility(order.orderType == 5 ? View.GONE : View.VISIBLE);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd : HH:mm:ss");
        // The refund row is only ever made visible here; when refundTime is null it keeps whatever
        // visibility it had, from the layout or from an earlier bind.
        if (order.refundTime != null) {
            refundTimeLayout.setVisibility(View.VISIBLE);
            refundTimeView.setText(format.format(order.refundTime));
        }
        SpannableString amountTxt;
        // Types 4 and 5 show the price as a number plus a unit (积分 for payType 2, otherwise 元) in
        // two sizes, and type 5 always shows zero.
        if (order.orderType == 4 || order.orderType == 5) {
            SpannableRich rich = new SpannableRich();
            String priceText = order.orderType == 5 ? (order.payType == 2 ? "0积分" : "0元") :
                    (order.payType == 2 ? order.useScore + "积分" : StringUtil.formatZero(order.tradeAmount) + "元");
            //判断当前是那种付款方式
            int splitIndex = order.orderType == 5 ? 1 : (order.payType == 2 ? String.valueOf(order.useScore).length() : StringUtil.formatZero(order.tradeAmount).length());
            rich.setContent(priceText);
            rich.setStart(0);
            rich.setStartEnd(splitIndex);
            rich.setEndStart(splitIndex);
            rich.setEndEnd(priceText.length());
            rich.setColor1(getResources().getColor(R.color.market_color));
            rich.setColor2(getResources().getColor(R.color.market_color));
            rich.setStartSize(19);
            rich.setEndSize(17);
            rich.setStartStyle(Typeface.BOLD);
            rich.setStartStyle(Typeface.BOLD);
            amountTxt = RichTextUtil.getInstance().fontRichText(rich);
        } else {
            // Every other order type shows the trade amount prefixed with ¥.
            String amount = "¥" + StringUtil.formatZero(order.tradeAmount);
            amountTxt = RichTextUtil.getInstance().fontRichText(amount, 12, 15, 0, 1);
        }
        itemMoneyView.setText(amountTxt);
        // Always built, but it is visible only for types other than 4 and 5, as set above.
        String totalPriceStr = "总价¥" + StringUtil.formatZero(order.totalPrice) + ", 优惠¥" + StringUtil.formatZero(order.deductionAmount);
        totalPriceView.setText(totalPriceStr);

        List<MarketOrderSubItem> orderItemVos = order.orderItemVos;
        // A missing item list counts as zero items.
        int itemCount = orderItemVos != null ? orderItemVos.size() : 0;
        evaluationView.setText(order.orderType == 5 ? "去晒单" : "评价");
        // The evaluation button and the freight row are decided here only when there is exactly
        // one item; with zero or several items both are hidden.
        if (itemCount == 1) {
            //订单判断是否防止售后，防止售后不显示该按钮
            if (order.commentStatus == 1) {
                List<MarketOrderSubItem> orderItems = order.orderItemVos;
                evaluationView.setVisibility(orderItems == null || orderItems.size() <= 0 ?
                        View.GONE : orderItems.get(0).isAfterSale == 1 ? View.GONE : View.VISIBLE);
            }
            // For type 5 orders that carry happy-buy data, this overrides the result above and
            // relies on happyBuyCommentStatus 1 alone.
            if (order.orderType == 5 && order.happyBuyOrderVo != null) {
                evaluationView.setVisibility(order.happyBuyOrderVo.happyBuyCommentStatus == 1 ? View.VISIBLE : View.GONE);
            }
            // Virtual single-item orders never show freight.
            if (order.isVirtual == 1) {
                freightLayout.setVisibility(View.GONE);
            }
        } else {
            evaluationView.setVisibility(View.GONE);  //否则不显示
            freightLayout.setVisibility(View.GONE);
        }
        //商品详情
        if (order.orderItemVos != null) detailItemView.setItems(order, order.orderItemVos);
        // The numeric id is turned into text here; the copy handler below reads it back from this
        // view.
        orderNoView.setText(order.orderId + "");
        // Replaced on every bind; it copies whatever orderNoView shows at click time and refuses
        // with a toast when that text is empty.
        orderCopyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //得到剪贴板管理器
                ClipboardManager clipManager = (ClipboardManager) getActivity(OrderDetailsActivity.this).getSystemService(Context.CLIPBOARD_SERVICE);
                if (TextUtils.isEmpty(orderNoView.getText().toString())) {
                    Toaster.show(getActivity(OrderDetailsActivity.this), "复制内容为空！！！");
                    return;
                }
                clipManager.setText(orderNoView.getText());
                Toaster.show(getActivity(OrderDetailsActivity.this), "复制成功");
            }
        });
        bindOrderTimes();
        //订单状态
        statusView.setText(order.titleLabel);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_default_avatar_square);
        // Loads the status image from tipImg, with the square default avatar as the placeholder.
        Skeleton.component().appNavigator().loadUrlToImageView(statusIcon, activity, order.tipImg, drawable);

        //总计
        summaryLayout.setVisibility(order.status == 1 ? View.VISIBLE : View.GONE);
        totalLayout.setVisibility((order.status == 0 ||
                order.status == 1 ||
                order.status == 3 ||
                order.status == 4) ? View.VISIBLE : View.GONE);
        //操作栏
        bottomLayout.setRightVisibility(View.GONE);
        bottomLayout.setMiddleText((order.status == 0 || order.status == 4) ? "删除订单" : "");
        bottomLayout.setMiddleVisibility((order.status == 0 || order.status == 4) ? View.VISIBLE : View.GONE);
        bottomLayout.setMiddleTextColor(getResources().getColor(R.color.sub_title));
        bottomLayout.setMiddleTextBackgroundResource(R.drawable.common_shape_gray_stroke_radius_20);
        groupsLayout.setVisibility(View.GONE);
        stopTimer();
        // Statuses outside 0 to 4 leave the remaining-time text as it was.
        switch (order.status) {
            case 0:
                remainingTimeView.setText(order.subTitleLabel);
                break;
            //待付款
            case 1:
                // With payStatus 2 the amount shown is balancePayment and the button reads 继续付款;
                // otherwise it is tradeAmount and the button reads 立即付款.
                double payMoney = order.payStatus == 2 ? order.balancePayment : order.tradeAmount;
                String payMoneyStr = "¥" + StringUtil.formatZero(payMoney);
                SpannableString totalTxt = RichTextUtil.getInstance().fontRichText(payMoneyStr, 14, 18, 0, 1);
                totalView.setText(totalTxt);
                bottomLayout.setRightVisibility(View.VISIBLE);
                bottomLayout.setRightText(order.payStatus == 2 ? "继续付款" : "立即付款");
                bottomLayout.setRightTextColor(getResources().getColor(R.color.white));
                bottomLayout.setRightTextBackgroundResource(R.drawable.common_red_radius_20);
                // payTimeoutNew takes payTimeout and becomes the countdown length in milliseconds,
                // the unit CountDownTimer takes.
                order.payTimeoutNew = order.payTimeout;
                // This returns from bindOrderData entirely, not just from the switch, so for such
                // an order the freight text, address view and custom info stay unbound.
                if (order.createTime == 0) return;  //创建时间不存在，直接返回
                // Only payStatus 0 counts down; other pay states clear the remaining-time text.
                if (order.payStatus == 0) {
                    startCountdown(order.payTimeoutNew, true, order.subTitleLabel); //倒计时
                } else {
                    remainingTimeView.setText("");
                }
                break;
            //待收货
            case 3:
                bottomLayout.setRightText("确认收货");
                // deliveryType 2 hides the confirm-receipt button and shows a static label instead
                // of the auto-confirm countdown.
                bottomLayout.setRightVisibility(order.deliveryType == 2 ? View.GONE : View.VISIBLE);
                bottomLayout.setRightTextColor(getResources().getColor(R.color.white));
                bottomLayout.setRightTextBackgroundResource(R.drawable.common_red_radius_20);
                if (order.deliveryType == 2) {
                    remainingTimeView.setText(order.subTitleLabel);
                } else  startCountdown(order.deliveryTimeout, false, order.subTitleLabel); //倒计时
                break;
            case 4:
                // guideStatus 1 to 3 shows the consult button, and 3 shows an ended label on a
                // grey background; onRight applies the same range.
                if (order.guideStatus > 0 && order.guideStatus <= 3) {
                    bottomLayout.setRightVisibility(View.VISIBLE);
                    bottomLayout.setRightText(order.guideStatus == 3 ? "咨询已结束" : "咨询老师");
                    bottomLayout.setRightTextColor(getResources().getColor(R.color.white));
                    bottomLayout.setRightTextBackgroundResource(order.guideStatus == 3 ?
                            R.drawable.common_gray_radius_20 : R.drawable.common_red_radius_20);
                }
                remainingTimeView.setText(order.subTitleLabel);
                break;
            case 2:
                remainingTimeView.setText(order.subTitleLabel);
                break;
        }

        //运费
        if (order.freightType == 1) {
            freightView.setText("到付");
        } else if (order.freightType == 2) {
            freightView.setText("包邮");
        } else if (order.freightType == 3) {
            freightView.setText(freightTxt);
        } else if (order.freightType == 4) {
            freightLayout.setVisibility(View.GONE);
            logisticsLayout.setVisibility(View.GONE);
        }
        //selfLiftAddress 门店地址
        String selfLiftAddress;
        // The store address comes from the self-pickup config, or is empty when that config has
        // not loaded.
        if (sinceLift != null) {
            selfLiftAddress = sinceLift.address;
        } else {
            selfLiftAddress = "";
        }
        addressSelectView.setData(order, selfLiftAddress);
        // Virtual orders hide the delivery address and logistics, whatever was decided earlier.
        if (order.isVirtual == 1) {
            addressSelectView.setVisibility(View.GONE);
            logisticsLayout.setVisibility(View.GONE);
        }
        // Custom info is only ever shown here, never hidden, and its text comes from
        // customizedContent.
        if (order.isCustomized == 1) {
            customizedInfoLayout.setVisibility(View.VISIBLE);
            customizedInfoEdit.setText(order.customizedContent);
        }
    }

    private void bindOrderTimes() {
        if (order == null) return;
        // Timestamps are epoch milliseconds, which DateFormat.format accepts as a Number. A value
        // of 0 or below counts as absent and hides its row.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (order.createTime > 0) {  //创建时间
            String timeStr = format.format(order.createTime);
            createTimeView.setText(timeStr);
        }
        // Payment time is also hidden for type 5 orders, even when it is set.
        paymentTimeLayout.setVisibility(order.payTime <= 0 || order.orderType == 5 ? View.GONE : View.VISIBLE);
        if (order.payTime > 0) {
            String timeStr = format.format(order.payTime);
            paymentTimeView.setText(timeStr);
        }
        deliveryTimeLayout.setVisibility(order.deliveryTime <= 0 ? View.GONE : View.VISIBLE);
        if (order.deliveryTime > 0) {
            String timeStr = format.format(order.deliveryTime);
            deliveryTimeView.setText(timeStr);
        }
        cancelTimeLayout.setVisibility(order.cancelTime <= 0 ? View.GONE : View.VISIBLE);
        if (order.cancelTime > 0) {
            String timeStr = format.format(order.cancelTime);
            cancelTimeView.setText(timeStr);
        }
        receiptTimeLayout.setVisibility(order.confirmTime <= 0 ? View.GONE : View.VISIBLE);
        if (order.confirmTime > 0) {
            String timeStr = format.format(order.confirmTime);
            receiptTimeView.setText(timeStr);
        }
        commentTimeLayout.setVisibility(order.commentTime <= 0 ? View.GONE : View.VISIBLE);
        if (order.commentTime > 0) {
            String timeStr = format.format(order.commentTime);
            commentTimeView.setText(timeStr);
        }
        //成团者特有信息
        if (order.orderType == 2) {
            groupFinishLayout.setVisibility(order.groupFinishTime <= 0 ? View.GONE : View.VISIBLE);
            if (order.groupFinishTime > 0) {
                String timeStr = format.format(order.groupFinishTime);
                groupFinishTimeView.setText(timeStr);
            }
            groupFailLayout.setVisibility(order.groupFailTime <= 0 ? View.GONE : View.VISIBLE);
            if (order.groupFailTime > 0) {
                String timeStr = format.format(order.groupFailTime);
                groupFailTimeView.setText(timeStr);
            }
        } else {
            groupFinishLayout.setVisibility(View.GONE);
            groupFailLayout.setVisibility(View.GONE);
        }
        // These five rows are first tied to online being 0, but the checks further down set each
        // one again from whether its text is empty, so the final visibility depends only on the
        // text.
        idCardLayout.setVisibility(order.online != null && order.online == 0 ? View.VISIBLE : View.GONE);
        inviteNameLayout.setVisibility(order.online != null && order.online == 0 ? View.VISIBLE : View.GONE);
        invitePhoneLayout.setVisibility(order.online != null && order.online == 0 ? View.VISIBLE : View.GONE);
        adminNameLayout.setVisibility(order.online != null && order.online == 0 ? View.VISIBLE : View.GONE);
        adminPhoneLayout.setVisibility(order.online != null && order.online == 0 ? View.VISIBLE : View.GONE);
        orderSourceLayout.setVisibility(order.orderType == 5 ? View.VISIBLE : View.GONE);
        // The label is set even while the row is hidden; only type 5 shows it.
        orderSourceView.setText(order.orderType == 5 ? "欢乐购" : "商城");
        tescoSignLayout.setVisibility(order.orderType == 5 ? View.VISIBLE : View.GONE);
        signLeftLayout.setBackgroundResource(R.mipmap.common_icon_tesco_sign_red_left);
        signRightLayout.setBackgroundResource(R.mipmap.common_icon_tesco_sign_red_right);
        // Shows the happy-buy code, or an empty string when there is no happy-buy data.
        tescoCodeView.setText(order.happyBuyOrderVo != null ? order.happyBuyOrderVo.happyCode : "");
        userNameLayout.setVisibility(TextUtils.isEmpty(order.nickname) ? View.GONE : View.VISIBLE);
        userNameView.setText(order.nickname);
        phoneNumberLayout.setVisibility(TextUtils.isEmpty(order.phone) ? View.GONE : View.VISIBLE);
        idCardLayout.setVisibility(TextUtils.isEmpty(order.idCard) ? View.GONE : View.VISIBLE);
        inviteNameLayout.setVisibility(TextUtils.isEmpty(order.inviteNickName) ? View.GONE : View.VISIBLE);
        invitePhoneLayout.setVisibility(TextUtils.isEmpty(order.invitePhone) ? View.GONE : View.VISIBLE);
        adminNameLayout.setVisibility(TextUtils.isEmpty(order.adminName) ? View.GONE : View.VISIBLE);
        adminPhoneLayout.setVisibility(TextUtils.isEmpty(order.adminPhone) ? View.GONE : View.VISIBLE);
        idCardView.setText(order.idCard);
        inviteNameView.setText(order.inviteNickName);
        invitePhoneView.setText(order.invitePhone);
        adminNameView.setText(order.adminName);
        adminPhoneView.setText(order.adminPhone);
    }

    /**
     * At most one timer runs: startCountdown stops the old one before creating a new one, and
     * stopTimer nulls this field.
     */
    private CountDownTimer countDownTimer;

    /**
     * 倒计时
     * @param time 时间
     * @param flag  是否是支付确认的
     */
    @SuppressLint("SetTextI18n")
    private void startCountdown(long time, boolean flag, String content) {
        // Nothing starts without a label template or with a duration of zero or less, and in that
        // case an already running timer is left as it is.
        if (TextUtils.isEmpty(content) || time <= 0) return;
        stopTimer();
        // Ticks once a second over the given number of milliseconds.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Formats the remaining milliseconds as minutes and seconds; for example 125,000 ms
                // gives 02分05秒, and String.format inserts that into content.
                if (flag) {
                    String timeText = String.format("%02d分%02d秒", millisUntilFinished / 60000, millisUntilFinished / 1000 % 60);
                    String text = String.format(content, timeText);
                    SpannableString spannString = new SpannableString(text);
                    ForegroundColorSpan blue = new ForegroundColorSpan(getResources().getColor(R.color.orange));
                    ForegroundColorSpan blue1 = new ForegroundColorSpan(getResources().getColor(R.color.orange));
                    // The colored spans cover the fixed offsets 2–4 and 5–7 of the final text, so
                    // they line up with the digits only for a template that puts the time at that
                    // position.
                    spannString.setSpan(blue, 2, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannString.setSpan(blue1, 5, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    remainingTimeView.setText(spannString);
                } else {
                    // xx天xx小时
                    long d = millisUntilFinished / 1000 / 60 / 60;
                    long day = d / 24;
                    String dayStr = String.valueOf(day);
                    String hour = String.valueOf((d - (day * 24)));
                    String text = dayStr + "天" + hour + "小时";
                    text = String.format(content, text);
                    int numberDayIndex = text.indexOf(dayStr);
                    // Searching for the hour only after the day digits keeps equal numbers apart:
                    // with day 1 and hour 1, this search skips the day's 1.
                    int numberHourIndex = text.indexOf(hour, numberDayIndex + dayStr.length());
                    SpannableString spannString = new SpannableString(text);
                    ForegroundColorSpan blue = new ForegroundColorSpan(getResources().getColor(R.color.orange));
                    ForegroundColorSpan blue1 = new ForegroundColorSpan(getResources().getColor(R.color.orange));
                    spannString.setSpan(blue, numberDayIndex, numberDayIndex + dayStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannString.setSpan(blue1, numberHourIndex, numberHourIndex + hour.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    remainingTimeView.setText(spannString);
                }
            }

            @Override
            public void onFinish() {
                // Clears the field before acting, so a later bind can start a fresh timer.
                stopTimer();
                // The pay countdown ends in a status refresh; the delivery countdown ends in
                // automatic receipt confirmation.
                if (flag) OrderDetailsActivity.this.refreshOrderStatus();
                else confirmReceiptAuto();
            }
        };
        countDownTimer.start();
    }

    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void confirmReceiptAuto() {
        confirmReceiptGoods(true);
    }

    private void refreshOrderStatus() {
        // Asks the server through updateOrderStatus(orderId, 0); a failure shows no toast, and the
        // order reloads only when the answer is true.
        new ProgressDialogTask<Void, Void, Boolean>(null, null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                return DsModel.model().updateOrderStatus(OrderDetailsActivity.this.orderId, 0);
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                if (result == null) return;
                if (result) {
                    initData();
                }
            }
        }.executeOnDefaultThreadPool();
    }

    private void showConfirmReceiptDialog() {
        // Manual receipt needs a confirmation; only the positive button calls the server.
        DialogUtils.showCommonDialog(activity, "确认是否收到货物？", "", getString(R.string.cancel), getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickNegative() {}

            @Override
            public void clickPositive() {
                confirmReceiptGoods(false);
            }
        });
    }

    /**
     * isAuto separates the countdown-driven call from the user's own confirmation: the automatic
     * path stays on this screen and reloads, while the manual path moves to a success screen.
     */
    private void confirmReceiptGoods(boolean isAuto) {
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(getActivity(OrderDetailsActivity.this), e, "收货失败！！！");
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                return DsModel.model().confirmReceivingGoods(orderId);
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                if (result == null) return;
                if (result) {
                    if (isAuto) {
                        initData();
                        // After reloading in place, the automatic path also posts
                        // MarketOrderEvent(0) through postToUi.
                        DsModel.model().postToUi(new MarketOrderEvent(0));
                    } else {
                        Intent intent;
                        // Types 4 and 5 open the pay-success screen with pay type 2 for type 4 or
                        // 6 for type 5, plus modelCommonId; every other type opens
                        // MarketOptionActivity with 2.
                        if (order.orderType == 4 || order.orderType == 5) {
                            int payType = order.orderType == 4 ? 2 : 6;
                            intent = MarketPaySuccessActivity.actionPaySuccessActivity(getActivity(OrderDetailsActivity.this), payType);
                            intent.putExtra("EXTRA_MODEL_COMMON_ID", order.modelCommonId);
                        } else {
                            intent = MarketOptionActivity.actionView(getActivity(OrderDetailsActivity.this), 2);
                        }
                        intent.putExtra("EXTRA_ORDER_NUMBER", orderId);
                        // The first item's id is added only when items exist.
                        if (order.orderItemVos != null && order.orderItemVos.size() > 0) {  //商品主键id
                            intent.putExtra("MARKET_ORDER_ITEM_ID", order.orderItemVos.get(0).orderItemId);
                        }
                        intent.putExtra("EXTRA_GOOD_TYPE", order.guideStatus > 0);
                        // Clears the activities above the target, posts an order-center refresh
                        // and closes this screen, so the order list reflects the received order.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        KTMainModel.Companion.get().postBusEvent(new OrderCenterRefreshEvent());
                        finish();
                    }
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 点击事件
     */
    private void initEvent() {
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        evaluationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comments always target the first item; type 5 also passes a success type of 5 to
                // the comment screen.
                if (order.orderItemVos != null && order.orderItemVos.size() > 0) {
                    Intent intent = MarketCommentActivity.actionView(getActivity(OrderDetailsActivity.this), order.orderItemVos.get(0).orderItemId);
                    if (order.orderType == 5) {
                        intent.putExtra("MARKET_COMMENT_SUCCESS_TYPE", 5);
                    }
                    startActivity(intent);
                }
            }
        });
        addressSelectView.setOnLogisticsDeliveryListener(new LogisticsDeliveryView.OnLogisticsDeliveryListener() {
            @Override
            public void onAddress() {  //选择地址
                Intent intent = AddressManagerActivity.actionView(getActivity(OrderDetailsActivity.this), 2);
                // Request code 513 must match the check in onActivityResult, which reads the
                // chosen address back.
                startActivityForResult(intent, 513);
            }
            @Override
            public void onContactPhone() {  //拨打手机号
                // Without a consignee phone nothing happens; otherwise a dialog shows the number,
                // and its positive button opens the dialer with a tel: URI, which needs no call
                // permission.
                if (TextUtils.isEmpty(order.consigneePhone)) return;
                CommonDialogUtils.showCommonDialog(getActivity(OrderDetailsActivity.this), order.consigneePhone, "", getResources().getString(R.string.cancel), getResources().getString(R.string.call),
                        new CommonDialogUtils.OnDialogListener() {
                            @Override
                            public void clickNegative() {

                            }

                            @Override
                            public void clickPositive() {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + order.consigneePhone));
                                startActivity(intent);
                            }
                        });
            }

            @Override
            public void onUpdateAddress() {
                // Passes the store's address and phone, or empty strings before the config has
                // loaded.
                String address = sinceLift != null ? sinceLift.address : "";
                String phone = sinceLift != null ? sinceLift.phone : "";
                startActivity(AddressLogisticsActivity.Companion.actionView(getActivity(OrderDetailsActivity.this),
                        order, address, phone, 1));
            }

        });
        bottomLayout.setOnBottomLayoutListener(new BottomLayout.OnBottomLayoutListener() {
            @Override
            public void onMore() {
            }

            @Override
            public void onMiddle() {  //删除订单
                // Uses the same status check that shows the middle button in bindOrderData.
                if (order.status == 0 || order.status == 4) {
                    openDeleteDialog();
                }
            }

            @Override
            public void onRight() {
                // Dispatches on status: 1 opens payment and closes this screen, 2 shares or opens
                // income depending on groupStatus, 3 asks to confirm receipt, and 4 opens income
                // or consultation depending on orderType, groupStatus and guideStatus.
                if (order == null) return;
                if (order.status == 1) {  //继续支付
                    Intent intent = Skeleton.component().dsNavigator().gotoOrderPayment(activity);
                    intent.putExtra("EXTRA_PAYMENT_ORDER_ID", order.orderId);
                    intent.putExtra("EXTRA_PAYMENT_ORDER_TYPE", 20);
                    startActivity(intent);
                    finish();
                } else if (order.status == 2) {
                    if (order.groupStatus == 1) {  //分享给朋友
                        shareOrder();
                    } else if (order.groupStatus == 4) {  //我的收益
                        openIncomeDetail();
                    }
                } else if (order.status == 3) {  //待收货
                    showConfirmReceiptDialog();
                } else if (order.status == 4) {
                    // For type 2 orders in status 4, groupStatus 0 or 3 opens income, and 2 or 4
                    // opens consultation when guideStatus is 1 to 3. Other types only consult,
                    // under the same guideStatus rule.
                    if (order.orderType == 2) {
                        if (order.groupStatus == 0 || order.groupStatus == 3) {
                            openIncomeDetail();
                        } else if (order.groupStatus == 2 || order.groupStatus == 4) {
                            if (order.guideStatus > 0 && order.guideStatus <= 3) {
                                //咨询老师
                                Skeleton.component().tencentImFacade().starMarketConsulting(getActivity(OrderDetailsActivity.this), orderId);
                            }
                        }
                    } else if (order.guideStatus > 0 && order.guideStatus <= 3) {
                        //咨询老师
                        Skeleton.component().tencentImFacade().starMarketConsulting(getActivity(OrderDetailsActivity.this), orderId);
                    }
                }
            }

            @Override
            public void onLeft() {

            }
        });
        groupsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the member list for the order's teamId.
                startActivity(TuxedoMembersActivity.actionView(getActivity(OrderDetailsActivity.this), order.teamId));
            }
        });
        // Customer service first loads the goods data, then the service contact, then logs into IM
        // when needed.
        contactServiceView.setOnClickListener(v -> requestGoodsDetail());
    }

    /**
     * 请求商品详情数据
     */
    public void requestGoodsDetail() {
        if (order == null) return;
        // A negative goodsId stops here; zero is still sent.
        if (order.goodsId < 0) return;
        new ProgressDialogTask<Void, Void, GoodsData>(null, null) {
            @Override
            public GoodsData doTask(Void... params) throws Exception {
                return DsModel.model().getRevisionGoodsDetail(order.goodsId);
            }

            @Override
            public void onSuccess(GoodsData data) {
                super.onSuccess(data);
                // A null goods result ends the flow without a message.
                if (data == null) return;
                startCustomerService(order, data);
            }
        }.executeOnDefaultThreadPool();
    }

    private void startCustomerService(MarketOrder order, GoodsData data) {
        if (order == null) return;
        // The account is re-read because the user may have signed in after onResume; with no
        // account, the login screen opens instead.
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(LoginActivity.actionView(this));
        } else {
            new ProgressDialogTask<Void, Void, CustomService>(getSupportFragmentManager(), null) {
                @Override
                public CustomService doTask(Void... params) throws Exception {
                    // Looks up the contact for this order's store using the account's IM id.
                    return DsModel.model().getCustomerService(account.imId, order.storeId);
                }

                @Override
                public void onSuccess(CustomService customService) {
                    super.onSuccess(customService);
                    if (customService != null) {
                        // If IM is already logged in, the chat opens directly; otherwise
                        // CustomServiceLoginTask logs in first and its callback opens the chat.
                        if (Skeleton.component().tencentImFacade().isIMLogin()) {
                            //在线客服
                            Skeleton.component().tencentImFacade().startMarketOnlineKf(getActivity(OrderDetailsActivity.this), data, customService);
                        } else {
                            new CustomServiceLoginTask(OrderDetailsActivity.this, getSupportFragmentManager(), null, data, customService)
                                    .executeOnDefaultThreadPool();
                        }
                    }
                }

                @Override
                public void onException(Exception e) {
                    super.onException(e);
                    Toaster.show(getActivity(OrderDetailsActivity.this), e, getResources().getString(R.string.common__error_toast));
                }
            }.executeOnDefaultThreadPool();
        }
    }

    private void shareOrder() {
        if (order == null) return;
        if (order.orderItemVos == null || order.orderItemVos.isEmpty() || order.orderItemVos.get(0) == null) return;
        Skeleton.component().shareFacade().share(activity, 33, orderId);
    }

    private void deleteOrder() {
        // Deletes by order.orderId; on a true answer it toasts, posts an order-center refresh so
        // lists drop the order, and closes, while a false answer leaves the screen open with no
        // message.
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(getActivity(OrderDetailsActivity.this), e);
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                return KTMainModel.Companion.get().delOrderById(order.orderId);
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                if (result) {
                    Toaster.show(getActivity(OrderDetailsActivity.this), "删除成功");
                    //删除了订单列表刷新
                    KTMainModel.Companion.get().postBusEvent(new OrderCenterRefreshEvent());
                    finish();
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 查看收益明细
     */
    private void openIncomeDetail() {
        //查看收益
        Intent intent = Skeleton.component().dsNavigator().gotoIncomeDetail();
        startActivity(intent);
    }

    private void loadSinceLiftConfig() {
        // Reads the config key self_extraction and uses only the first entry's value, parsed as
        // JSON into SinceLift. An empty value or list leaves sinceLift as it was, and errors are
        // ignored.
        new ProgressDialogTask<Void, Void, SsdsConfig>(getSupportFragmentManager(), null) {
            @Override
            public SsdsConfig doTask(Void... params) throws Exception {
                return DsModel.model().getSsdsConfig("self_extraction");
            }

            @Override
            public void onSuccess(SsdsConfig data) {
                super.onSuccess(data);
                if (data == null) return;
                if (data.self_extraction != null && data.self_extraction.size() > 0) {
                    String text = data.self_extraction.get(0).value;
                    if (TextUtils.isEmpty(text)) return;
                    sinceLift = new Gson().fromJson(text, SinceLift.class);
                    if (order != null && sinceLift != null) {
                        addressSelectView.setData(order, sinceLift.address);
                    }
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 删除订单弹窗
     */
    private void openDeleteDialog() {
        // The negative button carries the delete label and calls deleteOrder; the positive button
        // dismisses without any action.
        DialogUtils.showCommonDialog(activity, "确认删除订单吗？", "", "删除订单", "再考虑下", new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickNegative() {
                deleteOrder();
            }

            @Override
            public void clickPositive() {}
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 513 that carries a CONSIGNEE_ADDRESS extra goes on;
        // anything else is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 513) {
                if (data == null) return;
                ConsigneeAddress address = (ConsigneeAddress) data.getSerializableExtra("CONSIGNEE_ADDRESS");
                if (address != null) {
                    updateConsigneeAddress(address);
                }
            }
        }
    }

    private void updateConsigneeAddress(final ConsigneeAddress address) {
        // Shows the chosen address for confirmation; the positive button saves its id with
        // modifyOrderAddress and then reloads.
        CommonDialogUtils.showCommonDialog(activity, "填写地址信息", address.address, "取消", "确定", new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                if (order == null) return;
                new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        Toaster.show(getActivity(OrderDetailsActivity.this), e);
                    }

                    @Override
                    public Boolean doTask(Void... params) throws Exception {
                        return KTMainModel.Companion.get().modifyOrderAddress(order.orderId, address.id, 1);
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        super.onSuccess(result);
                        // Reloads whatever the result, so the screen shows the address the server
                        // now holds.
                        initData();
                    }
                }.executeOnDefaultThreadPool();
            }

            @Override
            public void clickNegative() { }
        });
    }

    /**
     * Self-pickup store contact, filled in by Gson from the config JSON by field name; it is a
     * non-static inner class, so each instance is tied to an activity.
     */
    public class SinceLift implements Serializable {
        public String name;
        public String address;  //地址
        public String phone;  //联系电话

        private SinceLift() {}
    }

}
