/*
 * Runs the payment screen for a single market order. It reads the order and its flags from the
 * launching intent, then shows the amount due, a countdown to the payment deadline and the payment
 * channels the server allows. The user can pick a channel and can also enter a smaller partial
 * amount. A confirm tap goes from onClick to confirmPayment. From there it passes to a stock
 * check, a config lookup, a Stripe step or a direct order-payment request, and then to a WeChat,
 * Alipay or Stripe hand-off. Every successful route ends in navigateAfterPay, which finishes the
 * activity. The fields payType and payAmount carry the user's choice into the background tasks,
 * and the pending flags tell onResume to ask the server whether the order was paid after the user
 * returns from another app.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AppContext;
import com.dalberex.ssds.common.util.MoneyValueFilter;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.model.StripeInfo;
import com.dalberex.ssds.skeleton.pay.AliPayFacade;
import com.dalberex.ssds.skeleton.pay.WxPayFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.PayData;
import com.dalberex.ssds.ui.ds.data.model.PaymentControl;
import com.dalberex.ssds.ui.ds.data.model.WechatData;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.order.StripePayActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles clicks for all of its own views through onClick, which maps each view id either to a
 * channel selection or to an action.
 */
public class OfflineConfirmPaymentActivity extends MainBaseActivity implements View.OnClickListener {
    /**
     * Holds a reference to this activity so that anonymous tasks and SDK callbacks can pass it
     * where `this` would mean the inner class.
     */
    private OfflineConfirmPaymentActivity activity;
    private Toolbar toolbar;
    private TextView titleText;
    private TextView moneyText;
    private TextView orderNumberText;
    private RelativeLayout balancePayLayout;
    private RelativeLayout wechatLayout;
    private RelativeLayout wechatMiniLayout;
    private RelativeLayout aliPayLayout;
    private ConstraintLayout internationalPayLayout;
    private TextView confirmButton;
    private LinearLayout changeCardLayout;
    private TextView cardNumberText;
    private LinearLayout partialPaymentLayout;
    private RelativeLayout customAmountLayout;
    private EditText customAmountEdit;
    private ImageView closeIcon;
    private TextView actualAmountText;
    private TextView productDescText;
    private TextView remainingTimeText;
    /**
     * Channel codes used throughout: 1 balance, 2 WeChat app pay, 3 Alipay, 4 Stripe
     * international, 5 WeChat mini program via the plutus config. The default of 1 matches the
     * initial selection made in initEvent.
     */
    private int payType = 1;
    /**
     * Holds the amount sent to every payment request. initData, confirmPayment and onResume
     * (outside custom amount mode) derive it from the order, and confirmPayment replaces it with a
     * validated custom amount.
     */
    private double payAmount;
    /**
     * True while the partial-payment input is shown. confirmPayment then reads and validates the
     * typed amount instead of using the full amount.
     */
    private boolean customAmountMode;
    private MarketOrder order;
    private Account account;
    /**
     * Read from the intent with a default of 0. It is only forwarded in the group-purchase
     * broadcast.
     */
    private int orderRequestType;
    private Long groupPurchaseGoodsId;
    /**
     * Set just before the mini program is launched with a path built here. The SDK's success
     * callback, or onResume while payType is still 5, clears it and queries getPayStatus, so only
     * one query runs.
     */
    private boolean wxMiniPending;
    /**
     * Set before leaving the app for the JS-API mini program or the Alipay URL. onResume clears it
     * and calls checkOrderPaid when exclusiveType is 0.
     */
    private boolean awaitingWxPayResult = false;
    /**
     * Zero or nonzero decides which payment-control type is requested and which branch
     * payWithMethod and onActivityResult take.
     */
    private int exclusiveType;
    private CountDownTimer timer;
    /**
     * Set for orderType 3 with channel 5, so that seckillThenPay continues with fetchPlutusConfig
     * instead of commitOrderPayment. confirmPayment clears it before each new payment attempt.
     */
    private boolean needsPlutusConfirm = false;

    /**
     * A result under this code comes from first card entry, and after it the order is paid.
     */
    private static final int REQUEST_CODE_STRIPE_PAY = 130;

    /**
     * A result under this code only updates the shown card label; no payment is made.
     */
    private static final int REQUEST_CODE_CHANGE_CARD = 131;

