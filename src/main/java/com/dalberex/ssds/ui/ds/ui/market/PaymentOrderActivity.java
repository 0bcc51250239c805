/*
 * Shows the order confirmation page for a list of GoodOrderConfirms passed in by intent, prices it
 * through the server and submits it. onCreate reads the intent flags, builds the views, asks for
 * freight and the default address, and then starts one of three pre-order requests chosen by
 * TEAM_GROUP_ORDER (2, 3 or anything else). Each pre-order result fills preOrder and couponNo and
 * then drives a balance request, whose per-sku discounts are written back into the shared
 * goodsConfirms list. The fields addressId, couponNo, sinceLiftMode, joinCount, myselfMode,
 * preOrderInfo and selfPreOrderInfo are shared by every request, and the anonymous task callbacks
 * reach them through the static one-field accessors. Submit routes to payTeamOrder,
 * submitSeckillOrder or submitByMode; a successful order broadcasts a refresh, opens the payment
 * screen and closes this one.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.ClickHelper;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.SoftKeyboardStateHelper;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.util.TimeManager;
import com.dalberex.ssds.common.widget.CustomLinearLayoutManager;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms;
import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.data.ProductOrderParam;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.model.Coupon;
import com.dalberex.ssds.skeleton.model.OrderItems;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.BalancePrice;
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodFreight;
import com.dalberex.ssds.ui.ds.data.model.mall.PreOrder;
import com.dalberex.ssds.ui.ds.data.model.mall.PreOrderInfo;
import com.dalberex.ssds.ui.ds.data.model.mall.UserByPhone;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.home.AreaSelectActivity;
import com.dalberex.ssds.ui.ds.ui.market.adapter.PaymentOrderAdapter;
import com.dalberex.ssds.ui.ds.util.DialogUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * @Description: 支付订单
 */
public class PaymentOrderActivity extends MainBaseActivity implements View.OnClickListener {

    /**
     * Request code for the address picker; onActivityResult matches it to read the
     * CONSIGNEE_ADDRESS extra. The area-code pickers use the literal codes 296 and 297, so this
     * value must stay different from both.
     */
    private static final int REQUEST_ADDRESS = 101;
    /**
     * Intent keys written by actionView and read back in onCreate; both sides must use these
     * constants. The other extras (team type, virtual, customized, online exclusive) are read in
     * onCreate under literal keys and fall back to their defaults when a caller leaves them out.
     */
    private static final String EXTRA_GOODS_CONFIRMS = "GOODS_ORDER_CONFIRMS";
    private static final String EXTRA_GOODS_TYPE = "GOODS_TYPE";
    /**
     * Edit fields for buyer and referrer details; submitPayOrder and validateInput read their
     * current text directly, so what is on screen, not preOrderInfo, is what gets validated and
     * sent.
     */
    private EditText phoneEdit, userNameEdit, verificationEdit, cardNumberEdit, makePhoneEdit;
    private RelativeLayout couponLayout, freightLayout, selectAddressLayout, participateLayout, spellGroupLayout;
    private LinearLayout emptyCouponLayout;
    private TextView freightView, moneyView, submitView, itemMoneyView, couponView, tutorsPhoneView, spellGroupMoneyView, nameView, phoneView,
            addressNameView, contactPhoneView, groupDescView, reduceView, pieceView, increaseView, makeNameView;
    private EditText leaveMessageEdit, customizedEdit;
    private RadioButton logisticsRadio, sinceLiftRadio;
    private RadioGroup orderForGroup;
    private LinearLayout verificationCodeLayout, makePhoneLayout;
    private ImageView backIcon, addressIcon, rightIconView, phoneCallIcon;
    private TextView titleView;
    private ScrollView scrollView;
    private RecyclerView recyclerView, couponRecycler;
    private PaymentOrderAdapter adapter;
    /**
     * The same list object is placed in every pricing and submit request, and it is changed in
     * place: joinNumber, customizedContent and the preferential prices from balance responses are
     * all written onto its items, so each later request carries those edits.
     */
    private List<GoodOrderConfirms> goodsConfirms;// 订单
    private PaymentOrderActivity activity;
    /**
     * Null until one of the three pre-order requests succeeds; loadBalancePrice and
     * refreshBalancePrice return early while it is null, and the coupon dialog only toasts that no
     * coupon is available.
     */
    private PreOrder preOrder;// 预下单信息
    /**
     * Filled asynchronously by loadSelfExtractionConfig and stays null if the config is missing or
     * empty; the self-pickup click then leaves the name and address texts as they were.
     */
    private SinceLift sinceLift;
    /**
     * Changed only by the two delivery radio clicks in onClick. When true, every submit path sends
     * freightType 4 with a null addressId and skips the address check, and the address picker does
     * not open.
     */
    private boolean sinceLiftMode = false;
    private int goodsType;
    /**
     * Zero means no address; setAddress is the only place that writes it. submitSeckillOrder and
     * payTeamOrder require a positive value unless self pickup is on, and submitPayOrder also lets
     * virtual goods through without one.
     */
    private long addressId;
    /**
     * Holds the last non-null address; setAddress(null) does not clear it, so switching back to
     * courier delivery can restore the previous address.
     */
    private ConsigneeAddress consigneeAddress;
    /**
     * The coupon code currently applied, sent with every pricing and submit request; null means no
     * coupon. Each pre-order response replaces it with the server's selectedCouponNo.
     */
    private String couponNo;
    /**
     * Selection made inside the open coupon dialog. showCouponDialog resets it to null on every
     * open, and it becomes couponNo only when confirmed and non-empty, so closing the dialog
     * leaves the applied coupon unchanged.
     */
    private String tempCouponNo;
    /**
     * Buyer, referrer and tutor data from loadPreOrderInfo, edited in place by searches and by
     * saveInputToPreOrder; submitPayOrder always takes admin and status from here.
     */
    private PreOrderInfo preOrderInfo;
    /**
     * Built once in prepareOrderInfo when ordering for someone else, with the current user as the
     * referrer, and reused on every later switch.
     */
    private PreOrderInfo selfPreOrderInfo;
    /**
     * With firstLoad, decides when onResume reloads the address. initData clears firstLoad inside
     * onCreate, so the first onResume finds firstLoad false and resumed true and skips the reload;
     * it then sets resumed to false, so every later resume (for example after returning from
     * another screen) reloads while courier delivery is selected.
     */
    private boolean resumed = true;
    private boolean firstLoad = true;
    private Account account;
    private TextView tvUserAreaCode;
    private TextView tvVerificationCode;
    private TextView tvMakeAreaCode;
    private TextView searchView; // 搜索框
    /**
     * Defaults to 1 from the intent. Only the value 0 shows the buyer and referrer section, runs
     * validateInput, loads the buyer data and adds the buyer fields to the normal order.
     */
    private int onlineExclusive;//是否线下专属
    /**
     * True while the order-for-self radio is checked; set by the orderForGroup listener. It
     * decides which info object fillPreOrderInfo shows, which fields setStatus unlocks and whose
     * referrer submitPayOrder sends.
     */
    private boolean myselfMode = true;
    /**
     * Read only by finishOrBroadcast: true sends the refresh broadcast, false finishes this
     * screen.
     */
    private boolean needRefresh = false;
    /**
     * Computed in fillPreOrderInfo; only when true does validateInput demand a verification code.
     */
    private boolean verificationRequired;
    /**
     * Holds at most one running timer; startTimer cancels any old one before creating a new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Remaining seconds, rewritten on each tick and reset to 0 on finish. Zero makes startTimer
     * use a 60 second run.
     */
    private int countdownSeconds;
    /**
     * Snapshot of the referrer and admin taken from preOrderInfo before a search applies a new
     * user; setReferrer(null) restores from it when the user cancels or chooses to edit.
     */
    private UserByPhone referrerUser;

    /**
     * The values 2 and 3 choose the team and seckill request and submit paths in onCreate,
     * onClick, onActivityResult and the coupon dialog; any other value takes the normal path.
     */
    private int teamGroupOrder;// 团单、秒杀单
    /**
     * Changed only by the reduce and increase handlers set in loadTeamPreOrder; those handlers
     * copy it into pieceView, and the pricing and submit requests read pieceView, not this field.
     */
    private int joinCount;// 参与拼团人数

    /**
     * 是否分批发货
     */
    private boolean differentFreight = false;
    private int virtualFlag;//是否虚拟商品
    private int customizedFlag;//是否定制商品
    private String customizedTips;
    private View customizedLayout;
    private TextView customizedTipView;

    /* 快递配送、到店自提切换 */
    private RadioButton noDeliveryRadio; // 无需配送
    private RadioGroup deliveryGroup; // 快递配送、到店自提
    public TextView distributionTipView; // 分配送提示

    /**
     * The static getters and setters that follow each read or write one field of the given
     * activity, and the setters return the value they wrote. The anonymous callbacks go through
     * them instead of touching the fields directly.
     */
    public static TextView getItemMoneyView(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.itemMoneyView;
    }

    /**
     * Copies one info object into the buyer and referrer views. Callers pass preOrderInfo in self
     * mode and selfPreOrderInfo in others mode. A null argument changes nothing. It overwrites
     * whatever is typed in the edit fields, which is why callers save the input first.
     */
    private void fillPreOrderInfo(PreOrderInfo preOrderInfo) {
        if (preOrderInfo == null) {
            return;
        }
        // The tutor line reads "name  phone" only when an admin phone exists; otherwise it is
        // empty and the call icon is hidden.
        String phone = TextUtils.isEmpty(preOrderInfo.adminPhone) ? "" : preOrderInfo.adminName + "  " + preOrderInfo.adminPhone;
        tutorsPhoneView.setText(phone);
        phoneCallIcon.setVisibility(!TextUtils.isEmpty(preOrderInfo.adminPhone) ? View.VISIBLE : View.GONE);
        userNameEdit.setText(preOrderInfo.nickname);

        // In self mode an empty server phone falls back to the logged-in account's phone. A code
        // is demanded only when both are empty, because then the number is new to the server.
        phone = (myselfMode && TextUtils.isEmpty(preOrderInfo.phone)) ? account.phone : preOrderInfo.phone;
        phoneEdit.setText(phone);
        verificationRequired = myselfMode && TextUtils.isEmpty(preOrderInfo.phone) && TextUtils.isEmpty(account.phone);
        verificationCodeLayout.setVisibility(verificationRequired ? View.VISIBLE : View.GONE);
        // The referrer row is shown unless inviteSystem is 1; setStatus may show it again
        // afterwards for status 4 or others mode.
        makePhoneLayout.setVisibility(preOrderInfo.inviteSystem != 1 ? View.VISIBLE : View.GONE);
        cardNumberEdit.setText(preOrderInfo.idCard);
        makePhoneEdit.setText(preOrderInfo.invitePhone);
        makeNameView.setText(preOrderInfo.inviteNickName);

        // Both area codes always get a one-character "+" prefix, because submitPayOrder and
        // getUserByPhoneNew drop the first character with substring(1). For example itc "852" is
        // shown as "+852" and sent back as "852"; an empty value shows "+86".
        tvUserAreaCode.setText(TextUtils.isEmpty(preOrderInfo.itc) ? "+86" : "+" + preOrderInfo.itc);
        tvMakeAreaCode.setText(!TextUtils.isEmpty(preOrderInfo.inviteArea) ? "+" + preOrderInfo.inviteArea : "+86");
    }

    public static TextView getMoneyView(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.moneyView;
    }

    /**
     * Reloads the address with the current addressId and passes the result to setAddress. A null
     * result returns the view to the "no address" state and resets addressId to 0. Failures get
     * only the base task handling.
     */
    private void loadConsigneeAddress() {
        new ProgressDialogTask<Void, Void, ConsigneeAddress>(getSupportFragmentManager(), null) {
            @Override
            public ConsigneeAddress doTask(Void... voids) throws Exception {
                return DsModel.model().userAddress(addressId);
            }

            @Override
            public void onSuccess(ConsigneeAddress data) {
                super.onSuccess(data);
                setAddressFromResult(PaymentOrderActivity.this, data);
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
            }
        }.executeOnDefaultThreadPool();
    }

    public static String getCouponNo(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.couponNo;
    }

