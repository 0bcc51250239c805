/*
 * Shows an order awaiting payment, lets the user choose a channel and charges it through the
 * server and the WeChat, Alipay or Stripe flows. Whichever order object the launching actionView
 * supplied (generic, partner, phone, confirm, course, single product or live) steers every later
 * if-chain. onCreate draws once, then loadPaymentControl applies the server's channel set and
 * starts the pricing call, whose reply is stored and redrawn through initData. Pressing pay runs
 * confirmPay, gotoPay prepares the server order, payWithSelectedType charges it and
 * navigateAfterPay picks the next screen. Coupon and card screens answer through onActivityResult,
 * and onResume checks status after an external app.
 */
package com.dalberex.ssds.ui.ds.ui.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.data.DataException;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AppContext;
import com.dalberex.ssds.common.util.ClickHelper;
import com.dalberex.ssds.common.util.CodeUtils;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.CourseOrderParam;
import com.dalberex.ssds.skeleton.data.LivePlayPreOrder;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.model.CalItemInVO;
import com.dalberex.ssds.skeleton.model.CalOrderInVO;
import com.dalberex.ssds.skeleton.model.Coupon;
import com.dalberex.ssds.skeleton.model.Integral;
import com.dalberex.ssds.skeleton.model.IntegralRules;
import com.dalberex.ssds.skeleton.model.OrderResponse;
import com.dalberex.ssds.skeleton.model.OrderTypeEnum;
import com.dalberex.ssds.skeleton.model.ParamOrderConfirm;
import com.dalberex.ssds.skeleton.model.PayMessage;
import com.dalberex.ssds.skeleton.model.PhoneOrderResponse;
import com.dalberex.ssds.skeleton.model.Product;
import com.dalberex.ssds.skeleton.model.StripeInfo;
import com.dalberex.ssds.skeleton.model.partner.CPOrderResponse;
import com.dalberex.ssds.skeleton.model.preorder.McOrderOutVO;
import com.dalberex.ssds.skeleton.model.preorder.PhoneOrderOutVO;
import com.dalberex.ssds.skeleton.pay.AliPayFacade;
import com.dalberex.ssds.skeleton.pay.WxPayFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.CreateSingleOrder;
import com.dalberex.ssds.ui.ds.data.model.PayData;
import com.dalberex.ssds.ui.ds.data.model.PaymentControl;
import com.dalberex.ssds.ui.ds.data.model.SingleUtilNew;
import com.dalberex.ssds.ui.ds.data.model.WechatData;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.ZeJiPaySuccessActivity;
import com.dalberex.ssds.ui.ds.ui.message.FillMessageActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerBackStageActivity;
import com.dalberex.ssds.ui.ds.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.xiaozhibo.data.LiveOrderParam;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPaymentActivity extends MainBaseActivity implements View.OnClickListener {

    /**
     * Request codes for startActivityForResult, which onActivityResult routes on. 130 returns a
     * new card with token and email and charges at once. 131 only updates the card shown. 100 to
     * 103 return the chosen coupon for confirm, phone, course and live orders respectively.
     */
    private static final int REQUEST_STRIPE_PAY = 130;
    private static final int REQUEST_STRIPE_CARD = 131;
    private static final int REQUEST_MC_COUPON = 100;
    private static final int REQUEST_PHONE_COUPON = 101;
    private static final int REQUEST_COURSE_COUPON = 102;
    private static final int REQUEST_LIVE_COUPON = 103;

    /**
     * Order sources. Normally only the one supplied by the chosen actionView is set at launch, and
     * the first non-null one in each if-chain decides which endpoint is called. orderResponse can
     * also be filled later by createOrder, and livePreOrder gets its order id from
     * createLiveOrderAndPay.
     */
    private OrderResponse orderResponse;
    private CPOrderResponse cpOrderResponse;
    private PhoneOrderResponse phoneOrderResponse;
    private LivePlayPreOrder livePreOrder;
    private CourseOrderParam courseOrderParam;
    private TextView changeCardText;
    private TextView cardNumberText;
    private LinearLayout changeCardLayout;
    /**
     * Comes from the launch extra, or is set by loadOrderForPhone when the first item's result
     * flag is 2. matchPhoneOrder reads it to choose calItem.prodType.
     */
    private boolean isShot;
    private Toolbar toolbar;
    private TextView useScoreText;
    private TextView myScoreText;

    private TextView payText;
    private TextView orderNumText;
    private TextView orderNameText;
    private TextView moneyText;
    private TextView balanceText;
    private TextView orderQuestionText;
    private RelativeLayout jifenPayLayout;
    private RelativeLayout balancePayLayout;
    private RelativeLayout weChatPayLayout;
    private RelativeLayout weChatMiniPayLayout;
    private RelativeLayout aliPayLayout;
    private RelativeLayout plutusAliPayLayout;
    private String orderName;
    private RelativeLayout chooseCouponLayout;
    private TextView cutMoneyText;
    private TextView payTipText;
    private OrderPaymentActivity selfActivity;
    /**
     * Plain integer from the launch extra, default 0. The code treats 7 as a live order and 9 as a
     * flow that moves to the order list after failures or on resume. Other values are compared
     * with OrderTypeEnum values.
     */
    private int orderType;
    private String questionTitle;
    private boolean hideCoupon;
    private TextView toolbarTitleText;
    private ImageView pointInfoIcon;
    private TextView checkedStatusText;
    private String ruleContent;
    private String ruleTitle;
    private Switch useScoreSwitch;
    /**
     * Server-priced view of a confirm, single or course order: total, payable price, coupon list
     * and selected coupon number. It may arrive in the launch intent or be replaced by any of the
     * pricing calls.
     */
    private McOrderOutVO mcOrderOut;

    /**
     * Priced view of a phone order produced by matchPhoneOrder. Its coupon fields are edited
     * locally in onActivityResult, and updateItemAndPrice sends them back before the charge.
     */
    private PhoneOrderOutVO phoneOrderOut;
    private boolean isChooseLevel;

    private ParamOrderConfirm orderConfirm;
    /**
     * Payable amount after points, from loadIntegral. It is shown on the pay button while the
     * points switch is on.
     */
    private float pointsDeductionPrice;

    /**
     * One of the TYPE_ values below, or -1 until something is selected. It is read when paying and
     * in onResume, so it must hold a channel before the pay button can do anything useful.
     */
    private int selectedPayType = -1;
    private Account account;
    private long productId;
    // 单品订单id
    private long singleOrderId;
    // 单品信息
    private String singleName;
    // 单品商品ids
    private String singleGoodsIds = "";
    // 单品价格
    private String singlePrice;
    // 单品类型
    private String singleType;
    // 单品问题
    private String singleQuestion;
    // 单品的infoId
    private String singleInfoId;
    // 单品的url
    private String singleUrl;
    // 使用积分
    private Boolean useScore = true;
    // 支付金额数字
    private String totalPriceText;
    /**
     * Amount actually to be charged, kept as text beside the button label. totalPriceText holds
     * the price before discounts. The mini-program path and the Plutus WeChat request read these
     * strings rather than the order objects.
     */
    private String payablePriceText;
    // 商品名称
    private String orderProductName;
    private long liveId;
    /**
     * Set when an external mini program or the Alipay app is opened. onResume clears both flags
     * and asks the server about pendingOrderId once the user comes back.
     */
    private boolean miniProgramPending;
    private boolean aliPayPending;
    /**
     * Order id that checkPayStatus queries. It is written just before each charge request or
     * mini-program launch.
     */
    private long pendingOrderId;
    private PaymentControl paymentControl;
    /**
     * Shared by loadOrderForPhone, matchPhoneOrder and updateItemAndPrice. Product type and price
     * are set first, then the discount, payment amount and ids are added before it is sent back to
     * the server.
     */
    private CalItemInVO calItem = new CalItemInVO();
    private ConstraintLayout stripePayLayout;
    /**
     * Product metadata parsed from the cached single config. openAiResultPage looks up the page
     * name for singleType here. It stays null until loadConfigItems finds cached text.
     */
    private List<ConfigItem> configItems;
    // 标记是否已尝试支付，onResume 中用于判断是否跳转订单列表
    private boolean payAttempted = false;

    // 根据服务端配置显示各支付方式布局
    private void applyPaymentControlVisibility() {

        // Nothing changes until the server control has loaded. Each flag maps one-to-one onto a
        // layout, so adding a channel needs both a flag and a line here.
        if(paymentControl == null) return;
        balancePayLayout.setVisibility(paymentControl.balancePayments ? View.VISIBLE : View.GONE); // 钱包
        weChatPayLayout.setVisibility(paymentControl.weChatPayments ? View.VISIBLE : View.GONE); // 微信
        weChatMiniPayLayout.setVisibility(paymentControl.plutusPayments ? View.VISIBLE : View.GONE); // 微信小程序
        aliPayLayout.setVisibility(paymentControl.alipayPayments ? View.VISIBLE : View.GONE); // 支付宝
        plutusAliPayLayout.setVisibility(paymentControl.plutusAlPayments ? View.VISIBLE : View.GONE); // 支付宝小程序

        stripePayLayout.setVisibility(paymentControl.internationalPayments ? View.VISIBLE : View.GONE); // Stripe

    }

    /**
     * Picks the default channel by a fixed priority: wallet, WeChat, Alipay, Stripe, WeChat mini
     * program, Alipay mini program. If no flag is set, the old selectedPayType is kept and applied
     * again, so -1 leaves every layout unselected.
     */
    private void loadPaymentSelection() {
        if(paymentControl == null) return;
        if(paymentControl.balancePayments){
            selectedPayType = TYPE_BALANCE;
        }else if(paymentControl.weChatPayments){
            selectedPayType = TYPE_WX;
        }else if(paymentControl.alipayPayments){
            selectedPayType = TYPE_ALI;
        }else if(paymentControl.internationalPayments){
            selectedPayType = TYPE_STRIPE;
        } else if (paymentControl.plutusPayments) {
            selectedPayType = TYPE_PLUTUS_WX;
        } else if (paymentControl.plutusAlPayments) {
            selectedPayType = TYPE_PLUTUS_AL;
        }
        setSelectedStatus(selectedPayType);
    }

    private void loadPaymentControl() {
            // Fetches the channel control, passing 3, behind a progress dialog. On success the
            // order of steps matters: layouts first, then a default chosen from the now visible
            // set, then the saved card, and only then the pricing flow, whose callbacks redraw
            // through initData. A null result stops here, so no pricing request starts.
            new ProgressDialogTask<Void,Void,PaymentControl>(getSupportFragmentManager(), null){

                @Override
                public PaymentControl doTask(Void... voids) throws Exception {

                    return DsModel.model().getPayOptionControl(3);
                }

                @Override
                public void onSuccess(PaymentControl paymentControl) {
                    super.onSuccess(paymentControl);
                    if(paymentControl == null) return;
                    OrderPaymentActivity.this.paymentControl = paymentControl;
                    applyPaymentControlVisibility();
                    loadPaymentSelection();
                    renderCardInfo();
                    dispatchOrderFlow();
                }

                @Override
                public void onException(Exception e) {
                    super.onException(e);
                    Toaster.show(selfActivity, e, "");
                }
            }.executeOnDefaultThreadPool();

    }

    /**
     * Starts the first pricing request for the kind of order. Single-product orders are skipped
     * because initData requests their price itself. A phone order without an item id must first
     * load the order to learn it; one that already has the id goes straight to matching.
     */
    private void dispatchOrderFlow() {
        if (singleOrderId > 0) return;
        if (phoneOrderResponse != null) {
            if (phoneOrderResponse.itemId == 0) {
                loadOrderForPhone();
            } else {
                matchPhoneOrder();
            }
        } else if (orderConfirm != null) {
            preConfirmMcOrder();
        } else if (courseOrderParam != null) {
            loadCoursePrice(true);
        }
    }

    /**
     * Runs when no product config is cached. A non-empty result is stored as JSON and
     * loadConfigItems runs again, now finding the cache and parsing it. An empty result or an
     * error leaves configItems as it was.
     */
    private void fetchDpMetaConfig() {
        new ProgressDialogTask<Void,Void,SsdsConfig>(getSupportFragmentManager(), null){

            @Override
            public SsdsConfig doTask(Void... voids) throws Exception {

                return DsModel.model().getSsdsConfig("dp_metas");
            }

            @Override
            public void onSuccess(SsdsConfig ssdsConfig) {
                super.onSuccess(ssdsConfig);
                if(ssdsConfig == null) return;
                if(ssdsConfig.dp_metas == null || ssdsConfig.dp_metas.size()<=0) return;
                SettingsManager.saveSingleConfig(new Gson().toJson(ssdsConfig.dp_metas));
                loadConfigItems();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);

            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Asks for the points balance and the price after points, passing singleType as an integer and
     * the current payable price. It depends on mcOrderOut; without it the task yields null. On
     * success it draws the saving, sets the points price and applies the current switch state
     * before reacting to further toggles.
     */
    private void loadIntegral(){
        new ProgressDialogTask<Void,Void,Integral>(getSupportFragmentManager(), null){

            @Override
            public Integral doTask(Void... params) throws Exception {
                if (mcOrderOut == null) {
                    return null;
                }
                return DsModel.model().requestIntegral(Integer.parseInt(singleType ),mcOrderOut.paymentPrice);
            }

            @Override
            public void onSuccess(Integral integral) {
                super.onSuccess(integral);
                myScoreText.setText(""+integral.residueScore);

                useScoreText.setText(getResources().getString(R.string.economize)+ integral.deductionPrice +getResources().
                        getString(R.string.common__price_yuan));
                pointsDeductionPrice = integral.pointsDeductionPrice;
                payText.setText(getResources().getString(R.string.confirm_to_pay)+pointsDeductionPrice);
                payablePriceText = String.valueOf(pointsDeductionPrice);

                // 积分可全额抵扣，只显示余额支付
                if(pointsDeductionPrice == 0.0){
                    showBalanceOnly();
                }

                // 根据开关状态初始化UI
                applyScoreToggle(useScoreSwitch.isChecked());

                // 仅在 loadIntegral 成功后注册监听器
                useScoreSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        applyScoreToggle(isChecked);
                    }
                });

            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(selfActivity,e,getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Loads the title and text of the points rules. The info icon gets its click listener only in
     * the success callback, so taps before the rules arrive do nothing and the dialog is never
     * shown without content.
     */
    private void loadIntegralRules(){
        new ProgressDialogTask<Void,Void,IntegralRules>(getSupportFragmentManager(), null){

            @Override
            public IntegralRules doTask(Void... params) throws Exception {
                return DsModel.model().requestIntegralRules("scoreRule");
            }

            @Override
            public void onSuccess(IntegralRules integralRules) {
                super.onSuccess(integralRules);
                ruleContent = integralRules.content;
                ruleTitle = integralRules.title;
                pointInfoIcon.setOnClickListener(OrderPaymentActivity.this);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(selfActivity,e,getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();

    }

    /**
     * Loads the server order so that the first item's id can be copied into
     * phoneOrderResponse.itemId. An item whose result flag is 2 marks the order as isShot. With no
     * items, itemId stays 0 and matching still runs.
     */
    private void loadOrderForPhone() {
        new ProgressDialogTask<Void,Void, CalOrderInVO>(getSupportFragmentManager(), null){

            @Override
            public CalOrderInVO doTask(Void... voids) throws Exception {
                return DsModel.model().getOrderById(phoneOrderResponse.orderId);

            }

            @Override
            public void onSuccess(CalOrderInVO calOrderInVO) {
                super.onSuccess(calOrderInVO);
                if(calOrderInVO != null && calOrderInVO.items.size() != 0) {
                    phoneOrderResponse.itemId =  calOrderInVO.items.get(0).itemId;
                    if(calOrderInVO.items.get(0).calItemResultOut.flag == 2){
                        isShot = true;
                        calItem.prodType = 1L;
                    }else{
                        calItem.prodType = 58572955731099648L;
                    }
                }
                matchPhoneOrder();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(selfActivity,e,getResources().getString(R.string.common__error_toast));
            }

        }.executeOnDefaultThreadPool();
    }

    /**
     * Reads the mini-program config and launches the payment mini program, using the value of the
     * first entry as the app id. A null config or an empty list does nothing.
     */
    private void loadPlutusConfig() {
        new ProgressDialogTask<Void,Void,SsdsConfig>(getSupportFragmentManager(), null){

            @Override
            public SsdsConfig doTask(Void... voids) throws Exception {
                return DsModel.model().getSsdsConfig("plutus_conf");
            }

            @Override
            public void onSuccess(SsdsConfig ssdsConfig) {
                super.onSuccess(ssdsConfig);
                if(ssdsConfig == null) return;
                if(ssdsConfig.plutus_conf != null && ssdsConfig.plutus_conf.size() >0){
                    startWxMiniProgramPay(ssdsConfig.plutus_conf.get(0).value);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    // 拉起微信小程序支付
    private void startWxMiniProgramPay(String oriAppId) {
        // Environment flag sent in the path: 2 for a release build, 1 for beta and 0 for any other
        // build type.
        int testFlag = 1;
        miniProgramPending = true;
        long targetOrderId = 0L;
        int sourceType;
        // Picks the order id and source code with the same priority as the pay calls: generic 1,
        // live 12, partner 9, phone 0 (payOrderNo parsed as a long), single 11, course 3. Code 0
        // is left out of the path, so phone orders and the empty fallback send no sourceType.
        if (orderResponse != null && orderType != 7) {
            targetOrderId = orderResponse.orderId;
            sourceType = 1;
        } else if (orderType == 7) {
            sourceType = 12;
            targetOrderId = livePreOrder.orderId;
        } else if (cpOrderResponse != null) {
            targetOrderId = cpOrderResponse.orderId;
            sourceType = 9;
        } else if (phoneOrderResponse != null) {
            targetOrderId = Long.parseLong(phoneOrderResponse.payOrderNo);
            sourceType = 0;
        } else if (singleOrderId > 0) {
            targetOrderId = singleOrderId;
            sourceType = 11;
        } else if (courseOrderParam != null) {
            targetOrderId = courseOrderParam.orderId;
            sourceType = 3;
        } else {
            sourceType = 0;
        }
        // The query is built with plain appends in a fixed order. For example, order 88 with
        // payable text 9.9 starts with pages/appPay/index?orderId=88, then the goods name and
        // orderPrice=9.9, followed by user, device, optional sourceType, token and test flag.
        StringBuilder builder = new StringBuilder();
        builder.append("pages/appPay/index?orderId=");
        builder.append(targetOrderId);
        builder.append("&goodsName=");
        builder.append(orderProductName);
        builder.append("&orderPrice=");
        builder.append(payablePriceText);
        builder.append("&userId=");
        builder.append(account.userId);
        builder.append("&deviceId=");
        builder.append(AppContext.getAndroidId(this));
        if (sourceType > 0) {
            builder.append("&sourceType=");
            builder.append(sourceType);
        }
        builder.append("&token=").append(account.token);
        String buildType = Skeleton.component().appNavigator().getBuildType();
        if ("release".equals(buildType)) {
            testFlag = 2;
        } else if (!"beta".equals(buildType)) {
            testFlag = 0;
        }
        String path = builder.append("&test=").append(testFlag).toString();
        // Stored before the launch so that checkPayStatus, whether called from the success
        // callback or from onResume, queries this order.
        pendingOrderId = targetOrderId;
        // Only the success callback leads to a status check; cancel and failure just log.
        // miniProgramPending, set above, still makes onResume check once while the mini-program
        // channel is selected.
        Skeleton.component().wxPayComponent().wxMiniProgramPay(selfActivity, oriAppId, path, new WxPayFacade.OnPayCallBack() {
            @Override
            public void onCancel() {
                Log.e("=====", "onCancel");
            }

            @Override
            public void onFailure() {
                Log.e("=====", "onFailure");
            }

            @Override
            public void onSuccess() {
                checkPayStatus();
            }
        });
    }

    /**
     * Rebuilds orderConfirm as a one-item order of type 40, with quantity 1 and the order amount
     * as price, and asks the server to match coupons and prices. The reply is kept as
     * phoneOrderOut and drawn by initData. From then on gotoPay takes the phone path, because both
     * orderConfirm and phoneOrderOut are set.
     */
    private void matchPhoneOrder() {
        orderConfirm = new ParamOrderConfirm();
        orderConfirm.userId = account.userId;
        orderConfirm.orderType = 40;
        orderConfirm.orderId = phoneOrderResponse.id;

        calItem.prodNum = 1L;
        calItem.price = phoneOrderResponse.orderAmount;
        // isShot decides prodType here even if loadOrderForPhone already set it, so the flag value
        // is what counts, not the earlier assignment.
        if(isShot){
            calItem.prodType = 1L;
        }else{
            calItem.prodType = 58572955731099648L;
        }

        orderConfirm.items = new ArrayList<>();

        orderConfirm.items.add(calItem);

        new ProgressDialogTask<Void,Void, PhoneOrderOutVO>(getSupportFragmentManager(), null){

            @Override
            public PhoneOrderOutVO doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().matchOrder(orderConfirm);
            }

            @Override
            public void onSuccess(PhoneOrderOutVO phoneOrderOutVO) {
                super.onSuccess(phoneOrderOutVO);
                phoneOrderOut = phoneOrderOutVO;
                initData();

            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(selfActivity,e,getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Prices a confirm-style order on the server and redraws. Type 9 orders skip this and keep
     * whatever came in the launch intent. On failure the screen closes before the error toast,
     * since there is no price to show.
     */
    private void preConfirmMcOrder() {
        if (orderType == 9) {
            return;
        }
        if (orderConfirm == null) return;
        new ProgressDialogTask<Void, Void, McOrderOutVO>(getSupportFragmentManager(), null) {
            @Override
            public McOrderOutVO doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().preConfirmOrdering(account.userId, orderConfirm);
            }

            @Override
            public void onSuccess(McOrderOutVO mcOrderOutVO) {
                super.onSuccess(mcOrderOutVO);
                mcOrderOut = mcOrderOutVO;
                initData();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                finish();
                Toaster.show(selfActivity, e, getResources().getString(R.string.common__error_toast));

            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Re-prices a confirm or single order. acquiescent is true for the first load and false after
     * the user changes the coupon, and it is written into orderConfirm right before the request.
     */
    private void loadMcBalance(final boolean acquiescent) {
        if(orderConfirm == null && singleOrderId<=0) return;
        new ProgressDialogTask<Void,Void,McOrderOutVO>(getSupportFragmentManager(), null){

            @Override
            public McOrderOutVO doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                if(singleOrderId>0 && orderConfirm == null){
                    Product product = new Product();
                    product.productType = Integer.valueOf(singleType);
                    product.productId = productId;
                    product.price = Double.valueOf(singlePrice);
                    orderConfirm = new ParamOrderConfirm();
                    orderConfirm.orderType = Integer.valueOf(singleType);
                    orderConfirm.greatIds = new Long[0];
                    orderConfirm.product = product;
                    orderConfirm.orderId = singleOrderId;

                }

                orderConfirm.acquiescent = acquiescent;
                return DsModel.model().balance(account.userId, orderConfirm);
            }

            @Override
            public void onSuccess(McOrderOutVO mcOrderOutVO) {
                super.onSuccess(mcOrderOutVO);
                // The balance reply replaces mcOrderOut, but the previous orderId is carried over.
                // For example, an id of 500 from the pre-confirm step stays 500 whatever id the
                // reply holds.
                if (mcOrderOut != null) {
                    long l = mcOrderOut.orderId;
                    mcOrderOut = mcOrderOutVO;
                    mcOrderOut.orderId = l;
                }else{
                    mcOrderOut = mcOrderOutVO;
                }
                initData();

            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(selfActivity,e,getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Checks for a saved Stripe customer. Without one, the card screen opens and its
     * REQUEST_STRIPE_PAY result triggers payWithStripe with the new token and email. With one, the
     * user confirms and payByStripe charges the saved card without a token.
     */
    private void checkStripeThenPay(){
        new ProgressDialogTask<Void, Void, StripeInfo>(getSupportFragmentManager(), null) {
            @Override
            public StripeInfo doTask(Void... params) throws Exception {
                return DsModel.model().getStripeInfo();
            }

            @Override
            public void onSuccess(StripeInfo stripeInfo) {
                super.onSuccess(stripeInfo);
                if(stripeInfo == null){
                    Intent intent = new Intent(OrderPaymentActivity.this, StripePayActivity.class);
                    startActivityForResult(intent, REQUEST_STRIPE_PAY);
                }else{
                    CommonDialogUtils.showCommonDialog(selfActivity, getResources().getString(R.string.sure_to_pay_order),
                            "", getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
                        @Override
                        public void clickPositive() {
                            payByStripe();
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
                Toaster.show(selfActivity,e,getResources().getString(R.string.common__error_toast));

            }
        }.executeOnDefaultThreadPool();
    }

    private void payByStripe() {
        // Charges with channel stripe through the endpoint for the first order source present:
        // generic, live, partner, phone, single (with or without points) or course. If none
        // matches, a DataException is thrown and reaches handlePayError. The pay button is made
        // unclickable for the request and clickable again in both callbacks.
        new ProgressDialogTask<Void, Void, PayData>(getSupportFragmentManager(), null) {
            @Override
            public PayData doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__committing);
                payText.setClickable(false);
                if(orderResponse != null && orderType != 7) {
                    return DsModel.model().pay(orderResponse.orderId, "stripe");
                } else if(livePreOrder != null && orderType == 7) {
                    return DsModel.model().payLive(String.valueOf(livePreOrder.orderId), "stripe", 12);
                } else if(cpOrderResponse != null) {
                    return DsModel.model().payCP(cpOrderResponse.orderId, "stripe");
                } else if(phoneOrderResponse != null) {
                    return DsModel.model().topayCalAI(Long.parseLong(phoneOrderResponse.payOrderNo), "stripe");
                } else if(singleOrderId > 0) {
                    if(useScore) {
                        return DsModel.model().topayCalAIUseScore(singleOrderId, "stripe", true);
                    } else {
                        return DsModel.model().topayCalAI(singleOrderId, "stripe");
                    }
                } else if(courseOrderParam != null && mcOrderOut != null) {
                    return DsModel.model().payCourse(""+courseOrderParam.orderId, "stripe");
                }
                throw new DataException("支付异常");
            }

            @Override
            public void onSuccess(PayData payData) {
                super.onSuccess(payData);
                payText.setClickable(true);
                // The follow-up screen opens first; then coupon messages and the order list are
                // told to refresh, and the account is reloaded so balance and token stay current.
                navigateAfterPay();
                Skeleton.component().dsNavigator().CouponMessageList();
                Skeleton.component().dsNavigator().sendOrderListEvent();
                refreshAccount();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                payText.setClickable(true);
                handlePayError(e);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Server result 701 asks for a new card and returns early, so the order list is not opened.
     * Every other error, including non-API ones, goes to goToOrderList, which acts only for type
     * 9, and then shows the message or a generic system-error text.
     */
    private void handlePayError(Exception e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.isResultError()) {
                ApiException.ResultError resultError = apiException.getResultError();
                // 701 时提示后重新进入 Stripe 卡片页
                if (resultError != null && resultError.result == 701) {
                    Toaster.show(Skeleton.app(), resultError.message);
                    startActivityForResult(new Intent(selfActivity, StripePayActivity.class), REQUEST_STRIPE_CARD);
                    return;
                }
            }
        }
        goToOrderList();
        Toaster.show(Skeleton.app(), e, getResources().getString(R.string.common__system_error_toast));
    }

    /**
     * Marks exactly one channel layout as selected, or none for a value outside the TYPE_ set, and
     * records the value as the channel to pay with.
     */
    private void setSelectedStatus(int selectedType){
        balancePayLayout.setSelected(selectedType==TYPE_BALANCE);
        weChatPayLayout.setSelected(selectedType==TYPE_WX);
        weChatMiniPayLayout.setSelected(selectedType==TYPE_PLUTUS_WX);
        aliPayLayout.setSelected(selectedType==TYPE_ALI);
        stripePayLayout.setSelected(selectedType==TYPE_STRIPE);
        plutusAliPayLayout.setSelected(selectedType==TYPE_PLUTUS_AL);
        selectedPayType = selectedType;
    }

    /**
     * Draws a generic order from orderResponse. Its pay price is used as both total and payable
     * amount, since no discount is computed for this source. Thank and gift orders hide the coupon
     * row; question orders and others differ only in the wording of the question line.
     */
    private void showSingleOrderInfo(){
        moneyText.setText(orderResponse.payPrice + getResources().getString(R.string.common__price_yuan));
        totalPriceText = String.valueOf(orderResponse.payPrice);
        orderNameText.setText(orderResponse.orderProduct);
        orderProductName = orderResponse.orderProduct;
        payText.setText(getResources().getString(R.string.confirm_to_pay) + orderResponse.payPrice);
        payablePriceText = String.valueOf(orderResponse.payPrice);
        if (orderType == OrderTypeEnum.THANK.getValue() || orderType == OrderTypeEnum.GIFT.getValue()) {
            orderQuestionText.setText(getResources().getString(R.string.is_pay) + " [" + orderResponse.orderProduct + "]");
            chooseCouponLayout.setVisibility(View.GONE);
        } else if (orderType == OrderTypeEnum.QUESTION_ANSWER.getValue()) {
            orderQuestionText.setText(getResources().getString(R.string.is_pay) + " [" + orderResponse.orderProduct + "] ");
        } else {
            orderQuestionText.setText(getResources().getString(R.string.is_pay)
                + "[" + orderResponse.orderProduct + " ]" + "服务费用");
        }
        orderNumText.setText(orderResponse.orderId + "");
    }

    /**
     * Draws a priced confirm order. Total and payable differ by the coupon discount, and the
     * coupon row shows no coupons, unused, or the saving. A payable price of zero keeps only the
     * wallet; otherwise the server's channel set is restored, undoing an earlier balance-only
     * view.
     */
    private void showMcOrderInfo() {
        moneyText.setText(mcOrderOut.totalPrice + getResources().getString(R.string.common__price_yuan));
        totalPriceText = String.valueOf(mcOrderOut.totalPrice);
        payText.setText(getResources().getString(R.string.confirm_to_pay) + mcOrderOut.paymentPrice);
        payablePriceText = String.valueOf(mcOrderOut.paymentPrice);
        orderNameText.setText(orderName);
        orderProductName = orderName;
        orderQuestionText.setText(getResources().getString(R.string.is_pay) + " [" + questionTitle + "]");
        orderNumText.setText(mcOrderOut.orderId + "");
        if (mcOrderOut.coupons == null || mcOrderOut.coupons.size() == 0) {
            cutMoneyText.setText(getResources().getString(R.string.no_coupon));
        } else {
            if (mcOrderOut.selectedCouponNo == null || TextUtils.isEmpty(mcOrderOut.selectedCouponNo)) {
                cutMoneyText.setText(getResources().getString(R.string.unused_coupon));
            } else {
                cutMoneyText.setText(getResources().getString(R.string.economize)
                    + mcOrderOut.totalPreferentialPrice + getResources().getString(R.string.common__price_yuan));
            }
        }
        if(mcOrderOut.paymentPrice == 0.0f){
            showBalanceOnly();
        }else{
            applyPaymentControlVisibility();
        }
    }

    /**
     * Shows the saved card's brand and last four digits when the server returned a customer, and
     * hides the change-card row otherwise.
     */
    private void renderCardInfo() {

        if(paymentControl == null) return;
        if(paymentControl.customerVo == null){
            changeCardLayout.setVisibility(View.GONE);
        }else{
            changeCardLayout.setVisibility(View.VISIBLE);
            cardNumberText.setText(paymentControl.customerVo.brand + "  ****" + paymentControl.customerVo.last4);

        }
    }

    /**
     * Redraws the whole screen from whichever order data is present and runs again after every
     * pricing reply. It reloads the account first and does nothing without one. It also resets the
     * selection on each call: the wallet, or WeChat with the wallet hidden when isGreat is 1,
     * replacing any choice made earlier.
     */
    private void initData(){
        account = AccountCache.getInstance().getAccount();
        if(null == account) return;
        if (account.isGreat == 1) {
            balancePayLayout.setVisibility(View.GONE);
            setSelectedStatus(TYPE_WX);
        } else {
            balancePayLayout.setVisibility(View.VISIBLE);
            setSelectedStatus(TYPE_BALANCE);
        }
        balanceText.setText(account.balance + getResources().getString(R.string.common__price_yuan));
        payTipText.setVisibility(View.GONE);
        // Single-product orders show the launch price until mcOrderOut exists. Without it
        // loadMcBalance is asked for a price, and its reply calls this method again with
        // mcOrderOut set, so the request is made once.
        if (singleOrderId > 0) {
            jifenPayLayout.setVisibility(View.GONE);
            chooseCouponLayout.setVisibility(View.VISIBLE);
            moneyText.setText(singlePrice + getResources().getString(R.string.common__price_yuan));
            totalPriceText = singlePrice;
            payText.setText(getResources().getString(R.string.confirm_to_pay) + singlePrice);
            payablePriceText = singlePrice;
            orderNameText.setText(singleName);
            orderProductName = singleName;
            orderQuestionText.setText(getResources().getString(R.string.is_pay) + " [" + singleName + "]");
            orderNumText.setText(singleOrderId + "");
            if(mcOrderOut != null){
                moneyText.setText(mcOrderOut.totalPrice + getResources().getString(R.string.common__price_yuan));
                totalPriceText =  String.valueOf(mcOrderOut.totalPrice);
                payText.setText(getResources().getString(R.string.confirm_to_pay) + mcOrderOut.paymentPrice);
                payablePriceText = String.valueOf(mcOrderOut.paymentPrice);
                if (mcOrderOut.coupons == null || mcOrderOut.coupons.size() == 0) {
                    cutMoneyText.setText(getResources().getString(R.string.no_coupon));
                } else {
                    if (mcOrderOut.selectedCouponNo == null || TextUtils.isEmpty(mcOrderOut.selectedCouponNo)) {
                        cutMoneyText.setText(getResources().getString(R.string.unused_coupon));
                    } else {
                        cutMoneyText.setText(getResources().getString(R.string.economize)
                            + mcOrderOut.totalPreferentialPrice + getResources().getString(R.string.common__price_yuan));
                    }
                }
                if(mcOrderOut.paymentPrice == 0.0f){
                    showBalanceOnly();
                }else{
                    applyPaymentControlVisibility();
                }

            }else{
                loadMcBalance(true);
            }
            payTipText.setVisibility(View.VISIBLE);
        }else{
            jifenPayLayout.setVisibility(View.GONE);
            chooseCouponLayout.setVisibility(View.VISIBLE);
            if (hideCoupon) {
                chooseCouponLayout.setVisibility(View.GONE);
            }
            // Type 9 falls back to the generic view whenever the confirm pair is incomplete. Other
            // types try the sources in turn: confirm pair, generic, partner, phone pair, course.
            if (orderType == 9) {
                if (mcOrderOut != null && orderConfirm != null) {
                    showMcOrderInfo();
                } else {
                    showSingleOrderInfo();
                }
            } else {
                if (mcOrderOut != null && orderConfirm != null) {
                    showMcOrderInfo();
                } else if (orderResponse != null) {
                    showSingleOrderInfo();
                } else if (cpOrderResponse != null){
                    chooseCouponLayout.setVisibility(View.GONE);
                    orderNumText.setText(cpOrderResponse.orderId + "");
                    moneyText.setText(cpOrderResponse.payPrice + getResources().getString(R.string.common__price_yuan));
                    totalPriceText =  String.valueOf(cpOrderResponse.payPrice);
                    orderNameText.setText(cpOrderResponse.orderProduct);
                    orderProductName = cpOrderResponse.orderProduct;
                    payText.setText(getResources().getString(R.string.confirm_to_pay) + cpOrderResponse.payPrice);
                    payablePriceText = String.valueOf(cpOrderResponse.payPrice);
                    orderQuestionText.setText(getResources().getString(R.string.is_pay) + " [" + cpOrderResponse.orderProduct + "]");
                    if(cpOrderResponse.payPrice == 0.0f){
                        showBalanceOnly();
                    }else{
                        applyPaymentControlVisibility();
                    }
                } else if (phoneOrderOut != null && orderConfirm != null) {
                    // The phone view uses fixed labels. Unlike the other branches, the
                    // balance-only choice here depends on totalPrice rather than paymentPrice.
                    orderNumText.setText(String.valueOf(phoneOrderResponse.id));
                    orderNameText.setText("号码预测");
                    orderProductName = "号码预测";
                    orderQuestionText.setText("正在支付 [号码预测]服务费用");
                    moneyText.setText(phoneOrderOut.totalPrice+"元");
                    totalPriceText =  String.valueOf(phoneOrderOut.totalPrice);
                    if (phoneOrderOut.coupons == null || phoneOrderOut.coupons.size() == 0) {
                        cutMoneyText.setText(getResources().getString(R.string.no_coupon));
                    } else {
                        if (phoneOrderOut.selectedCouponNo == null || TextUtils.isEmpty(phoneOrderOut.selectedCouponNo)) {
                            cutMoneyText.setText("未使用优惠券");
                        } else {
                            cutMoneyText.setText("省"+phoneOrderOut.totalPreferentialPrice + "元");
                        }
                    }

                    payText.setText(getResources().getString(R.string.confirm_to_pay) + phoneOrderOut.paymentPrice);
                    payablePriceText = String.valueOf(phoneOrderOut.paymentPrice);
                    if(phoneOrderOut.totalPrice == 0.0){
                        showBalanceOnly();
                    }else{
                        applyPaymentControlVisibility();
                    }

                }else if(courseOrderParam != null){
                    chooseCouponLayout.setVisibility(View.VISIBLE);
                    if(mcOrderOut != null){
                        moneyText.setText(mcOrderOut.totalPrice + getResources().getString(R.string.common__price_yuan));
                        totalPriceText = String.valueOf(mcOrderOut.totalPrice);
                        payText.setText(getResources().getString(R.string.confirm_to_pay) + mcOrderOut.paymentPrice);
                        payablePriceText = String.valueOf(mcOrderOut.paymentPrice);
                        orderNameText.setText(mcOrderOut.orderProduct);
                        orderProductName = mcOrderOut.orderProduct;
                        orderQuestionText.setText(getResources().getString(R.string.is_pay) + " [" + mcOrderOut.orderProduct + "]");
                        orderNumText.setText(mcOrderOut.orderId + "");
                        // A positive discount is shown as a saving even when selectedCouponNo is
                        // empty. Only when there is no discount do the no-coupon and unused texts
                        // apply, and with a selected coupon but zero discount the text is left as
                        // it was.
                        if(mcOrderOut.totalPreferentialPrice>0){
                            cutMoneyText.setText(getResources().getString(R.string.economize)
                                + mcOrderOut.totalPreferentialPrice + getResources().getString(R.string.common__price_yuan));
                        }else {
                            if (mcOrderOut.coupons == null || mcOrderOut.coupons.size() == 0) {
                                cutMoneyText.setText(getResources().getString(R.string.no_coupon));
                            } else {
                                if (mcOrderOut.selectedCouponNo == null || TextUtils.isEmpty(mcOrderOut.selectedCouponNo)) {
                                    cutMoneyText.setText(getResources().getString(R.string.unused_coupon));
                                }
                            }
                        }
                        if(mcOrderOut.paymentPrice == 0.0f){
                            showBalanceOnly();
                        }else{
                            applyPaymentControlVisibility();
                        }
                    }
                    payTipText.setVisibility(View.VISIBLE);
                }
            }
        }
        // The live block runs after the branches above and overwrites their texts whenever a live
        // pre-order is present, so a live order always shows its own totals and coupon state.
        if (orderType == 7 && livePreOrder != null ) {
            jifenPayLayout.setVisibility(View.GONE);
            payText.setVisibility(View.VISIBLE);
            chooseCouponLayout.setVisibility(View.VISIBLE);
            payTipText.setVisibility(View.VISIBLE);
            orderQuestionText.setText(getResources().getString(R.string.is_pay) + " [" + questionTitle + "]");
            orderNumText.setText(String.valueOf(livePreOrder.orderId));
            orderNameText.setText(livePreOrder.orderProduct);
            orderProductName = livePreOrder.orderProduct;
            moneyText.setText(String.valueOf(livePreOrder.totalPrice)+"元");
            totalPriceText = String.valueOf(livePreOrder.totalPrice);
            payText.setText(getResources().getString(R.string.confirm_to_pay) + livePreOrder.paymentPrice);
            payablePriceText = String.valueOf(livePreOrder.paymentPrice);
            if(livePreOrder.totalPreferentialPrice > 0){
                cutMoneyText.setText(getResources().getString(R.string.economize)
                    + livePreOrder.totalPreferentialPrice + getResources().getString(R.string.common__price_yuan));
            }else {
                if (livePreOrder.coupons == null || livePreOrder.coupons.size() == 0) {
                    cutMoneyText.setText(getResources().getString(R.string.no_coupon));
                } else {
                    if (livePreOrder.selectedCouponNo == null || TextUtils.isEmpty(livePreOrder.selectedCouponNo)) {
                        cutMoneyText.setText(getResources().getString(R.string.unused_coupon));
                    }
                }
            }
            if(livePreOrder.paymentPrice == 0.0f){
                showBalanceOnly();
            }else{
                applyPaymentControlVisibility();
            }
        }
    }

    // 支付方式类型

    private int TYPE_BALANCE = 1;
    /**
     * These values reappear as the literal cases 1 to 6 in the result switch of
     * payWithSelectedType, so changing one requires changing the matching case there as well.
     */
    private int TYPE_WX = 2;
    private int TYPE_PLUTUS_WX = 5;//微信小程序
    private int TYPE_ALI = 3;
    private int TYPE_STRIPE = 4;
    private int TYPE_PLUTUS_AL = 6;

    /**
     * Registers this activity as click handler for every channel row, the pay button, the coupon
     * row and the change-card link. The points info icon is wired later, in loadIntegralRules.
     */
    private void initEvent() {
        NavHelper.setupToolbarNav(this, toolbar);
        balancePayLayout.setOnClickListener(this);
        weChatPayLayout.setOnClickListener(this);
        weChatMiniPayLayout.setOnClickListener(this);
        stripePayLayout.setOnClickListener(this);
        aliPayLayout.setOnClickListener(this);
        plutusAliPayLayout.setOnClickListener(this);
        payText.setOnClickListener(this);
        chooseCouponLayout.setOnClickListener(this);
        changeCardText.setOnClickListener(this);
    }

    /**
     * Binds views and sets the starting state: points switch on and wallet row selected. A single
     * price made only of digits that equals zero keeps only the wallet, so "0" qualifies while
     * "0.00" fails isDigitsOnly and is left to later checks.
     */
    private void initView() {
        account = AccountCache.getInstance().getAccount();
        pointInfoIcon = findViewById(R.id.ivPointInfo);
        checkedStatusText = findViewById(R.id.tvisChecked);
        checkedStatusText.setText(getResources().getString(R.string.open));
        useScoreSwitch = findViewById(R.id.rbIsUse);

        useScoreSwitch.setChecked(true);
        useScoreText = findViewById(R.id.tvIsUse);
        myScoreText = findViewById(R.id.tvMyJiFen);
        jifenPayLayout = findViewById(R.id.rlJifenPay);
        toolbarTitleText = findViewById(R.id.appToolbarTitle);
        toolbarTitleText.setText(getResources().getString(R.string.order_pay));
        toolbar = findViewById(R.id.appToolbar);
        orderQuestionText = findViewById(R.id.tvOrderQuestion);
        balancePayLayout = findViewById(R.id.rlBalancePay);
        weChatPayLayout = findViewById(R.id.rlWeChatPay);
        weChatMiniPayLayout = findViewById(R.id.rlWeChatPayMini);
        stripePayLayout = findViewById(R.id.rlStripePay);
        changeCardLayout = findViewById(R.id.llChangeCard);
        changeCardText = findViewById(R.id.tvChangeCard);
        cardNumberText = findViewById(R.id.tvCardNumber);

        aliPayLayout = findViewById(R.id.rlAliPay);
        plutusAliPayLayout = findViewById(R.id.rlAliPay_plutus);
        payText = findViewById(R.id.tvPay);
        orderNumText = findViewById(R.id.tvOrderNum);
        orderNameText = findViewById(R.id.tvOrderName);
        moneyText = findViewById(R.id.tvMoney);
        balanceText = findViewById(R.id.tvBalance);
        chooseCouponLayout = findViewById(R.id.rlChooseCoupon);
        cutMoneyText = findViewById(R.id.tvCutMoney);
        payTipText = findViewById(R.id.tvPayTip);

        balancePayLayout.setSelected(true);

        if (!TextUtils.isEmpty(singlePrice) && TextUtils.isDigitsOnly(singlePrice)) {
            if (Double.parseDouble(singlePrice) == 0.0) {
                showBalanceOnly();
            }

        }

    }

    /**
     * Wallet payments ask for confirmation first; other channels go straight on. payAttempted is
     * set as soon as this runs, whatever the dialog answer, and onResume then sends type 9 orders
     * to the order list.
     */
    private void confirmPay() {
        if (selectedPayType == TYPE_BALANCE) {
            CommonDialogUtils.showCommonDialog(selfActivity, getResources().getString(R.string.sure_to_pay_order),
                "", getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {
                        gotoPay();
                    }

                    @Override
                    public void clickNegative() {
                    }
                });
        } else {
            gotoPay();
        }
        payAttempted = true;
    }

    /**
     * Each branch first creates or updates the server order and calls payWithSelectedType from its
     * success callback; the last branch pays directly because the order already exists. The order
     * of checks matters: a single order that also has confirm data goes through createOrder, not
     * the plain single path.
     */
    private void gotoPay() {

        if(orderConfirm != null && mcOrderOut != null) {
            createOrder();
        }else if (orderConfirm != null && phoneOrderOut != null){
            updateItemAndPrice();
        }else if(singleOrderId > 0 && mcOrderOut != null){
            createSingleOrderWithPoint();
        }else if(courseOrderParam != null && mcOrderOut!= null){
            submitCourseOrder2();
        }else if(orderType == 7){
            createLiveOrderAndPay();
        }else{
            payWithSelectedType();
        }

    }

    /**
     * Submits the confirm order with the chosen coupon and the priced order id. The reply becomes
     * orderResponse, which sends the following charge to the generic pay endpoint unless the type
     * is 7.
     */
    private void createOrder() {
        orderConfirm.applePay = false;
        orderConfirm.couponNo = mcOrderOut.selectedCouponNo;
        orderConfirm.orderId = mcOrderOut.orderId;
        new ProgressDialogTask<Void, Void, OrderResponse>(getSupportFragmentManager(), null) {
            @Override
            public OrderResponse doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().submitOrder(account.userId, orderConfirm);
            }

            @Override
            public void onSuccess(OrderResponse response) {
                super.onSuccess(response);
                orderResponse = response;
                payWithSelectedType();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(selfActivity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    // 使用Stripe支付
    private void payWithStripe(final String token,final String email) {
        // Charges with a fresh card token and the email from the card screen, using the same
        // source order as payByStripe; generic orders also pass 1 as an extra argument. If no
        // source matches, the task returns null and the success path still runs.
        new ProgressDialogTask<Void, Void, PayData>(getSupportFragmentManager(), null) {
            @Override
            public PayData doTask(Void... params) throws Exception {
                payText.setClickable(false);
                if (orderResponse != null && orderType != 7) {
                    return DsModel.model().payStripe(orderResponse.orderId, "stripe", token, 1, email);
                }else if(livePreOrder != null && orderType == 7){
                    return DsModel.model().payLiveStripe(String.valueOf(livePreOrder.orderId), "stripe", 12,token,email);
                }else if(cpOrderResponse != null){
                    return DsModel.model().payCPStripe(cpOrderResponse.orderId, "stripe",token,email);
                } else if ( phoneOrderResponse != null ) {
                    return DsModel.model().topayCalAI(Long.parseLong(phoneOrderResponse.payOrderNo),"stripe", token, email);
                }else if(singleOrderId > 0){
                    if(useScore){
                        return DsModel.model().topayCalAIUseScore(singleOrderId,"stripe",true, token, email);
                    }else {
                        return DsModel.model().topayCalAI(singleOrderId,"stripe", token, email);
                    }
                }else if(courseOrderParam!=null && mcOrderOut != null){
                    return DsModel.model().payCourse(""+ courseOrderParam.orderId,"stripe",token,email);
                }
                return null;
            }

            @Override
            public void onSuccess(PayData order) {
                super.onSuccess(order);
                payText.setClickable(true);
                navigateAfterPay();
                Skeleton.component().dsNavigator().CouponMessageList();
                Skeleton.component().dsNavigator().sendOrderListEvent();
                refreshAccount();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                handlePayError(e);
                payText.setClickable(true);
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Central charge step. Stripe checks a minimum amount and hands over to checkStripeThenPay.
     * Every other channel maps to a server code: balance, weixin, alipay, PLUTUSWX or PLUTUSALP,
     * with balance as the fallback for an unmatched selection.
     */
    private void payWithSelectedType() {
        if (selectedPayType == TYPE_STRIPE) {
            // Reads the amount back from the button text by dropping its first four characters and
            // parsing the rest. Amounts below 4.00 are refused with a toast, so a remainder of 3.5
            // stops here.
            if(Float.parseFloat(payText.getText().toString().trim().substring(4))<4.00){
                Toaster.show(selfActivity, getString(R.string.commodity));
                return;
            }
            checkStripeThenPay();
            return;
        }
        String payType = "balance";
        if (selectedPayType == TYPE_WX) {
            payType = "weixin";
        } else if (selectedPayType == TYPE_ALI) {
            payType = "alipay";
        } else if (selectedPayType == TYPE_PLUTUS_WX) {
            payType = "PLUTUSWX";
        } else if (selectedPayType == TYPE_PLUTUS_AL) {
            payType = "PLUTUSALP";
        }
        final String finalPayType = payType;
        new ProgressDialogTask<Void, Void, PayData>(getSupportFragmentManager(), null) {

            @Override
            public PayData doTask(Void... params) throws Exception {
                payText.setClickable(false);
                // The WeChat mini-program channel calls no pay endpoint. It asks for launch data
                // for the target order, describing it by kind and type code and sending
                // totalPriceText, the pre-discount total. Phone and single orders share type 11
                // here.
                if (selectedPayType == TYPE_PLUTUS_WX) {

                    long targetOrderId = 0L;
                    String targetDescription = "";
                    int targetType = 0;
                    if (orderResponse != null && orderType != 7) {
                        Map<String , Object> map = new HashMap<>();
                        int orderType_ = 0;
                        if(orderType == OrderTypeEnum.THANK.getValue() || orderType == OrderTypeEnum.GIFT.getValue()){
                            orderType_ = 1;
                        }
                        map.put("title", orderType_==0?"老师服务订单":"礼物赠礼订单");
                        MobclickAgent.onEventObject(selfActivity, "orders_pay", map);
                        targetOrderId = orderResponse.orderId;
                        targetDescription =  orderType_==0?"老师服务订单":"礼物赠礼订单";
                        targetType = 1;
                    }else if (orderType == 7){
                        Map<String , Object> map = new HashMap<>();
                        map.put("title", "直播订单");
                        MobclickAgent.onEventObject(selfActivity, "orders_pay", map);
                        targetOrderId = livePreOrder.orderId;
                        targetDescription = "直播订单";
                        targetType = 12;
                    }else if(cpOrderResponse != null){
                        Map<String , Object> map = new HashMap<>();
                        map.put("title", "合伙人订单");
                        MobclickAgent.onEventObject(selfActivity, "orders_pay", map);
                        targetOrderId = cpOrderResponse.orderId;
                        targetDescription = "合伙人订单";
                        targetType = 9;
                    } else if ( phoneOrderResponse != null ) {
                        targetOrderId = Long.parseLong(phoneOrderResponse.payOrderNo);
                        targetDescription = "手机测试订单";
                        targetType = 11;
                    }else if(singleOrderId>0){
                        Map<String , Object> map = new HashMap<>();
                        map.put("title", "单品订单");
                        MobclickAgent.onEventObject(selfActivity, "orders_pay", map);
                        targetOrderId = singleOrderId;
                        targetDescription = "单品订单";
                        targetType = 11;
                    }else if(courseOrderParam != null ){
                        Map<String , Object> map = new HashMap<>();
                        map.put("title", "课程订单");
                        MobclickAgent.onEventObject(selfActivity, "orders_pay", map);
                        targetOrderId = courseOrderParam.orderId;
                        targetDescription = "课程订单";
                        targetType = 3;
                    }


                    return DsModel.model().getPayGainWXJSInfo(targetOrderId,totalPriceText,targetDescription,targetType);
                }
                // Other channels call the endpoint for the order source and record pendingOrderId
                // for later status checks. Every branch except phone also logs an orders_pay
                // analytics event titled with the order kind.
                if (orderResponse != null && orderType != 7) {
                    Map<String , Object> map = new HashMap<>();
                    int orderType_ = 0;
                    if(orderType == OrderTypeEnum.THANK.getValue() || orderType == OrderTypeEnum.GIFT.getValue()){
                        orderType_ = 1;
                    }
                    map.put("title", orderType_==0?"老师服务订单":"礼物赠礼订单");
                    MobclickAgent.onEventObject(selfActivity, "orders_pay", map);
                    pendingOrderId = orderResponse.orderId;
                    return DsModel.model().pay(orderResponse.orderId, finalPayType);
                }else if(orderType == 7){
                    Map<String , Object> map = new HashMap<>();
                    map.put("title", "直播订单");
                    MobclickAgent.onEventObject(selfActivity, "orders_pay", map);
                    pendingOrderId = livePreOrder.orderId;
                    return DsModel.model().payLive(String.valueOf(livePreOrder.orderId), finalPayType, 12);
                }else if(cpOrderResponse != null){
                    Map<String , Object> map = new HashMap<>();
                    map.put("title", "合伙人订单");
                    MobclickAgent.onEventObject(selfActivity, "orders_pay", map);
                    pendingOrderId = cpOrderResponse.orderId;
                    return DsModel.model().payCP(cpOrderResponse.orderId, finalPayType);
                } else if ( phoneOrderResponse != null ) {
                    pendingOrderId = Long.parseLong(phoneOrderResponse.payOrderNo);
                    return DsModel.model().topayCalAI(Long.parseLong(phoneOrderResponse.payOrderNo),finalPayType);
                }else if(singleOrderId>0){
                    Map<String , Object> map = new HashMap<>();
                    map.put("title", "单品订单");
                    MobclickAgent.onEventObject(selfActivity, "orders_pay", map);
                    pendingOrderId = singleOrderId;
                    if(useScore){
                        return DsModel.model().topayCalAIUseScore(singleOrderId,finalPayType,true);
                    }
                    return DsModel.model().topayCalAI(singleOrderId,finalPayType);
                }else if(courseOrderParam != null ){
                    Map<String , Object> map = new HashMap<>();
                    map.put("title", "课程订单");
                    MobclickAgent.onEventObject(selfActivity, "orders_pay", map);
                    pendingOrderId = courseOrderParam.orderId;
                    return DsModel.model().payCourse(""+ courseOrderParam.orderId,finalPayType);
                }
                return null;
            }

            @Override
            public void onSuccess(PayData order) {
                super.onSuccess(order);
                payText.setClickable(true);
                // The case labels are the TYPE_ values. Wallet and Stripe are complete once the
                // request returns; the WeChat channels and Alipay continue in the client SDKs.
                switch (selectedPayType) {
                    case 1://钱包
                    case 4://stripe
                        navigateAfterPay();
                        break;
                    case 2://微信支付
                    case 5://微信小程序
                        handleWechatPay(order);
                        break;
                    case 3://支付宝
                        startAliPay(order);
                        break;
                    case 6:
                        // The Alipay mini-program reply is opened as a link, but only if the
                        // Alipay app can handle it. aliPayPending makes onResume check the result
                        // when the user returns.
                        if (order != null && !TextUtils.isEmpty(order.alipayData)) {
                            if (!checkAliPayInstalled(selfActivity)) {
                                Toasts.show(selfActivity, getString(R.string.alipay_install_remind));
                                return;
                            }
                            aliPayPending = true;
                            startActivity(new Intent("android.intent.action.VIEW",Uri.parse(order.alipayData)));
                        }
                        break;
                    default:
                        break;
                }
                // Runs for every channel, even while an external app is still open and the charge
                // may not be finished.
                Skeleton.component().dsNavigator().CouponMessageList();
                Skeleton.component().dsNavigator().sendOrderListEvent();
                refreshAccount();
            }

            @Override
            public void onException(Exception e) {
                // A failed charge request shows the error and, for type 9, leaves for the order
                // list. The button becomes clickable again either way.
                super.onException(e);
                Toaster.show(selfActivity, e, getResources().getString(R.string.common__error_toast));
                goToOrderList();
                payText.setClickable(true);
            }

            @Override
            public void onPreExecute() {
                showIndeterminate(R.string.common__committing);
                super.onPreExecute();

            }
        }.executeOnDefaultThreadPool();

    }

    /**
     * Acts only for type 9: goes home with argument 4, opens the user's order list and closes this
     * screen. For every other type it does nothing, so callers stay on this screen.
     */
    private void goToOrderList() {
        if (orderType == 9) {
            Skeleton.component().appNavigator().goHome(selfActivity, 4);
            startActivity(Skeleton.component().userNavigator().gotoOrderList(account.userId, 1, 1));
            finish();
        }
    }

    /**
     * Starts the Alipay SDK with the signed order string; nothing happens when it is missing.
     * Success goes to the follow-up screen, while failure and waiting both fall back to
     * goToOrderList.
     */
    private void startAliPay(PayData order) {
        if (order != null && !TextUtils.isEmpty(order.alipayData)) {
            Skeleton.component().aliPayComponent().pay(selfActivity, order.alipayData, new AliPayFacade.OnPayCallBack() {
                @Override
                public void onSuccess() {
                    navigateAfterPay();
                }

                @Override
                public void onFailure(String reason) {
                    Log.e("=====", reason);
                    goToOrderList();

                }

                @Override
                public void onWaiting() {
                    Log.e("=====", "onWaiting");
                    goToOrderList();
                }
            });
        }
    }

    /**
     * Mini-program payments open the program and path given by the server. App payments hand the
     * prepay fields to the WeChat SDK, with the timestamp as text and Sign=WXPay as package value.
     * Without wechatData nothing is launched. Failure and cancel lead to goToOrderList.
     */
    private void handleWechatPay(PayData order) {
        if (order == null) {
            return;
        }
        if (selectedPayType == TYPE_PLUTUS_WX) {
            Skeleton.component().wxPayComponent().wxMiniProgramPay(selfActivity, order.oriAppId, order.path, new WxPayFacade.OnPayCallBack() {
                @Override
                public void onSuccess() {
                    navigateAfterPay();
                    Log.e("=====", "onSuccess");
                }

                @Override
                public void onFailure() {
                    Log.e("=====", "onFailure");
                    goToOrderList();
                }

                @Override
                public void onCancel() {
                    Log.e("=====", "onCancel");
                    goToOrderList();
                }
            });
        }
        else {
            WechatData weChatData = order.wechatData;
            if (weChatData == null) return;
            Skeleton.component().wxPayComponent().pay(selfActivity, weChatData.appId, weChatData.partnerId,
                weChatData.prepayId, "Sign=WXPay", weChatData.nonceStr, String.valueOf(weChatData.timeStamp), weChatData.sign, new WxPayFacade.OnPayCallBack() {
                    @Override
                    public void onSuccess() {
                        navigateAfterPay();
                    }

                    @Override
                    public void onFailure() {
                        Log.e("=====", "onFailure");
                        goToOrderList();

                    }

                    @Override
                    public void onCancel() {
                        Log.e("=====", "onCancel");
                        goToOrderList();
                    }
                });
        }
    }

    /**
     * Asks once whether pendingOrderId is paid. true goes to the follow-up screen; false or null
     * shows a not-finished toast and the user stays here. Errors get only the default handling.
     */
    private void checkPayStatus() {
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {

            @Override
            public Boolean doTask(Void... voids) throws Exception {
                return DsModel.model().getPayStatus(pendingOrderId);
            }

            @Override
            public void onSuccess(Boolean isPaid) {
                super.onSuccess(isPaid);
                if (isPaid != null && isPaid) {
                    navigateAfterPay();
                } else {
                    Toaster.show(selfActivity, R.string.pay_un_finish);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Chooses where to go after a confirmed payment, first match wins: partner, live (type 7),
     * course, gift, thank, single product, type 9, then everything else to the fill-message
     * screen. The account is refreshed first in every case.
     */
    private void navigateAfterPay() {
        refreshAccount();
        if(cpOrderResponse != null){
            finishCpPayment();
        }else if(orderType == 7){
            finishWithSuccess();
        } else if(courseOrderParam != null){
            finishCoursePay();
        }else if(orderType == OrderTypeEnum.GIFT.getValue()){
            Toaster.show(selfActivity, getResources().getString(R.string.success_gif));
            finish();
        }else if( orderType == OrderTypeEnum.THANK.getValue()){
            Toaster.show(selfActivity, getResources().getString(R.string.success_thank));
            finish();
        } else if(singleOrderId > 0){
            // Sends the FINISH_WEB_ARTCLE broadcast before the result page opens. finish runs at
            // once, while the page itself is started 50 ms later from a Handler.
            Intent intent = new Intent();
            intent.setAction("FINISH_WEB_ARTCLE");
            sendBroadcast(intent);
            openAiResultPage(singleOrderId);
            finish();
        } else if(orderType == 9){
            // For type 9 without an account or order reply the screen stays open. skipType 1
            // broadcasts ZEJI_ACTION with the report flag and opens the success screen; 2 opens
            // the H5 report page for the order id; other values do nothing.
            if (null == account) return;
            if (null == orderResponse) return;
            int skipType = orderResponse.skipType;
            if (skipType == 1) {
                Intent intent = new Intent();
                intent.setAction("ZEJI_ACTION");
                intent.putExtra("ZEJI_REPORT",true);
                sendBroadcast(intent);
                startActivity(new Intent(selfActivity, ZeJiPaySuccessActivity.class));
                finish();
            } else if (skipType == 2) {
                finish();
                String url = Skeleton.component().appNavigator().getAppH5Url()+ "/paySelectDayReport?orderId="+ orderResponse.orderId;
                startActivity(Skeleton.component().dsNavigator().gotoWebArticle(url));

            }
        } else {
            openFillMessage();
            finish();
        }
    }

    /**
     * Live orders end here: success toast and RESULT_OK without data to the launching screen.
     */
    private void finishWithSuccess() {
        refreshAccount();
        Toaster.show(selfActivity, getResources().getString(R.string.success_pay));
        setResult(RESULT_OK);
        finish();

    }

    /**
     * Reloads the account. A new token in the reply is saved and handed to the request interceptor
     * so later calls use it. Failures get only the default handling.
     */
    private void refreshAccount() {
        new ProgressDialogTask<Void, Void, Account>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
            }

            @Override
            public Account doTask(Void... voids) throws Exception {
                return DsModel.model().refreshAccount(account.userId);
            }

            @Override
            public void onSuccess(Account account) {
                super.onSuccess(account);
                // The callback's account parameter shadows the field, so only the token is taken
                // from the reply here.
                String token = account.newToken;
                if (token != null) {
                    SettingsManager.saveTaken(token);
                    Skeleton.component().apiRequestInterceptor().setToken(account.userId, account.newToken);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Returns RESULT_OK with the launch intent plus EXTRA_COURSE_ORDER_ID, the id stored by
     * submitCourseOrder2.
     */
    private void finishCoursePay() {
        refreshAccount();
        Toaster.show(selfActivity, getResources().getString(R.string.success_pay));
        Intent intent = getIntent();
        intent.putExtra("EXTRA_COURSE_ORDER_ID", courseOrderParam.orderId);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Clears the activities above the partner back-office screen and brings it back.
     */
    private void finishCpPayment() {
        refreshAccount();
        Toaster.show(selfActivity, getResources().getString(R.string.success_pay));
        Intent intent = PartnerBackStageActivity.actionView(selfActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the info form for the paid order and stores its id through saveLingShuOrder; phone
     * orders get their own form built from the phone order object. A generic path without
     * orderResponse only sends the order-list event.
     */
    private void openFillMessage() {
        if (phoneOrderResponse == null) {
            Skeleton.component().userNavigator().sendOrderListEvent();
            if (orderResponse == null) return;
            Intent intent = FillMessageActivity.actionView(selfActivity, orderResponse.orderId, orderType, orderResponse.customTemp, false);
            intent.putExtra("LINGSHU_ORDERID", orderResponse.orderId);
            SettingsManager.saveLingShuOrder(orderResponse.orderId);
            startActivity(intent);
        } else {
            Intent intent = PhoneFillMessageActivity.actionView(selfActivity, phoneOrderResponse);
            intent.putExtra("LINGSHU_ORDERID", phoneOrderResponse.orderId);
            SettingsManager.saveLingShuOrder(phoneOrderResponse.orderId);
            startActivity(intent);
        }
    }

    /**
     * Writes the coupon-adjusted amounts into calItem before a phone order is charged: discount,
     * price, payable amount, a coupon id derived from the coupon code, the matched order id and
     * the item id. The server update must succeed before payWithSelectedType runs; on failure
     * nothing is charged.
     */
    private void updateItemAndPrice(){

        //calculate
        calItem.concessionsAmount = phoneOrderOut.totalPreferentialPrice;
        calItem.price = phoneOrderOut.totalPrice;
        calItem.paymentAmount = phoneOrderOut.paymentPrice;
        if(phoneOrderOut.selectedCouponNo!= null && !TextUtils.isEmpty(phoneOrderOut.selectedCouponNo) ){
            calItem.couponId = CodeUtils.genIdFromCode(phoneOrderOut.selectedCouponNo);
        }
        calItem.newOrderId = phoneOrderOut.orderId;
        calItem.newItemId = phoneOrderResponse.itemId;
        calItem.userId = account.userId;
        new ProgressDialogTask<Void,Void, CalItemInVO>(getSupportFragmentManager(), null){

            @Override
            public CalItemInVO doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().updateItemAndOrderPrice(calItem);
            }

            @Override
            public void onSuccess(CalItemInVO calItemInVO) {
                super.onSuccess(calItemInVO);
                payWithSelectedType();

            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(selfActivity,e,getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Creates the live order with the chosen coupon. A live id of 0, no account or no pre-order
     * returns silently. The returned id is written into livePreOrder so that the live branch of
     * payWithSelectedType charges it; a null reply stops without paying.
     */
    private void createLiveOrderAndPay() {
        if (liveId == 0) {
            return;
        }
        if (account == null) {
            return;
        }
        if (livePreOrder == null) {
            return;
        }
        final LiveOrderParam liveOrderParam = new LiveOrderParam();
        liveOrderParam.liveId = liveId;
        liveOrderParam.couponNo = livePreOrder.selectedCouponNo;
        new ProgressDialogTask<Void, Void, OrderResponse>(getSupportFragmentManager(), null) {
            @Override
            public OrderResponse doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().createLiveOrder( liveOrderParam);
            }

            @Override
            public void onSuccess(OrderResponse orderResponse) {
                super.onSuccess(orderResponse);
                if (orderResponse == null) {
                    return;
                }
                dismissProgress();
                livePreOrder.orderId = orderResponse.orderId;
                payWithSelectedType();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                dismissProgress();
                Toaster.show(selfActivity,e,getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * true asks for the full pre-order and replaces mcOrderOut; false asks only for the
     * coupon-adjusted price and copies payment and discount into the existing mcOrderOut, keeping
     * its coupon list and id. Either way courseOrderParam takes the selected coupon, so submission
     * matches the price shown.
     */
    private void loadCoursePrice(final boolean acquiescent){
        if(courseOrderParam == null) return;
        new ProgressDialogTask<Void,Void,McOrderOutVO>(getSupportFragmentManager(), null){

            @Override
            public McOrderOutVO doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                if(acquiescent){
                    return DsModel.model().coursePreOrder(courseOrderParam);
                }else{
                    return DsModel.model().courseBalancePrice(courseOrderParam);
                }
            }

            @Override
            public void onSuccess(McOrderOutVO mcOrderOutVO) {
                super.onSuccess(mcOrderOutVO);
                if(acquiescent){
                    mcOrderOut = mcOrderOutVO;
                }else{
                    mcOrderOut.paymentPrice = mcOrderOutVO.paymentPrice;
                    mcOrderOut.totalPreferentialPrice = mcOrderOutVO.totalPreferentialPrice;
                }
                courseOrderParam.couponNo = mcOrderOut.selectedCouponNo;

                initData();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(selfActivity,e,getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Submits the course order and stores the returned order id, which both the course pay
     * endpoints and finishCoursePay read.
     */
    private void submitCourseOrder2(){
        new ProgressDialogTask<Void,Void, PayMessage>(getSupportFragmentManager(), null){

            @Override
            public PayMessage doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().submitCourseOrder(account.userId,courseOrderParam);
            }

            @Override
            public void onSuccess(PayMessage payMessage) {
                super.onSuccess(payMessage);
                dismissProgress();
                courseOrderParam.orderId = payMessage.orderId;
                payWithSelectedType();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(selfActivity, e,"");
                dismissProgress();
            }
        }.executeOnDefaultThreadPool();

    }

    /**
     * Creates the single-product order with the selected coupon, goods ids, infoId parsed as a
     * long and the points flag. A returned id replaces singleOrderId before the charge; a null
     * reply keeps the old one.
     */
    private void createSingleOrderWithPoint() {
        new ProgressDialogTask<Void, Void, CreateSingleOrder>(getSupportFragmentManager(), null) {

            @Override
            public CreateSingleOrder doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().createNormalSingleOrderUsePoint(mcOrderOut.selectedCouponNo, singleGoodsIds,
                    Long.parseLong(singleInfoId), singleOrderId, useScore);
            }

            @Override
            public void onSuccess(CreateSingleOrder createSingleOrder) {
                super.onSuccess(createSingleOrder);
                if (createSingleOrder != null) {
                    singleOrderId = createSingleOrder.orderId;
                }
                payWithSelectedType();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(selfActivity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * After 50 ms, saves the order id, looks up the page name and opens the result page. Without a
     * name it asks the user to restart the app. The URL joins the saved base, the name, type,
     * infoId and order id, and type 50 also carries the question.
     */
    private void openAiResultPage(final long orderId) {

        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                SettingsManager.saveLingShuOrder(orderId);
                String name = "";
                // The first item whose code equals singleType supplies the name, read from its
                // JSON value.
                for (ConfigItem configItem : configItems != null ? configItems : new ArrayList<ConfigItem>()) {
                    if (configItem.code.equals("" + singleType)) {
                        name = new Gson().fromJson(configItem.value, SingleUtilNew.class).name;
                        break;
                    }
                }
                if (TextUtils.isEmpty(name)) {
                    Toaster.show(selfActivity, R.string.kill_app_reenter);
                    return;
                }
                String url = SettingsManager.getSingleUrl() + "/ai/result/" + name +
                    "?type=" + singleType + "&infoId=" + singleInfoId + "&orderId=" + singleOrderId;

                if (singleType.equals("50")) {
                    url += "&question=" + Uri.encode(singleQuestion);
                }
                Intent intent = WebArticleActivity.actionView(selfActivity, productId, url, singleName);
                intent.putExtra("LINGSHU_ORDERID", singleOrderId);
                startActivity(intent);
            }
        }, 50);
    }

    /**
     * Cache first: parses the saved JSON into configItems. When nothing is saved it fetches the
     * config, and the fetch calls back here once the text is stored.
     */
    private void loadConfigItems() {
        String singleConfig = SettingsManager.getSingleConfig();
        if (TextUtils.isEmpty(singleConfig)) {
            fetchDpMetaConfig();
            return;
        }

        Type listType = new TypeToken<List<ConfigItem>>() {
        }.getType();
        configItems = new Gson().fromJson(singleConfig, listType);
    }

    /**
     * Used when nothing is left to charge: hides every external channel and selects the wallet.
     * This overrides the server's set until applyPaymentControlVisibility runs again.
     */
    private void showBalanceOnly() {
        weChatPayLayout.setVisibility(View.GONE);
        weChatMiniPayLayout.setVisibility(View.GONE);
        aliPayLayout.setVisibility(View.GONE);
        plutusAliPayLayout.setVisibility(View.GONE);
        stripePayLayout.setVisibility(View.GONE);
        balancePayLayout.setVisibility(View.VISIBLE);
        setSelectedStatus(TYPE_BALANCE);
    }

    /**
     * True when some installed app resolves the Alipay scheme link, judged by resolveActivity.
     */
    public static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Re-prices the live order after a coupon change and copies only the payable price and
     * discount into livePreOrder before redrawing. It has the same guards as
     * createLiveOrderAndPay.
     */
    private void loadLivePrice(){
        if(liveId == 0) return;
        if(account == null || livePreOrder == null) return;
        final LiveOrderParam liveOrderParam = new LiveOrderParam();
        liveOrderParam.liveId = liveId;
        liveOrderParam.couponNo = livePreOrder.selectedCouponNo;
        new ProgressDialogTask<Void, Void, LivePlayPreOrder>(getSupportFragmentManager(), null) {
            @Override
            public LivePlayPreOrder doTask(Void... voids) throws Exception {
                showIndeterminate(com.tencent.qcloud.xiaozhibo.R.string.common__loading);
                return DsModel.model().livePlayBalancePrice( liveOrderParam);
            }

            @Override
            public void onSuccess(LivePlayPreOrder livePlayPreOrder) {
                super.onSuccess(livePlayPreOrder);
                if (livePlayPreOrder == null) {
                    return;
                }
                livePreOrder.paymentPrice = livePlayPreOrder.paymentPrice;
                livePreOrder.totalPreferentialPrice = livePlayPreOrder.totalPreferentialPrice;
                initData();

            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(selfActivity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    // 可选勾选积分使用
    private void applyScoreToggle(boolean checked){
        // Switching points on shows the points price, with the server's channels only when both
        // the points price and the base price are non-zero, otherwise only the wallet. Switching
        // off restores the base price and channels. With a zero base price it only shows the
        // wallet, leaving useScore and the label unchanged. Requires mcOrderOut.
        if (checked){
            if (pointsDeductionPrice != 0.0f){
                if (mcOrderOut.paymentPrice != 0.0f){
                    applyPaymentControlVisibility();
                    loadPaymentSelection();
                }else {
                    showBalanceOnly();
                }
            }else {
                showBalanceOnly();
            }
            useScore = true;
            checkedStatusText.setText(getResources().getString(R.string.open));
            payText.setText(getResources().getString(R.string.confirm_to_pay)+pointsDeductionPrice);
            payablePriceText = String.valueOf(pointsDeductionPrice);
        }else{
            if(0.0f == mcOrderOut.paymentPrice){
                showBalanceOnly();
            }else {
                applyPaymentControlVisibility();
                payText.setText(getResources().getString(R.string.confirm_to_pay)+mcOrderOut.paymentPrice);
                payablePriceText = String.valueOf(mcOrderOut.paymentPrice);
                useScore = false;
                checkedStatusText.setText(getResources().getString(R.string.close));
                loadPaymentSelection();
            }
        }
    }

    public OrderPaymentActivity() {
        super();
    }

    /**
     * Generic order entry with reply, question title and type. The extra keys must match those
     * read in onCreate.
     */
    public static Intent actionView(Context context, OrderResponse orderResponse, String questionTitle, int orderType) {
        Intent intent = new Intent(context, OrderPaymentActivity.class);
        intent.putExtra("EXTRA_ORDER", orderResponse);
        intent.putExtra("EXTRA_QUESTION_TITLE", questionTitle);
        intent.putExtra("EXTRA_ORDER_TYPE", orderType);
        return intent;
    }

    /**
     * Confirm-order entry. Without a priced view, the price is fetched by preConfirmMcOrder once
     * the channel control has loaded.
     */
    public static Intent actionView(Context context, ParamOrderConfirm orderConfirm, int orderType, String questionTitle,String orderName) {
        Intent intent = new Intent(context, OrderPaymentActivity.class);
        intent.putExtra("EXTRA_ORDER_CONFIRM", orderConfirm);
        intent.putExtra("EXTRA_QUESTION_TITLE", questionTitle);
        intent.putExtra("EXTRA_ORDER_TYPE", orderType);
        intent.putExtra("EXTRA_ORDER_NAME",orderName);
        return intent;
    }

    /**
     * Confirm-order entry plus a ready priced view, so prices can be drawn from the first
     * initData.
     */
    public static Intent actionView(Context context, ParamOrderConfirm orderConfirm, McOrderOutVO mcOrderOut, int orderType, String questionTitle,String orderName) {
        Intent intent = actionView(context,orderConfirm,orderType,questionTitle,orderName);
        intent.putExtra("mcOrderOutVO", mcOrderOut);
        return intent;
    }

    /**
     * Partner order entry; the order id and pay price come from the partner reply.
     */
    public static Intent actionView(Context context, CPOrderResponse cpOrderResponse, boolean isChooseLevel) {
        Intent intent = new Intent(context, OrderPaymentActivity.class);
        intent.putExtra("EXTRA_CP_ORDER", cpOrderResponse);
        intent.putExtra("EXTRA_IS_CHOOSE_LEVEL", isChooseLevel);
        return intent;
    }

    /**
     * Phone order entry. isShot travels beside it and decides the product type sent when matching.
     */
    public static Intent actionView(Context context, PhoneOrderResponse phoneOrderResponse, boolean isShot) {
        Intent intent = new Intent(context, OrderPaymentActivity.class);
        intent.putExtra("EXTRA_PHONE_ORDER", phoneOrderResponse);
        intent.putExtra("EXTRA_IS_SHOT", isShot);
        return intent;
    }

    /**
     * Single-product entry. Every value except productId travels as a string.
     */
    public static Intent actionView(Context context, long productId,String orderId, String singleName, String singlePrice,
                                    String singleInfoId, String singleType,String singleUrl, String singleQuestion,String singleGoodsIds) {
        Intent intent = new Intent(context, OrderPaymentActivity.class);
        intent.putExtra("SINGLE_NAME", singleName);
        intent.putExtra("SINGLE_PRODUCT_ID", productId);
        intent.putExtra("SINGLE_ORDERID", orderId);
        intent.putExtra("SINGLE_PRICE", singlePrice);
        intent.putExtra("SINGLE_INFOID", singleInfoId);
        intent.putExtra("SINGLE_GOODS_IDS", singleGoodsIds);
        intent.putExtra("SINGLE_TYPE", singleType);
        intent.putExtra("SINGLE_URL", singleUrl);
        intent.putExtra("SINGLE_QUESTION", singleQuestion);
        return intent;
    }

    /**
     * Course entry. Pricing starts with loadCoursePrice(true) once the channel control has loaded.
     */
    public static Intent actionView(Context context, CourseOrderParam courseOrderParam) {
        Intent intent = new Intent(context, OrderPaymentActivity.class);
        intent.putExtra("EXTRA_ORDER_COURSE", courseOrderParam);
        return intent;
    }

    /**
     * Live entry. liveOrderId goes under EXTRA_LIVE_ORDER and becomes liveId, which
     * createLiveOrderAndPay and loadLivePrice require to be non-zero.
     */
    public static Intent actionView(Context context, long liveOrderId, LivePlayPreOrder livePreOrder, String questionTitle, int orderType) {
        Intent intent = new Intent(context, OrderPaymentActivity.class);
        intent.putExtra("EXTRA_LIVE_ORDER", liveOrderId);
        intent.putExtra("EXTRA_LIVE_PLAYPRE_ORDER", livePreOrder);
        intent.putExtra("EXTRA_QUESTION_TITLE", questionTitle);
        intent.putExtra("EXTRA_ORDER_TYPE", orderType);
        return intent;
    }

    /**
     * Reads every possible extra. Absent ones stay null, 0 or false, and that pattern decides the
     * kind of order everywhere else.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_order_payment);
        selfActivity = this;
        orderResponse = (OrderResponse) getIntent().getSerializableExtra("EXTRA_ORDER");
        liveId = getIntent().getLongExtra("EXTRA_LIVE_ORDER", 0);
        livePreOrder = (LivePlayPreOrder) getIntent().getSerializableExtra("EXTRA_LIVE_PLAYPRE_ORDER");
        questionTitle = getIntent().getStringExtra("EXTRA_QUESTION_TITLE");
        orderType = getIntent().getIntExtra("EXTRA_ORDER_TYPE", 0);

        orderName = getIntent().getStringExtra("EXTRA_ORDER_NAME");
        hideCoupon = getIntent().getBooleanExtra("EXTRA_HIDDEN_COUPON", false);
        cpOrderResponse = (CPOrderResponse) getIntent().getSerializableExtra("EXTRA_CP_ORDER");
        isChooseLevel = getIntent().getBooleanExtra("EXTRA_IS_CHOOSE_LEVEL", false);
        courseOrderParam = (CourseOrderParam) getIntent().getSerializableExtra("EXTRA_ORDER_COURSE");
        phoneOrderResponse = (PhoneOrderResponse) getIntent().getSerializableExtra("EXTRA_PHONE_ORDER");
        isShot = getIntent().getBooleanExtra("EXTRA_IS_SHOT", false);
        //单品
        productId = getIntent().getLongExtra("SINGLE_PRODUCT_ID",0);
        String singleOrderIdText = getIntent().getStringExtra("SINGLE_ORDERID");
        singleOrderId = TextUtils.isEmpty(singleOrderIdText) ? 0 : Long.parseLong(singleOrderIdText);
        singleGoodsIds = getIntent().getStringExtra("SINGLE_GOODS_IDS");
        singleUrl = getIntent().getStringExtra("SINGLE_URL");
        singlePrice = getIntent().getStringExtra("SINGLE_PRICE");
        singleInfoId = getIntent().getStringExtra("SINGLE_INFOID");
        singleType = getIntent().getStringExtra("SINGLE_TYPE");
        singleQuestion = getIntent().getStringExtra("SINGLE_QUESTION");
        singleName = getIntent().getStringExtra("SINGLE_NAME");

        questionTitle = getIntent().getStringExtra("EXTRA_QUESTION_TITLE");
        mcOrderOut = (McOrderOutVO) getIntent().getSerializableExtra("mcOrderOutVO");
        orderConfirm = (ParamOrderConfirm) getIntent().getSerializableExtra("EXTRA_ORDER_CONFIRM");


        // When none of the order objects arrived, no single order id is present and the type is not
        // live, it returns before any view is bound, so none of the later setup runs.
        if (orderResponse == null && cpOrderResponse == null
            && phoneOrderResponse == null && orderConfirm == null
            && courseOrderParam == null
            && singleOrderId <= 0 && orderType != OrderTypeEnum.LIVE.getValue()) {
            return;
        }
        initView();
        initData();
        if(orderType == 7 && livePreOrder != null){
            initData();
        }
        initEvent();
        // Config items are read here so that the result page lookup can find them after payment.
        loadConfigItems();
        loadPaymentControl();  // 加载服务端控制：哪些布局可见 + 默认选中

    }

    /**
     * Channel rows only change the selection. The pay button goes on to confirmPay only when
     * ClickHelper.noRepidClick returns true. The coupon row opens the chooser for whichever priced
     * source exists, passing its coupons and current choice; with none, nothing opens.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rlBalancePay) {
            setSelectedStatus(TYPE_BALANCE);
        } else if (i == R.id.rlWeChatPay) {
            setSelectedStatus(TYPE_WX);
        } else if (i == R.id.rlWeChatPayMini) {
            setSelectedStatus(TYPE_PLUTUS_WX);
        } else if (i == R.id.rlStripePay) {
            setSelectedStatus(TYPE_STRIPE);
        } else if (i == R.id.ivPointInfo) {
            CommonDialogUtils.showInfoDialog(this, ruleContent, ruleTitle);
        } else if (i == R.id.rlAliPay) {
            setSelectedStatus(TYPE_ALI);
        } else if (i == R.id.rlAliPay_plutus) {
            setSelectedStatus(TYPE_PLUTUS_AL);
        } else if (i == R.id.tvPay) {
            boolean doubleClick = ClickHelper.noRepidClick(
                v, getResources().getString(R.string.do_not_touch));
            if (doubleClick) {
                confirmPay();
            }
        } else if (i == R.id.rlChooseCoupon) {
            if (mcOrderOut != null && orderConfirm != null) {
                String couponNo = mcOrderOut.selectedCouponNo;
                startActivityForResult(
                    ChooseCouponActivity.actionView(
                        selfActivity, mcOrderOut.coupons, couponNo), REQUEST_MC_COUPON);
            } else if (phoneOrderOut != null && orderConfirm != null) {
                String couponNo = phoneOrderOut.selectedCouponNo;
                startActivityForResult(
                    ChooseCouponActivity.actionView(
                        selfActivity, phoneOrderOut.coupons, couponNo), REQUEST_PHONE_COUPON);
            } else if (courseOrderParam != null && mcOrderOut != null) {
                String couponNo = mcOrderOut.selectedCouponNo;
                startActivityForResult(
                    ChooseCouponActivity.actionView(selfActivity, mcOrderOut.coupons, couponNo), REQUEST_COURSE_COUPON);
            } else if (orderType == 7) {
                if (livePreOrder != null) {
                    String couponNo = livePreOrder.selectedCouponNo;
                    startActivityForResult(
                        ChooseCouponActivity.actionView(selfActivity, livePreOrder.coupons, couponNo), REQUEST_LIVE_COUPON);
                }
            }
        } else if (i == R.id.tvChangeCard) {
            Intent intent = new Intent(OrderPaymentActivity.this, StripePayActivity.class);
            startActivityForResult(intent, REQUEST_STRIPE_CARD);
        }
    }

    /**
     * Only RESULT_OK with data is handled, so a cancelled coupon chooser or card screen changes
     * nothing.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Phone coupons are applied locally: payable equals total minus discount, so 30.0 with a
        // 5.0 coupon gives 25.0. Clearing the coupon sets the discount to 0 and the payable amount
        // back to the total. The server receives the amounts later in updateItemAndPrice.
        if (requestCode == REQUEST_PHONE_COUPON) {
            if (orderConfirm != null && phoneOrderOut != null) {
                Coupon coupon = (Coupon) data.getSerializableExtra("EXTRA_SELECTED_COUPON");
                if (coupon != null) {
                    phoneOrderOut.selectedCouponNo = coupon.code;
                    phoneOrderOut.totalPreferentialPrice = coupon.preferentialAmount;
                } else {
                    phoneOrderOut.selectedCouponNo = "";
                    phoneOrderOut.totalPreferentialPrice = 0.0D;
                }
                //更新价格
                phoneOrderOut.paymentPrice = Utils.doubleSub(phoneOrderOut.totalPrice, phoneOrderOut.totalPreferentialPrice);
                initData();
            }
        } else if (requestCode == REQUEST_MC_COUPON) {
            // Confirm and single orders are re-priced on the server with acquiescent false,
            // sending the new coupon number.
            if (orderConfirm != null) {
                Coupon coupon = (Coupon) data.getSerializableExtra("EXTRA_SELECTED_COUPON");
                if (coupon != null) {
                    orderConfirm.couponNo = coupon.code;
                    mcOrderOut.selectedCouponNo = coupon.code;
                } else {
                    orderConfirm.couponNo = "";
                    mcOrderOut.selectedCouponNo = "";
                }
                loadMcBalance(false);
            }
        }else if ( requestCode == REQUEST_STRIPE_PAY ){
            // A new card from the checkStripeThenPay path is displayed and charged at once with
            // its token.
            String token = data.getStringExtra("stripeToken");
            String email = data.getStringExtra("email");
            applyCardFromIntent(data);
            payWithStripe(token,email);
        }else if(requestCode== REQUEST_COURSE_COUPON){
            if(courseOrderParam != null && mcOrderOut!= null){
                Coupon coupon = (Coupon) data.getSerializableExtra("EXTRA_SELECTED_COUPON");
                if (coupon != null) {
                    courseOrderParam.couponNo = coupon.code;
                    mcOrderOut.selectedCouponNo = coupon.code;
                } else {
                    courseOrderParam.couponNo = "";
                    mcOrderOut.selectedCouponNo = "";
                }
                loadCoursePrice(false);
            }
        }else if (requestCode == REQUEST_LIVE_COUPON) {
            if (orderType == 7) {
                if (livePreOrder != null) {
                    Coupon coupon = (Coupon) data.getSerializableExtra("EXTRA_SELECTED_COUPON");
                    if (null != coupon) {
                        livePreOrder.selectedCouponNo = coupon.code;
                    } else {
                        livePreOrder.selectedCouponNo = "";
                    }
                    loadLivePrice();
                }
            }
        }else if ( requestCode == REQUEST_STRIPE_CARD ){
            // A changed card only updates the display and the cached customer; no charge starts.
            applyCardFromIntent(data);
        }
    }

    /**
     * Ignores results that lack brand or last four digits. Updates the cached customer when one
     * exists, so a later renderCardInfo shows the same card, and shows the row even when the
     * server had none.
     */
    private void applyCardFromIntent(Intent data) {
        String brand = data.getStringExtra("brand");
        String last4 = data.getStringExtra("last4");
        if(TextUtils.isEmpty(brand) || TextUtils.isEmpty(last4))return;
        if(paymentControl != null && paymentControl.customerVo != null) {
            paymentControl.customerVo.last4 = last4;
            paymentControl.customerVo.brand = brand;
        }
        cardNumberText.setText(brand+"  ****"+last4);
        changeCardLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on every return, including the first start; payAttempted stops type 9 orders from
     * leaving before a payment has been tried.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (orderType == 9) {
            if (payAttempted){
                goToOrderList();
            }
        }
        // 从小程序或支付宝返回后查询支付状态
        if ((selectedPayType == TYPE_PLUTUS_WX && miniProgramPending) ||
            (selectedPayType == TYPE_PLUTUS_AL && aliPayPending)) {
            // Both flags are cleared before the query, so a later resume does not check again.
            miniProgramPending = false;
            aliPayPending = false;
            checkPayStatus();
        }
    }
}