    /**
     * Puts the order under BALANCE_PRICE. The other extras read in onCreate fall back to 0 when
     * the caller does not add them.
     */
    public static Intent actionView(Context context, MarketOrder order) {
        Intent intent = new Intent(context, OfflineConfirmPaymentActivity.class);
        intent.putExtra("BALANCE_PRICE", order);
        return intent;
    }

    /**
     * Must run after setContentView, because every lookup here searches the inflated layout.
     */
    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        titleText = findViewById(R.id.appToolbarTitle);
        remainingTimeText = findViewById(R.id.tv_remaining_time);
        moneyText = findViewById(R.id.tv_money);
        orderNumberText = findViewById(R.id.tv_order_number);
        balancePayLayout = findViewById(R.id.rl_pay_balance);
        wechatLayout = findViewById(R.id.rlWechat);
        wechatMiniLayout = findViewById(R.id.rlWechatMini);
        aliPayLayout = findViewById(R.id.rlPayAli);
        internationalPayLayout = findViewById(R.id.rlInternationalPay);
        confirmButton = findViewById(R.id.tv_confirm_payment);
        changeCardLayout = findViewById(R.id.llChangeCard);
        cardNumberText = findViewById(R.id.tvCardNumber);

        partialPaymentLayout = findViewById(R.id.ll_partial_payment);
        customAmountLayout = findViewById(R.id.rl_custom_amount);
        customAmountEdit = findViewById(R.id.et_custom_amount);
        closeIcon = findViewById(R.id.icon_close);
        actualAmountText = findViewById(R.id.tv_actual_amount);
        productDescText = findViewById(R.id.tv_product_desc);