    /*
     * @note  下单信息
     * */
    private void loadPreOrderInfo(String outerGoodsId) {
        // Asks the server for buyer, referrer and tutor data using the account's phone and itc
        // together with one outer goods id. On success it stores the result, draws it and applies
        // its status to the fields' editability; a null result leaves the screen as it was.
        if (account == null) return;
        new ProgressDialogTask<Void, Void, PreOrderInfo>(getSupportFragmentManager(), null) {
            @Override
            public PreOrderInfo doTask(Void... voids) throws Exception {
                return DsModel.model().preOrderInfo(getAccount22(PaymentOrderActivity.this).phone, getAccount22(PaymentOrderActivity.this).itc, outerGoodsId);
            }

            @Override
            public void onSuccess(PreOrderInfo info) {
                super.onSuccess(info);
                if (info == null) {
                    return;
                }
                setPreOrderInfo(PaymentOrderActivity.this, info);
                // The draw must come before setStatus: fillPreOrderInfo sets the referrer row's
                // visibility, and setStatus may then force it visible.
                fillPreOrderInfoOf(PaymentOrderActivity.this, getPreOrderInfo(PaymentOrderActivity.this));
                setStatusOf(PaymentOrderActivity.this, info.status);
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(getActivity(PaymentOrderActivity.this), ex, "");
            }
        }.executeOnDefaultThreadPool();
    }

    public static String setCouponNo(PaymentOrderActivity paymentOrderActivity, String couponNo) {
        paymentOrderActivity.couponNo = couponNo;
        return couponNo;
    }

    /**
     * Copies the current referrer and admin from preOrderInfo into referrerUser before a search
     * result overwrites them. The holder and its nested admin object are created on first use so
     * that setReferrerAndTutorsInfo can read adminInfoVo. Requires preOrderInfo to be non-null.
     */
    private void syncReferrerFromPreOrder() {
        if (referrerUser == null) {
            referrerUser = new UserByPhone();
            referrerUser.adminInfoVo = new UserByPhone.AdminInfoVoBean();
        }

        referrerUser.nickname = preOrderInfo.inviteNickName;
        referrerUser.phone = preOrderInfo.invitePhone;
        referrerUser.id = preOrderInfo.inviteUserId;
        referrerUser.adminInfoVo.adminId = preOrderInfo.adminId;
        referrerUser.adminInfoVo.adminName = preOrderInfo.adminName;
        referrerUser.adminInfoVo.adminPhone = preOrderInfo.adminPhone;
    }

    public static void loadBalancePriceOf(PaymentOrderActivity paymentOrderActivity) {
        paymentOrderActivity.loadBalancePrice();
    }

    /**
     * Only a new account's typed name, phone, ID card and referrer phone are written back. For an
     * existing account these fields keep the server values, so a later redraw resets any edits to
     * them.
     */
    private void saveInputToPreOrder() {
        if (preOrderInfo != null) {
            if (preOrderInfo.newAccount) {
                preOrderInfo.nickname = userNameEdit.getText().toString().trim();
                preOrderInfo.phone = phoneEdit.getText().toString().trim();
                preOrderInfo.idCard = cardNumberEdit.getText().toString().trim();
                preOrderInfo.invitePhone = makePhoneEdit.getText().toString().trim();
            }
        }
    }

    public static void showSubmitError(PaymentOrderActivity paymentOrderActivity, String message) {
        paymentOrderActivity.showSingleDialog(message);
    }

    /**
     * Seckill pre-order. Without a login it opens the login screen instead. Unlike loadPreOrder,
     * it does not ask for a balance afterwards: the total was already set from promotionPrice in
     * onCreate, and initData adds freight to it. It still adopts the server's selectedCouponNo.
     */
    private void loadSeckillPreOrder() {
        if (account == null) {
            this.startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        if (goodsConfirms == null) {
            return;
        }

        final ProductOrderParam orderParam = new ProductOrderParam();
        orderParam.userId = account.userId;
        orderParam.addressId = addressId;
        orderParam.couponNo = couponNo;
        orderParam.confirms = goodsConfirms;

        new ProgressDialogTask<Void, Void, PreOrder>(getSupportFragmentManager(), null) {
            @Override

            public PreOrder doTask(Void... voids) throws Exception {
                return DsModel.model().seckillPreOrder(orderParam);
            }

            @Override

            public void onSuccess(PreOrder data) {
                super.onSuccess(data);
                if (data == null) return;
                preOrder = data;
                SpannableString spannableString = RichTextUtil.getInstance().fontRichText(
                        "¥" + StringUtil.formatZero(preOrder.totalPrice), 12, 15, 0, 1);
                getItemMoneyView(PaymentOrderActivity.this).setText(spannableString);
                couponNo = preOrder.selectedCouponNo;
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(getActivity(PaymentOrderActivity.this), ex);
            }
        }.executeOnDefaultThreadPool();
    }

    public static boolean setNeedRefresh(PaymentOrderActivity paymentOrderActivity, boolean needRefresh) {
        paymentOrderActivity.needRefresh = needRefresh;
        return needRefresh;
    }

    /**
     * Submits a seckill order. The only way past the address check is self-pickup mode. The remark
     * and agent code are read when the tap happens, before the task starts.
     */
    private void submitSeckillOrder() {
        if (account == null) {
            return;
        }
        if (!sinceLiftMode && addressId <= 0) {
            Toaster.show(activity, "请添加收货地址！！！");
            return;
        }

        getIntent().getStringExtra("PRODUCT_ORDER_SOURCE");
        // The agent code comes from the launching intent and may be null; it is passed through
        // unchanged as agentCode.
        String makeAgentCode = getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE");
        final String buyersMessage = leaveMessageEdit.getText().toString();
        new ProgressDialogTask<Void, Void, MarketOrder>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                // ApiException errors that carry a result code go either to the confirm dialog
                // (code 100020) or to a toast; ApiExceptions without one show the generic system
                // error string, and any other exception is toasted.
                if (ex instanceof ApiException) {
                    ApiException apiException = (ApiException) ex;
                    if (apiException.isResultError()) {
                        ApiException.ResultError resultError = apiException.getResultError();
                        if (resultError != null) {
                            switch (resultError.result) {
                                case 100020:
                                    // The dialog's positive button calls submitOrder, which runs
                                    // submitSeckillOrder again with the same state.
                                    showSubmitErrorDialog(PaymentOrderActivity.this, resultError.message);
                                    break;
                                default:
                                    Toaster.show(getActivity(PaymentOrderActivity.this), ex);
                                    break;
                            }
                        } else {
                            Toaster.show(getActivity(PaymentOrderActivity.this), ex);
                        }
                    } else {
                        Toasts.show(getActivity(PaymentOrderActivity.this), (PaymentOrderActivity.this.getResources().getString(R.string.common__system_error_toast)));
                    }
                } else {
                    Toaster.show(getActivity(PaymentOrderActivity.this), ex);
                }
            }

            @Override
            public MarketOrder doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);

                final ProductOrderParam orderParam = new ProductOrderParam();
                orderParam.userId = getAccount22(PaymentOrderActivity.this).userId;

                GoodOrderConfirms confirms = goodsConfirms.get(0);
                // The count shown in pieceView is stored on the first item as joinNumber, so the
                // request carries the displayed number and not the joinCount field.
                confirms.joinNumber = Integer.parseInt(getJoinCountView(PaymentOrderActivity.this).getText().toString());
                orderParam.confirms = goodsConfirms;
                orderParam.remark = buyersMessage;
                orderParam.agentCode = makeAgentCode;
                orderParam.couponNo = getCouponNo(PaymentOrderActivity.this);
                // Self pickup sends freightType 4 with no address; courier delivery sends the
                // chosen addressId.
                if (sinceLiftMode) {//线下自提时下单
                    orderParam.freightType = 4;//自提
                    orderParam.addressId = null;
                } else {
                    orderParam.addressId = getAddressId(PaymentOrderActivity.this);//个人地址id
                }

