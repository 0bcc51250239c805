/*
 * Shows the details of one offline-market order, identified by a numeric order number passed in
 * the launching intent, and drives the actions a buyer can take from its state. onResume reloads
 * the order through DsModel, and bindOrderViews and bindOrderTimes redraw every section from the
 * marketOrder field. The pickup config, loaded once in onCreate, supplies the self-pickup address.
 * The bottom button, countdown timer and dialogs call back into the same model for payment,
 * cancellation, receipt confirmation and address changes, and each success path either reloads the
 * order or leaves the screen. Bus events of type 0 or 1 also trigger a reload, and the single
 * countDownTimer is stopped before a new one starts and on destroy.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.app.Activity;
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
import com.dalberex.ssds.skeleton.data.HappyBuyOrderVo;
import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.data.MarketOrderSubItem;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress;
import com.dalberex.ssds.ui.ds.event.MarketOrderEvent;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.market.AddressManagerActivity;
import com.dalberex.ssds.ui.ds.ui.market.adapter.CircleAvatarAdapter;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.util.DialogUtils;
import com.dalberex.ssds.ui.ds.view.market.LogisticsDeliveryView;
import com.dalberex.ssds.ui.ds.view.market.LogisticsLayout;
import com.dalberex.ssds.ui.ds.view.offlinemarket.OfflineOrderDetailsItemView;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;

public class OfflineOrderDetailsActivity extends MainBaseActivity {
    /**
     * Intent extra key for the order number; actionView writes it and onCreate reads it back as a
     * long, defaulting to 0.
     */
    private static final String EXTRA_ORDER_NUMBER = "ORDER_NUMBER";
    private ImageView backIcon;
    private TextView titleView;//页面标题
    private ImageView statusIconView;//订单状态图标
    private LogisticsDeliveryView logisticsDeliveryView;//配送方式选择view
    private OfflineOrderDetailsItemView itemView;//订单item
    private TextView freightView;//运费
    private RelativeLayout freightLayout;//运费布局
    private TextView remarkView;//备注
    private RelativeLayout couponLayout;
    private RelativeLayout remarkLayout;
    private TextView productDescView;//商品描述
    private TextView totalPriceView;//商品总描述
    private TextView itemMoneyView;//实付款

    private TextView statusView;//订单状态
    private TextView remainingTimeView;//剩余时间
    private TextView totalView;//实付款
    private TextView couponView;//优惠券
    private LinearLayout summaryLayout;//订单汇总布局（部分状态属于）
    private LinearLayout totalLayout;//商品总金额布局（部分状态属于）
    private TextView subtotalView;//商品小计

    private BottomLayout bottomLayout;//底部提示
    private LogisticsLayout logisticsLayout;//物流信息
    private TextView orderNoView;//订单编号
    private TextView orderCopyView;//复制按钮

    private TextView createTimeView;//创建时间
    private TextView paymentTimeView;//付款时间
    private TextView deliveryTimeView;//发货时间
    private TextView cancelTimeView;//取消时间
    private TextView receiptTimeView;//收货时间
    private TextView commentTimeView;//评价时间
    private TextView userNameView;//用户名称
    private TextView phoneView;//手机号码
    private TextView purchaserNumberView;//购买人用户ID
    private TextView befriendView;//好友名称
    private TextView befriendPhoneView;//好友手机
    private TextView tutorsView;//导书老师
    private TextView teacherPhoneView;//老师手机号
    private TextView groupPurchaseTimeView;
    private TextView groupFailTimeView;

    private ConstraintLayout groupsEntryLayout;//进入拼团布局
    private LinearLayout paymentTimeLayout;
    private LinearLayout deliveryTimeLayout;
    private LinearLayout cancelTimeLayout;
    private LinearLayout receiptTimeLayout;
    private LinearLayout commentTimeLayout;
    private LinearLayout purchaserNumberLayout;//订单来源：购买人ID
    private LinearLayout befriendLayout;//订单来源：好友名称
    private LinearLayout befriendPhoneLayout;//订单来源：好友手机
    private LinearLayout tutorsLayout;//订单来源：导书老师
    private LinearLayout teacherPhoneLayout;//订单来源：老师手机号
    private LinearLayout orderSourceLayout;//订单来源：标题
    private LinearLayout tescoSignLayout;//购买人标识
    private LinearLayout groupPurchaseTimeLayout;
    private LinearLayout groupFailTimeLayout;
    private LinearLayout userNameLayout;
    private LinearLayout phoneLayout;
    private TextView evaluationView;//评价

    private Account account;
    private TextView contactServiceView;
    private EditText customizedInfoEdit;//自定义信息
    private View customizedInfoLayout;//自定义布局
    /**
     * Holds the one running payment or auto-receipt countdown; stopTimer cancels it and sets it to
     * null, so startCountdown never leaves two timers running.
     */
    private CountDownTimer countDownTimer;
    private TextView tescoCodeView;//购买人标识

    private LinearLayout refundTimeLayout;//退款时间布局
    private TextView refundTimeView;//退款时间

    /**
     * Order number taken from the intent. The detail, status, receipt and share requests use this
     * value, while the address update uses marketOrder.orderId instead.
     */
    private long orderNumber;
    /**
     * Latest order from initData. It is null until the first load succeeds, which is why the
     * binders and several click handlers return early on null.
     */
    private MarketOrder marketOrder;
    /**
     * Self-pickup config parsed from a server setting. It stays null until loadSinceLiftConfig
     * succeeds, and every reader falls back to empty strings.
     */
    private SinceLift sinceLift;
    /**
     * Set to this in onCreate and returned by getActivity for the other classes in this package.
     */
    private OfflineOrderDetailsActivity activity;


    /**
     * 加载线下自提配置
     */
    private void loadSinceLiftConfig() {
        new ProgressDialogTask<Void, Void, SsdsConfig>(
                getSupportFragmentManager(), null) {
            @Override
            public SsdsConfig doTask(Void... params) throws Exception {
                // Asks for the config entry keyed offline_self_extraction; only the value of its
                // first element is used below.
                return DsModel.model().getSsdsConfig("offline_self_extraction");
            }

            @Override
            public void onSuccess(SsdsConfig result) {
                super.onSuccess(result);
                // A null result, a missing list or an empty list leaves sinceLift unchanged, as
                // does an empty value string.
                if (result != null && (result.offline_self_extraction != null && result.offline_self_extraction.size() > 0)) {
                    String jsonValue = result.offline_self_extraction.get(0).value;
                    if (TextUtils.isEmpty(jsonValue)) {
                        return;
                    }

                    // The entry value is a JSON object that Gson maps onto SinceLift's name,
                    // address and phone fields.
                    SinceLift sinceLift = new Gson().fromJson(jsonValue, SinceLift.class);
                    // The order may already be bound by now; in that case the pickup address is
                    // passed to logisticsDeliveryView here.
                    OfflineOrderDetailsActivity.this.sinceLift = sinceLift;
                    if (marketOrder != null && sinceLift != null) {
                        logisticsDeliveryView.setData(marketOrder, sinceLift.address);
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
     * Redraws every section from marketOrder and runs after each successful initData, so most
     * visibilities are set explicitly on every call. The refund row, customized block and
     * evaluation button are only ever switched on in some branches. Later steps override earlier
     * ones: the freight row is decided first by order type, then by item count, then by freight
     * type.
     */
    private void bindOrderViews() {
        if (marketOrder == null) {
            return;
        }

        List<ExpressInfo> list = marketOrder.expressInfos;
        // Tracking is shown only for status 3 or 4 with at least one express record; freight type
        // 4 and virtual goods hide it again further down.
        logisticsLayout.setVisibility(list == null || list.isEmpty() || (marketOrder.status != 3 && marketOrder.status != 4) ? View.GONE : View.VISIBLE);
        logisticsLayout.setItems(marketOrder.expressInfos);
        couponLayout.setVisibility(TextUtils.isEmpty(marketOrder.couponTitle) ? View.GONE : View.VISIBLE);
        couponView.setText(marketOrder.couponTitle);
        // Order types 4 and 5 drop the remark and total-price rows and relabel the subtotal; type
        // 4 additionally shows the product description.
        remarkLayout.setVisibility(marketOrder.orderType == 4 || marketOrder.orderType == 5 ? View.GONE : View.VISIBLE);
        totalPriceView.setVisibility(marketOrder.orderType == 4 || marketOrder.orderType == 5 ? View.GONE : View.VISIBLE);
        productDescView.setVisibility(marketOrder.orderType == 4 ? View.VISIBLE : View.GONE);
        subtotalView.setText(marketOrder.orderType == 4 || marketOrder.orderType == 5 ? "总价 " : "实付款：");

        remarkView.setText(marketOrder.remark);
        // Built here but only displayed when freightType is 3.
        SpannableString spannableString = RichTextUtil.getInstance().
                fontRichText("¥" + StringUtil.formatZero(marketOrder.freight), 11, 14, 0, 1);
        freightLayout.setVisibility(marketOrder.orderType == 5 ? View.GONE : View.VISIBLE);

        // This pattern puts a spaced colon between date and time, unlike the pattern used in
        // bindOrderTimes.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd : HH:mm:ss");
        // The refund row is only switched on here, never hidden, so when refundTime is null it
        // keeps its current visibility.
        if (marketOrder.refundTime != null) {
            refundTimeLayout.setVisibility(View.VISIBLE);
            refundTimeView.setText(dateFormat.format(marketOrder.refundTime));
        }

        SpannableString spNew;
        // Types 4 and 5 show the amount as a number followed by a unit: cash in 元 unless payType
        // is 2, which shows points in 积分. Type 5 always shows zero.
        if (marketOrder.orderType == 4 || marketOrder.orderType == 5) {
            SpannableRich spannableRich = new SpannableRich();
            //价格区分现金、积分
            String amount = marketOrder.orderType == 5 ? (marketOrder.payType != 2 ? "0元" : "0积分") : (marketOrder.payType != 2 ? StringUtil.formatZero(marketOrder.tradeAmount) + "元" : marketOrder.useScore + "积分");
            // Split point between the number and the unit. For example, a type 4 order paid in
            // points with useScore 150 gives amount "150积分" and index 3, so "150" is drawn at size
            // 19 and "积分" at size 17. Type 5's "0元" or "0积分" always splits at 1.
            int index = marketOrder.orderType == 5 ? 1 : (marketOrder.payType != 2 ? StringUtil.formatZero(marketOrder.tradeAmount).length() : String.valueOf(marketOrder.useScore).length());
            spannableRich.setContent(amount);
            spannableRich.setStart(0);
            spannableRich.setStartEnd(index);
            spannableRich.setEndStart(index);
            spannableRich.setEndEnd(amount.length());
            spannableRich.setColor1(getResources().getColor(R.color.market_color));
            spannableRich.setColor2(getResources().getColor(R.color.market_color));
            spannableRich.setStartSize(19);
            spannableRich.setEndSize(17);
            spannableRich.setStartStyle(Typeface.BOLD);
            spannableRich.setStartStyle(Typeface.BOLD);
            spNew = RichTextUtil.getInstance().fontRichText(spannableRich);
        } else
            spNew = RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(marketOrder.tradeAmount), 12, 15, 0, 1);
        itemMoneyView.setText(spNew);

        // Total price and deduction are each passed through StringUtil.formatZero before being
        // joined into one line.
        String text = "总价¥" + StringUtil.formatZero(marketOrder.totalPrice) + ", 优惠¥" + StringUtil.formatZero(marketOrder.deductionAmount);
        totalPriceView.setText(text);

        List<MarketOrderSubItem> orderItemVos = marketOrder.orderItemVos;
        int count = orderItemVos != null ? orderItemVos.size() : 0;
        evaluationView.setText(marketOrder.orderType == 5 ? "去晒单" : "评价");

        // Evaluation and freight only apply to single-item orders; with zero items or several
        // items, both are hidden.
        if (count == 1) {
            // When commentStatus is not 1, the button keeps whatever visibility it already had.
            if (marketOrder.commentStatus == 1) {//可评价
                evaluationView.setVisibility(View.VISIBLE);
            }
            // Type 5 orders use the happy-buy comment status instead, overriding the line above
            // whenever happyBuyOrderVo is present.
            if (marketOrder.orderType == 5) {
                HappyBuyOrderVo happyBuyOrderVo = marketOrder.happyBuyOrderVo;
                if (happyBuyOrderVo != null)
                    evaluationView.setVisibility(happyBuyOrderVo.happyBuyCommentStatus == 1 ? View.VISIBLE : View.GONE);
            }

            if (marketOrder.isVirtual == 1)//虚拟物品不展示运费
                freightLayout.setVisibility(View.GONE);
        } else {
            evaluationView.setVisibility(View.GONE);
            freightLayout.setVisibility(View.GONE);
        }

        // Item rows are only refreshed when the list exists, so a null list leaves the previous
        // rows in place.
        if (marketOrder.orderItemVos != null)
            itemView.setItems(marketOrder, marketOrder.orderItemVos);//订单item
        // Concatenation turns the numeric order id into text, which the copy button reads back.
        orderNoView.setText(marketOrder.orderId + "");//订单编号
        orderCopyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getActivity(OfflineOrderDetailsActivity.this).getSystemService(Context.CLIPBOARD_SERVICE);
                // Reads the displayed order number at click time; empty text shows a toast instead
                // of copying.
                if (TextUtils.isEmpty(orderNoView.getText().toString())) {
                    Toaster.show(getActivity(OfflineOrderDetailsActivity.this), "复制内容为空！！！");
                    return;
                }
                cmb.setText(orderNoView.getText());
                Toaster.show(getActivity(OfflineOrderDetailsActivity.this), "复制成功");
            }
        });//复制按钮
        bindOrderTimes();//订单列表时间
        statusView.setText(marketOrder.titleLabel);//订单状态
        Drawable placeholderDrawable = getResources().getDrawable(R.drawable.ic_default_avatar_square);
        // Loads the status icon from tipImg, with the square default avatar as the placeholder.
        Skeleton.component().appNavigator().loadUrlToImageView(statusIconView, activity,
                marketOrder.tipImg, placeholderDrawable);
        // The total-amount block is shown only for status 1; the summary block is shown for
        // statuses 1, 3 and 4.
        totalLayout.setVisibility(marketOrder.status == 1 ? View.VISIBLE : View.GONE);//商品总金额布局（部分状态属于）
        summaryLayout.setVisibility(marketOrder.status == 1 || marketOrder.status == 3 || marketOrder.status == 4 ? View.VISIBLE : View.GONE);//订单汇总布局（部分状态属于）

        // Resets the bottom buttons and group entry before the switch, so buttons from a previous
        // bind do not survive a status change. Only the branches below turn the right button back
        // on.
        bottomLayout.setRightVisibility(View.GONE);
        bottomLayout.setMiddleVisibility(View.GONE);
        groupsEntryLayout.setVisibility(View.GONE);
        stopTimer();
        // Statuses 0, 2 and 4 show subTitleLabel as is. Status 1 (awaiting payment) may start the
        // payment countdown, and status 3 (awaiting receipt) may start the auto-receipt countdown.
        switch (marketOrder.status) {
            case 0:
                remainingTimeView.setText(marketOrder.subTitleLabel);
                break;
            case 1://待付款
                // A payStatus of 2 shows the remaining balancePayment with a 继续付款 button;
                // otherwise the full tradeAmount is shown with 立即付款.
                double money = marketOrder.payStatus == 2 ? marketOrder.balancePayment : marketOrder.tradeAmount;
                SpannableString sp = RichTextUtil.getInstance().
                        fontRichText("¥" + StringUtil.formatZero(money), 14, 18, 0, 1);
                totalView.setText(sp);//实付款

                bottomLayout.setRightVisibility(View.VISIBLE);
                bottomLayout.setRightText(marketOrder.payStatus == 2 ? "继续付款" : "立即付款");
                bottomLayout.setRightTextColor(getResources().getColor(R.color.white));
                bottomLayout.setRightTextBackgroundResource(R.drawable.common_red_radius_20);


                marketOrder.payTimeoutNew = marketOrder.payTimeout;
                // A zero createTime returns from the whole method, so the freight text, delivery
                // view and customized info below are not bound for this order.
                if (marketOrder.createTime == 0) {
                    return;
                }
                // Only payStatus 0 counts down. startCountdown also does nothing when
                // subTitleLabel is empty or payTimeout is not positive, and when the countdown
                // expires it cancels the order.
                if (marketOrder.payStatus == 0) {
                    //开启定时器
                    startCountdown(marketOrder.payTimeout, true, marketOrder.subTitleLabel);
                } else {
                    remainingTimeView.setText("");
                }
                break;
            case 2:
                remainingTimeView.setText(marketOrder.subTitleLabel);
                break;
            case 3://待收货
                bottomLayout.setRightText("确认收货");
                // Delivery type 2 hides the confirm button and shows a fixed label. Other types
                // count down deliveryTimeout and confirm receipt automatically when it ends.
                bottomLayout.setRightVisibility(marketOrder.deliveryType == 2 ? View.GONE : View.VISIBLE);
                bottomLayout.setRightTextColor(getResources().getColor(R.color.white));
                bottomLayout.setRightTextBackgroundResource(R.drawable.common_red_radius_20);

                if (marketOrder.deliveryType == 2) {
                    remainingTimeView.setText(marketOrder.subTitleLabel);
                } else {
                    startCountdown(marketOrder.deliveryTimeout, false, marketOrder.subTitleLabel);
                }

                break;
            case 4:
                // guideStatus 1 to 3 shows the consult button; status 3 uses the ended label and a
                // gray background.
                boolean showContactService = marketOrder.guideStatus > 0 && marketOrder.guideStatus <= 3;
                if (showContactService) {
                    bottomLayout.setRightVisibility(View.VISIBLE);
                    bottomLayout.setRightText(marketOrder.guideStatus == 3 ? "咨询已结束" : "咨询老师");
                    bottomLayout.setRightTextColor(getResources().getColor(R.color.white));
                    bottomLayout.setRightTextBackgroundResource(marketOrder.guideStatus == 3 ? R.drawable.common_gray_radius_20 : R.drawable.common_red_radius_20);
                }

                remainingTimeView.setText(marketOrder.subTitleLabel);
                break;
            default:
                break;
        }
        // Freight type 1 shows cash on delivery, 2 free shipping, 3 the formatted freight amount,
        // and 4 hides both the freight and tracking rows.
        if (marketOrder.freightType == 1)//到付
            freightView.setText("到付");
        else if (marketOrder.freightType == 2)//包邮
            freightView.setText("包邮");
        else if (marketOrder.freightType == 3)//运费
            freightView.setText(spannableString);
        else if (marketOrder.freightType == 4) {
            freightLayout.setVisibility(View.GONE);
            logisticsLayout.setVisibility(View.GONE);
        }

        //自提地址显示
        String address = sinceLift != null ? sinceLift.address : "";
        // The delivery view gets the order and pickup address on every bind; the address is empty
        // until the config has loaded.
        logisticsDeliveryView.setData(marketOrder, address);
        // Virtual goods hide the delivery and tracking views after those views have been given
        // their data.
        if (marketOrder.isVirtual == 1) {//虚拟物品不展示配送项
            logisticsDeliveryView.setVisibility(View.GONE);
            logisticsLayout.setVisibility(View.GONE);
        }
        // The customized block is only ever shown here and is never hidden on a later bind.
        if (marketOrder.isCustomized == 1) {//自定义展示
            customizedInfoLayout.setVisibility(View.VISIBLE);
            customizedInfoEdit.setText(marketOrder.customizedContent);
        }
    }

    /**
     * 订单列表时间
     */
    private void bindOrderTimes() {
        if (marketOrder == null) {
            return;
        }

        // Each time row below follows the same rule: hidden when its timestamp is zero or
        // negative, otherwise shown with the formatted millisecond value. createTime only has its
        // text written; its row is not toggled.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (marketOrder.createTime > 0) {
            createTimeView.setText(simpleDateFormat.format(marketOrder.createTime));
        }//创建时间
        // The payment row is also hidden for order type 5, even when payTime is set.
        paymentTimeLayout.setVisibility(marketOrder.payTime <= 0 || marketOrder.orderType == 5 ? View.GONE : View.VISIBLE);
        if (marketOrder.payTime > 0) {
            paymentTimeView.setText(simpleDateFormat.format(marketOrder.payTime));//付款时间
        }
        deliveryTimeLayout.setVisibility(marketOrder.deliveryTime <= 0 ? View.GONE : View.VISIBLE);
        if (marketOrder.deliveryTime > 0) {
            deliveryTimeView.setText(simpleDateFormat.format(marketOrder.deliveryTime));//发货时间
        }
        cancelTimeLayout.setVisibility(marketOrder.cancelTime <= 0 ? View.GONE : View.VISIBLE);
        if (marketOrder.cancelTime > 0) {
            cancelTimeView.setText(simpleDateFormat.format(marketOrder.cancelTime));//取消时间
        }
        receiptTimeLayout.setVisibility(marketOrder.confirmTime <= 0 ? View.GONE : View.VISIBLE);
        if (marketOrder.confirmTime > 0) {
            receiptTimeView.setText(simpleDateFormat.format(marketOrder.confirmTime));//收货时间
        }
        commentTimeLayout.setVisibility(marketOrder.commentTime <= 0 ? View.GONE : View.VISIBLE);
        if (marketOrder.commentTime > 0) {
            commentTimeView.setText(simpleDateFormat.format(marketOrder.commentTime));//评价时间
        }

        // The group success and failure rows apply only to order type 2 and are hidden for every
        // other type.
        if (marketOrder.orderType == 2) {
            groupPurchaseTimeLayout.setVisibility(marketOrder.groupFinishTime <= 0 ? View.GONE : View.VISIBLE);
            if (marketOrder.groupFinishTime > 0) {
                groupPurchaseTimeView.setText(simpleDateFormat.format(marketOrder.groupFinishTime));//拼团成功时间
            }

            groupFailTimeLayout.setVisibility(marketOrder.groupFailTime <= 0 ? View.GONE : View.VISIBLE);
            if (marketOrder.groupFailTime > 0) {
                groupFailTimeView.setText(simpleDateFormat.format(marketOrder.groupFailTime));//拼团失败时间
            }
        } else {
            groupPurchaseTimeLayout.setVisibility(View.GONE);
            groupFailTimeLayout.setVisibility(View.GONE);
        }

        // The checks near the end of the method set these same rows again from whether each field
        // is non-empty, and that later value is the one displayed.
        purchaserNumberLayout.setVisibility(marketOrder.online != null && marketOrder.online == 0 ? View.VISIBLE : View.GONE);
        befriendLayout.setVisibility(marketOrder.online != null && marketOrder.online == 0 ? View.VISIBLE : View.GONE);
        befriendPhoneLayout.setVisibility(marketOrder.online != null && marketOrder.online == 0 ? View.VISIBLE : View.GONE);
        tutorsLayout.setVisibility(marketOrder.online != null && marketOrder.online == 0 ? View.VISIBLE : View.GONE);
        teacherPhoneLayout.setVisibility(marketOrder.online != null && marketOrder.online == 0 ? View.VISIBLE : View.GONE);
        // The source title and buyer-mark rows are always hidden, though the happy code is still
        // written into its view.
        orderSourceLayout.setVisibility(View.GONE);

        tescoSignLayout.setVisibility(View.GONE);//购买人标识
        tescoCodeView.setText(marketOrder.happyBuyOrderVo != null ? marketOrder.happyBuyOrderVo.happyCode : "");
        // The name and phone rows appear only when the matching field is non-empty.
        userNameLayout.setVisibility(!TextUtils.isEmpty(marketOrder.nickname) ? View.VISIBLE : View.GONE);
        userNameView.setText(marketOrder.nickname);//用户名称
        phoneLayout.setVisibility(!TextUtils.isEmpty(marketOrder.phone) ? View.VISIBLE : View.GONE);

        purchaserNumberLayout.setVisibility(!TextUtils.isEmpty(marketOrder.idCard) ? View.VISIBLE : View.GONE);
        befriendLayout.setVisibility(!TextUtils.isEmpty(marketOrder.inviteNickName) ? View.VISIBLE : View.GONE);
        befriendPhoneLayout.setVisibility(!TextUtils.isEmpty(marketOrder.invitePhone) ? View.VISIBLE : View.GONE);
        tutorsLayout.setVisibility(!TextUtils.isEmpty(marketOrder.adminName) ? View.VISIBLE : View.GONE);
        teacherPhoneLayout.setVisibility(!TextUtils.isEmpty(marketOrder.adminPhone) ? View.VISIBLE : View.GONE);
        purchaserNumberView.setText(marketOrder.idCard);//购买人用户ID
        befriendView.setText(marketOrder.inviteNickName);//好友名称
        befriendPhoneView.setText(marketOrder.invitePhone);//好友手机
        tutorsView.setText(marketOrder.adminName);//导书老师
        teacherPhoneView.setText(marketOrder.adminPhone);//老师手机号

        // Prefixes the country code when itc is present: itc "86" and phone "12345" display as
        // "+86 12345". Without itc, only the phone is shown.
        String subPhone = TextUtils.isEmpty(marketOrder.itc) ? "" : "+" + marketOrder.itc + " ";
        phoneView.setText(subPhone + marketOrder.phone);//手机号码
    }

    /**
     * Builds the launch intent carrying the order number; the caller is responsible for starting
     * it.
     */
    public static Intent actionView(Context context, long orderNumber) {
        Intent intent = new Intent(context, OfflineOrderDetailsActivity.class);
        intent.putExtra(EXTRA_ORDER_NUMBER, orderNumber);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_order_details);
        // A missing extra yields 0, which is then sent to the detail request as is.
        this.orderNumber = getIntent().getLongExtra(EXTRA_ORDER_NUMBER, 0L);
        this.activity = this;

        // Registered before any request, so orderChangeEvent can trigger reloads; onDestroy
        // unregisters it.
        DsModel.uiBus().register(this);
        // initViews must run before initEvent, which attaches listeners to the views it looks up.
        initViews();
        // The pickup config loads once per creation, while the order itself loads in onResume.
        loadSinceLiftConfig();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
        // Cancelling the timer here stops onFinish from cancelling the order or confirming receipt
        // after the screen is gone.
        stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The account and the order are reloaded every time the screen returns to the foreground,
        // so changes made on screens opened from here show up.
        this.account = AccountCache.getInstance().getAccount();
        initData();
    }

    /**
     * Inner class holding the self-pickup point's name, address and phone, filled by Gson from the
     * config JSON.
     */
    public class SinceLift implements Serializable {
        public String name;
        public String address;
        public String phone;

        private SinceLift() {
        }
    }

    private void initViews() {
        backIcon = findViewById(R.id.icon_back);
        titleView = findViewById(R.id.tv_title);
        statusIconView = findViewById(R.id.icon_order_status);
        logisticsDeliveryView = findViewById(R.id.ld_select_address);
        itemView = findViewById(R.id.detail_item);
        freightView = findViewById(R.id.tv_freight);
        freightLayout = findViewById(R.id.rlFreight);
        remarkView = findViewById(R.id.tv_remark);
        statusView = findViewById(R.id.tv_status);
        remainingTimeView = findViewById(R.id.tv_remaining_time);
        totalView = findViewById(R.id.tv_total);
        couponView = findViewById(R.id.tv_coupon);//优惠券
        couponLayout = findViewById(R.id.rlCoupon);
        remarkLayout = findViewById(R.id.ll_remark);
        productDescView = findViewById(R.id.tv_product_desc);//商品描述
        totalPriceView = findViewById(R.id.tv_total_price);//总价
        summaryLayout = findViewById(R.id.total_layout);
        totalLayout = findViewById(R.id.ll_total);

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
        phoneView = findViewById(R.id.tv_phone_number);
        purchaserNumberView = findViewById(R.id.tv_purchaser_number);
        befriendView = findViewById(R.id.tv_befriend);
        befriendPhoneView = findViewById(R.id.tv_befriend_phone);
        tutorsView = findViewById(R.id.tv_tutors);
        teacherPhoneView = findViewById(R.id.tv_teacher_phone);

        groupPurchaseTimeView = findViewById(R.id.tv_group_purchase_time);
        groupFailTimeView = findViewById(R.id.tv_group_purchase_fail_time);

        paymentTimeLayout = findViewById(R.id.ll_payment_time);
        deliveryTimeLayout = findViewById(R.id.ll_delivery_time);
        cancelTimeLayout = findViewById(R.id.ll_order_cancel);
        receiptTimeLayout = findViewById(R.id.ll_receipt_time);
        commentTimeLayout = findViewById(R.id.ll_comment_time);
        purchaserNumberLayout = findViewById(R.id.ll_purchaser_number);
        befriendLayout = findViewById(R.id.ll_befriend);
        befriendPhoneLayout = findViewById(R.id.ll_befriend_phone);
        tutorsLayout = findViewById(R.id.ll_tutors);
        teacherPhoneLayout = findViewById(R.id.ll_teacher_phone);
        orderSourceLayout = findViewById(R.id.ll_order_source);
        tescoSignLayout = findViewById(R.id.ll_tesco_sign);
        tescoCodeView = findViewById(R.id.tv_tesco_code);

        groupPurchaseTimeLayout = findViewById(R.id.ll_group_purchase_time);
        groupFailTimeLayout = findViewById(R.id.ll_group_purchase_fail_time);
        userNameLayout = findViewById(R.id.ll_user_name);
        phoneLayout = findViewById(R.id.ll_phone_number);
        itemMoneyView = findViewById(R.id.tv_item_money);

        subtotalView = findViewById(R.id.tv_merchandise_subtotal);
        evaluationView = findViewById(R.id.tvEvaluation);

        // Avatar list inside the group entry, laid out to scroll horizontally.
        RecyclerView spellGroupRV = findViewById(R.id.rv_spell_group_avatar);
        groupsEntryLayout = findViewById(R.id.constraint_into_groups);

        refundTimeLayout = findViewById(R.id.ll_refund_time);
        refundTimeView = findViewById(R.id.tv_refund_time);

        customizedInfoLayout = findViewById(R.id.rl_customized_info);
        customizedInfoEdit = findViewById(R.id.et_customized_info);//自定义信息

        contactServiceView = findViewById(R.id.tv_contact_service);


        CustomLinearLayoutManager linearManager = new CustomLinearLayoutManager(activity);
        linearManager.setScrollEnabled(false);
        titleView.setText(getResources().getString(R.string.tv_order_details));
        spellGroupRV.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        CircleAvatarAdapter avatarAdapter = new CircleAvatarAdapter(activity);
        spellGroupRV.setAdapter(avatarAdapter);

    }

    private void initEvent() {
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        evaluationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//评价
                // Opens the comment screen for the first item only; nothing happens when the order
                // has no items. Type 5 orders also pass an extra marking the comment result type.
                if (marketOrder.orderItemVos==null||marketOrder.orderItemVos.size()<=0)
                    return;
                Intent intent = OfflineMarketCommentActivity.actionView(getActivity(OfflineOrderDetailsActivity.this), marketOrder.orderItemVos.get(0).orderItemId);
                if (marketOrder.orderType == 5)
                    intent.putExtra("MARKET_COMMENT_SUCCESS_TYPE", 5);
                startActivity(intent);
            }
        });

        logisticsDeliveryView.setOnLogisticsDeliveryListener(new LogisticsDeliveryView.OnLogisticsDeliveryListener() {
            @Override
            public void onAddress() {
                // Request code 513 is matched in onActivityResult, which picks up the chosen
                // address.
                Intent intent = AddressManagerActivity.actionView(getActivity(OfflineOrderDetailsActivity.this), 2);
                startActivityForResult(intent, 513);
            }

            @Override
            public void onContactPhone() {//拨打电话
                // Without a consignee phone the tap does nothing. Otherwise a dialog shows the
                // number, and its positive button opens the dialer prefilled through a tel: URI,
                // which needs no call permission.
                if (TextUtils.isEmpty(marketOrder.consigneePhone)) {
                    return;
                }
                CommonDialogUtils.showCommonDialog(getActivity(OfflineOrderDetailsActivity.this), marketOrder.consigneePhone, "", getResources().getString(R.string.cancel),
                        getResources().getString(R.string.call), new CommonDialogUtils.OnDialogListener() {
                            @Override
                            public void clickPositive() {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + marketOrder.consigneePhone));
                                startActivity(intent);
                            }

                            @Override
                            public void clickNegative() {

                            }
                        });
            }

            @Override
            public void onUpdateAddress() {
                // Passes the pickup address and phone, or empty strings if the config has not
                // loaded yet.
                String address = sinceLift != null ? sinceLift.address : "";
                String phone = sinceLift != null ? sinceLift.phone : "";
                startActivity(AddressLogisticsActivity.Companion.actionView(getActivity(OfflineOrderDetailsActivity.this), marketOrder, address, phone, 0));
            }
        });
        bottomLayout.setOnBottomLayoutListener(new BottomLayout.OnBottomLayoutListener() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onMiddle() {
            }

            @Override
            public void onRight() {
                // The action depends on the order status and, in some cases, on groupStatus and
                // guideStatus.
                if (marketOrder == null) {
                    return;
                }
                if (marketOrder.status == 1) {
                    // Hands the order to the payment screen with order type code 20, then closes
                    // this screen.
                    Intent intent = Skeleton.component().dsNavigator()
                            .gotoOfflineOrderPayment(getActivity(OfflineOrderDetailsActivity.this));
                    intent.putExtra("EXTRA_PAYMENT_ORDER_ID", marketOrder.orderId);
                    intent.putExtra("EXTRA_PAYMENT_ORDER_TYPE", 20);
                    intent.putExtra("EXTRA_PAYMENT_MARKET_ORDER", marketOrder);
                    startActivity(intent);
                    finish();
                } else if (marketOrder.status == 2) {
                    // Group status 1 shares the order; group status 4 opens the income detail
                    // page.
                    if (marketOrder.groupStatus == 1) {
                        shareOrder();
                    } else if (marketOrder.groupStatus == 4) {
                        openIncomeDetail();//收益明细
                    }
                } else if (marketOrder.status == 3) {
                    showConfirmReceiptDialog();//确认收货
                } else if (marketOrder.status == 4) {
                    // Group orders (type 2) open income detail for group status 0 or 3 and the
                    // store consultation for 2 or 4. Other orders open the consultation whenever
                    // guideStatus is 1 to 3.
                    if (marketOrder.orderType == 2) {
                        if (marketOrder.groupStatus == 0 || marketOrder.groupStatus == 3) {
                            openIncomeDetail();
                        } else if (marketOrder.groupStatus == 2 || marketOrder.groupStatus == 4) {
                            //guideStatus为1-3时进入门店IM咨询
                            boolean showContactService = marketOrder.guideStatus > 0 && marketOrder.guideStatus <= 3;
                            if (showContactService) {
                                Skeleton.component().tencentImFacade().starOfflineMarketConsulting(getActivity(OfflineOrderDetailsActivity.this), orderNumber);
                            }

                        }
                    } else {
                        boolean showContactService = marketOrder.guideStatus > 0 && marketOrder.guideStatus <= 3;
                        if (showContactService) {
                            Skeleton.component().tencentImFacade().starOfflineMarketConsulting(getActivity(OfflineOrderDetailsActivity.this), orderNumber);
                        }
                    }
                }
            }

            @Override
            public void onMore() {
            }
        });
        groupsEntryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//进入拼团
                // Opens the team member list for the order's teamId.
                Intent intent = OfflineTuxedoMembersActivity.actionView(getActivity(OfflineOrderDetailsActivity.this),
                        marketOrder.teamId);
                startActivity(intent);
            }
        });

        contactServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the goods first, because the customer-service chat needs both goods and
                // service data.
                requestGoodsDetail();
            }
        });
    }

    /**
     * Fetches the order for orderNumber off the UI thread. A null result keeps the previous order
     * and views; otherwise it replaces marketOrder and redraws everything. Also called after an
     * address change, a cancel, an automatic receipt and bus events.
     */
    private void initData() {
        new ProgressDialogTask<Void, Void, MarketOrder>(
                getSupportFragmentManager(), null) {

            @Override
            public MarketOrder doTask(Void... params) throws Exception {
                return DsModel.model().offlineOrderDetail(orderNumber);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
            }

            @Override
            public void onSuccess(MarketOrder result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }
                marketOrder = result;
                bindOrderViews();
            }

        }.executeOnDefaultThreadPool();
    }

    /**
     * First step of the customer-service chain: goods detail here, then customer service in
     * startCustomerChat, then an IM login when one is needed.
     */
    public void requestGoodsDetail() {
        if (marketOrder == null) {
            return;
        }
        // A negative goodsId stops the chain; zero is still requested.
        if (marketOrder.goodsId < 0) {
            return;
        }

        new ProgressDialogTask<Void, Void, GoodsData>(null, null) {
            @Override
            public GoodsData doTask(Void... params) throws Exception {
                return DsModel.model().getOfflineRevisionGoodsDetail(marketOrder.goodsId);
            }

            @Override
            public void onSuccess(GoodsData data) {
                super.onSuccess(data);
                if (data == null) {
                    return;
                }

                startCustomerChat(marketOrder, data);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 更新订单地址
     */
    private void updateOrderAddress(ConsigneeAddress address) {
        // Shows the picked address for confirmation; only the positive button sends it.
        CommonDialogUtils.showCommonDialog(activity,
                "填写地址信息", address.address, "取消", "确定", new CommonDialogUtils.OnDialogListener() {

                    @Override
                    public void clickPositive() {
                        if (marketOrder == null) {
                            return;
                        }
                        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
                            @Override
                            public void onException(Exception e) {
                                super.onException(e);
                                Toaster.show(getActivity(OfflineOrderDetailsActivity.this), e);
                            }

                            @Override
                            public Boolean doTask(Void... params) {
                                // Sends the order id and the address id with the fixed flag 1. An
                                // exception shows a toast and skips the reload.
                                return KTMainModel.Companion.get().modifyOrderAddress(marketOrder.orderId, address.id, 1);
                            }

                            @Override
                            public void onSuccess(Boolean result) {
                                super.onSuccess(result);
                                // Reloads whatever Boolean comes back.
                                initData();//更新地址重新加载信息
                            }
                        }.executeOnDefaultThreadPool();
                    }

                    @Override
                    public void clickNegative() {
                    }
                });
    }

    /**
     * 确认收货弹窗
     */
    private void showConfirmReceiptDialog() {
        DialogUtils.showCommonDialog(activity,
                "确认是否收到货物？", "", getString(R.string.cancel), getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {

                    @Override
                    public void clickPositive() {
                        // Manual confirmation, which on success moves on to the option screen
                        // rather than reloading.
                        confirmReceipt(false);
                    }

                    @Override
                    public void clickNegative() {
                    }
                });
    }

    private void shareOrder() {
        if (marketOrder == null) {
            return;
        }
        if (marketOrder.orderItemVos == null || marketOrder.orderItemVos.isEmpty() || marketOrder.orderItemVos.get(0) == null) {
            return;
        }
        Skeleton.component().shareFacade().share(activity, 33, orderNumber);
    }

    /**
     * 开启计时器
     */
    private void startCountdown(long timeoutMillis, final boolean isPayment, final String tipContent) {
        // Does nothing without a tip template or a positive timeout, so remainingTimeView keeps
        // its previous text in that case.
        if (TextUtils.isEmpty(tipContent) || timeoutMillis <= 0) {
            return;
        }
        // Cancelling first keeps a single timer even when bindOrderViews runs again after a
        // reload.
        stopTimer();
        // Ticks every second. tipContent is a String.format template whose placeholder receives
        // the remaining time.
        countDownTimer = new CountDownTimer(timeoutMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Prints only minutes and seconds: 754000 ms becomes "12分34秒".
                if (isPayment) {
                    String time = String.format("%02d分%02d秒", millisUntilFinished / 60000, millisUntilFinished / 1000 % 60);
                    //情况1：付款倒计时
                    String subContent = String.format(tipContent, time);
                    SpannableString spanContent = new SpannableString(subContent);
                    ForegroundColorSpan foregroundColor = new ForegroundColorSpan(getResources().getColor(R.color.orange));
                    ForegroundColorSpan foregroundColor1 = new ForegroundColorSpan(getResources().getColor(R.color.orange));
                    // The fixed ranges 2–4 and 5–7 color the minute and second digits only when
                    // the template puts exactly two characters before the placeholder, since
                    // "mm分ss秒" has its digits at offsets 0–1 and 3–4.
                    spanContent.setSpan(foregroundColor, 2, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置颜色
                    spanContent.setSpan(foregroundColor1, 5, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置颜色
                    remainingTimeView.setText(spanContent);
                } else {//情况2：自动收货倒计时
                    // Converts to whole days and leftover hours. For example, 200,000,000 ms is
                    // 200,000 s or 55 hours, so days is 2 and hours is 7, giving "2天7小时". Minutes
                    // are dropped.
                    long mLong = millisUntilFinished / 1000;//毫秒--》秒
                    long mTotalHours = mLong / 60 / 60;
                    long mTotalDays = mTotalHours / 24;
                    long mRemainderHours = mTotalHours - (mTotalDays * 24);

                    String days = String.valueOf(mTotalDays);
                    String hours = String.valueOf(mRemainderHours);
                    String time = days + "天" + hours + "小时";
                    String subContent = String.format(tipContent, time);

                    // The days span starts at the first occurrence of its text in the formatted
                    // string, and the hours span at the next occurrence of its text after that.
                    int indexFirst = subContent.indexOf(days);
                    int indexLast = subContent.indexOf(hours, indexFirst + days.length());

                    SpannableString spanContent = new SpannableString(subContent);
                    ForegroundColorSpan foregroundColor = new ForegroundColorSpan(getResources().getColor(R.color.orange));
                    ForegroundColorSpan foregroundColor1 = new ForegroundColorSpan(getResources().getColor(R.color.orange));
                    spanContent.setSpan(foregroundColor, indexFirst, indexFirst + days.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置颜色
                    spanContent.setSpan(foregroundColor1, indexLast, indexLast + hours.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置颜色
                    remainingTimeView.setText(spanContent);
                }
            }

            @Override
            public void onFinish() {
                // Clears the finished timer from the field, then cancels the order for the payment
                // countdown or confirms receipt automatically for the delivery one.
                stopTimer();
                if (isPayment) {
                    cancelOrder();
                } else
                    autoConfirmReceipt();
            }
        }.start();
    }

    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Package-level accessor used by UserSignLoginTask and TimLoginCallback; returns the field set
     * in onCreate.
     */
    static OfflineOrderDetailsActivity getActivity(OfflineOrderDetailsActivity activity) {
        return activity.activity;
    }

    /**
     * Returns whatever onResume or startCustomerChat last stored, which may be null.
     */
    static Account getAccount(OfflineOrderDetailsActivity activity) {
        return activity.account;
    }

    private void autoConfirmReceipt() {
        confirmReceipt(true);
    }

    private void cancelOrder() {
        new ProgressDialogTask<Void, Void, Boolean>(null, null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                // Status 0 is requested when the payment countdown runs out. A true result reloads
                // the order; false or null leaves the screen unchanged.
                return DsModel.model().updateOfflineOrderStatus(orderNumber, 0);
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                if (result == null){
                    return;
                }
                if (result) {
                    initData();
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Shared by the confirm dialog (isAutomatic false) and the delivery countdown (isAutomatic
     * true).
     */
    private void confirmReceipt(final boolean isAutomatic) {
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(getActivity(OfflineOrderDetailsActivity.this), e, "收货失败！！！");
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                return DsModel.model().confirmOfflineReceivingGoods(
                        orderNumber);
            }
            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                if (result == null){
                    return;
                }
                if (result) {
                    // Automatic confirmation stays on this page: it reloads and posts a
                    // MarketOrderEvent of type 0, a type that orderChangeEvent also reloads on.
                    if (isAutomatic) {
                        initData();
                        DsModel.model().postToUi(new MarketOrderEvent(0));
                    } else {
                        // Manual confirmation opens the option screen with mode 2, the order
                        // number, the first item id when there is one, and whether guideStatus is
                        // positive. It then tells the order center to refresh and closes this
                        // screen.
                        Intent intent = OfflineMarketOptionActivity.actionView(getActivity(OfflineOrderDetailsActivity.this), 2);
                        intent.putExtra("EXTRA_ORDER_NUMBER", orderNumber);
                        if (marketOrder.orderItemVos != null && marketOrder.orderItemVos.size() > 0)
                            intent.putExtra("MARKET_ORDER_ITEM_ID", marketOrder.orderItemVos.get(0).orderItemId);
                        intent.putExtra("EXTRA_GOOD_TYPE", marketOrder.guideStatus > 0);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        KTMainModel.Companion.get().postBusEvent(new OrderCenterRefreshEvent());//通知订单中心刷新
                        finish();
                    }
                }
            }
        }.executeOnDefaultThreadPool();
    }

    private void startCustomerChat(final MarketOrder order, final GoodsData data) {
        if (order == null) {
            return;
        }
        // Reads the account again in case the user logged in or out since onResume; without one,
        // it opens the login screen and stops.
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(LoginActivity.actionView(this));
            return;
        }
        new ProgressDialogTask<Void, Void, CustomService>(getSupportFragmentManager(), null) {

            @Override
            public CustomService doTask(Void... params) throws Exception {
                // Looks up the store's customer service for the user's IM id and the order's
                // storeId.
                return DsModel.model()
                        .getCustomerService(account.imId, order.storeId);
            }

            @Override
            public void onSuccess(CustomService result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }

                // When the IM session is already up, the chat opens at once; otherwise
                // UserSignLoginTask logs in first and TimLoginCallback opens the chat.
                if (Skeleton.component().tencentImFacade().isIMLogin()) {
                    Skeleton.component().tencentImFacade().startMarketOnlineKf(getActivity(OfflineOrderDetailsActivity.this), data, result);
                } else {
                    loginAndStartKf(result, data);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(getActivity(OfflineOrderDetailsActivity.this), e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    private void loginAndStartKf(CustomService customService, GoodsData data) {
        new UserSignLoginTask(OfflineOrderDetailsActivity.this, getSupportFragmentManager(), null, data, customService)
                .executeOnDefaultThreadPool();
    }

    private void openIncomeDetail() {
        startActivity(Skeleton.component().dsNavigator().gotoIncomeDetail());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker started with request code 513 is handled; a missing intent or
        // address returns without doing anything.
        if (resultCode == Activity.RESULT_OK && requestCode == 513) {
            ConsigneeAddress address;
            if (data == null) {
                return;
            }
            if ((address = (ConsigneeAddress) data.getSerializableExtra("CONSIGNEE_ADDRESS")) == null) {
                return;
            }
            updateOrderAddress(address);//更新地址
        }
    }

    @Subscribe
    public void orderChangeEvent(MarketOrderEvent event) {
        // a screen already closing (receipt confirmed) reloads nothing: its views are going
        if (event == null || isFinishing()) {
            return;
        }
        if (event.type == 0 || event.type == 1) {
            initData();
        }
    }
}