        titleText.setText(getResources().getString(R.string.confirm_payment));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        // Limits what can be typed into the custom amount field, so that confirmPayment's
        // Double.parseDouble receives input already filtered by MoneyValueFilter.
        customAmountEdit.setFilters(new InputFilter[]{new MoneyValueFilter()});

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_payment);
        // The order can be null when the extra is missing. initData and most actions return early
        // in that case.
        this.order = (MarketOrder) getIntent().getSerializableExtra("BALANCE_PRICE");
        this.orderRequestType = getIntent().getIntExtra("MARKET_ORDER_REQUEST_TYPE", 0);
        // getLongExtra returns a primitive with default 0, which is boxed into the Long field.
        this.groupPurchaseGoodsId = getIntent().getLongExtra("GROUP_PURCHASE_GOODS_ID", 0);
        this.exclusiveType = getIntent().getIntExtra("PRODUCT_ONLINE_EXCLUSIVE", 0);
        this.account = AccountCache.getInstance().getAccount();
        activity = this;
        // Order matters: initData and initEvent use the views found by initViews.
        initViews();
        initData();
        initEvent();

    }

    /**
     * Registers this activity as the click listener for every actionable view, then marks balance
     * as the selected channel. A later setValues may replace that choice once the payment control
     * arrives.
     */
    private void initEvent() {
        toolbar.setOnClickListener(this);
        balancePayLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        wechatMiniLayout.setOnClickListener(this);
        aliPayLayout.setOnClickListener(this);
        internationalPayLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        partialPaymentLayout.setOnClickListener(this);
        findViewById(R.id.tvChangeCard).setOnClickListener(this);
        setSelectedStatus(1);
    }
    /**
     * Derives the amount due from the order and sets the initial visibility of the channels, the
     * countdown and the partial-payment entry. It starts loading the server's channel switches
     * when the trade amount is nonzero.
     */
    private void initData() {
        if(this.order == null) {
            return;
        }
        // The countdown runs only for payStatus 0. The remaining-time text is still visible for
        // other statuses except 2.
        if (order.payStatus == 0) {
            startTimer();
        }
        // Shows the product description once the trade amount reaches the partial-payment
        // threshold. For example, a trade amount of 500 with a threshold of 300 makes it visible.
        productDescText.setVisibility(order.tradeAmount >= order.minPartPayTradeAmount ? View.VISIBLE : View.GONE);
        // Worked example: tradeAmount 500 and balancePayment 200 give 200 when payStatus is 2, and
        // 500 for any other status.
        payAmount = order.payStatus == 2 ? order.balancePayment : order.tradeAmount; // 本次需要支付的金额
        SpannableString priceText = RichTextUtil.getInstance().fontRichText("\u00A5" + payAmount, 30, 36, 0, 1);
        moneyText.setText(priceText);

        // With nothing to pay, only the balance row stays visible. A later setValues can change
        // these visibilities again.
        wechatLayout.setVisibility(payAmount != 0 ? View.VISIBLE : View.GONE);
        wechatMiniLayout.setVisibility(payAmount != 0 ? View.VISIBLE : View.GONE);
        aliPayLayout.setVisibility(payAmount != 0 ? View.VISIBLE : View.GONE);
        internationalPayLayout.setVisibility(payAmount != 0 ? View.VISIBLE : View.GONE);
        orderNumberText.setText("订单编号：" + order.orderId);
        balancePayLayout.setSelected(true);
        actualAmountText.setText(payAmount + "元");
        // The channel switches are fetched only for a nonzero trade amount. Otherwise the
        // visibility set above stays in place.
        if (order.tradeAmount != 0) {
            loadPaymentControl();
        }
        remainingTimeText.setVisibility(order.payStatus == 2 ? View.GONE : View.VISIBLE);

        String minPayText = "支付金额不可少于" + order.minPayAmount + "元";
        // The hint is shown in 13-dip text regardless of the field's text size.
        setHintWithSize(customAmountEdit, minPayText, 13);
        // Hidden first, then shown only when both conditions below allow it. Example: tradeAmount
        // 1000, threshold 500, minPayAmount 100 and payAmount 1000 make it visible, while
        // payAmount 50 hides it again.
        partialPaymentLayout.setVisibility(View.GONE);


        if (order.tradeAmount >= order.minPartPayTradeAmount) {
            partialPaymentLayout.setVisibility(View.VISIBLE);
        }

        if (payAmount < order.minPayAmount) {
            partialPaymentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server which channels this order may use and applies the answer through setValues.
     * Type 2 is requested when exclusiveType is nonzero and 5 otherwise. The order id goes through
     * Long.valueOf inside doTask, so a conversion failure reaches onException and is shown as a
     * toast.
     */
    private void loadPaymentControl() {
        int type = exclusiveType!= 0 ? 2 : 5;
        if(order == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, PaymentControl>(getSupportFragmentManager(), null) {

            @Override
            public PaymentControl doTask(Void... voids) throws Exception {
                return DsModel.model().getPayOptionControl(type,Long.valueOf(order.orderId));
            }

            @Override
            public void onSuccess(PaymentControl data) {
                super.onSuccess(data);
                if (data == null) {
                    return;
                }
                setValues(data);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Used for Alipay when exclusiveType is 0. The server returns an object whose string form is
     * opened as a URI with ACTION_VIEW. Only mode 1 acts on the result.
     */
    private void commitCToBPayment(int mode) {
        if (account == null) {
            return;
        }
        if(order == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Object>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                handleError(e);
            }
            @Override
            public void onPreExecute() {
                showIndeterminate(R.string.common__committing);
                super.onPreExecute();
            }
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if(data == null) {
                    return;
                }
                if (mode == 1) {
                    // The install check runs after the server call, so the payment request has
                    // already been made when the reminder toast appears.
                    if (!checkAliPayInstalled(activity)) {
                        Toasts.show(activity,getString(R.string.alipay_install_remind));
                        return;
                    }
                    // Makes onResume call checkOrderPaid once the user comes back from the opened
                    // URI.
                    awaitingWxPayResult = true;
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(data.toString())));
                }
            }
            @Override
            public Object doTask(Void... aVoid) throws Exception {
                Object data = DsModel.model().gotoPayCToBOrderPayment(order.orderId,1,"",1,String.valueOf(payAmount));
                return data;
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Returns true only when some installed activity can handle the alipays scheme. A null
     * ComponentName from resolveActivity means none can.
     */
    private boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * Applies the server's channel switches and picks the first allowed channel, in the order
     * balance, WeChat, Alipay, plutus, international. For example, only alipayPayments true gives
     * payType 3. If every flag is false, payType keeps its previous value. A saved card, when
     * present, is shown as brand plus last four digits.
     */
    private void setValues(PaymentControl data) {
        if(data == null) {
            return;
        }
        balancePayLayout.setVisibility(data.balancePayments ? View.VISIBLE : View.GONE);
        wechatLayout.setVisibility(data.weChatPayments ? View.VISIBLE : View.GONE);
        wechatMiniLayout.setVisibility(data.plutusPayments ? View.VISIBLE : View.GONE);
        aliPayLayout.setVisibility(data.alipayPayments ? View.VISIBLE : View.GONE);
        internationalPayLayout.setVisibility(data.internationalPayments ? View.VISIBLE : View.GONE);

        if (data.balancePayments) {
            payType = 1;
        } else if (data.weChatPayments) {
            payType = 2;
        } else if (data.alipayPayments) {
            payType = 3;
        } else if (data.plutusPayments) {
            payType = 5;
        } else if (data.internationalPayments) {
            payType = 4;
        }

        if (data.customerVo == null) {
            changeCardLayout.setVisibility(View.GONE);
        } else {
            changeCardLayout.setVisibility(View.VISIBLE);
            cardNumberText.setText(data.customerVo.brand + "  ****" + data.customerVo.last4);
        }

        setSelectedStatus(payType);
    }

    /**
     * Switches between the full-amount view and the custom-amount view. True hides the large
     * amount and the partial-payment entry and shows the input and the actual-amount text; false
     * reverses this. It also sets customAmountMode, which confirmPayment reads.
     */
    private void setLayoutVisibility(boolean makeKeyboardVisible) {
        this.customAmountMode = makeKeyboardVisible;
        moneyText.setVisibility(makeKeyboardVisible ? View.GONE : View.VISIBLE);
        actualAmountText.setVisibility(makeKeyboardVisible ? View.VISIBLE : View.GONE);
        customAmountLayout.setVisibility(makeKeyboardVisible ? View.VISIBLE : View.GONE);
        partialPaymentLayout.setVisibility(makeKeyboardVisible ? View.GONE : View.VISIBLE);
    }



    /**
     * Marks exactly the row matching the code as selected and stores the code in payType. This is
     * how a tap on a row reaches confirmPayment.
     */
    private void setSelectedStatus(int type) {
        balancePayLayout.setSelected(type == 1);
        wechatLayout.setSelected(type == 2);
        wechatMiniLayout.setSelected(type == 5);
        aliPayLayout.setSelected(type == 3);
        internationalPayLayout.setSelected(type == 4);
        payType = type;
    }

    /**
     * Applies one absolute-size span in dip units over the whole hint, so the hint size does not
     * depend on the field's text size.
     */
    private void setHintWithSize(EditText editText, String hintText, int textSize) {
        SpannableString spannableString = new SpannableString(hintText);
        AbsoluteSizeSpan customSize = new AbsoluteSizeSpan(textSize, true);
        spannableString.setSpan(customSize, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(spannableString));
    }

    /**
     * Asks isOrderPay after the user returns from an external payment. A true answer leads to
     * navigateAfterPay; false or null shows the unfinished-payment toast and keeps the screen
     * open.
     */
    private void checkOrderPaid() {
        if(order == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e);
            }

            @Override
            public Boolean doTask(Void... aVoid) throws Exception {
                return DsModel.model().isOrderPay(order.orderId);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                if (aBoolean != null && aBoolean) {
                    navigateAfterPay();
                } else {
                    Toaster.show(activity, R.string.pay_un_finish);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Validates a custom amount when one is being entered, stores the final amount in payAmount,
     * logs an analytics event, and then sends the request down the route for the selected channel.
     * Example: with payAmount 300 and minPayAmount 100, an input of 50 or 350 is rejected with a
     * toast, while 200 passes and becomes the new payAmount.
     */
    private void confirmPayment() {
        if(order == null) {
            return;
        }
        payAmount = order.payStatus == 2 ? order.balancePayment : order.tradeAmount; // 本次需要支付的金额
        String customAmount = customAmountEdit.getText().toString();
        if (customAmountMode) {
            if (TextUtils.isEmpty(customAmount)) {
                Toaster.show(activity, "自定义金额不能为空");
                return;
            }
            double amount = Double.parseDouble(customAmount);
            if (amount < order.minPayAmount) {
                Toaster.show(activity, "金额输入错误，支付金额不得少于商品金额" + order.minPayRate);
                return;
            }

            if (amount > payAmount) {
                Toaster.show(activity, "您输入的金额超出本单需要支付的金额，请重新输入");
                return;
            }
        }

        // Every later request reads payAmount, so the custom amount reaches the server through
        // this assignment.
        payAmount = customAmountMode ? Double.parseDouble(customAmount) : payAmount;

        Map<String, Object> extParamsMap = new HashMap<String, Object>();
        extParamsMap.put("title", "商城订单");
        // Records an orders_pay event tagged with a title before any payment route starts, so the
        // event is logged even if the payment later fails.
        MobclickAgent.onEventObject(activity, "orders_pay", extParamsMap);

        needsPlutusConfirm = false;
        if (payType == 1) {
            payWithMethod("balance", 1);
        } else if (payType == 2) {
            payWithMethod("weixin", 2);
        } else if (payType == 5) {
            // Orders of type 3 go through the stock deduction in seckillThenPay first. The flag
            // set after the call steers that task's success toward fetchPlutusConfig.
            if(order != null && order.orderType == 3)
            {
                seckillThenPay(null, null, null);
                needsPlutusConfirm = true;
            }
            else
            {
                fetchPlutusConfig();
            }

        } else if (payType == 3) {
            payWithMethod("alipay", 3);
        } else if (payType == 4) {
            if (this.order == null) {
                return;
            }
            // Stripe is used only when payAmount is at least 4. Below that, the commodity string
            // is shown and no request is made.
            if (payAmount < 4) {
                Toaster.show(activity, R.string.commodity);
            } else {
                payWithStripe();
            }
        }
    }

    /**
     * The first argument is the method name sent to the server and the second is the channel code.
     * When exclusiveType is 0, code 2 goes through the WeChat JS-API mini program and code 3
     * through the Alipay URL; other codes start no request in that branch. When exclusiveType is
     * nonzero, type-3 orders go through the stock deduction first and all others commit the order
     * payment directly.
     */
    private void payWithMethod(String balance, int i) {
        if (exclusiveType == 0) {
            if (i == 2) {
                payWxJsApi();
            }else if (i == 3){
                commitCToBPayment(1);
            }
        } else {
            if(order != null && order.orderType == 3)
            {
                seckillThenPay(balance, null, null);
            }
            else
            {
                commitOrderPayment(balance, null, null);
            }
        }
    }

    /**
     * Ends a successful payment. A group-purchase order (orderType 2) is announced by broadcast
     * with the order, request type and goods id. Any other order opens OfflineMarketOptionActivity
     * with the paid amount, the order number, whether guideStatus is positive and the masonry
     * flag. Both branches finish this screen.
     */
    private void navigateAfterPay() {
        if (order.orderType == 2) {
            Intent intent = new Intent();
            intent.putExtra("MARKET_PURCHASE_GROUP_REQUEST", order);
            intent.putExtra("MARKET_ORDER_REQUEST_TYPE", orderRequestType);
            intent.putExtra("GROUP_PURCHASE_GOODS_ID", groupPurchaseGoodsId);
            intent.setAction("MARKET_PURCHASE_GROUP_ACTION");
            sendBroadcast(intent);
        } else {
            Intent intent = OfflineMarketOptionActivity.actionView(activity, 1);
            intent.putExtra("BALANCE_PRICE", payAmount);
            intent.putExtra("EXTRA_ORDER_NUMBER", order.orderId);
            intent.putExtra("EXTRA_GOOD_TYPE", order.guideStatus > 0);
            intent.putExtra("EXTRA_MASONRY_ORDER", order.masonryOrder);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Loads the plutus_conf config and passes the first item's value to payWxMiniProgramPath as
     * the mini-program app id. A null config or an empty list ends the flow silently.
     */
    private void fetchPlutusConfig() {
        new ProgressDialogTask<Void, Void, SsdsConfig>(getSupportFragmentManager(), null) {
            @Override
            public SsdsConfig doTask(Void... aVoid) throws Exception {
                showIndeterminate(R.string.common__committing);
                return DsModel.model().getSsdsConfig("plutus_conf");
            }

            @Override
            public void onSuccess(SsdsConfig ssdsConfig) {
                super.onSuccess(ssdsConfig);
                if(ssdsConfig == null) {
                    return;
                }
                List<ConfigItem> plutus_conf = ssdsConfig.plutus_conf;

                if (plutus_conf != null && plutus_conf.size() > 0) {
                    payWxMiniProgramPath(ssdsConfig.plutus_conf.get(0).value);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Fetches Stripe info first. With none, it opens the card entry screen under
     * REQUEST_CODE_STRIPE_PAY, and onActivityResult then pays with the returned token. Otherwise
     * it asks for confirmation and pays with the stripe method; cancelling does nothing.
     */
    private void payWithStripe() {
        new ProgressDialogTask<Void, Void, StripeInfo>(getSupportFragmentManager(), null) {

            @Override
            public StripeInfo doTask(Void... aVoid) throws Exception {
                return DsModel.model().getStripeInfo();
            }

            @Override
            public void onSuccess(StripeInfo stripeInfo) {
                super.onSuccess(stripeInfo);
                if (stripeInfo == null) {
                    startActivityForResult(new Intent(activity, StripePayActivity.class), REQUEST_CODE_STRIPE_PAY);
                } else {
                    CommonDialogUtils.showCommonDialog(activity,
                            getResources().getString(R.string.sure_to_pay_order), "", getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
                                @Override
                                public void clickPositive() {
                                    payWithMethod("stripe", 4);
                                }

                                @Override
                                public void clickNegative() {

                                }
                            });

                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public void onPreExecute() {
                showIndeterminate(R.string.common__committing);
                super.onPreExecute();
            }

        }.executeOnDefaultThreadPool();
    }

    /**
     * Asks the server to deduct stock for the order's model before paying. The arguments are
     * forwarded unchanged to commitOrderPayment when the deduction succeeds. A false or null
     * answer shows a sold-out toast and stops there.
     */
    private void seckillThenPay(final String payMethod, final String referName, final String remark) {
        if(order == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e);
            }
            @Override
            public Boolean doTask(Void... voids) throws Exception {
                return DsModel.model().offlineSeckillSubStocks(order.orderId,order.modelCommonId);
            }

            @Override
            public void onSuccess(Boolean success) {
                super.onSuccess(success);
                if(success != null && success)
                {
                    if(needsPlutusConfirm)
                    {
                        fetchPlutusConfig();
                    }
                    else
                    {
                        commitOrderPayment(payMethod, referName, remark);
                    }
                }
                else
                {
                    Toaster.show(activity,"当前商品已抢光");
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Submits the order payment with the method name, the account phone, referName, remark and
     * payAmount as a string. For Stripe, referName carries the email and remark the card token. On
     * success it continues by payType: 2 hands wechatData to the WeChat SDK, 3 hands alipayData to
     * Alipay, and 1, 4 and 5 go straight to navigateAfterPay.
     */
    private void commitOrderPayment(String walletPay, String referName, String remark) {
        if (account == null) {
            return;
        }
        if(order == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, PayData>(getSupportFragmentManager(), null) {

            @Override
            public PayData doTask(Void... voids) throws Exception {
               return DsModel.model().gotoPayOrderPayment(order.orderId,
                        walletPay, account.phone,referName,remark,String.valueOf(payAmount));
            }

            @Override
            public void onSuccess(PayData data) {
                super.onSuccess(data);
                if (payType == 1) {
                    navigateAfterPay();
                } else if (payType ==2 ){
                    payWithWechat(data.wechatData);
                }else if (payType == 3) {
                    payWithAliPay(data.alipayData);
                }else {
                    navigateAfterPay();
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // Server errors go through handleError, which can reopen the card screen instead
                // of only showing a toast.
                handleError(e);
            }

            @Override
            public void onPreExecute() {
                showIndeterminate(R.string.common__committing);
                super.onPreExecute();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Hands the server-signed order string to the Alipay component. Only success moves on, through
     * navigateAfterPay. Failure and waiting are logged, and the screen stays open.
     */
    private void payWithAliPay(String result) {
        if(result == null) {
            return;
        }
        Skeleton.component().aliPayComponent().pay(activity, result, new AliPayFacade.OnPayCallBack() {
            @Override
            public void onSuccess() {
                navigateAfterPay();
            }

            @Override
            public void onFailure(String msg) {
                Log.e("=====", msg);
            }

            @Override
            public void onWaiting() {
                Log.e("=====", "onWaiting");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // After first card entry, the card label is shown when brand and last4 are both present.
        // The payment is submitted only when exclusiveType is nonzero, through the stock check for
        // type-3 orders.
        if (requestCode == REQUEST_CODE_STRIPE_PAY) {
            String stripeToken = data.getStringExtra("stripeToken");
            String email = data.getStringExtra("email");
            String brand = data.getStringExtra("brand");
            String last4 = data.getStringExtra("last4");
            if(!TextUtils.isEmpty(brand) && !TextUtils.isEmpty(last4)){
                cardNumberText.setText(brand + "  ****" + last4);
                changeCardLayout.setVisibility(View.VISIBLE);
            }
            if (exclusiveType != 0) {
                if(order != null && order.orderType == 3)
                {
                    seckillThenPay("stripe",email,stripeToken);
                }
                else
                {
                    commitOrderPayment("stripe",email,stripeToken);
                }
            }
        }else if (requestCode == REQUEST_CODE_CHANGE_CARD){
            String brand = data.getStringExtra("brand");
            String last4 = data.getStringExtra("last4");
            if(!TextUtils.isEmpty(brand) && !TextUtils.isEmpty(last4)){
                cardNumberText.setText(brand + "  ****" + last4);
                changeCardLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A result error with code 701 shows the server's message and opens the card screen under
     * REQUEST_CODE_CHANGE_CARD. Every other exception falls through to the generic system-error
     * toast.
     */
    private void handleError(Exception e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.isResultError()) {
                ApiException.ResultError resultError = apiException.getResultError();
                if(resultError != null && resultError.result == 701)
                {
                    Toaster.show(Skeleton.app(),resultError.message);
                    startActivityForResult(new Intent(activity, StripePayActivity.class), REQUEST_CODE_CHANGE_CARD);
                    return;
                }
            }
        }
        Toaster.show(Skeleton.app(), e, getResources().getString(R.string.common__system_error_toast));
    }

    /**
     * Builds the mini-program path as a query string. It carries the order id, the app name
     * followed by 商品, payAmount, the user id, the Android id, sourceType 20 and the account token.
     * The test flag is 2 for a release build, 1 for beta and 0 for anything else, so "debug" gives
     * 0. Setting wxMiniPending first lets onResume poll even if no callback arrives.
     */
    private void payWxMiniProgramPath(String oriAppId) {
        wxMiniPending = true;
        String path = "pages/appPay/index?orderId=" + order.orderId + "&goodsName=" + Skeleton.component().appNavigator().getAppName() + "商品" + "&orderPrice=" + payAmount + "&userId=" + account.userId + "&deviceId=" + AppContext.getAndroidId(this) + "&sourceType=" + 20 + "&token=" + account.token;
        int testFlag = 1;
        String buildType = Skeleton.component().appNavigator().getBuildType();
        if ("release".equals(buildType)) {
            testFlag = 2;
        } else if (!"beta".equals(buildType)) {
            testFlag = 0;
        }
        Skeleton.component().wxPayComponent().wxMiniProgramPay(activity, oriAppId, path + "&test=" + testFlag, new WxPayFacade.OnPayCallBack() {
            @Override
            public void onSuccess() {
                if (wxMiniPending) {
                    wxMiniPending = false;
                    queryPayStatus();
                }
            }

            @Override
            public void onFailure() {
                Log.e("=====", "onFailure");
            }

            @Override
            public void onCancel() {
                Log.e("=====", "onCancel");
            }
        });
    }

    /**
     * Checks payment through getPayStatus, a different endpoint from checkOrderPaid's isOrderPay,
     * with the same outcome: a true answer navigates, and anything else shows the unfinished
     * toast.
     */
    private void queryPayStatus() {
        if(order == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public Boolean doTask(Void... aVoid) throws Exception {
                return DsModel.model().getPayStatus(order.orderId);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                if (aBoolean != null && aBoolean) {
                    navigateAfterPay();
                } else {
                    Toaster.show(activity, R.string.pay_un_finish);
                }
            }
        }.executeOnDefaultThreadPool();


    }

    /**
     * Passes the server-signed WeChat fields straight to the SDK, with a fixed package value and
     * the timestamp turned into a string. Only a success callback leads to navigateAfterPay.
     */
    private void payWithWechat(WechatData data) {
        if (data == null) {
            return;
        }
        Skeleton.component().wxPayComponent().pay(activity, data.appId, data.partnerId, data.prepayId, "Sign=WXPay", data.nonceStr, String.valueOf(data.timeStamp), data.sign, new WxPayFacade.OnPayCallBack() {
            @Override
            public void onSuccess() {
                navigateAfterPay();
            }

            @Override
            public void onFailure() {
                Log.e("=====", "onFailure");
            }

            @Override
            public void onCancel() {
                Log.e("=====", "onCancel");
            }
        });
    }

    /**
     * Requests the mini-program launch data for the order and the current payAmount, then opens
     * the mini program with it.
     */
    private void payWxJsApi() {
        if(order == null) {
            return;
        }
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, PayData>(getSupportFragmentManager(), null) {

            @Override
            public PayData doTask(Void... voids) throws Exception {
                PayData data = DsModel.model().gainWXJSInfo(order.orderId,String.valueOf(payAmount));
                return data;
            }

            @Override
            public void onSuccess(PayData data) {
                super.onSuccess(data);
                if (data == null) {
                    return;
                }

                payWxMiniProgramData(data);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e);
            }

            @Override
            public void onPreExecute() {
                showIndeterminate(R.string.common__committing);
                super.onPreExecute();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * The callbacks here only log. Whether payment happened is learned when onResume sees
     * awaitingWxPayResult and calls checkOrderPaid.
     */
    private void payWxMiniProgramData(PayData data) {
        if (data == null) {
            return;
        }
        if (account == null) {
            return;
        }
        awaitingWxPayResult = true;

        Skeleton.component().wxPayComponent().wxMiniProgramPay(activity, data.oriAppId, data.path, new WxPayFacade.OnPayCallBack() {
            @Override
            public void onSuccess() {
                Log.e("=====", "onSuccess");
            }

            @Override
            public void onFailure() {
                Log.e("=====", "onFailure");
            }

            @Override
            public void onCancel() {
                Log.e("=====", "onCancel");
            }
        });
    }

    /**
     * Counts down from the order's payTimeoutNew milliseconds, updating the text once per second.
     * Any running timer is cancelled first, so two countdowns never update the same text.
     */
    private void startTimer() {
        stopTimer();
        timer = new CountDownTimer(order.payTimeoutNew, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Formats the remaining milliseconds as minutes and seconds.
                String remainingTime = String.format("%02d分%02d秒", millisUntilFinished / 60000, millisUntilFinished / 1000 % 60);
                remainingTimeText.setText("支付剩余时间  " + remainingTime);
            }

            @Override
            public void onFinish() {
                // Once the deadline passes, the user is sent to the order details and this screen
                // finishes.
                stopTimer();
                Toaster.show(activity, "订单支付超时");
                openOrderDetails();
            }
        }.start();
    }


    /**
     * Cancels the timer and clears the reference, so repeated calls from startTimer, onFinish and
     * onDestroy are harmless.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the toolbar leaves for the order details, the same as the back key does.
        if (v.getId() == R.id.appToolbar) {
            openOrderDetails();
        } else if (v.getId() == R.id.rl_pay_balance) {
            setSelectedStatus(1);
        } else if (v.getId() == R.id.rlWechat) {
            setSelectedStatus(2);
        } else if (v.getId() == R.id.rlPayAli) {
            setSelectedStatus(3);
        } else if (v.getId() == R.id.rlInternationalPay) {
            setSelectedStatus(4);
        } else if (v.getId() == R.id.rlWechatMini) {
            setSelectedStatus(5);
        } else if (v.getId() == R.id.tv_confirm_payment) {
            confirmPayment();
        } else if (v.getId() == R.id.tvChangeCard){
            startActivityForResult(new Intent(activity, StripePayActivity.class), REQUEST_CODE_CHANGE_CARD);
        } else if (v.getId() == R.id.tvChangeCard) {
            startActivityForResult(new Intent(activity, StripePayActivity.class), REQUEST_CODE_CHANGE_CARD);
        } else if (v.getId() == R.id.ll_partial_payment) {
            // The partial-payment entry opens the custom amount input, and the close icon returns
            // to the full amount.
            setLayoutVisibility(true);
        } else if (v.getId() == R.id.icon_close) {
            setLayoutVisibility(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending onFinish from opening the order details after the screen
        // is gone.
        stopTimer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and leads to the order details instead of the previous screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            openOrderDetails();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Opens the details of this order and finishes the payment screen.
     */
    private void openOrderDetails() {
        startActivity(OfflineOrderDetailsActivity.actionView(activity,order.orderId));
        finish();
    }
    /**
     * Runs on every return to the screen, including the first start, when both flags are still
     * false. Each flag is cleared before its query, so one return triggers at most one check per
     * route.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (payType == 5 && wxMiniPending) {
            wxMiniPending = false;
            queryPayStatus();
        }
        if (exclusiveType == 0 && awaitingWxPayResult) {
            awaitingWxPayResult = false;
            checkOrderPaid();
        }
        // Restores the amount derived in initData unless a custom amount is being entered, in
        // which case the amount stored by confirmPayment is kept.
        if (!customAmountMode) {
            payAmount = order.payStatus == 2 ? order.balancePayment : order.tradeAmount; // 本次需要支付的金额
        }
    }
}