                return DsModel.model().seckillSubmitOrder(orderParam);
            }

            @Override
            public void onSuccess(MarketOrder data) {
                super.onSuccess(data);
                if (data == null) {
                    return;
                }
                // needRefresh is set first so finishOrBroadcast sends the refresh broadcast
                // instead of finishing; the explicit finish() after opening the payment screen
                // then closes this one.
                setNeedRefresh(PaymentOrderActivity.this, true);
                data.orderType = getOrderType(PaymentOrderActivity.this);
                data.modelCommonId = goodsConfirms.get(0).modelCommonId;
                triggerFinishOrBroadcast(PaymentOrderActivity.this);
                Intent intent = Skeleton.component().dsNavigator()
                        .gotoOrderPayment(getActivity(PaymentOrderActivity.this));
                intent.putExtra("EXTRA_PAYMENT_ORDER_ID", data.orderId);
                // Every submit path opens the payment screen with order type 20.
                intent.putExtra("EXTRA_PAYMENT_ORDER_TYPE", 20);
                PaymentOrderActivity.this.startActivity(intent);
                PaymentOrderActivity.this.finish();
            }
        }.executeOnDefaultThreadPool();
    }

    public static void triggerFinishOrBroadcast(PaymentOrderActivity paymentOrderActivity) {
        paymentOrderActivity.finishOrBroadcast();
    }

    /**
     * Opens a bottom sheet listing preOrder's coupons, with the applied coupon preselected. The
     * sheet cannot be cancelled by back or outside touch; its close icon dismisses without
     * changing couponNo. The "no coupon" button clears couponNo, and confirm applies the pending
     * choice; both then reprice through the team path for order type 2 and through
     * loadBalancePrice otherwise.
     */
    private void showCouponDialog() {
        if (preOrder == null || (preOrder.coupons == null || preOrder.coupons.size() <= 0)) {
            Toaster.show(this, "暂无可用优惠券");
            return;
        }

        // Cleared so that a choice picked in an earlier, closed dialog is not applied by this
        // dialog's confirm.
        tempCouponNo = null;

        Dialog dialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_coupon_dialog, null);
        dialog.setCancelable(false);
        dialog.setContentView(view);

        ImageView ivClose = view.findViewById(R.id.iv_close);
        couponRecycler = view.findViewById(R.id.rvCoupon);
        emptyCouponLayout = view.findViewById(R.id.llEmpty);
        TextView tvNoCoupons = view.findViewById(R.id.tv_no_coupons);
        TextView tvDetermine = view.findViewById(R.id.tv_determine);

        // The adapter gets the applied code so the matching row starts checked; its taps report
        // codes only through the listener set below.
        CouponAdapter adapter = new CouponAdapter(activity, couponNo);
        couponRecycler.setLayoutManager(new LinearLayoutManager(activity));
        couponRecycler.setAdapter(adapter);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvNoCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing couponNo makes the repricing request carry no coupon;
                // setCouponPrice(true) is sent to the order adapter here, while confirm sends
                // false.
                setCouponNo(PaymentOrderActivity.this, null);
                getAdapter(PaymentOrderActivity.this).setCouponPrice(true);
                if (getOrderType(PaymentOrderActivity.this) == 2) {
                    refreshBalance(PaymentOrderActivity.this);
                } else {
                    loadBalancePriceOf(PaymentOrderActivity.this);
                }
                dialog.dismiss();
            }
        });

        List<Coupon> coupons = preOrder.coupons;
        if (coupons.size() <= 0) {
            showEmptyCoupon();
        } else {
            couponRecycler.setVisibility(View.VISIBLE);
            emptyCouponLayout.setVisibility(View.GONE);
            adapter.setData(coupons);
        }

        adapter.setOnCouponListener(new CouponAdapter.OnCouponListener() {
            @Override
            public void couponItemClient(String code) {
                setTempCouponNo(PaymentOrderActivity.this, code);
            }
        });


        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAdapter(PaymentOrderActivity.this).setCouponPrice(false);

                // An empty pending code (confirm pressed without tapping a row) keeps the coupon
                // already applied, but the price is still requested again.
                if (!TextUtils.isEmpty(getTempCouponNo(PaymentOrderActivity.this))) {// 非空
                    setCouponNo(PaymentOrderActivity.this, getTempCouponNo(PaymentOrderActivity.this));
                }

                if (getOrderType(PaymentOrderActivity.this) == 2) {// 拼团单
                    refreshBalance(PaymentOrderActivity.this);
                } else {
                    loadBalancePriceOf(PaymentOrderActivity.this);
                }
                dialog.dismiss();
            }
        });

        // A transparent window background with bottom gravity and full width makes the dialog a
        // full-width sheet whose height follows its content.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        dialog.show();
    }

    public static EditText getMakePhoneEdit(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.makePhoneEdit;
    }

    /**
     * Asks the user to confirm the referrer that a phone search just applied. The phone line is
     * left out when the name equals the fixed internal-system label. Confirm keeps the new
     * referrer; cancel calls setReferrer(null), which restores the snapshot in referrerUser.
     */
    private void showReferrerConfirmDialog() {
        String phone = preOrderInfo.invitePhone;
        String name = preOrderInfo.inviteNickName;
        String message = "结缘人姓名：" + name;
        if (!"内部营销系统".equals(name)) {
            message += ("\n结缘人联系电话：" + phone);
        }
        CommonDialogUtils.showCommonDialog(
                activity,
                "请确认您的结缘人信息",
                message,
                getResources().getString(R.string.cancel),
                getResources().getString(R.string.confirm),
                new CommonDialogUtils.OnDialogListener() {

                    @Override
                    public void clickPositive() {

                    }

                    @Override
                    public void clickNegative() {
                        setReferrer(PaymentOrderActivity.this, null);
                    }
                }
        );
    }

    public static boolean isMyselfMode(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.myselfMode;
    }

    /**
     * Error dialog for a failed referrer search, with a default text when msg is empty. Its only
     * button restores the previous referrer from the snapshot.
     */
    private void showReferrerErrorDialog(String msg) {
        String message = TextUtils.isEmpty(msg) ? "您的结缘人联系电话信息有误，请重新输入！" : msg;
        CommonDialogUtils.showCommonDialog(
                activity,
                "提示",
                message,
                "",
                "修改",
                new CommonDialogUtils.OnDialogListener() {

                    @Override
                    public void clickPositive() {
                        setReferrer(PaymentOrderActivity.this, null);
                    }

                    @Override
                    public void clickNegative() {

                    }
                }
        );
    }

    public static boolean setMyselfMode(PaymentOrderActivity paymentOrderActivity, boolean myselfMode) {
        paymentOrderActivity.myselfMode = myselfMode;
        return myselfMode;
    }

    /**
     * Shows the brokerage as "+¥amount" only when it is positive. The first two characters ("+¥")
     * get 12dp and the rest 19dp, since AbsoluteSizeSpan with true uses dp units. Zero or negative
     * hides the whole row.
     */
    private void showSpellGroupMoney(double couponPrice) {
        if (couponPrice > 0) {
            String s = "+¥" + StringUtil.formatZero(couponPrice);
            SpannableString spannableString = new SpannableString(s);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(19, true), 2, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spellGroupMoneyView.setText(spannableString);
            spellGroupLayout.setVisibility(View.VISIBLE);
        } else {
            spellGroupLayout.setVisibility(View.GONE);
        }

    }

    public static void refreshPreOrderInfo(PaymentOrderActivity paymentOrderActivity) {
        paymentOrderActivity.refreshPreOrderFromInput();
    }

    /**
     * Team-order repricing. It first updates the coupon label: no coupons, no coupon chosen, or
     * the chosen coupon's title in red. A chosen code that is not in the list leaves the label as
     * it was. It then copies the displayed participant count onto the first item and asks
     * teamBalancePrice for the total, brokerage and per-sku discounts. A non-null preOrder implies
     * a logged-in account, because every pre-order loader stops early without one.
     */
    private void refreshBalancePrice() {
        if (preOrder == null) {
            return;
        }
        List<Coupon> coupons = preOrder.coupons;

        if (coupons == null || coupons.size() <= 0) {
            couponView.setText("暂无可用优惠券");
            couponView.setTextColor(Color.parseColor("#999999"));
        } else {
            if (!TextUtils.isEmpty(couponNo)) {
                for (Coupon item : preOrder.coupons) {
                    if (item.code.equals(couponNo)) {
                        couponView.setText(item.title);
                        couponView.setTextColor(Color.parseColor("#fffa4040"));
                        break;
                    }
                }
            } else {
                couponView.setText("不使用优惠券");
                couponView.setTextColor(Color.parseColor("#999999"));
            }
        }

        final ProductOrderParam orderParam = new ProductOrderParam();
        orderParam.userId = account.userId;
        orderParam.addressId = addressId;// 地址id
        orderParam.couponNo = couponNo;// 优惠券
        GoodOrderConfirms goodOrderConfirms1 = goodsConfirms.get(0);
        // pieceView's text must parse as an int, and the request sends this displayed count.
        goodOrderConfirms1.joinNumber = Integer.parseInt(pieceView.getText().toString());
        orderParam.confirms = goodsConfirms;

        new ProgressDialogTask<Void, Void, BalancePrice>(getSupportFragmentManager(), null) {
            @Override
            public BalancePrice doTask(Void... voids) throws Exception {
                return DsModel.model().teamBalancePrice(orderParam);
            }

            @Override
            public void onSuccess(BalancePrice data) {
                super.onSuccess(data);
                if (data == null) {
                    return;
                }
                // Team balances carry a brokerage, so the "+¥" row is refreshed with every
                // repricing.
                setBrokerage(PaymentOrderActivity.this, data.brokerage);
                SpannableString spannableString = RichTextUtil.getInstance().fontRichText(
                        "¥" + StringUtil.formatZero(data.tradeAmount), 14, 18, 0, 1);
                getMoneyView(PaymentOrderActivity.this).setText(spannableString);
                // For each order item, the first response item with the same skuId supplies both
                // preferential prices. Items with no match keep their earlier values, and response
                // items with no match are ignored. The adapter is rebound afterwards so the rows
                // show the new unit prices.
                List<OrderItems> items = data.items;
                if (items != null) {
                    for (int i = 0; i < getGoodsConfirms(PaymentOrderActivity.this).size(); i++) {
                        for (int j = 0; j < items.size(); j++) {
                            if (((GoodOrderConfirms) getGoodsConfirms(PaymentOrderActivity.this).get(i)).skuId == items.get(j).skuId) {
                                ((GoodOrderConfirms) getGoodsConfirms(PaymentOrderActivity.this).get(i)).totalPreferentialPrice = items.get(j).totalPreferentialPrice;
                                ((GoodOrderConfirms) getGoodsConfirms(PaymentOrderActivity.this).get(i)).preferentialPrice = items.get(j).preferentialPrice;
                                break;
                            }
                        }
                    }
                    getAdapter(PaymentOrderActivity.this).setData(getGoodsConfirms(PaymentOrderActivity.this), getOrderType(PaymentOrderActivity.this));
                }
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
            }
        }.executeOnDefaultThreadPool();
    }

    public static void refreshStatus(PaymentOrderActivity paymentOrderActivity) {
        paymentOrderActivity.prepareOrderInfo();
    }

    public static boolean isSinceLiftMode(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.sinceLiftMode;
    }

    public static PaymentOrderActivity getActivity(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.activity;
    }

    public static void showSubmitErrorDialog(PaymentOrderActivity paymentOrderActivity, String message) {
        paymentOrderActivity.showSubmitDialog(message);
    }

    public static void submitOrder(PaymentOrderActivity paymentOrderActivity) {
        paymentOrderActivity.submitSeckillOrder();
    }

    public static int getVirtualFlag(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.virtualFlag;
    }

    public static int getOnlineExclusive(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.onlineExclusive;
    }

    public static PreOrderInfo getSelfPreOrderInfo(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.selfPreOrderInfo;
    }

    public static EditText getNameEdit(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.userNameEdit;
    }

    public static EditText getPhoneEdit(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.phoneEdit;
    }

    public static EditText getCodeEdit(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.verificationEdit;
    }

    public static EditText getCardEdit(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.cardNumberEdit;
    }

    public static TextView getAreaCodeView(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.tvUserAreaCode;
    }

    public static Account getAccount22(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.account;
    }

    public static TextView getFreightView(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.freightView;
    }

    public static TextView getInviteAreaView(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.tvMakeAreaCode;
    }

    /**
     * Builds the launch intent with only the confirms list and goods type. The list must be
     * Serializable because of the cast. Callers that need team, seckill, virtual, customized or
     * offline behaviour add those extras themselves; without them onCreate takes the normal,
     * non-virtual, non-customized, online path.
     */
    public static Intent actionView(Context context, List<GoodOrderConfirms> data, int goodsType) {
        Intent intent = new Intent(context, PaymentOrderActivity.class);
        intent.putExtra(EXTRA_GOODS_CONFIRMS, (Serializable) data);
        intent.putExtra(EXTRA_GOODS_TYPE, goodsType);
        return intent;
    }

    public static int getOrderType(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.teamGroupOrder;
    }

    public static String getTempCouponNo(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.tempCouponNo;
    }

    public static void showReferrerError(PaymentOrderActivity paymentOrderActivity, String msg) {
        paymentOrderActivity.showReferrerErrorDialog(msg);
    }

    public static String setTempCouponNo(PaymentOrderActivity paymentOrderActivity, String tempCouponNo) {
        paymentOrderActivity.tempCouponNo = tempCouponNo;
        return tempCouponNo;
    }

    public static void syncUserFromPreOrder(PaymentOrderActivity paymentOrderActivity) {
        paymentOrderActivity.syncReferrerFromPreOrder();
    }

    public static void setAddressFromResult(PaymentOrderActivity paymentOrderActivity, ConsigneeAddress address) {
        paymentOrderActivity.setAddress(address);
    }

    public static void setReferrer(PaymentOrderActivity paymentOrderActivity, UserByPhone user) {
        paymentOrderActivity.setReferrerAndTutorsInfo(user);
    }

    public static PreOrderInfo getPreOrderInfo(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.preOrderInfo;
    }

    public static void showReferrerConfirm(PaymentOrderActivity paymentOrderActivity) {
        paymentOrderActivity.showReferrerConfirmDialog();
    }

    public static PreOrderInfo setPreOrderInfo(PaymentOrderActivity paymentOrderActivity, PreOrderInfo preOrderInfo) {
        paymentOrderActivity.preOrderInfo = preOrderInfo;
        return preOrderInfo;
    }

    public static void startCountdownOf(PaymentOrderActivity paymentOrderActivity) {
        paymentOrderActivity.startTimer();
    }

    public static void fillPreOrderInfoOf(PaymentOrderActivity paymentOrderActivity, PreOrderInfo preOrderInfo) {
        paymentOrderActivity.fillPreOrderInfo(preOrderInfo);
    }

    /**
     * Fetches the user's default address once, from initData on the first load, and routes it
     * through setAddress; a null result shows the "no address" placeholders.
     */
    private void getDefaultAddress() {
        new ProgressDialogTask<Void, Void, ConsigneeAddress>(getSupportFragmentManager(), null) {
            @Override
            public ConsigneeAddress doTask(Void... voids) throws Exception {
                return DsModel.model().getAcquiescentList(getAccount22(PaymentOrderActivity.this).userId);
            }

            @Override
            public void onSuccess(ConsigneeAddress data) {
                super.onSuccess(data);
                setAddressFromResult(PaymentOrderActivity.this, data);
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(getActivity(PaymentOrderActivity.this), ex, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Looks up a referrer by the typed phone and the area code without its "+". Empty phone or
     * area code does nothing. Both outcomes snapshot the current referrer first, so that cancel or
     * edit can restore it. A found user is applied and then shown for confirmation; a null result
     * or a failure opens the error dialog, using the formatted message when the exception provides
     * one.
     */
    private void getUserByPhoneNew() {
        final String phone = makePhoneEdit.getText().toString();
        final String areaCode = tvMakeAreaCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (TextUtils.isEmpty(areaCode)) {
            return;
        }

        final String finalAreaCode = areaCode.substring(1);
        new ProgressDialogTask<Void, Void, UserByPhone>(getSupportFragmentManager(), null) {
            @Override
            public UserByPhone doTask(Void... voids) throws Exception {
                return DsModel.model().getUserByPhoneNew(finalAreaCode, phone);
            }

            @Override
            public void onSuccess(UserByPhone data) {
                super.onSuccess(data);
                if (data == null) {
                    syncUserFromPreOrder(PaymentOrderActivity.this);
                    showReferrerError(PaymentOrderActivity.this, "");
                    return;
                }
                // The snapshot must be taken before setReferrer overwrites preOrderInfo; otherwise
                // cancelling would "restore" the user just found.
                syncUserFromPreOrder(PaymentOrderActivity.this);
                setReferrer(PaymentOrderActivity.this, data);
                showReferrerConfirm(PaymentOrderActivity.this);
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                String error = "";
                if (ex instanceof Toasts.FormattedException) {
                    Toasts.FormattedException fe = (Toasts.FormattedException) ex;
                    error = fe.formatError();
                }
                syncUserFromPreOrder(PaymentOrderActivity.this);
                showReferrerError(PaymentOrderActivity.this, error);
            }
        }.executeOnDefaultThreadPool();
    }

    public static int getCountdownSeconds(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.countdownSeconds;
    }

    public static void setStatusOf(PaymentOrderActivity paymentOrderActivity, int status) {
        paymentOrderActivity.setStatus(status);
    }

    public static int setCountdownSeconds(PaymentOrderActivity paymentOrderActivity, int countdownSeconds) {
        paymentOrderActivity.countdownSeconds = countdownSeconds;
        return countdownSeconds;
    }

    /*
     * @note 需要刷新时发送广播"PAYMENT_ORDER_ACTION"#PAYMENT_ORDER_REFRESH，否则关闭界面
     * */
    private void finishOrBroadcast() {
        // The submit paths set needRefresh to true before calling this and then finish on their
        // own; showSingleDialog sets it to false, so this call itself closes the screen.
        if (needRefresh) {
            Intent intent = new Intent();
            intent.setAction("PAYMENT_ORDER_ACTION");
            intent.putExtra("PAYMENT_ORDER_REFRESH", true);
            PaymentOrderActivity.this.sendBroadcast(intent);
        } else {
            finish();
        }
    }

    /**
     * Starts the freight request, binds the items to the adapter without waiting for it, and on
     * the first call requests the default address. Without an account or items it returns before
     * doing any of this, firstLoad stays true, and onResume then reloads the address.
     */
    private void initData() {
        if (account == null) {
            return;
        }
        if (goodsConfirms == null) {
            return;
        }

        final ProductOrderParam orderParam = new ProductOrderParam();
        orderParam.userId = account.userId;
        orderParam.addressId = addressId;
        orderParam.couponNo = couponNo;
        orderParam.confirms = goodsConfirms;

        new ProgressDialogTask<Void, Void, GoodFreight>(getSupportFragmentManager(), null) {
            @Override
            public GoodFreight doTask(Void... voids) throws Exception {
                return DsModel.model().freight(orderParam);
            }

            @Override
            public void onSuccess(GoodFreight data) {
                super.onSuccess(data);
                if (data == null) {
                    return;
                }

                // freightType 3 shows the amount in bold. For order type 3 the total also becomes
                // freight plus the first item's promotionPrice; for example freight 8 and
                // promotionPrice 20.5 show ¥28.5. Types 2 and 1 show the two fixed normal-weight
                // labels, and any other value leaves the freight view unchanged.
                if (data.freightType == 3) {
                    SpannableString spannableString1 = RichTextUtil.getInstance().fontRichText(
                            "¥" + data.freight, 11, 14, 0, 1);
                    getFreightView(PaymentOrderActivity.this).setTypeface(null, Typeface.BOLD);
                    getFreightView(PaymentOrderActivity.this).setText(spannableString1);

                    String s = "快递 运费" + spannableString1;
                    SpannableString spannableString = new SpannableString(s);
                    spannableString.setSpan(new AbsoluteSizeSpan(10, true), 5, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(13, true), 6, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (getOrderType(PaymentOrderActivity.this) == 3) {
                        double moneyTotal = data.freight + goodsConfirms.get(0).promotionPrice;
                        spannableString1 = RichTextUtil.getInstance().fontRichText(
                                "¥" + StringUtil.formatZero(moneyTotal), 14, 18, 0, 1);
                        getMoneyView(PaymentOrderActivity.this).setText(spannableString1);
                    }
                } else if (data.freightType == 2) {
                    getFreightView(PaymentOrderActivity.this).setTypeface(null, Typeface.NORMAL);
                    getFreightView(PaymentOrderActivity.this).setTextSize(14);
                    getFreightView(PaymentOrderActivity.this).setText("包邮");
                } else if (data.freightType == 1) {
                    getFreightView(PaymentOrderActivity.this).setTypeface(null, Typeface.NORMAL);
                    getFreightView(PaymentOrderActivity.this).setTextSize(14);
                    getFreightView(PaymentOrderActivity.this).setText("到付");
                }
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(getActivity(PaymentOrderActivity.this), ex, "");
            }
        }.executeOnDefaultThreadPool();

        // Bound now, so the items appear before any pricing response; later balance responses
        // rebind the same list with their discounts.
        adapter.setData(goodsConfirms, teamGroupOrder);

        if (firstLoad) {
            getDefaultAddress();
            firstLoad = false;
        }

    }

    /**
     * Registers the click and change listeners. onCreate calls this last, after the async loads
     * have started. When the keyboard hides, the referrer phone field loses focus. Checking "for
     * myself" redraws preOrderInfo, and any other choice goes to prepareOrderInfo, which may check
     * the self radio back and so trigger this listener again.
     */
    private void initEvent() {
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentOrderActivity.this.finish();
            }
        });
        selectAddressLayout.setOnClickListener(this);
        submitView.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        logisticsRadio.setOnClickListener(this);
        sinceLiftRadio.setOnClickListener(this);
        phoneCallIcon.setOnClickListener(this);
        tvUserAreaCode.setOnClickListener(this);
        tvMakeAreaCode.setOnClickListener(this);
        tvVerificationCode.setOnClickListener(this);
        searchView.setOnClickListener(this);
        new SoftKeyboardStateHelper(activity).setOnSoftKeyBoardChangeListener(new SoftKeyboardStateHelper.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow() {
            }

            @Override
            public void keyBoardHide() {
                getMakePhoneEdit(PaymentOrderActivity.this).clearFocus();
            }
        });
        orderForGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setMyselfMode(PaymentOrderActivity.this, checkedId == R.id.rb_self);
                if (isMyselfMode(PaymentOrderActivity.this)) {
                    refreshPreOrderInfo(PaymentOrderActivity.this);
                } else {
                    refreshStatus(PaymentOrderActivity.this);
                }
            }
        });
    }

    /**
     * Looks up the views and applies the one-time visibility rules. It reads onlineExclusive,
     * virtualFlag, customizedFlag, customizedTips and differentFreight, so onCreate must set all
     * of them, and run checkMultiFreight, before calling it. It also creates the adapter that
     * initData needs.
     */
    private void initViews() {
        backIcon = findViewById(R.id.icon_back);
        titleView = findViewById(R.id.tv_title);
        scrollView = findViewById(R.id.scrollView);
        recyclerView = findViewById(R.id.rv_payment_order);
        // 选择地址容器
        selectAddressLayout = (RelativeLayout) findViewById(R.id.rl_select_address);
        // 地址容器
        nameView = findViewById(R.id.tv_name);
        phoneView = findViewById(R.id.tv_phone);
        addressNameView = findViewById(R.id.tv_address_name);
        contactPhoneView = findViewById(R.id.tv_contact_phone);

        groupDescView = findViewById(R.id.tv_group_desc);

        couponLayout = findViewById(R.id.rlCoupon);// 优惠券容器
        couponView = (TextView) findViewById(R.id.tv_coupon);// 优惠券信息
        freightView = (TextView) findViewById(R.id.tv_freight);// 运费
        leaveMessageEdit = (EditText) findViewById(R.id.et_leave_message);// 买家留言
        moneyView = (TextView) findViewById(R.id.tv_money);// 一共多少钱
        submitView = (TextView) findViewById(R.id.tv_submit_orders);// 提交订单
        itemMoneyView = (TextView) findViewById(R.id.tv_item_money);
        logisticsRadio = findViewById(R.id.rb_logistics_delivery);
        sinceLiftRadio = findViewById(R.id.rb_since_lift);
        addressIcon = findViewById(R.id.iv_address);
        freightLayout = findViewById(R.id.rl_freight);
        rightIconView = findViewById(R.id.iv_right);
        participateLayout = findViewById(R.id.rl_participate);
        spellGroupMoneyView = findViewById(R.id.tv_spell_group_money);
        reduceView = findViewById(R.id.tv_reduce);
        pieceView = (TextView) findViewById(R.id.tv_piece);
        increaseView = findViewById(R.id.tv_increase);
        spellGroupLayout = findViewById(R.id.rl_spell_group);
        LinearLayout llVerCode = findViewById(R.id.ll_offline_exclusive);
        // 验证码
        verificationCodeLayout = (LinearLayout) findViewById(R.id.ll_verification_code);// 验证码容器
        makePhoneLayout = (LinearLayout) findViewById(R.id.ll_make_phone);// 结缘人容器
        tutorsPhoneView = (TextView) findViewById(R.id.tv_tutors_phone); // 导师手机号
        tvUserAreaCode = (TextView) findViewById(R.id.tv_user_areaCode); // 联系人地区码
        tvVerificationCode = (TextView) findViewById(R.id.tv_verification_code); // 获取验证码
        tvMakeAreaCode = (TextView) findViewById(R.id.tv_make_areaCode); // 结缘人地区码
        userNameEdit = (EditText) findViewById(R.id.et_user_name); // 姓名
        phoneEdit = (EditText) findViewById(R.id.et_phone_number); // 联系电话
        cardNumberEdit = (EditText) findViewById(R.id.et_card_number);// 身份证
        makePhoneEdit = (EditText) findViewById(R.id.et_make_phone); // 结缘人电话
        makeNameView = (TextView) findViewById(R.id.tv_make_name); // 结缘人姓名
        verificationEdit = (EditText) findViewById(R.id.et_verification_code); // 验证码
        phoneCallIcon = (ImageView) findViewById(R.id.icon_phone_call); // 联系导师

        noDeliveryRadio = findViewById(R.id.rb_no_delivery);
        deliveryGroup = findViewById(R.id.rg_delivery);
        customizedLayout = findViewById(R.id.rl_customized_info);
        customizedTipView = findViewById(R.id.tv_customized_tip);
        customizedEdit = findViewById(R.id.et_customized_info);
        distributionTipView = findViewById(R.id.tv_distribution_tip);
        titleView.setText(getResources().getString(R.string.tv_submit_orders));

        // Scrolling and nested scrolling are turned off because the list sits inside the page
        // ScrollView and scrolls with it.
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(activity);
        layoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PaymentOrderAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setNestedScrollingEnabled(false);
        // Focus is moved to the address row so that no edit field holds focus when the page opens.
        selectAddressLayout.setFocusableInTouchMode(true);
        selectAddressLayout.requestFocus();

        if (onlineExclusive == 0) {//是否线下专属
            llVerCode.setVisibility(View.VISIBLE);
        } else {
            llVerCode.setVisibility(View.GONE);
        }
        searchView = findViewById(R.id.tv_search); // 搜索框

        orderForGroup = findViewById(R.id.rg_order_for); // 为自己/他人下单


        // Virtual goods hide the delivery choice and the address row and show the no-delivery
        // option instead; submitPayOrder treats them like self pickup.
        if (virtualFlag == 1) {//虚拟商品
            deliveryGroup.setVisibility(View.GONE);
            selectAddressLayout.setVisibility(View.GONE);
            noDeliveryRadio.setVisibility(View.VISIBLE);
        }
        if (customizedFlag == 1) {//定制商品
            customizedLayout.setVisibility(View.VISIBLE);
            customizedTipView.setText(customizedTips);
        }

        // Items with different freight types show the distribution tip instead of a freight row.
        // Otherwise the row is shown only for a single physical item; for example two items of the
        // same freight type leave differentFreight false but still hide the row because the size
        // is greater than 1.
        if (differentFreight) {//多商品是否同一个运费
            freightLayout.setVisibility(View.GONE);
            distributionTipView.setVisibility(View.VISIBLE);
        } else {
            freightLayout.setVisibility(goodsConfirms.size() > 1 || virtualFlag == 1 ? View.GONE : View.VISIBLE);
        }
    }

    public static TextView getCodeButton(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.tvVerificationCode;
    }

    /*
     * @note  加载结算价格
     * */
    private void loadBalancePrice() {
        if (preOrder == null) {
            return;
        }
        List<Coupon> coupons = preOrder.coupons;

        if (coupons == null || coupons.size() <= 0) {
            couponView.setText("暂无可用优惠券");
            couponView.setTextColor(Color.parseColor("#999999"));
        } else {
            if (!TextUtils.isEmpty(couponNo)) {
                for (Coupon item : preOrder.coupons) {
                    if (item.code.equals(couponNo)) {
                        couponView.setText(item.title);
                        couponView.setTextColor(Color.parseColor("#fffa4040"));
                        break;
                    }
                }
            } else {
                couponView.setText("不使用优惠券");
                couponView.setTextColor(Color.parseColor("#999999"));
            }
        }

        final ProductOrderParam orderParam = new ProductOrderParam();
        orderParam.userId = account.userId;
        orderParam.addressId = addressId;// 地址id
        orderParam.couponNo = couponNo;// 优惠券
        orderParam.confirms = goodsConfirms;

        new ProgressDialogTask<Void, Void, BalancePrice>(getSupportFragmentManager(), null) {
            @Override
            public BalancePrice doTask(Void... voids) throws Exception {
                return DsModel.model().balancePrice(orderParam);
            }

            @Override
            public void onSuccess(BalancePrice data) {
                super.onSuccess(data);
                if (data == null) {
                    return;
                }
                SpannableString spannableString = RichTextUtil.getInstance().fontRichText(
                        "¥" + StringUtil.formatZero(data.tradeAmount), 14, 18, 0, 1);
                getMoneyView(PaymentOrderActivity.this).setText(spannableString);
                List<OrderItems> items = data.items;
                if (items != null) {
                    //询价拿到的折扣价，塞到confrimGoods List中，供下单接口使用
                    for (int i = 0; i < getGoodsConfirms(PaymentOrderActivity.this).size(); i++) {
                        for (int j = 0; j < items.size(); j++) {
                            if (((GoodOrderConfirms) getGoodsConfirms(PaymentOrderActivity.this).get(i)).skuId == items.get(j).skuId) {
                                ((GoodOrderConfirms) getGoodsConfirms(PaymentOrderActivity.this).get(i)).totalPreferentialPrice = items.get(j).totalPreferentialPrice;
                                ((GoodOrderConfirms) getGoodsConfirms(PaymentOrderActivity.this).get(i)).preferentialPrice = items.get(j).preferentialPrice;
                                break;
                            }
                        }
                    }
                    // 改变预览单价，用于展示
                    getAdapter(PaymentOrderActivity.this).setData(getGoodsConfirms(PaymentOrderActivity.this), getOrderType(PaymentOrderActivity.this));
                }
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
            }
        }.executeOnDefaultThreadPool();
    }

    public static void stopCountdownOf(PaymentOrderActivity paymentOrderActivity) {
        paymentOrderActivity.stopTimer();
    }

    /**
     * Asks before calling the tutor and does nothing when there is no admin phone. ACTION_DIAL
     * only opens the dialer with the number filled in, so the user still places the call.
     */
    private void showAdminCallDialog() {
        if (preOrderInfo == null) return;
        if (TextUtils.isEmpty(preOrderInfo.adminPhone)) return;
        CommonDialogUtils.showCommonDialog(
                activity,
                preOrderInfo.adminPhone,
                "",
                getResources().getString(R.string.cancel),
                getResources().getString(R.string.call),
                new CommonDialogUtils.OnDialogListener() {

                    @Override
                    public void clickPositive() {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + preOrderInfo.adminPhone));
                        startActivity(intent);
                    }

                    @Override
                    public void clickNegative() {
                    }
                }
        );
    }

    public static long getAddressId(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.addressId;
    }

    /**
     * Switches to ordering for someone else. Typed input is saved first, because the redraw
     * overwrites the edit fields. Only an existing account may do this: its own name, phone, id
     * and admin become the referrer and tutor of selfPreOrderInfo, built on the first switch with
     * area "86". Otherwise a toast is shown and the self radio is checked again, which sends the
     * listener back to self mode.
     */
    private void prepareOrderInfo() {
        saveInputToPreOrder();
        if (preOrderInfo != null && !preOrderInfo.newAccount) {
            if (selfPreOrderInfo == null) {
                selfPreOrderInfo = new PreOrderInfo();
                selfPreOrderInfo.inviteNickName = preOrderInfo.nickname;
                selfPreOrderInfo.invitePhone = preOrderInfo.phone;
                selfPreOrderInfo.inviteUserId = preOrderInfo.id;
                selfPreOrderInfo.inviteArea = "86";
                selfPreOrderInfo.adminName = preOrderInfo.adminName;
                selfPreOrderInfo.adminPhone = preOrderInfo.adminPhone;
                selfPreOrderInfo.adminId = preOrderInfo.adminId;
            }
            fillPreOrderInfo(selfPreOrderInfo);
            // The status still comes from preOrderInfo; with myselfMode false it only decides
            // whether the referrer row is forced visible.
            setStatus(preOrderInfo.status);
        } else {
            Toaster.show(this, "您暂时没有权限为别人下单");
            orderForGroup.check(R.id.rb_self);
        }
    }

    public static SinceLift setSinceLift(PaymentOrderActivity paymentOrderActivity, SinceLift sl) {
        paymentOrderActivity.sinceLift = sl;
        return sl;
    }

    /**
     * Switches back to ordering for oneself. The name, phone and ID card typed for the other
     * person are first stored in selfPreOrderInfo, so the next switch to others mode shows them
     * again; then preOrderInfo is redrawn with its status.
     */
    private void refreshPreOrderFromInput() {
        if (selfPreOrderInfo != null) {
            selfPreOrderInfo.nickname = userNameEdit.getText().toString().trim();
            selfPreOrderInfo.phone = phoneEdit.getText().toString().trim();
            selfPreOrderInfo.idCard = cardNumberEdit.getText().toString().trim();
        }
        if (preOrderInfo == null) {
            return;
        }

        fillPreOrderInfo(preOrderInfo);
        setStatus(preOrderInfo.status);
    }

    public static List getGoodsConfirms(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.goodsConfirms;
    }

    /**
     * Fills the coupon dialog's empty container with the shared empty view, showing the coupon
     * icon and tip text with the action button hidden.
     */
    private void showEmptyCoupon() {
        couponRecycler.setVisibility(View.GONE);
        emptyCouponLayout.setVisibility(View.VISIBLE);
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.common__view_empty, null, false);
        RelativeLayout rlParent = emptyView.findViewById(R.id.rlParent);
        ImageView ivPic = emptyView.findViewById(R.id.ivPic);
        TextView tvTip = emptyView.findViewById(R.id.tvTip);
        TextView tvTodo = emptyView.findViewById(R.id.tvTodo);

        ivPic.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_coupon));
        tvTip.setText("暂无优惠券");
        tvTodo.setVisibility(View.GONE);
        rlParent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyCouponLayout.addView(emptyView);
    }

    public static PreOrder getPreOrder(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.preOrder;
    }

    // 获取验证码
    private void requestVerificationCode(String phone, final String countryCode, final String appId, final int type) {
        if (TextUtils.isEmpty(phone)) {
            Toasts.show(activity, getResources().getString(R.string.input_empty_phone));
            return;
        }

        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                if (ex instanceof ApiException) {
                    ApiException apiException = (ApiException) ex;
                    if (apiException.isResultError()) {
                        ApiException.ResultError resultError = apiException.getResultError();
                        if (resultError != null) {
                            switch (resultError.result) {
                                case 201:
                                    startCountdownOf(PaymentOrderActivity.this);
                                    break;
                            }
                        }
                    }
                }
                Toaster.show(getActivity(PaymentOrderActivity.this), ex, PaymentOrderActivity.this.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                return DsModel.model().getVerificationCode(countryCode, phone, appId, type);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                startCountdownOf(PaymentOrderActivity.this);
                Toaster.show(getActivity(PaymentOrderActivity.this), data);
            }
        }.executeOnDefaultThreadPool();
    }

    public static PreOrder setPreOrder(PaymentOrderActivity paymentOrderActivity, PreOrder preOrder) {
        paymentOrderActivity.preOrder = preOrder;
        return preOrder;
    }

    /**
     * Normal orders: input validation runs only in the offline-exclusive mode (onlineExclusive 0);
     * otherwise the order is submitted directly.
     */
    private void submitByMode() {
        if (onlineExclusive == 0) {
            if (!validateInput()) {
                return;
            }
        }
        submitPayOrder();
    }

    public static PaymentOrderAdapter getAdapter(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.adapter;
    }

    /*
     * @note  查看商品价格
     * */
    private void loadPreOrder() {
        if (account == null) {
            this.startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        if (goodsConfirms == null) {
            return;
        }

        final ProductOrderParam orderParam = new ProductOrderParam();
        orderParam.userId = account.userId;
        orderParam.addressId = addressId;
        orderParam.couponNo = couponNo;
        orderParam.confirms = goodsConfirms;

        new ProgressDialogTask<Void, Void, PreOrder>(getSupportFragmentManager(), null) {
            @Override
            public PreOrder doTask(Void... voids) throws Exception {
                return DsModel.model().preOrder(orderParam);
            }

            @Override
            public void onSuccess(PreOrder data) {
                super.onSuccess(data);
                if (data == null) {
                    return;
                }
                setPreOrder(PaymentOrderActivity.this, data);
                SpannableString spannableString = RichTextUtil.getInstance().fontRichText(
                        "¥" + StringUtil.formatZero(getPreOrder(PaymentOrderActivity.this).totalPrice), 12, 15, 0, 1);

                getItemMoneyView(PaymentOrderActivity.this).setText(spannableString);
                setCouponNo(PaymentOrderActivity.this, getPreOrder(PaymentOrderActivity.this).selectedCouponNo);
                loadBalancePriceOf(PaymentOrderActivity.this);
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                if (ex instanceof ApiException) {
                    ApiException apiException = (ApiException) ex;
                    if (apiException.isResultError()) {
                        ApiException.ResultError resultError = apiException.getResultError();
                        if (resultError != null) {
                            switch (resultError.result) {
                                // Result codes 10009, 100015 and 100017 show the server message in
                                // a single-button dialog whose button closes this screen; any
                                // other code is toasted.
                                case 10009:
                                    showSubmitError(PaymentOrderActivity.this, resultError.message);
                                    break;
                                case 100015:
                                    showSubmitError(PaymentOrderActivity.this, resultError.message);
                                    break;
                                case 100017:
                                    showSubmitError(PaymentOrderActivity.this, resultError.message);
                                    break;
                                default:
                                    Toaster.show(getActivity(PaymentOrderActivity.this), ex);
                                    break;
                            }
                        } else {
                            Toaster.show(getActivity(PaymentOrderActivity.this), ex);
                        }
                    } else {

                        Toasts.show(getActivity(PaymentOrderActivity.this), (PaymentOrderActivity.this.getResources().getString(R.string.common__system_error_toast)));

                    }
                } else {
                    Toaster.show(getActivity(PaymentOrderActivity.this), ex);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    public static RelativeLayout getParticipateLayout(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.participateLayout;
    }

    /*
     * @note  加载自提配置
     * */
    private void loadSelfExtractionConfig() { // 加载自提配置
        new ProgressDialogTask<Void, Void, SsdsConfig>(getSupportFragmentManager(), null) {
            @Override

            public SsdsConfig doTask(Void... voids) throws Exception {
                return DsModel.model().getSsdsConfig("self_extraction");
            }

            @Override

            public void onSuccess(SsdsConfig data) {
                super.onSuccess(data);
                if (data == null) {
                    return;
                }
                List<ConfigItem> configItems = data.self_extraction;
                if (configItems == null || configItems.size() <= 0) {
                    return;
                }
                String sinceLiftStr = data.self_extraction.get(0).value;
                if (TextUtils.isEmpty(sinceLiftStr)) {
                    return;
                }
                SinceLift sl = new Gson().fromJson(sinceLiftStr, SinceLift.class);
                setSinceLift(PaymentOrderActivity.this, sl);
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
            }
        }.executeOnDefaultThreadPool();
    }

    public static int getJoinCount(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.joinCount;
    }

    /**
     * Team pre-order. A successful response stores preOrder, passes the periods number to the
     * adapter, shows the participant row only when more than one participant is allowed, and
     * installs the minus and plus handlers here, because the plus handler reads
     * preOrder.joinNumber. It then shows the brokerage and goods total, adopts the selected
     * coupon, and prices through refreshBalancePrice.
     */
    private void loadTeamPreOrder() {
        if (account == null) {
            this.startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        if (goodsConfirms == null) {
            return;
        }

        final ProductOrderParam orderParam = new ProductOrderParam();
        orderParam.userId = account.userId;
        orderParam.addressId = addressId;
        orderParam.couponNo = couponNo;
        orderParam.confirms = goodsConfirms;

        new ProgressDialogTask<Void, Void, PreOrder>(getSupportFragmentManager(), null) {
            @Override

            public PreOrder doTask(Void... voids) throws Exception {
                return DsModel.model().teamPreOrder(orderParam);
            }

            @Override

            public void onSuccess(PreOrder data) {
                super.onSuccess(data);
                if (data == null) {
                    return;
                }
                setPreOrder(PaymentOrderActivity.this, data);
                // 期数
                getAdapter(PaymentOrderActivity.this).setPeriodData(getPreOrder(PaymentOrderActivity.this).periodsNumber);
                if (getPreOrder(PaymentOrderActivity.this).joinNumber > 1) {
                    getParticipateLayout(PaymentOrderActivity.this).setVisibility(View.VISIBLE);
                } else {
                    getParticipateLayout(PaymentOrderActivity.this).setVisibility(View.GONE);
                }

                // 减数量
                getReduceView(PaymentOrderActivity.this).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // At a count of 1 or less the text is pinned to "1" and the field is not
                        // changed; otherwise the count drops by one and is shown. Each tap then
                        // reprices the order.
                        if (getJoinCount(PaymentOrderActivity.this) <= 1) {
                            getJoinCountView(PaymentOrderActivity.this).setText("1");
                        } else {
                            decrementJoinCount(PaymentOrderActivity.this);
                            getJoinCountView(PaymentOrderActivity.this).setText("" + getJoinCount(PaymentOrderActivity.this));
                        }
                        if (getGoodsConfirms(PaymentOrderActivity.this) == null) {
                            return;
                        }
                        refreshBalance(PaymentOrderActivity.this);
                    }
                });

                // 加数量
                getIncreaseView(PaymentOrderActivity.this).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The count stops at the server's joinNumber; for example with joinNumber
                        // 3 and a count of 2, one tap makes it 3, and the next tap returns here
                        // without repricing.
                        if (getPreOrder(PaymentOrderActivity.this).joinNumber == getJoinCount(PaymentOrderActivity.this)) {
                            return;
                        }
                        incrementJoinCount(PaymentOrderActivity.this);
                        getJoinCountView(PaymentOrderActivity.this).setText("" + getJoinCount(PaymentOrderActivity.this));

                        if (getGoodsConfirms(PaymentOrderActivity.this) == null) {
                            return;
                        }
                        // 实时计算结算金额
                        refreshBalance(PaymentOrderActivity.this);
                    }
                });

                setBrokerage(PaymentOrderActivity.this, data.brokerage);

                SpannableString spannableString = RichTextUtil.getInstance().fontRichText(
                        "¥" + StringUtil.formatZero(getPreOrder(PaymentOrderActivity.this).totalPrice), 12, 15, 0, 1);
                getItemMoneyView(PaymentOrderActivity.this).setText(spannableString);
                setCouponNo(PaymentOrderActivity.this, getPreOrder(PaymentOrderActivity.this).selectedCouponNo);
                refreshBalance(PaymentOrderActivity.this);
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(getActivity(PaymentOrderActivity.this), ex);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Shows an address or, for null, the placeholders with the phone hidden. addressId follows the
     * address, and 0 means none. The phone is shown as "areaCode-phone" when an area code exists,
     * and the postal code is appended to the address text when present. consigneeAddress is only
     * replaced, never cleared.
     */
    private void setAddress(ConsigneeAddress address) {
        if (address == null) {
            nameView.setText("暂无收货信息");
            addressNameView.setText("请选择收货地址");
            phoneView.setVisibility(View.GONE);
            addressId = 0;
        } else {
            consigneeAddress = address;
            nameView.setText(address.name);
            String phone = !TextUtils.isEmpty(address.areaCode) ? address.areaCode + "-" + address.phone : address.phone;
            String addressText = !TextUtils.isEmpty(address.postalCode) ? address.address + " (邮编：" + address.postalCode + ")"
                    : address.address;
            phoneView.setText(phone);
            addressNameView.setText(addressText);
            phoneView.setVisibility(View.VISIBLE);
            addressId = address.id;
        }
    }

    /**
     * Applies a referrer and tutor to preOrderInfo and redraws. Null means restore from the
     * referrerUser snapshot, so syncReferrerFromPreOrder must have run before any null call. Typed
     * input is saved first, because the redraw rewrites the edit fields.
     */
    private void setReferrerAndTutorsInfo(UserByPhone user) {
        saveInputToPreOrder();
        if (user == null) {
            user = referrerUser;
        }
        preOrderInfo.inviteUserId = user.id;
        preOrderInfo.inviteNickName = user.nickname;
        preOrderInfo.invitePhone = user.phone;
        preOrderInfo.adminId = user.adminInfoVo.adminId;
        preOrderInfo.adminName = user.adminInfoVo.adminName;
        preOrderInfo.adminPhone = user.adminInfoVo.adminPhone;
        fillPreOrderInfo(preOrderInfo);
        setStatus(preOrderInfo.status);
    }

    /**
     * 根据状态设置下单人、结缘人信息是否可编辑
     */
    private void setStatus(int status) {
        // In self mode, status 3 unlocks the buyer fields, and the phone stays locked whenever the
        // account already has a phone. Statuses 3 and 4 unlock the referrer phone, its area code
        // and the search button. In others mode the buyer fields are always editable and the
        // referrer fields are locked.
        if (myselfMode) {
            tutorsPhoneView.setEnabled(status == 3);
            userNameEdit.setEnabled(status == 3);
            phoneEdit.setEnabled((account == null || TextUtils.isEmpty(account.phone)) && status == 3);
            tvUserAreaCode.setEnabled(status == 3);
            cardNumberEdit.setEnabled(status == 3);
            makePhoneEdit.setEnabled(status == 3 || status == 4);
            searchView.setVisibility(status == 3 || status == 4 ? View.VISIBLE : View.GONE);
            tvMakeAreaCode.setEnabled(status == 3 || status == 4);
        } else {
            tutorsPhoneView.setEnabled(false);
            userNameEdit.setEnabled(true);
            phoneEdit.setEnabled(true);
            tvUserAreaCode.setEnabled(true);
            cardNumberEdit.setEnabled(true);
            makePhoneEdit.setEnabled(false);
            tvMakeAreaCode.setEnabled(false);
            searchView.setVisibility(View.GONE);
        }
        // This only ever shows the referrer row; hiding it is left to fillPreOrderInfo, which is
        // why callers draw before calling this.
        if (status == 4 || !myselfMode) {
            makePhoneLayout.setVisibility(View.VISIBLE);
        }
    }

    // 验证码倒计时，默认60秒
    private void startTimer() {
        // A remaining value of 0 means no countdown is running, so a full 60 seconds is used; a
        // leftover positive value, for example 30, starts a 30 second run instead. A negative
        // value is reset to 0 and nothing starts.
        long seconds = countdownSeconds;
        if (seconds == 0) {
            seconds = 60;
        }
        if (seconds <= 0) {
            countdownSeconds = 0;
            return;
        }
        // Any previous timer is cancelled so that only one timer updates the code button.
        stopTimer();
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onFinish() {
                // When the timer ends it clears the remaining time, drops the timer, re-enables
                // the code button and sets its text to the re-acquire string.
                setCountdownSeconds(PaymentOrderActivity.this, 0);
                stopCountdownOf(PaymentOrderActivity.this);
                getCodeButton(PaymentOrderActivity.this).setEnabled(true);
                getCodeButton(PaymentOrderActivity.this)
                        .setText(PaymentOrderActivity.this.getResources().getString(R.string.reacquire));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are found by integer division; for example 59,400 ms left gives
                // 59, shown before the "try again later" text while the button stays disabled.
                setCountdownSeconds(PaymentOrderActivity.this, (int) (millisUntilFinished / 1000));
                getCodeButton(PaymentOrderActivity.this)
                        .setText(getCountdownSeconds(PaymentOrderActivity.this)
                                + PaymentOrderActivity.this.getResources().getString(R.string.try_again_later));
                getCodeButton(PaymentOrderActivity.this).setEnabled(false);
            }
        }.start();
    }

    /**
     * Idempotent. onDestroy calls it so that no tick runs after the activity is gone.
     */
    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Returns the value from before the change (post-increment); callers ignore the return and
     * read getJoinCount afterwards.
     */
    public static int incrementJoinCount(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.joinCount++;
    }

    /**
     * Single-button message dialog. Its button clears needRefresh, so finishOrBroadcast closes the
     * screen instead of broadcasting.
     */
    private void showSingleDialog(String message) {
        DialogUtils.showCommonSingleDialog(activity, message, "", "确定",
                new CommonDialogUtils.OnSubmitSign() {
                    @Override
                    public void OnSubmitSign() {
                        setNeedRefresh(PaymentOrderActivity.this, false);
                        triggerFinishOrBroadcast(PaymentOrderActivity.this);
                    }
                });
    }

    /**
     * Returns the value from before the change (post-decrement); the minus handler reads the new
     * value through getJoinCount.
     */
    public static int decrementJoinCount(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.joinCount--;
    }

    /**
     * Checks the offline buyer fields in order (name, phone, code only if required, ID card) and
     * stops at the first empty one with a toast. Texts are checked untrimmed, so spaces count as
     * input.
     */
    private boolean validateInput() {
        String contacts = userNameEdit.getText().toString();
        if (TextUtils.isEmpty(contacts)) {
            Toaster.show(activity, "用户名不能为空");
            return false;
        }
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toaster.show(activity, "联系电话不能为空");
            return false;
        }
        if (verificationRequired) {
            String verificationCode = verificationEdit.getText().toString();
            if (TextUtils.isEmpty(verificationCode)) {
                Toaster.show(activity, "验证码不能为空");
                return false;
            }
        }
        String cardNumber = cardNumberEdit.getText().toString();
        if (TextUtils.isEmpty(cardNumber)) {
            Toaster.show(activity, "身份证不能为空");
            return false;
        }
        // A referrer phone without a resolved name means the search was never run, so submission
        // is blocked until the user searches.
        if (!TextUtils.isEmpty(makePhoneEdit.getText().toString())) {
            if (TextUtils.isEmpty(makeNameView.getText())) {
                // 提醒先搜索出结缘人信息
                CommonDialogUtils.showCommonDialog(
                        this,
                        "提示",
                        "您已输入结缘人电话，请点击“搜索”，确认结缘人姓名。",
                        null,
                        "确定",
                        null
                );
                return false;
            }
        }
        return true;
    }

    public static TextView getJoinCountView(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.pieceView;
    }

    /**
     * Sets differentFreight when any item's freightType differs from the first item's; for example
     * types 1, 1, 2 set it at the third item. A null list or a single item leaves it false.
     */
    private void checkMultiFreight() {
        if (goodsConfirms != null && goodsConfirms.size() > 1) {
            int curFreightType = goodsConfirms.get(0).freightType;
            for (GoodOrderConfirms item : goodsConfirms) {
                if (item.freightType != curFreightType) {
                    differentFreight = true;
                    break;
                }
            }
        }
    }

    public static void refreshBalance(PaymentOrderActivity paymentOrderActivity) {
        paymentOrderActivity.refreshBalancePrice();
    }

    /*
     * @note 支付单下单
     * */
    private void submitPayOrder() {
        // Beyond the self-pickup case, virtual goods (virtualFlag 1) are also exempt from the
        // address check and are sent as freightType 4 without an address.
        if (account == null) {
            return;
        }
        if (!sinceLiftMode && virtualFlag != 1 && addressId <= 0) {//非自提、非虚拟商品，缺少收货地址
            Toaster.show(activity, "请添加收货地址！！！");
            return;
        }

        getIntent().getStringExtra("PRODUCT_ORDER_SOURCE");
        String makeAgentCode = getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE");
        final String buyersMessage = leaveMessageEdit.getText().toString();

        new ProgressDialogTask<Void, Void, MarketOrder>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                if (ex instanceof ApiException) {
                    ApiException apiException = (ApiException) ex;
                    if (apiException.isResultError()) {
                        ApiException.ResultError resultError = apiException.getResultError();
                        if (resultError != null) {
                            switch (resultError.result) {
                                case 10009:
                                    showSubmitError(PaymentOrderActivity.this, resultError.message);
                                    break;
                                case 100015:
                                    showSubmitError(PaymentOrderActivity.this, resultError.message);
                                    break;
                                case 100017:
                                    showSubmitError(PaymentOrderActivity.this, resultError.message);
                                    break;
                                default:
                                    Toaster.show(getActivity(PaymentOrderActivity.this), ex, "");
                                    break;
                            }
                        } else {
                            Toaster.show(getActivity(PaymentOrderActivity.this), ex);
                        }
                    } else {
                        Toasts.show(getActivity(PaymentOrderActivity.this), ex, PaymentOrderActivity.this.getResources().getString(R.string.common__system_error_toast));
                    }
                } else {
                    Toaster.show(getActivity(PaymentOrderActivity.this), ex);
                }
            }

            @Override
            public MarketOrder doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);

                final ProductOrderParam orderParam = new ProductOrderParam();
                orderParam.userId = getAccount22(PaymentOrderActivity.this).userId;
                orderParam.confirms = goodsConfirms;
                orderParam.remark = buyersMessage;
                orderParam.agentCode = makeAgentCode;
                orderParam.couponNo = getCouponNo(PaymentOrderActivity.this);
                if (isSinceLiftMode(PaymentOrderActivity.this) || getVirtualFlag(PaymentOrderActivity.this) == 1) { //线下自提时下单
                    orderParam.freightType = 4;//自提
                    orderParam.addressId = null;
                } else {
                    orderParam.addressId = getAddressId(PaymentOrderActivity.this);//个人地址id
                }

                // The offline-exclusive order adds the buyer fields exactly as typed, the area
                // codes without their leading character, and the referrer taken from preOrderInfo
                // in self mode or from selfPreOrderInfo in others mode. Admin, status and the
                // buyer id always come from preOrderInfo, so it must be loaded. offlineUserId is
                // sent only when ordering for oneself.
                if (getOnlineExclusive(PaymentOrderActivity.this) == 0) {//线下“营销专属”
                    PreOrderInfo preOrderInfoTemp;
                    if (isMyselfMode(PaymentOrderActivity.this)) {
                        preOrderInfoTemp = getPreOrderInfo(PaymentOrderActivity.this);
                    } else {
                        preOrderInfoTemp = getSelfPreOrderInfo(PaymentOrderActivity.this);
                    }
                    orderParam.myselfOrder = isMyselfMode(PaymentOrderActivity.this);
                    orderParam.nickname = getNameEdit(PaymentOrderActivity.this).getText().toString();
                    orderParam.phone = getPhoneEdit(PaymentOrderActivity.this).getText().toString();
                    orderParam.verificationCode = getCodeEdit(PaymentOrderActivity.this).getText().toString();
                    orderParam.idCard = getCardEdit(PaymentOrderActivity.this).getText().toString();

                    orderParam.invitePhone = preOrderInfoTemp.invitePhone;
                    orderParam.inviteNickName = preOrderInfoTemp.inviteNickName;
                    orderParam.inviteUserId = preOrderInfoTemp.inviteUserId;

                    orderParam.itc = getAreaCodeView(PaymentOrderActivity.this).getText().toString().substring(1);
                    orderParam.inviteArea = getInviteAreaView(PaymentOrderActivity.this).getText().toString().substring(1);
                    orderParam.adminId = getPreOrderInfo(PaymentOrderActivity.this).adminId;
                    orderParam.adminName = getPreOrderInfo(PaymentOrderActivity.this).adminName;
                    orderParam.adminPhone = getPreOrderInfo(PaymentOrderActivity.this).adminPhone;
                    orderParam.status = getPreOrderInfo(PaymentOrderActivity.this).status;
                    orderParam.offlineUserId = isMyselfMode(PaymentOrderActivity.this) ? getPreOrderInfo(PaymentOrderActivity.this).id : null;
                }

                return DsModel.model().paySubmitOrder(orderParam);
            }

            @Override
            public void onSuccess(MarketOrder data) {
                super.onSuccess(data);
                if (data == null) {
                    return;
                }
                setNeedRefresh(PaymentOrderActivity.this, true);
                triggerFinishOrBroadcast(PaymentOrderActivity.this);
                Intent intent = Skeleton.component().dsNavigator()
                        .gotoOrderPayment(getActivity(PaymentOrderActivity.this));
                intent.putExtra("EXTRA_PAYMENT_ORDER_ID", data.orderId);
                intent.putExtra("EXTRA_PAYMENT_ORDER_TYPE", 20);
                // EXTRA_GOOD_TYPE is true only when the response's guideStatus is positive; the
                // other submit paths do not set it.
                intent.putExtra("EXTRA_GOOD_TYPE", data.guideStatus > 0);
                PaymentOrderActivity.this.startActivity(intent);
                PaymentOrderActivity.this.finish();
            }
        }.executeOnDefaultThreadPool();
    }

    public static TextView getReduceView(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.reduceView;
    }

    /**
     * Submits a team order. The address rule is the same as for seckill, the displayed participant
     * count is stored on the first item, and every failure is toasted without any special
     * result-code handling.
     */
    private void payTeamOrder() {
        if (account == null) {
            return;
        }
        if (!sinceLiftMode && addressId <= 0) {
            Toaster.show(activity, "请添加收货地址！！！");
            return;
        }

        getIntent().getStringExtra("PRODUCT_ORDER_SOURCE");
        String makeAgentCode = getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE");
        final String buyersMessage = leaveMessageEdit.getText().toString();
        new ProgressDialogTask<Void, Void, MarketOrder>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(getActivity(PaymentOrderActivity.this), ex, "");
            }

            @Override
            public MarketOrder doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);

                final ProductOrderParam orderParam = new ProductOrderParam();
                orderParam.userId = getAccount22(PaymentOrderActivity.this).userId;
                GoodOrderConfirms confirmOutGoods = (GoodOrderConfirms) getGoodsConfirms(PaymentOrderActivity.this).get(0);
                confirmOutGoods.joinNumber = Integer.parseInt(getJoinCountView(PaymentOrderActivity.this).getText().toString());
                orderParam.confirms = goodsConfirms;
                orderParam.remark = buyersMessage;
                orderParam.agentCode = makeAgentCode;
                orderParam.couponNo = getCouponNo(PaymentOrderActivity.this);
                if (isSinceLiftMode(PaymentOrderActivity.this)) { //线下自提时下单
                    orderParam.freightType = 4;//自提
                    orderParam.addressId = null;
                } else {
                    orderParam.addressId = getAddressId(PaymentOrderActivity.this);//个人地址id
                }

                return DsModel.model().payTeamSubmitOrder(orderParam);
            }

            @Override
            public void onSuccess(MarketOrder data) {
                super.onSuccess(data);
                if (data == null) {
                    return;
                }
                setNeedRefresh(PaymentOrderActivity.this, true);
                data.orderType = getOrderType(PaymentOrderActivity.this);
                triggerFinishOrBroadcast(PaymentOrderActivity.this);
                Intent intent = Skeleton.component().dsNavigator()
                        .gotoOrderPayment(getActivity(PaymentOrderActivity.this));
                intent.putExtra("EXTRA_PAYMENT_ORDER_ID", data.orderId);
                intent.putExtra("EXTRA_PAYMENT_ORDER_TYPE", 20);
                PaymentOrderActivity.this.startActivity(intent);
                PaymentOrderActivity.this.finish();
            }
        }.executeOnDefaultThreadPool();
    }

    public static TextView getIncreaseView(PaymentOrderActivity paymentOrderActivity) {
        return paymentOrderActivity.increaseView;
    }

    /**
     * Requests buyer data for the first item that has an outer goods id; there is at most one
     * request, and none when no item has one or nobody is logged in.
     */
    private void loadOuterGoodsPrice() {
        if (account == null) {
            return;
        }
        List<GoodOrderConfirms> goodOrderForms = goodsConfirms;
        if (goodOrderForms == null || goodOrderForms.isEmpty()) return;
        for (GoodOrderConfirms item : goodOrderForms) {
            if (!TextUtils.isEmpty(item.outerGoodsId)) {
                loadPreOrderInfo(item.outerGoodsId);
                break;
            }
        }
    }

    public static void setBrokerage(PaymentOrderActivity paymentOrderActivity, double d) {
        paymentOrderActivity.showSpellGroupMoney(d);
    }

    /**
     * Confirm dialog for the seckill result code 100020; submit runs submitSeckillOrder again with
     * the current state.
     */
    private void showSubmitDialog(String message) {
        CommonDialogUtils.showCommonDialog(
                activity,
                "提示",
                message,
                getResources().getString(R.string.cancel),
                getResources().getString(R.string.submit),
                new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {
                        submitOrder(PaymentOrderActivity.this);
                    }

                    @Override
                    public void clickNegative() {

                    }
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results with data are used. A picked address is applied and then the
        // order is repriced through the team or normal balance path. The two area-code results get
        // the "+" prefix that the submit and search code later removes.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADDRESS) {
                if (data == null) {
                    return;
                }
                ConsigneeAddress consigneeAddress = (ConsigneeAddress) data.getSerializableExtra("CONSIGNEE_ADDRESS");
                setAddress(consigneeAddress);
                if (teamGroupOrder == 2) {
                    refreshBalancePrice();// 刷新
                } else {
                    loadBalancePrice();
                }
            } else if (requestCode == 296) {// 联系电话地区码
                if (data == null) {
                    return;
                }
                String areaCode = data.getStringExtra("REQUEST_AREA_CODE");
                tvUserAreaCode.setText("+" + areaCode);
            } else if (requestCode == 297) {// 结缘人地区码
                if (data == null) {
                    return;
                }
                String areaCode = data.getStringExtra("REQUEST_AREA_CODE");
                tvMakeAreaCode.setText("+" + areaCode);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.rl_select_address) {
            if (!sinceLiftMode) {// 非自提
                // The address picker opens only for courier delivery; its result returns through
                // REQUEST_ADDRESS.
                startActivityForResult(AddressManagerActivity.actionView(activity, 2), REQUEST_ADDRESS);
            }
        } else if (vId == R.id.tv_submit_orders) { // 提交订单
            // Taps in quick succession are filtered out. For customized goods the trimmed text is
            // required and copied onto every item before the submit path is chosen by order type.
            if (ClickHelper.noRepidClick(v, this.getResources().getString(R.string.do_not_touch))) {
                if (customizedFlag == 1) {//定制商品必填备注信息
                    String customizedInfo = customizedEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(customizedInfo)) {
                        Toaster.show(activity, "定制商品下单请完善定制信息");
                        return;
                    }
                    for (GoodOrderConfirms confirm : goodsConfirms) {
                        confirm.customizedContent = customizedInfo;
                    }
                }
                if (teamGroupOrder == 2) {// 团单
                    payTeamOrder();
                } else if (teamGroupOrder == 3) { //秒杀单
                    submitSeckillOrder();
                } else {
                    submitByMode();
                }
            }
        } else if (vId == R.id.rlCoupon) {// 优惠券
            showCouponDialog();
        } else if (vId == R.id.rb_logistics_delivery) { // 快递配送
            // Switching to courier delivery restores the stored address (which may be null, giving
            // the placeholders) and applies the freight row and tip rules again.
            contactPhoneView.setVisibility(View.GONE);
            addressIcon.setImageResource(R.drawable.common_icon_location);
            phoneView.setVisibility(View.VISIBLE);
            freightLayout.setVisibility(goodsConfirms.size() <= 1 && !differentFreight ? View.VISIBLE : View.GONE);
            distributionTipView.setVisibility(differentFreight ? View.VISIBLE : View.GONE);
            setAddress(consigneeAddress);
            sinceLiftMode = false;
            logisticsRadio.setChecked(true);
            sinceLiftRadio.setChecked(false);
            rightIconView.setVisibility(View.VISIBLE);
            adapter.setDistributionMode("DISTRIBUTION_MODE_KUAIDI");
        } else if (vId == R.id.rb_since_lift) { // 到店自提
            contactPhoneView.setVisibility(View.VISIBLE);
            addressIcon.setImageResource(R.drawable.common_icon_since_lift);
            phoneView.setVisibility(View.GONE);
            logisticsRadio.setChecked(false);
            sinceLiftRadio.setChecked(true);
            // If the pickup config has not loaded, the name and address texts keep their previous
            // contents, but the mode still switches to self pickup.
            if (sinceLift != null) {
                nameView.setText("自提地点");
                addressNameView.setText(sinceLift.address);
                contactPhoneView.setText("联系电话" + sinceLift.phone);
            }
            freightLayout.setVisibility(View.GONE);
            distributionTipView.setVisibility(View.GONE);
            rightIconView.setVisibility(View.GONE);
            sinceLiftMode = true;
            adapter.setDistributionMode("DISTRIBUTION_MODE_ZITI");
        } else if (vId == R.id.icon_phone_call) { // 拨打电话
            showAdminCallDialog();
        } else if (vId == R.id.tv_user_areaCode) { // 获取地区码
            Intent intent = new Intent(activity, AreaSelectActivity.class);
            startActivityForResult(intent, 296);
        } else if (vId == R.id.tv_make_areaCode) { // 获取地区码
            Intent intent = new Intent(activity, AreaSelectActivity.class);
            startActivityForResult(intent, 297);
        } else if (vId == R.id.tv_verification_code) { // 获取验证码
            // The code request sends the phone, the area code without "+", app id "ssds" and type
            // 7.
            requestVerificationCode(phoneEdit.getText().toString(), tvUserAreaCode.getText().toString().substring(1), "ssds", 7);
        } else if (vId == R.id.tv_search) { // 点击搜索
            if (TextUtils.isEmpty(makePhoneEdit.getText().toString().trim())) {
                Toaster.show(this, "请先输入结缘人电话");
                return;
            }
            getUserByPhoneNew();
        }
    }

    /**
     * Loads the account and the intent extras first, because checkMultiFreight, initViews and
     * initData all depend on them, and that order must be kept. It then starts the pre-order
     * request for the order type; the seckill total shows the first item's promotionPrice right
     * away. After that it loads offline buyer data when onlineExclusive is 0 and the pickup
     * config, and registers the listeners last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_order);
        account = AccountCache.getInstance().getAccount();
        goodsConfirms = (List<GoodOrderConfirms>) getIntent().getSerializableExtra(EXTRA_GOODS_CONFIRMS);
        goodsType = getIntent().getIntExtra(EXTRA_GOODS_TYPE, 0);
        onlineExclusive = getIntent().getIntExtra("PRODUCT_ONLINE_EXCLUSIVE", 1);
        teamGroupOrder = getIntent().getIntExtra("TEAM_GROUP_ORDER", 0);
        virtualFlag = getIntent().getIntExtra("PRODUCT_IS_VIRTUAL", 0);
        customizedFlag = getIntent().getIntExtra("PRODUCT_IS_CUSTOMIZED", 0);
        customizedTips = getIntent().getStringExtra("PRODUCT_CUSTOMIZED_TIPS");

        activity = PaymentOrderActivity.this;

        checkMultiFreight();
        initViews();
        initData();

        scrollView.scrollTo(0, 0);
        // 请求数据
        if (teamGroupOrder == 2) {// 团单
            groupDescView.setVisibility(View.VISIBLE);
            loadTeamPreOrder();
        } else if (teamGroupOrder == 3) { //秒杀单
            groupDescView.setVisibility(View.VISIBLE);
            SpannableString spannableString = RichTextUtil.getInstance().fontRichText(
                    "¥" + StringUtil.formatZero(goodsConfirms.get(0).promotionPrice), 14, 18, 0, 1);
            moneyView.setText(spannableString);// 秒杀金额
            loadSeckillPreOrder();
        } else {
            groupDescView.setVisibility(View.GONE);
            loadPreOrder();
        }

        if (onlineExclusive == 0) {
            loadOuterGoodsPrice();
        }

        loadSelfExtractionConfig();
        initEvent();
    }

    /**
     * The countdown is stopped here so that it does not tick after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    /**
     * Reloads the current address for courier delivery on every resume after the first one; a
     * first resume reloads only when initData returned early and left firstLoad true.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad || !resumed) {
            if (logisticsRadio.isChecked()) {// 快递配送时
                loadConsigneeAddress();// 加载收货地址
            }
        }
        resumed = false;
    }

    /**
     * 优惠券列表适配器
     */
    public static class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Replaced whole by setData; null counts as an empty list.
         */
        private List<Coupon> coupons;
        private Context context;
        private OnCouponListener listener; //优惠券选择监听
        /**
         * The coupon code shown as checked; it starts as the applied couponNo and is replaced when
         * a row is tapped.
         */
        private String selectedCode;
        /**
         * Index of the row whose rules are expanded, or -1 when none is; only one row can be
         * expanded at a time.
         */
        private int selectedPosition = -1;

        public CouponAdapter(Context context, String couponNo) { // 默认优惠券
            this.selectedCode = couponNo;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return coupons != null ? coupons.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
            final Coupon coupon = coupons.get(position);

            // A discount coupon's value is multiplied by 10 through BigDecimal built from strings,
            // which keeps the decimal digits exact; for example 0.85 becomes 8.5 before formatZero
            // and the discount suffix. Type 3 shows the free-order label, and every other type
            // shows a ¥ amount.
            if (coupon.type == 2) { //类型 【2】折扣券
                String rate = StringUtil.formatZero(new BigDecimal(String.valueOf(coupon.preferentialVal))
                        .multiply(new BigDecimal(String.valueOf(10))).doubleValue())
                        + "折";
                couponViewHolder.couponMoney.setText(rate);
                couponViewHolder.unCouponDiscountView.setText("折扣券");
            } else if (coupon.type == 3) {
                couponViewHolder.couponMoney.setText("免单"); // 免单
                couponViewHolder.unCouponDiscountView.setText("优惠券");
            } else {
                SpannableString spannableString = RichTextUtil.getInstance().fontRichText(
                        "¥" + StringUtil.formatZero(coupon.preferentialVal), 18, 30, 0, 1);
                couponViewHolder.couponMoney.setText(spannableString);
                couponViewHolder.unCouponDiscountView.setText("优惠券");
            }
            couponViewHolder.couponName.setText(coupon.title); // 优惠券标题
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy.MM.dd");
            // The expiry date is written when expiryDate is positive, formatted as
            // year.month.day, and cleared otherwise.
            if (coupon.expiryDate > 0) {
                String expiryText = sdf1.format(coupon.expiryDate);
                couponViewHolder.couponTime.setText(expiryText + "到期");
            } else {
                couponViewHolder.couponTime.setText("");
            }

            // Cleared first because holders are reused and may still show another coupon's text.
            couponViewHolder.maturityView.setText("");
            if (coupon.expiryDate != 0) {
                // The time left is cut down to seconds, minutes, hours and days by integer
                // division. For example 50 hours left gives timeD 2 and a days message; 5 hours
                // gives timeD 0 and an hours message; 40 minutes gives timeH 0 and a minutes
                // message. More than 3 days left shows nothing.
                long timeS = (coupon.expiryDate - TimeManager.getInstance().getServiceTime()) / 1000;// 截止倒计时（秒）
                long timeM = timeS / 60;// 截止倒计时（分）
                long timeH = timeM / 60;// 截止倒计时（时）
                long timeD = timeH / 24;// 截止倒计时（天）
                if (timeD <= 3 && timeD >= 1) {
                    couponViewHolder.maturityView.setText("还有" + timeD + "天到期"); // 当前日期距离失效日期剩余天数
                } else if (timeD == 0) {
                    if (timeH > 0) {
                        couponViewHolder.maturityView.setText("还有" + timeH + "小时到期"); // 当前日期距离失效日期剩余小时数
                    } else {
                        couponViewHolder.maturityView.setText("还有" + timeM + "分钟到期"); // 当前日期距离失效日期剩余分钟数
                    }
                }
            }

            // The check mark follows the selected code, not the position, so it stays on the right
            // coupon after any rebind.
            couponViewHolder.checkedIcon.setSelected(coupon.code.equals(selectedCode));
            couponViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selection works only while a listener is set; notifyDataSetChanged rebinds
                    // every row so the old check mark clears.
                    if (listener != null) {
                        selectedCode = coupon.code; // 优惠券code码
                        listener.couponItemClient(coupon.code);
                        notifyDataSetChanged();
                    }
                }
            });
            // setCompoundDrawables does not size drawables itself, so bounds are set from each
            // arrow's minimum size before it is attached.
            if (selectedPosition == position) {
                couponViewHolder.rulesDescView.setVisibility(View.VISIBLE);
                couponViewHolder.rulesDescView.setText(coupon.useCondition + "\n" + coupon.userRange);
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_arrow_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                couponViewHolder.rulesUserView.setCompoundDrawables(null, null, drawable, null);
            } else {
                couponViewHolder.rulesDescView.setVisibility(View.GONE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_arrow_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                couponViewHolder.rulesUserView.setCompoundDrawables(null, null, drawable, null);
            }
            couponViewHolder.rulesUserView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the expanded row collapses it; tapping another row moves the
                    // expansion there.
                    selectedPosition = (selectedPosition == position) ? -1 : position;
                    notifyDataSetChanged();
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_available, parent, false);
            return new CouponViewHolder(view);
        }

        public class CouponViewHolder extends RecyclerView.ViewHolder {
            public TextView couponMoney;
            public TextView couponName;
            public TextView couponTime;
            public TextView rulesUserView;
            public TextView maturityView;
            public ImageView checkedIcon;
            public LinearLayout couponBox;
            public TextView unCouponDiscountView;
            public TextView rulesDescView;

            public CouponViewHolder(@NonNull View itemView) {
                super(itemView);
                couponMoney = itemView.findViewById(R.id.tv_coupon_money);
                couponName = itemView.findViewById(R.id.tv_coupon_name);
                couponTime = itemView.findViewById(R.id.tv_coupon_time);
                rulesUserView = itemView.findViewById(R.id.tv_rules_user);
                maturityView = itemView.findViewById(R.id.tv_maturity);
                checkedIcon = itemView.findViewById(R.id.checked);
                couponBox = itemView.findViewById(R.id.ll_coupon);
                unCouponDiscountView = itemView.findViewById(R.id.tv_un_coupon_discount);
                rulesDescView = itemView.findViewById(R.id.tv_rules_desc);
            }
        }

        /**
         * Stores the given list without copying it and redraws.
         */
        public void setData(List<Coupon> coupons) {
            this.coupons = coupons;
            notifyDataSetChanged();
        }

        public void setOnCouponListener(OnCouponListener onCouponListener) {
            this.listener = onCouponListener;
        }

        /**
         * Reports the code of a tapped coupon; the activity stores it as the pending choice.
         */
        public interface OnCouponListener {
            void couponItemClient(String couponId);
        }
    }

    /**
     * Target of the Gson parse in loadSelfExtractionConfig. The address and phone fill the
     * self-pickup row, and fields missing from the JSON stay null.
     */
    public class SinceLift implements Serializable {
        public String address;
        public String name;
        public String phone;

        private SinceLift() {
        }
    }
}
