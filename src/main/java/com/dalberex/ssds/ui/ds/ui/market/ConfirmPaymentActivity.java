/*
 * Runs the checkout screen for a MarketOrder: it shows the amount due and a countdown, lets the
 * user pick one payment channel and pay, and leaves once payment is confirmed. onCreate reads the
 * order and flags from the Intent, then initViews, initData and initEvent run in that order, and
 * initData asks the server which channels this order may use. A click on a channel stores its code
 * in paymentType, and the confirm button runs onConfirmPay, which checks any custom amount and
 * sends the request to balance, WeChat, Alipay, the WeChat mini program ("plutus") or the
 * Stripe-based international path. Results come back through SDK callbacks, onActivityResult, or
 * status checks in onResume that run when the pending flags are set, and every success ends in
 * finishPayFlow. The shared state that ties these steps together is paymentType, payAmount,
 * customAmountMode and the pending flags.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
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

public class ConfirmPaymentActivity extends MainBaseActivity implements View.OnClickListener {
    /**
     * Points at this activity so the anonymous tasks and callbacks below have a Context and a host
     * for dialogs and toasts.
     */
    private ConfirmPaymentActivity self;
    private Toolbar toolbar;
    private TextView titleView;
    private TextView moneyView;
    private TextView orderNumberView;
    private RelativeLayout balanceLayout, wechatLayout, wechatMiniLayout, aliPayLayout;
    private ConstraintLayout internationalLayout;
    private TextView confirmButton;
    private TextView remainingTimeView;
    /**
     * Amount sent with every payment request. initData, onConfirmPay and onResume (outside custom
     * amount mode) set it from the order, and onConfirmPay replaces it with the custom amount when
     * partial payment is on.
     */
    private double payAmount;
    /**
     * Channel code used everywhere in this class: 1 balance, 2 WeChat app, 3 Alipay, 4
     * international card (Stripe), 5 WeChat mini program, matching setSelectedStatus and
     * onConfirmPay.
     */
    private int paymentType = 1;
    private CountDownTimer countDownTimer;
    private LinearLayout changeCardLayout;
    private TextView cardNumberView;
    private MarketOrder order;
    private Account account;
    /**
     * Request code for collecting a new card before paying. Its result triggers a payment in
     * onActivityResult.
     */
    private static final int REQUEST_STRIPE_PAY = 130;
    /**
     * Request code for only replacing the saved card. Its result updates the card label and
     * nothing else.
     */
    private static final int REQUEST_STRIPE_CHANGE_CARD = 131;
    /**
     * Only passed on in the group purchase broadcast sent by finishPayFlow.
     */
    private Long groupGoodsId;
    private int requestType;
    /**
     * True while the custom partial amount input is shown. setLayoutVisibility sets it and
     * onConfirmPay reads it.
     */
    private boolean customAmountMode;
    private RelativeLayout customAmountLayout;
    private LinearLayout partialPaymentLayout;
    private EditText customAmountEdit;
    private TextView actualAmountView;
    private TextView productDescView;
    private ImageView closeIcon;
    /**
     * Set just before control leaves for an external app (mini program or Alipay link). When
     * onlineExclusive is 0, onResume clears it and asks the server whether the order is paid.
     */
    private boolean wxMiniPayPending = false;
    /**
     * Set when the plutus mini program is launched. The SDK's success callback, or onResume if
     * channel 5 is still selected, clears it and checks the plutus payment status, so only one
     * check runs.
     */
    private boolean plutusPayPending;
    /**
     * Tells submitSeckillPayment's success handler to continue with the plutus config instead of a
     * normal order payment. Only the channel 5 branch of onConfirmPay sets it, and onConfirmPay
     * clears it before each new payment attempt.
     */
    private boolean seckillPending = false;
    /**
     * Defaults to 1 when the extra is missing. A value of 0 moves loadPaymentOptions,
     * dispatchPayment, onActivityResult and onResume onto the mini program and link based route.
     */
    private int onlineExclusive;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_payment);
        // The order arrives under the "BALANCE_PRICE" key written by actionView. It may be null,
        // and initData and most request methods then do nothing.
        order = (MarketOrder) getIntent().getSerializableExtra("BALANCE_PRICE");
        requestType = getIntent().getIntExtra("MARKET_ORDER_REQUEST_TYPE",0);
        groupGoodsId = getIntent().getLongExtra("GROUP_PURCHASE_GOODS_ID", 0);
        onlineExclusive = getIntent().getIntExtra("PRODUCT_ONLINE_EXCLUSIVE", 1);
        account = AccountCache.getInstance().getAccount();
        self = this;
        // The views must be bound before initData and initEvent touch them, so this order of calls
        // is required.
        initViews();
        initData();
        initEvent();
    }

    /**
     * Wires every clickable view to onClick and starts with balance selected.
     */
    private void initEvent() {
        toolbar.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        wechatMiniLayout.setOnClickListener(this);
        aliPayLayout.setOnClickListener(this);
        internationalLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        partialPaymentLayout.setOnClickListener(this);
        findViewById(R.id.tvChangeCard).setOnClickListener(this);


        // Runs after initData has started the options request. When that request finishes,
        // setValues replaces this default with the server's preferred channel.
        setSelectedStatus(1);
    }

    /**
     * Binds all views and sets the fixed title, back icon and amount input filter.
     */
    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        remainingTimeView = findViewById(R.id.tv_remaining_time);
        moneyView = findViewById(R.id.tv_money);
        orderNumberView = findViewById(R.id.tv_order_number);
        balanceLayout = findViewById(R.id.rl_pay_balance);
        wechatLayout = findViewById(R.id.rlWechat);
        wechatMiniLayout = findViewById(R.id.rlWechatMini);
        aliPayLayout = findViewById(R.id.rlPayAli);
        internationalLayout = findViewById(R.id.rlInternationalPay);
        confirmButton = findViewById(R.id.tv_confirm_payment);
        changeCardLayout = findViewById(R.id.llChangeCard);
        cardNumberView = findViewById(R.id.tvCardNumber);
        partialPaymentLayout = findViewById(R.id.ll_partial_payment);
        customAmountLayout = findViewById(R.id.rl_custom_amount);
        customAmountEdit = findViewById(R.id.et_custom_amount);
        closeIcon = findViewById(R.id.icon_close);
        actualAmountView = findViewById(R.id.tv_actual_amount);
        productDescView = findViewById(R.id.tv_product_desc);
        titleView.setText(getResources().getString(R.string.confirm_payment));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        // Only allows money-style input into the custom amount field, so onConfirmPay can parse
        // the text as a double.
        customAmountEdit.setFilters(new InputFilter[]{new MoneyValueFilter()});
    }

    /**
     * Fills the screen from the order: countdown, amount due, channel visibility, order number and
     * the partial payment entry. Nothing happens without an order.
     */
    private void initData() {
        if (order == null) {
            return;
        }
        // 开始计时
        if (order.payStatus == 0) {
            // The countdown only runs while payStatus is 0. Any other status shows no timer.
            startTimer();
        }
        productDescView.setVisibility(order.tradeAmount >= order.minPartPayTradeAmount ? View.VISIBLE : View.GONE);
        //还剩尾款 展示尾款
        payAmount = order.payStatus == 2 ? order.balancePayment : order.tradeAmount;
        SpannableString payMoney = RichTextUtil.getInstance().fontRichText("¥" + payAmount,
                30, 36, 0, 1);
        moneyView.setText(payMoney);
        // A zero amount hides every external channel, which leaves only balance.
        wechatLayout.setVisibility(payAmount == 0 ? View.GONE
                : View.VISIBLE);
        wechatMiniLayout.setVisibility(payAmount == 0 ? View.GONE
                : View.VISIBLE);
        aliPayLayout.setVisibility(payAmount == 0 ? View.GONE
                : View.VISIBLE);
        internationalLayout.setVisibility(payAmount == 0 ? View.GONE
                : View.VISIBLE);

        orderNumberView.setText("订单编号：" + order.orderId);
        balanceLayout.setSelected(true);
        actualAmountView.setText(payAmount + "元");
        // The server decides channel visibility only for orders with a nonzero tradeAmount.
        // Otherwise the visibility set just above stays.
        if (order.tradeAmount != 0) {
            loadPaymentOptions();
        }
        remainingTimeView.setVisibility(order.payStatus == 2 ? View.GONE : View.VISIBLE);
        //支付金额不可少于最低支付金额
        String hintText = "支付金额不可少于" + order.minPayAmount + "元";
        setHintWithSize(customAmountEdit, hintText, 13);
        partialPaymentLayout.setVisibility(View.GONE);
        // The partial payment entry needs tradeAmount at least minPartPayTradeAmount and payAmount
        // at least minPayAmount. With tradeAmount 500, minPartPayTradeAmount 300, minPayAmount 100
        // and a remaining 50, the first check shows it and the second hides it again.
        if (order.tradeAmount >= order.minPartPayTradeAmount) {
            partialPaymentLayout.setVisibility(View.VISIBLE);
        }
        if (payAmount < order.minPayAmount) {
            partialPaymentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the fixed amount and the custom amount input. The close icon calls it with
     * false and the partial payment entry with true.
     */
    private void setLayoutVisibility(boolean isCustom) {
        customAmountMode = isCustom;
        moneyView.setVisibility(customAmountMode ? View.GONE : View.VISIBLE);
        actualAmountView.setVisibility(customAmountMode ? View.VISIBLE : View.GONE);
        customAmountLayout.setVisibility(customAmountMode ? View.VISIBLE : View.GONE);
        partialPaymentLayout.setVisibility(customAmountMode ? View.GONE : View.VISIBLE);
    }

    /**
     * Marks exactly one channel layout as selected and stores its code, which onConfirmPay and
     * submitOrderPayment later read.
     */
    private void setSelectedStatus(int type) {
        balanceLayout.setSelected(type == 1);
        wechatLayout.setSelected(type == 2);
        wechatMiniLayout.setSelected(type == 5);
        aliPayLayout.setSelected(type == 3);
        internationalLayout.setSelected(type == 4);
        paymentType = type;
    }

    /**
     * Applies the server's channel switches and picks a default channel, then shows the saved card
     * if there is one.
     */
    private void setValues(PaymentControl paymentControl) {
        if (paymentControl == null) {
            return;
        }
        balanceLayout.setVisibility(paymentControl.balancePayments
                ? View.VISIBLE : View.GONE);
        wechatLayout.setVisibility(paymentControl.weChatPayments
                ? View.VISIBLE : View.GONE);
        wechatMiniLayout.setVisibility(paymentControl.plutusPayments
                ? View.VISIBLE : View.GONE);
        aliPayLayout.setVisibility(paymentControl.alipayPayments
                ? View.VISIBLE : View.GONE);
        internationalLayout.setVisibility(paymentControl.internationalPayments
                ? View.VISIBLE : View.GONE);
        // The fallback order is balance, WeChat, Alipay, mini program, international, which is not
        // the numeric order of the codes. If every switch is false, the previous paymentType
        // stays.
        if (paymentControl.balancePayments) {
            paymentType = 1;
        } else if (paymentControl.weChatPayments) {
            paymentType = 2;
        } else if (paymentControl.alipayPayments) {
            paymentType = 3;
        } else if (paymentControl.plutusPayments) {
            paymentType = 5;
        } else if (paymentControl.internationalPayments) {
            paymentType = 4;
        }
        if (paymentControl.customerVo == null) {
            changeCardLayout.setVisibility(View.GONE);
        } else {
            changeCardLayout.setVisibility(View.VISIBLE);
            // customVo holds the saved card, shown as brand plus last four digits, and the change
            // card row only appears with it.
            cardNumberView.setText(paymentControl.customerVo.brand + "  ****" + paymentControl.customerVo.last4);
        }
        setSelectedStatus(paymentType);
    }

    /**
     * Sets a hint text with its own size in dp (the true flag), so the hint can be smaller than
     * the text the user types.
     */
    private void setHintWithSize(EditText et, String hintText, int size) {
        SpannableString ss = new SpannableString(hintText);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString sps = new SpannedString(ss);
        et.setHint(sps);
    }

    /**
     * Always cancels any earlier timer first, so only one countdown can tick. The countdown runs
     * for payTimeoutNew milliseconds and ticks once per second.
     */
    private void startTimer() {
        stopTimer();
        countDownTimer = new CountDownTimer(order.payTimeoutNew, 1000) {
            @Override
            public void onTick(long l) {
                // Formats the remaining milliseconds as minutes and seconds. For example, 125000
                // ms remaining shows 02 minutes 05 seconds.
                remainingTimeView.setText("支付剩余时间  " + String.format("%02d分%02d秒", l / 60000, l / 1000 % 60));
            }

            @Override
            public void onFinish() {
                stopTimer();
                Toaster.show(self, "订单支付超时");
                navigateToOrderDetails();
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
     * Shared exit for the back key, the toolbar and the timeout. It opens the order details and
     * finishes this activity.
     */
    private void navigateToOrderDetails() {
        startActivity(OrderDetailsActivity.actionView(self, order.orderId));
        finish();
    }

    /**
     * Asks the server which channels this order may use. Source is 5 for the onlineExclusive 0
     * route and 2 otherwise, and the result goes to setValues.
     */
    private void loadPaymentOptions() {
        int paymentFrom = 5;
        if (onlineExclusive != 0) {
            paymentFrom = 2;
        }
        if (order == null) {
            return;
        }
        final int source = paymentFrom;
        new ProgressDialogTask<Void, Void, PaymentControl>(getSupportFragmentManager(), null) {
            @Override
            public PaymentControl doTask(Void... voids) throws Exception {
                return DsModel.model().getPayOptionControl(source, Long.valueOf(order.orderId));
            }

            @Override
            public void onSuccess(PaymentControl paymentControl) {
                super.onSuccess(paymentControl);
                if (paymentControl == null) {
                    return;
                }
                setValues(paymentControl);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // A failed options request only shows a toast, and the channel visibility from
                // initData stays.
                Toaster.show(self, e, "");
            }
        }.executeOnDefaultThreadPool();
    }


    /**
     * Reserves stock for a seckill order (orderType 3) before anything is charged. The payment
     * only continues if the server returns true.
     */
    private void submitSeckillPayment(final String paymentType,
                                      final String email,
                                      final String stripeToken) {
        if (order == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(self, e);
            }

            @Override
            public Boolean doTask(Void... voids) throws Exception {
                return DsModel.model().seckillSubStocks(order.orderId, order.modelCommonId);
            }

            @Override
            public void onSuccess(Boolean pay) {
                super.onSuccess(pay);
                if (pay != null && pay) {
                    // The channel 5 flow continues through the plutus config. Every other channel
                    // goes on with the normal order payment using the same arguments.
                    if (seckillPending) {
                        loadPlutusConfig();
                    } else {
                        submitOrderPayment(paymentType, email, stripeToken);
                    }
                } else {
                    // A false or null reply means the stock is gone, and no payment request is
                    // sent.
                    Toaster.show(self, "当前商品已抢光");
                }
            }
        }.executeOnDefaultThreadPool();
    }


    /**
     * Sends a confirmed payment down one of two routes. With onlineExclusive 0 only mode 2 (mini
     * program JS data) and mode 3 (payment link) do anything, so balance and Stripe have no effect
     * there. Otherwise seckill orders reserve stock first.
     */
    private void dispatchPayment(String paymentType, int paymentMode) {
        if (onlineExclusive == 0) {
            if (paymentMode == 2) {
                loadWxJsPayInfo();
            } else if (paymentMode == 3) {
                submitCToBPayment(1);
            }
        } else {
            if (order != null && order.orderType == 3) {
                submitSeckillPayment(paymentType, null, null);
            } else {
                submitOrderPayment(paymentType, null, null);
            }
        }
    }

    /**
     * Gets mini program launch data for the current payAmount and opens the mini program. The
     * result is checked later in onResume through wxMiniPayPending.
     */
    private void loadWxJsPayInfo() {
        if (order == null) {
            return;
        }
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, PayData>(getSupportFragmentManager(), null) {
            @Override
            public void onPreExecute() {
                showIndeterminate(R.string.common__committing);
                super.onPreExecute();
            }

            @Override
            public PayData doTask(Void... voids) throws Exception {
                return DsModel.model().gainWXJSInfo(order.orderId, String.valueOf(payAmount));
            }

            @Override
            public void onSuccess(PayData payData) {
                super.onSuccess(payData);
                if (payData == null) {
                    return;
                }
                payWithWxMiniProgramData(payData);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(self, e);
            }
        }.executeOnDefaultThreadPool();
    }


    /**
     * Creates the server payment for the chosen channel. email and stripeToken are null except on
     * the Stripe path.
     */
    private void submitOrderPayment(final String paymentType,
                                    final String email,
                                    final String stripeToken) {
        if (account == null) {
            return;
        }
        if (order == null) {
            return;
        }

        new ProgressDialogTask<Void, Void, PayData>(getSupportFragmentManager(), null) {
            @Override
            public void onPreExecute() {
                showIndeterminate(R.string.common__committing);
                super.onPreExecute();
            }

            @Override
            public PayData doTask(Void... voids) throws Exception {
                // payAmount is sent as a decimal string, for example 200.0, and the account phone
                // is always included.
                return DsModel.model().gotoPayOrderPayment(order.orderId, paymentType, account.phone,
                        email, stripeToken, String.valueOf(payAmount));
            }

            @Override
            public void onSuccess(PayData payData) {
                super.onSuccess(payData);
                // The method parameter hides the field of the same name, so the qualified field
                // decides the next step. Balance and the international channel finish at once,
                // while WeChat and Alipay pass the returned SDK data on.
                if (ConfirmPaymentActivity.this.paymentType == 1) {
                    finishPayFlow();
                } else if (ConfirmPaymentActivity.this.paymentType == 2) {
                    payWithWechat(payData.wechatData);
                } else if (ConfirmPaymentActivity.this.paymentType == 3) {
                    payWithAlipay(payData.alipayData);
                } else {
                    finishPayFlow();
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                handlePayException(e);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Creates a payment for the onlineExclusive 0 route. The server reply's toString is opened as
     * a link, which needs Alipay installed.
     */
    private void submitCToBPayment(final int paymentType) {
        if (account == null) {
            return;
        }
        if (order == null) {
            return;
        }

        new ProgressDialogTask<Void, Void, Object>(getSupportFragmentManager(), null) {
            @Override
            public void onPreExecute() {
                showIndeterminate(R.string.common__committing);
                super.onPreExecute();
            }

            @Override
            public Object doTask(Void... voids) throws Exception {
                // Fixed arguments are sent here. Only orderId and payAmount come from this screen.
                return DsModel.model().gotoPayCToBOrderPayment(order.orderId, 1,
                        "", 1, String.valueOf(payAmount));
            }

            @Override
            public void onSuccess(Object payData) {
                super.onSuccess(payData);
                if (payData == null) {
                    return;
                }
                if (paymentType == 1) {
                    if (!checkAliPayInstalled(self)) {
                        Toasts.show(self, getString(R.string.alipay_install_remind));
                        return;
                    }
                    // Set before leaving the app so that onResume polls checkPayResult when the
                    // user comes back.
                    wxMiniPayPending = true;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payData.toString())));
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                handlePayException(e);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Server result code 701 shows the server's message and opens the card screen with the change
     * card request code. Any other failure shows a generic system error toast.
     */
    private void handlePayException(Exception e) {
        boolean payFail = false;
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.isResultError()) {
                ApiException.ResultError resultError = apiException.getResultError();
                if (resultError != null && resultError.result == 701) {
                    payFail = true;
                    Toaster.show(Skeleton.app(), resultError.message);
                    startActivityForResult(new Intent(self, StripePayActivity.class), REQUEST_STRIPE_CHANGE_CARD);
                }
            }

        }

        if (!payFail) {
            Toaster.show(Skeleton.app(), e, getResources().getString(R.string.common__system_error_toast));
        }
    }


    /**
     * Returns true only if some installed app can handle the alipays scheme link, because
     * resolveActivity returns null otherwise.
     */
    private boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }


    /**
     * Hands the server's order string to the Alipay component. Only success ends the flow, and
     * failure or waiting is just logged, which keeps the user on this screen.
     */
    private void payWithAlipay(String alipayOrderInfo) {
        if (alipayOrderInfo == null) {
            return;
        }
        Skeleton.component().aliPayComponent().pay(self, alipayOrderInfo,
                new AliPayFacade.OnPayCallBack() {
                    @Override
                    public void onSuccess() {
                        finishPayFlow();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        Log.e("=====", errorMessage);
                    }

                    @Override
                    public void onWaiting() {
                        Log.e("=====", "onWaiting");
                    }
                });
    }


    private void payWithWechat(WechatData wechatData) {
        if (wechatData == null) {
            return;
        }
        // The timestamp is turned into a string and the fixed package value "Sign=WXPay" is passed
        // with the server's signed fields.
        Skeleton.component().wxPayComponent().pay(self, wechatData.appId, wechatData.partnerId,
                wechatData.prepayId, "Sign=WXPay", wechatData.nonceStr, String.valueOf(wechatData.timeStamp),
                wechatData.sign, new WxPayFacade.OnPayCallBack() {
                    @Override
                    public void onSuccess() {
                        finishPayFlow();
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
     * Opens the WeChat mini program whose id comes from the plutus config, passing the order,
     * amount, user, device and token as a query path.
     */
    private void payWithWxMiniProgramUrl(String url) {
        // Set before launching, so onResume checks the status on return even if the SDK callback
        // never fires.
        plutusPayPending = true;
        String path = "pages/appPay/index?orderId=" + order.orderId
                + "&goodsName=" + Skeleton.component().appNavigator().getAppName() + "商品"
                + "&orderPrice=" + payAmount
                + "&userId=" + account.userId
                + "&deviceId=" + AppContext.getAndroidId(this)
                + "&sourceType=" + 20
                + "&token=" + account.token
                + "&test=";
        String buildType = Skeleton.component().appNavigator().getBuildType();
        // The last query value follows the build type: 2 for release, 1 for beta and 0 for
        // anything else. A release build therefore ends the path with test=2.
        if ("release".equals(buildType)) {
            path = path + 2;
        } else if ("beta".equals(buildType) ) {
            path = path + 1;
        } else {
            path = path + 0;
        }
        Skeleton.component().wxPayComponent().wxMiniProgramPay(self, url, path, new WxPayFacade.OnPayCallBack() {
            @Override
            public void onSuccess() {
                if (plutusPayPending) {
                    plutusPayPending = false;
                    checkPlutusPayStatus();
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
     * Asks the server whether the plutus payment is done. It finishes on true and otherwise shows
     * the unfinished payment toast, so the user can try again.
     */
    private void checkPlutusPayStatus() {
        if (order == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public Boolean doTask(Void... voids) throws Exception {
                return DsModel.model().getPayStatus(order.orderId);
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                if (result != null && result) {
                    finishPayFlow();
                } else {
                    Toaster.show(self, R.string.pay_un_finish);
                }
            }
        }.executeOnDefaultThreadPool();
    }


    /**
     * Launches the mini program with the app id and path from the server. The callbacks only log,
     * and completion is detected in onResume through wxMiniPayPending.
     */
    private void payWithWxMiniProgramData(PayData wxMiniData) {
        if (wxMiniData == null) {
            return;
        }
        if (account == null) {
            return;
        }
        wxMiniPayPending = true;
        Skeleton.component().wxPayComponent().wxMiniProgramPay(self, wxMiniData.oriAppId, wxMiniData.path, new WxPayFacade.OnPayCallBack() {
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
     * Checks a custom amount if there is one, logs an analytics event, then starts the request for
     * the selected channel.
     */
    private void onConfirmPay() {
        if (order == null) {
            return;
        }
        payAmount = order.payStatus == 2 ? order.balancePayment : order.tradeAmount;
        String customAmountStr = customAmountEdit.getText().toString();
        if (customAmountMode) {
            if (TextUtils.isEmpty(customAmountStr)) {
                Toaster.show(self, "自定义金额不能为空");
                return;
            }
            // The amount must lie between minPayAmount and the amount due. With minPayAmount 100
            // and payAmount 500, an input of 50 or 600 is rejected and 200 is accepted.
            double customAmount = Double.parseDouble(customAmountStr);
            if (customAmount < order.minPayAmount) {
                Toaster.show(self, "金额输入错误，支付金额不得少于商品金额" + order.minPayRate);
                return;
            }
            if (customAmount > payAmount) {
                Toaster.show(self, "您输入的金额超出本单需要支付的金额，请重新输入");
                return;
            }
        }
        // Replaces payAmount with the custom amount for the requests that follow. The next confirm
        // starts again from the full amount due.
        payAmount = customAmountMode ? Double.parseDouble(customAmountStr) : payAmount;
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("title", "商城订单");
        MobclickAgent.onEventObject(self, "orders_pay", eventValue);
        seckillPending = false;

        if (paymentType == 1) {
            dispatchPayment("balance", 1);
        } else if (paymentType == 2) {
            dispatchPayment("weixin", 2);
        } else if (paymentType == 5) {
            if (order != null && order.orderType == 3) {
                // For seckill orders the stock is reserved first, and seckillPending makes the
                // success handler go on to loadPlutusConfig.
                submitSeckillPayment(null, null, null);
                seckillPending = true;
            } else {
                loadPlutusConfig();
            }
        } else if (paymentType == 3) {
            dispatchPayment("alipay", 3);
        } else if (paymentType == 4) {
            if (order == null) {
                return;
            }
            // International card payments below 4 are refused with a toast.
            if (payAmount < 4D) {
                Toaster.show(self, R.string.commodity);
                return;
            }
            loadStripeInfoAndPay();
        }
    }

    /**
     * Reads the "plutus_conf" server config. The value of its first item is used as the mini
     * program id, and an empty or missing list stops the flow silently.
     */
    private void loadPlutusConfig() {
        new ProgressDialogTask<Void, Void, SsdsConfig>(getSupportFragmentManager(), null) {
            @Override
            public SsdsConfig doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__committing);
                return DsModel.model().getSsdsConfig("plutus_conf");
            }

            @Override
            public void onSuccess(SsdsConfig result) {
                super.onSuccess(result);
                if (result  == null) {
                    return;
                }
                List<ConfigItem> itemList = result.plutus_conf;

                if (itemList != null && itemList.size() > 0) {
                    payWithWxMiniProgramUrl(result.plutus_conf.get(0).value);
                }
            }
        }.executeOnDefaultThreadPool();
    }


    /**
     * Without saved Stripe info the user is sent to add a card (REQUEST_STRIPE_PAY). With saved
     * info a confirm dialog appears, and only a positive answer pays through dispatchPayment.
     */
    private void loadStripeInfoAndPay() {
        new ProgressDialogTask<Void, Void, StripeInfo>(getSupportFragmentManager(), null) {
            @Override
            public void onPreExecute() {
                showIndeterminate(R.string.common__committing);
                super.onPreExecute();
            }

            @Override
            public StripeInfo doTask(Void... sVoids) throws Exception {
                return DsModel.model().getStripeInfo();
            }

            @Override
            public void onSuccess(StripeInfo stripeInfo) {
                super.onSuccess(stripeInfo);
                if (stripeInfo == null) {
                    startActivityForResult(new Intent(self, StripePayActivity.class), REQUEST_STRIPE_PAY);
                } else {
                    CommonDialogUtils.showCommonDialog(self, getResources().getString(R.string.sure_to_pay_order), "",
                            getResources().getString(R.string.cancel), getResources().getString(R.string.confirm),
                            new CommonDialogUtils.OnDialogListener() {
                                @Override
                                public void clickPositive() {
                                    dispatchPayment("stripe", 4);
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
                Toaster.show(self, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Leaves the screen after a successful payment. Group orders (orderType 2) are announced by
     * broadcast, and other orders open the result screen with the amount paid.
     */
    private void finishPayFlow() {
        if (order.orderType == 2) {
            Intent intent = new Intent();
            intent.putExtra("MARKET_PURCHASE_GROUP_REQUEST", order);
            intent.putExtra("MARKET_ORDER_REQUEST_TYPE", requestType);
            intent.putExtra("GROUP_PURCHASE_GOODS_ID", groupGoodsId);
            intent.setAction("MARKET_PURCHASE_GROUP_ACTION");
            sendBroadcast(intent);
        } else {
            Intent intent = MarketOptionActivity.actionView(self, 1);
            // Here the "BALANCE_PRICE" key carries the paid amount as a double, not the order
            // object that onCreate reads under the same key.
            intent.putExtra("BALANCE_PRICE", payAmount);
            intent.putExtra("EXTRA_ORDER_NUMBER", order.orderId);
            intent.putExtra("EXTRA_GOOD_TYPE", order.guideStatus > 0);
            intent.putExtra("EXTRA_MASONRY_ORDER", order.masonryOrder);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Asks the server whether the order is paid, after returning from the onlineExclusive 0 route.
     * It finishes on true and otherwise shows the unfinished payment toast.
     */
    private void checkPayResult() {
        if (order == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(self, e);
            }

            @Override
            public Boolean doTask(Void... voids) throws Exception {
                return DsModel.model().isOrderPay(order.orderId);
            }

            @Override
            public void onSuccess(Boolean pay) {
                super.onSuccess(pay);
                if (pay != null && pay) {
                    finishPayFlow();
                } else {
                    Toaster.show(self, R.string.pay_un_finish);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Builds the launch Intent with only the order. The other extras read in onCreate then take
     * their defaults: 0, 0 and onlineExclusive 1.
     */
    public static Intent actionView(Context context, MarketOrder order) {
        Intent intent = new Intent(context, ConfirmPaymentActivity.class);
        intent.putExtra("BALANCE_PRICE", order);
        return intent;
    }


    /**
     * The back key always goes to the order details instead of the previous screen, so an unpaid
     * order is not simply left behind.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateToOrderDetails();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Channel rows only change the selection. Payment starts only from the confirm button, and the
     * partial payment entry and the close icon switch the custom amount mode on and off.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.appToolbar) {
            navigateToOrderDetails();
        } else if (id == R.id.rl_pay_balance) {
            setSelectedStatus(1);
        } else if (id == R.id.rlWechat) {
            setSelectedStatus(2);
        } else if (id == R.id.rlPayAli) {
            setSelectedStatus(3);
        } else if (id == R.id.rlInternationalPay) {
            setSelectedStatus(4);
        } else if (id == R.id.rlWechatMini) {
            setSelectedStatus(5);
        } else if (id == R.id.tv_confirm_payment) {
            onConfirmPay();
        } else if (id == R.id.tvChangeCard) {
            startActivityForResult(new Intent(self, StripePayActivity.class), REQUEST_STRIPE_CHANGE_CARD);
        } else if (id == R.id.tvChangeCard) {
            startActivityForResult(new Intent(self, StripePayActivity.class), REQUEST_STRIPE_CHANGE_CARD);
        } else if (id == R.id.ll_partial_payment) {
            setLayoutVisibility(true);
        } else if (id == R.id.icon_close) {
            setLayoutVisibility(false);
        }
    }

    /**
     * Results from the card screen. Anything other than RESULT_OK is ignored, so a cancelled card
     * entry changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String stripeToken;
        String email;
        switch (requestCode) {
            case REQUEST_STRIPE_PAY:
                // A new card returns a token and email that are used for the charge right away.
                // Seckill orders still reserve stock first, and with onlineExclusive 0 nothing is
                // charged.
                stripeToken = data.getStringExtra("stripeToken");
                email = data.getStringExtra("email");
                updateCardInfo(data);
                if (onlineExclusive != 0) {
                    if (order != null && order.orderType == 3) {
                        submitSeckillPayment("stripe", email, stripeToken);
                    } else {
                        submitOrderPayment("stripe", email, stripeToken);
                    }
                }
                break;
            case REQUEST_STRIPE_CHANGE_CARD:
                updateCardInfo(data);
                break;
        }
    }

    /**
     * Updates the card label only when both brand and last4 are present, and leaves the previous
     * label otherwise.
     */
    private void updateCardInfo(Intent data) {
        String brand = data.getStringExtra("brand");
        String last4 = data.getStringExtra("last4");
        if (!TextUtils.isEmpty(brand) && !TextUtils.isEmpty(last4)) {
            cardNumberView.setText(brand + "  ****" + last4);
            changeCardLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs when the user returns from an external payment app. Each pending flag is cleared before
     * its check, so one return triggers one status request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (paymentType == 5 && plutusPayPending) {
            plutusPayPending = false;
            checkPlutusPayStatus();
        }
        if (onlineExclusive == 0 && wxMiniPayPending) {
            wxMiniPayPending = false;
            checkPayResult();
        }
        // Restores the full amount due from the order unless a custom amount is in use. This also
        // runs on the first resume.
        if (!customAmountMode) {
            payAmount = order.payStatus == 2 ? order.balancePayment : order.tradeAmount;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its onFinish cannot navigate away after the screen is gone.
        stopTimer();
    }
}
