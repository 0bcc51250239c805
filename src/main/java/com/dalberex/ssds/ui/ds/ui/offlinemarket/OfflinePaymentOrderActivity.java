/*
 * Lets a signed-in user confirm and place an offline-payment order for the goods list passed in
 * the intent, then opens the payment screen. onCreate reads the extras and starts three chains: a
 * freight lookup, a preorder request chosen by orderType (2, 3 or any other value) whose result
 * feeds a balance-price request, and, when onlineExclusive is 0, a member-info lookup that fills a
 * form. The fields couponNo, addressId and sinceLiftSelected are read by every price and submit
 * call, and goodOrderConfirms is changed in place and sent as is. Two PreOrderInfo records back
 * the form, and the self/other radio group switches between them.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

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
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.ClickHelper;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.SoftKeyboardStateHelper;
import com.dalberex.ssds.common.util.SpacesItemDecoration;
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
import com.dalberex.ssds.ui.ds.ui.market.AddressManagerActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter.OfflinePaymentOrderAdapter;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.dialog.InputPhoneDialog;
import com.dalberex.ssds.ui.ds.util.DialogUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Implements View.OnClickListener so that one onClick, dispatching on view id, serves every view
 * that initEvent registers with this activity; the back icon, the plus and minus buttons and the
 * dialogs use their own anonymous listeners instead.
 */
public class OfflinePaymentOrderActivity extends MainBaseActivity implements View.OnClickListener {
    /**
     * Request code for AddressManagerActivity; the result must carry a ConsigneeAddress under
     * CONSIGNEE_ADDRESS. Area selection uses the literal request codes 296 for the buyer's phone
     * and 297 for the referrer's phone.
     */
    private static final int REQUEST_CODE_ADDRESS = 101;
    private static final String EXTRA_GOODS_ORDER_CONFIRMS = "GOODS_ORDER_CONFIRMS";
    private static final String EXTRA_GOODS_TYPE = "GOODS_TYPE";
    /**
     * Points at this activity and is assigned in onCreate before initViews runs, so every listener
     * and task callback that uses it runs after that point.
     */
    private OfflinePaymentOrderActivity context;
    private ImageView backIcon;
    private TextView titleView;
    private ScrollView scrollView;
    private RecyclerView paymentOrderList;
    private OfflinePaymentOrderAdapter adapter;
    private RelativeLayout selectAddressLayout;
    private TextView receiverName;
    private TextView receiverPhone;
    private TextView addressName;
    private TextView contactPhone;
    private TextView groupDesc;
    private RelativeLayout couponLayout;
    private TextView couponView;
    private TextView freightView;
    private EditText remarkInput;
    private TextView moneyView;
    private TextView submitButton;
    private TextView itemMoney;
    private RadioGroup deliveryGroup;
    private RadioButton noDeliveryButton;
    private RadioButton logisticsButton;
    private RadioButton sinceLiftButton;
    private ImageView addressIcon;
    private RelativeLayout freightLayout;

    private Account account;

    /**
     * Last preorder response. It stays null until a preorder call succeeds; both balance refresh
     * methods return at once while it is null, and the coupon dialog refuses to open without its
     * coupon list.
     */
    private PreOrder preOrder;
    /**
     * Id of the chosen shipping address, where 0 means none. setAddress resets it to 0 on a null
     * address, and the submit methods refuse to send unless it is above 0, except in self-pickup
     * mode or, for the regular path, when the goods are virtual.
     */
    private long addressId;
    /**
     * Coupon code sent with every preorder, balance and submit call. It is seeded from
     * preOrder.selectedCouponNo, set to null by the "no coupon" button and replaced only when the
     * coupon dialog is confirmed after a tap.
     */
    private String couponNo;
    /**
     * Coupon tapped inside the open coupon dialog. It is cleared each time the dialog opens and
     * copied into couponNo only when the confirm button is pressed, so closing the dialog discards
     * the choice.
     */
    private String pendingCouponNo;
    /**
     * Goods list deserialized from the intent. The same list object is sent as confirms on every
     * request and is changed in place: customized content, the first item's joinNumber and per-SKU
     * discount prices are written into it.
     */
    private List<GoodOrderConfirms> goodOrderConfirms;
    /**
     * Taken from EXTRA_GOODS_TYPE with a default of 0; it is only read in finishOrRefresh, where a
     * value of 1 skips reopening the shopping cart.
     */
    private int goodsType;

    /**
     * Stays true until initData has requested the default address once; onResume also reads it.
     */
    private boolean firstLoad = true;
    /**
     * Starts true so that the first onResume does not reload the address; onResume sets it to
     * false, and every later resume may reload.
     */
    private boolean resumed = true;

    /**
     * Set only after a submit succeeds, and read by finishOrRefresh to choose between broadcasting
     * a refresh and leaving for the cart.
     */
    private boolean orderSubmitted = false;
    /**
     * Last non-null address passed to setAddress, kept so that switching back from self-pickup to
     * delivery can show it again.
     */
    private ConsigneeAddress consigneeAddress;

    /**
     * Read from the TEAM_GROUP_ORDER extra with a default of 0. The value 2 routes to the team
     * preorder, balance and submit calls, 3 routes to the seckill calls, and any other value uses
     * the regular offline calls.
     */
    private int orderType;
    /**
     * True when the first item's deliveryBySelf flag is 1. While it holds, the logistics radio
     * cannot be chosen and the screen is forced into self-pickup mode.
     */
    private boolean deliveryBySelf;
    /**
     * True while self-pickup mode is shown. Submits then send freightType 4 with a null addressId,
     * and the address card ignores clicks.
     */
    private boolean sinceLiftSelected = false;

    private ImageView rightArrow;

    private RelativeLayout participateLayout;
    private TextView participateView;
    private TextView spellGroupMoney;
    private TextView reduceView;
    private TextView pieceView;
    private TextView increaseView;
    private RelativeLayout spellGroupLayout;

    /**
     * Participant counter moved by the plus and minus buttons wired in loadTeamPreOrder; it starts
     * at 0. The submit and balance calls parse the count from pieceView's text rather than reading
     * this field.
     */
    private int joinNumber;

    /**
     * Pickup location parsed from the offline_self_extraction config; while it is null,
     * showSinceLiftMode changes the layout but leaves the address texts unchanged.
     */
    private SinceLift sinceLift;
    private View customizedInfoView;
    private TextView customizedTip;
    private EditText customizedInput;
    private String customizedTips;
    /**
     * 1 marks virtual goods: the delivery radios and address card are hidden, the freight row is
     * hidden, and the regular submit skips the address check and sends freightType 4.
     */
    private int isVirtual;
    /**
     * 1 marks customized goods: the customized-info input is shown and submit refuses to continue
     * while it is empty.
     */
    private int isCustomized;

    private View distributionTipView;

    /**
     * Set by checkFreightTypes when the items do not all share the first item's freightType; the
     * freight row is then replaced by the distribution tip.
     */
    private boolean mixedFreight = false;
    private RecyclerView couponList;

    private LinearLayout emptyLayout;
    private CountDownTimer countDownTimer;
    private TextView verificationCodeView;
    /**
     * Seconds left on the verification-code countdown. 0 means the next startTimer runs a full 60
     * seconds; any other value makes it resume from that count.
     */
    private int countdownSeconds;

    private TextView tutorsPhone;
    private LinearLayout makePhoneLayout;
    private LinearLayout offlineExclusiveLayout;
    private LinearLayout verificationCodeLayout;
    private TextView userAreaCode;
    private TextView makeAreaCode;
    private EditText userNameInput;
    private EditText phoneInput;
    private EditText cardNumberInput;
    private EditText makePhoneInput;
    private EditText verificationCodeInput;
    /**
     * True only when ordering for oneself and neither the member record nor the account has a
     * phone; validateInput then also requires the code field.
     */
    private boolean needVerificationCode;
    private TextView makeName;
    private ImageView phoneCallIcon;
    private RadioGroup orderForGroup;
    /**
     * Follows the self/other radio group. It decides which PreOrderInfo the form shows and edits,
     * how phoneInput behaves, and which member fields the regular submit sends.
     */
    private boolean myselfOrder = true;
    private TextView searchButton;
    /**
     * 会员帐号信息
     */
    private PreOrderInfo accountPreOrderInfo;
    /**
     * 代下单用户信息
     */
    private PreOrderInfo inviteInfo;
    /**
     * Snapshot of the active record's referrer and admin fields, taken by prepareReferrerUser
     * before a referrer search. setReferrerAndTutorsInfo(null) restores it when the user cancels
     * or corrects the search.
     */
    private UserByPhone referrerUser;
    /**
     * Read from PRODUCT_ONLINE_EXCLUSIVE with a default of 1. Only 0 shows the member form, loads
     * member info and makes the regular submit validate and send the member fields.
     */
    private int onlineExclusive;
    private View phoneNumberView;
    private View phoneSeparator;
    /**
     * Created on first use by showInputPhoneDialog and reused afterwards; onActivityResult
     * forwards a chosen area code to it while ordering for someone else.
     */
    private InputPhoneDialog inputPhoneDialog;

    /**
     * Runs when the lookup of the person being ordered for fails. It blanks that person's name and
     * ID card, and for staff also the referrer, system flag and admin fields; non-staff keep the
     * referrer that prepareInviteInfo filled from their own account. Status 3 is the value
     * setStatus treats as fully editable. It assumes inviteInfo and accountPreOrderInfo exist,
     * which holds because the lookup is only reachable after prepareInviteInfo has created
     * inviteInfo.
     */
    private void resetInviteInfo() {
        PreOrderInfo cache = inviteInfo;
        cache.nickname = "";
        cache.idCard = "";

        if (accountPreOrderInfo.isStaff) {
            cache.invitePhone = "";
            cache.inviteUserId = null;
            cache.inviteNickName = "";
            cache.inviteSystem = 0;
            cache.adminName = "";
            cache.adminPhone = "";
            cache.adminId = null;
        }
        cache.status = 3;

        bindPreOrderInfo(cache);
    }

    /**
     * Follows the same steps as the default Activity dispatch: it reports ACTION_DOWN to
     * onUserInteraction, lets the window's view hierarchy consume the event, and falls back to
     * onTouchEvent only when nothing consumed it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onUserInteraction();
                break;

        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Handles three request codes, and only for RESULT_OK with non-null data: the address picker,
     * the buyer-phone area picker (296) and the referrer-phone area picker (297).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ADDRESS) {
            if (data == null) {
                return;
            }

            // setAddress updates addressId, so the balance is requested again afterwards to price
            // the new address, through the team call for orderType 2 and the offline call for
            // every other type.
            ConsigneeAddress consigneeAddress = (ConsigneeAddress) data.getSerializableExtra("CONSIGNEE_ADDRESS");
            setAddress(consigneeAddress);
            if (orderType == 2) {
                refreshTeamBalancePrice();
            } else {
                refreshOfflineBalance();
            }

        } else if (resultCode == RESULT_OK && requestCode == 296) {
            if (data == null) {
                return;
            }
            String areaCode = data.getStringExtra("REQUEST_AREA_CODE");
            if (myselfOrder) {
                userAreaCode.setText("+" + areaCode);
            } else {
                if (inputPhoneDialog != null) {
                    inputPhoneDialog.setAreaCode(areaCode);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 297) {
            if (data == null) {
                return;
            }
            String areaCode = data.getStringExtra("REQUEST_AREA_CODE");
            makeAreaCode.setText("+" + areaCode);
        }
    }

    /**
     * Central click dispatch for the views registered in initEvent; each branch leads either to a
     * dialog or screen or to a network call.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_select_address) {
            // In self-pickup mode the card shows the pickup location, so opening the address
            // manager is skipped.
            if (!sinceLiftSelected) {
                startActivityForResult(AddressManagerActivity.actionView(context, 2), REQUEST_CODE_ADDRESS);
            }
        } else if (id == R.id.tv_submit_orders) {
            // Submission continues only when ClickHelper.noRepidClick returns true for this view.
            if (ClickHelper.noRepidClick(v, getResources().getString(R.string.do_not_touch))) {
                // For customized goods the trimmed text is copied into every item's
                // customizedContent before the submit path is chosen, so all three submit calls
                // carry it; an empty value stops with a toast.
                if (isCustomized == 1) {
                    String customizedInfo = customizedInput.getText().toString().trim();
                    if (TextUtils.isEmpty(customizedInfo)) {
                        Toaster.show(context, "定制商品下单请完善定制信息");
                        return;
                    }
                    for (GoodOrderConfirms confirms : goodOrderConfirms) {
                        confirms.customizedContent = customizedInfo;
                    }
                }

                // orderType decides the submit call: 2 goes straight to the team submit, 3 to the
                // seckill submit, and only the remaining types pass through checkAndSubmit's
                // validation and new-account confirmation.
                if (orderType == 2) {
                    submitTeamOrder();
                } else if (orderType == 3) {
                    submitSeckillOrder();
                } else {
                    checkAndSubmit();
                }
            }
        } else if (id == R.id.rlCoupon) {
            showCouponDialog();
        } else if (id == R.id.icon_phone_call) {
            callAdmin();
        } else if (id == R.id.tv_user_areaCode) {
            Intent intent = new Intent(context, AreaSelectActivity.class);
            startActivityForResult(intent, 296);
        } else if (id == R.id.tv_make_areaCode) {
            Intent intent = new Intent(context, AreaSelectActivity.class);
            startActivityForResult(intent, 297);
        } else if (id == R.id.tv_verification_code) {
            // Requests an SMS code for the typed phone. substring(1) drops the leading "+" that
            // the area field always carries, so "+86" becomes "86".
            sendVerificationCode(phoneInput.getText().toString(), userAreaCode.getText().toString().substring(1), SCENE, METHOD_SMS);
        } else if (id == R.id.tv_search) {
            String inputValue = makePhoneInput.getText().toString().trim();
            if (TextUtils.isEmpty(inputValue)) {
                Toaster.show(OfflinePaymentOrderActivity.this, "请先输入结缘人电话");
                return;
            }
            queryReferrer(makeAreaCode.getText().toString().substring(1), inputValue, true);
        }
    }

    /**
     * Looks up the person being ordered for by area code and phone. Success and failure both
     * record the phone and area code in inviteInfo and write "+code phone" into phoneInput, for
     * example "+86 12345". The regular submit later splits that text on the space and sends only
     * the part after it.
     */
    private void queryUser(final String areaCode, final String phone, boolean amend) {
        new ProgressDialogTask<Void, Void, UserByPhone>(getSupportFragmentManager(), null) {
            @Override
            public UserByPhone doTask(Void... params) throws Exception {
                // Runs inside the task's doTask; the success and failure callbacks below then
                // update inviteInfo and the form.
                return DsModel.model().getUserByPhoneAndArea(areaCode, phone);
            }

            @Override
            public void onSuccess(UserByPhone result) {
                super.onSuccess(result);
                inviteInfo.phone = phone;
                inviteInfo.itc = areaCode;
                // Fills inviteInfo from the found user and re-renders the form; afterwards the
                // phone field is overwritten with the combined display text.
                applyReferrerUser(result);

                phoneInput.setText("+" + areaCode + " " + phone);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                inviteInfo.phone = phone;
                inviteInfo.itc = areaCode;
                // A failed lookup still keeps the entered phone, but clears the identity fields so
                // the user can type them.
                resetInviteInfo();

                phoneInput.setText("+" + areaCode + " " + phone);

            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Searches for the referrer typed in the referrer phone field. Both outcomes first call
     * prepareReferrerUser, so the previous referrer is snapshotted before anything overwrites it;
     * cancelling the confirmation or pressing the error dialog's button restores that snapshot.
     */
    private void queryReferrer(final String areaCode, final String phone, boolean amend) {
        new ProgressDialogTask<Void, Void, UserByPhone>(getSupportFragmentManager(), null) {
            @Override
            public UserByPhone doTask(Void... params) throws Exception {
                return DsModel.model().getUserByPhoneNew(areaCode, phone);
            }

            @Override
            public void onSuccess(UserByPhone result) {
                super.onSuccess(result);
                // A null result is treated as not found and shows the default error text.
                if (result == null) {
                    prepareReferrerUser();
                    showReferrerErrorDialog("");
                    return;
                }
                // The order matters: the snapshot must be taken before setReferrerAndTutorsInfo
                // writes the new referrer into the active record.
                prepareReferrerUser();
                setReferrerAndTutorsInfo(result);
                showConfirmReferrerDialog();
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);

                String errorMessage = "";
                // Only a Toasts.FormattedException supplies a server message; any other failure
                // falls back to the dialog's default text.
                if (exception instanceof Toasts.FormattedException) {
                    errorMessage = ((Toasts.FormattedException) exception).formatError();
                }

                prepareReferrerUser();
                showReferrerErrorDialog(errorMessage);
            }
        }.executeOnDefaultThreadPool();

    }

    /**
     * Asks the server to send a verification code. An empty phone stops with a toast. On success
     * the countdown starts and the returned string is shown as a toast.
     */
    private void sendVerificationCode(final String phone, final String areaCode, final String scene, final int method) {
        if (TextUtils.isEmpty(phone)) {
            Toasts.show(OfflinePaymentOrderActivity.this, getResources().getString(R.string.input_empty_phone));
            return;
        }

        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    if (apiException.isResultError()) {
                        ApiException.ResultError resultError = apiException.getResultError();
                        if (resultError != null) {
                            // Result 201 is handled as a code already sent: the countdown still
                            // starts, and the error toast below is shown as well.
                            if (resultError.result == 201) {
                                // 已请求
                                startTimer();
                            }
                        }
                    }
                }

                Toaster.show(OfflinePaymentOrderActivity.this, exception, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... params) throws Exception {
                return DsModel.model().getVerificationCode(areaCode, phone, scene, method);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                startTimer();
                Toaster.show(OfflinePaymentOrderActivity.this, result);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Scene and method values passed to getVerificationCode for the SMS code request.
     */
    private static final String SCENE = "ssds";
    private static final int METHOD_SMS = 7;

    /**
     * Used for every orderType other than 2 and 3. The form is validated only when the member form
     * is shown (onlineExclusive 0). A new account must then confirm the referrer in a dialog
     * before anything is sent; cancelling sends nothing.
     */
    private void checkAndSubmit() {
        if (onlineExclusive == 0 && !validateInput()) {
            return;
        }
        if (accountPreOrderInfo != null && accountPreOrderInfo.newAccount) {
            CommonDialogUtils.showCommonDialog(context, "请确认结缘人信息，下单绑定推荐人之后不予修改！", "", "取消", "确定", new CommonDialogUtils.OnDialogListener() {
                @Override
                public void clickNegative() {
                }

                @Override
                public void clickPositive() {
                    submitOfflineOrder();
                }
            });
        } else {
            submitOfflineOrder();
        }
    }

    /**
     * Checks the member form in a fixed order (name, phone, code when needed, ID card) and reports
     * only the first failure. A referrer phone with no resolved referrer name means the search was
     * not run, so a dialog asks the user to press search.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(userNameInput.getText().toString())) {
            Toaster.show(context, "用户名不能为空");
            return false;
        }

        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            Toaster.show(context, "联系电话不能为空");
            return false;
        }

        if (needVerificationCode && TextUtils.isEmpty(verificationCodeInput.getText().toString())) {
            Toaster.show(context, "验证码不能为空");
            return false;
        }

        if (TextUtils.isEmpty(cardNumberInput.getText().toString())) {
            Toaster.show(context, "身份证不能为空");
            return false;
        }

        if (!TextUtils.isEmpty(makePhoneInput.getText().toString()) && TextUtils.isEmpty(makeName.getText())) {
            CommonDialogUtils.showCommonDialog(this, "提示", "您已输入结缘人电话，请点击“搜索”，确认结缘人姓名。", null, "确定", null);
            return false;
        }

        return true;
    }

    /**
     * Runs at the end of every setAddress. It greys the logistics radio for self-delivery goods
     * and forces pickup when the first item requires it. showSinceLiftMode has to be called
     * directly because the radio listener ignores checks that did not come from a pressed button.
     */
    private void initDeliveryMode() {
        if (goodOrderConfirms == null) {
            return;
        }

        logisticsButton.setTextColor(deliveryBySelf ? context.getResources().getColor(R.color.normal_text) : context.getResources().getColor(R.color.title));

        if (goodOrderConfirms.size() > 0 && goodOrderConfirms.get(0).deliveryBySelf == 1) {
            deliveryGroup.check(R.id.rb_since_lift);
            showSinceLiftMode();
        }
    }

    /**
     * Regular-path preorder request, made in onCreate and again on every change of the self/other
     * radio, because myselfOrder is part of the request. Without an account it opens login. On
     * success it stores preOrder, shows totalPrice as the item total, adopts the server's selected
     * coupon and then asks for the payable balance.
     */
    private void loadPreOrder() {
        if (account == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }

        if (goodOrderConfirms == null) {
            return;
        }

        final ProductOrderParam param = new ProductOrderParam();
        param.userId = account.userId;
        param.addressId = addressId;
        param.couponNo = couponNo;
        param.myselfOrder = myselfOrder;
        param.confirms = goodOrderConfirms;

        // The parameter object is built on the calling thread before the task starts, so doTask
        // only performs the request.
        new ProgressDialogTask<Void, Void, PreOrder>(getSupportFragmentManager(), null) {

            @Override
            public PreOrder doTask(Void... params) throws Exception {
                return DsModel.model().offlinePreOrder(param);
            }

            @Override
            public void onSuccess(PreOrder result) {
                super.onSuccess(result);

                if (result == null) {
                    return;
                }
                preOrder = result;

                SpannableString totalMoney = RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(preOrder.totalPrice), 12, 15, 0, 1);
                itemMoney.setText(totalMoney);

                // The server's selectedCouponNo replaces couponNo, so an earlier choice survives
                // only if the server returns it again.
                couponNo = preOrder.selectedCouponNo;

                refreshOfflineBalance();
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    if (apiException.isResultError()) {
                        ApiException.ResultError resultError = apiException.getResultError();
                        if (resultError != null) {
                            // Results 10009, 100015 and 100017 show the server message in a dialog
                            // whose button leaves the screen through finishOrRefresh; other codes
                            // only toast.
                            switch (resultError.result) {
                                case 10009:
                                    showOrderErrorDialog(resultError.message);
                                    break;
                                case 100015:
                                    showOrderErrorDialog(resultError.message);
                                    break;
                                case 100017:
                                    showOrderErrorDialog(resultError.message);
                                    break;
                                default:
                                    Toaster.show(context, exception);
                                    break;
                            }
                        } else {
                            Toaster.show(OfflinePaymentOrderActivity.this, exception);
                        }
                    } else {
                        Toasts.show(OfflinePaymentOrderActivity.this, OfflinePaymentOrderActivity.this.getResources().getString(R.string.common__system_error_toast));
                    }
                } else {
                    Toaster.show(context, exception);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Loads the offline_self_extraction config and parses the first item's value as SinceLift
     * JSON. A null config, an empty list or an empty value leave sinceLift null. When the goods
     * are pickup-only the pickup mode is applied again, because initDeliveryMode may have run
     * before this reply arrived and could not fill the location texts.
     */
    private void loadSsdsConfig() {
        new ProgressDialogTask<Void, Void, SsdsConfig>(getSupportFragmentManager(), null) {
            @Override
            public SsdsConfig doTask(Void... params) throws Exception {
                return DsModel.model().getSsdsConfig("offline_self_extraction");
            }

            @Override
            public void onSuccess(SsdsConfig ssdsConfig) {
                super.onSuccess(ssdsConfig);

                if (ssdsConfig == null) {
                    return;
                }

                List<ConfigItem> item = ssdsConfig.offline_self_extraction;
                if (item == null || item.size() <= 0) {
                    return;
                }

                String config = ssdsConfig.offline_self_extraction.get(0).value;
                if (TextUtils.isEmpty(config)) {
                    return;
                }

                sinceLift = new Gson().fromJson(config, SinceLift.class);
                if (deliveryBySelf) {
                    showSinceLiftMode();
                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Preorder for orderType 2. Besides storing preOrder and showing the total, it passes
     * periodsNumber to the adapter, shows the participant row only when preOrder.joinNumber is
     * above 1, and wires the plus and minus buttons here, because the plus button caps the count
     * at preOrder.joinNumber.
     */
    private void loadTeamPreOrder() {
        if (account == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }

        if (goodOrderConfirms == null) {
            return;
        }

        final ProductOrderParam param = new ProductOrderParam();
        param.userId = account.userId;
        param.addressId = addressId;
        param.couponNo = couponNo;
        param.confirms = goodOrderConfirms;

        new ProgressDialogTask<Void, Void, PreOrder>(getSupportFragmentManager(), null) {

            @Override
            public PreOrder doTask(Void... params) throws Exception {
                return DsModel.model().teamOfflinePreOrder(param);
            }

            @Override
            public void onSuccess(final PreOrder result) {
                super.onSuccess(result);

                if (result == null) {
                    return;
                }
                preOrder = result;
                adapter.setPeriodData(preOrder.periodsNumber);

                if (preOrder.joinNumber > 1) {
                    participateLayout.setVisibility(View.VISIBLE);
                } else {
                    participateLayout.setVisibility(View.GONE);
                }

                // Minus lowers the counter down to 1 and asks for a new balance; for example a
                // count of 3 becomes 2. At 1 or below it only rewrites the text as 1.
                reduceView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (joinNumber <= 1) {
                            pieceView.setText("1");
                        } else {
                            joinNumber--;
                            pieceView.setText(joinNumber + "");
                        }
                        if (goodOrderConfirms == null) {
                            return;
                        }
                        refreshTeamBalancePrice();
                    }
                });

                // Plus stops once the counter equals preOrder.joinNumber: with a cap of 5, a count
                // of 4 becomes 5 and the next press does nothing. The balance is then requested
                // with the new count.
                increaseView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (preOrder.joinNumber == joinNumber) {
                            return;
                        }
                        joinNumber++;
                        pieceView.setText(joinNumber + "");

                        if (goodOrderConfirms == null) {
                            return;
                        }
                        refreshTeamBalancePrice();
                    }
                });

                // Shows the brokerage from the preorder; refreshTeamBalancePrice updates it again
                // from the balance result.
                showBrokerage(result.brokerage);

                SpannableString totalMoney = RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(preOrder.totalPrice), 12, 15, 0, 1);
                itemMoney.setText(totalMoney);

                couponNo = preOrder.selectedCouponNo;

                refreshTeamBalancePrice();
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(context, exception, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Shows a server error with one button that leaves the screen. orderSubmitted is cleared first
     * so that finishOrRefresh takes the branch that reopens the cart and finishes.
     */
    private void showOrderErrorDialog(String errorMsg) {
        DialogUtils.showCommonSingleDialog(context, errorMsg, "", "确定", new CommonDialogUtils.OnSubmitSign() {
            @Override
            public void OnSubmitSign() {
                orderSubmitted = false;
                finishOrRefresh();

            }
        });
    }

    /**
     * Sets mixedFreight when any item's freightType differs from the first item's, for example [1,
     * 1, 3]. A list of zero or one item never counts as mixed. onCreate runs it before initViews,
     * because initViews reads the flag to choose between the freight row and the distribution tip.
     */
    private void checkFreightTypes() {
        if (goodOrderConfirms == null || goodOrderConfirms.size() <= 1) {
            return;
        }

        int firstOne = goodOrderConfirms.get(0).freightType;
        boolean hasDifferentItem = false;
        for (GoodOrderConfirms item : goodOrderConfirms) {
            if (item.freightType != firstOne) {
                hasDifferentItem = true;
                break;
            }
        }

        if (hasDifferentItem) {
            mixedFreight = true;
        }
    }

    /**
     * Returns the address card to delivery mode. The freight row is shown only for a single,
     * non-mixed item; the last known address is shown again through setAddress, which also
     * restores addressId; the adapter is switched to the DISTRIBUTION_MODE_KUAIDI mode.
     */
    private void showDeliveryMode() {
        contactPhone.setVisibility(View.GONE);
        addressIcon.setImageResource(R.drawable.common_icon_location);
        receiverPhone.setVisibility(View.VISIBLE);
        freightLayout.setVisibility(goodOrderConfirms.size() <= 1 && !mixedFreight ? View.VISIBLE : View.GONE);
        distributionTipView.setVisibility(mixedFreight ? View.VISIBLE : View.GONE);
        setAddress(consigneeAddress);
        sinceLiftSelected = false;
        rightArrow.setVisibility(View.VISIBLE);

        adapter.setDistributionMode("DISTRIBUTION_MODE_KUAIDI");
        if (orderType == 2) {
            refreshTeamBalancePrice();
        } else if (orderType != 3) {
            refreshOfflineBalance();
        }
    }

    /**
     * Regular-path submit. An address is required unless self-pickup is chosen or the goods are
     * virtual. The request is built inside doTask from the current form and shared fields. On
     * success orderSubmitted is set, a refresh broadcast is sent, the payment screen opens with
     * the order id, type 20 and the order object, and this screen finishes.
     */
    private void submitOfflineOrder() {
        if (account == null) {
            return;
        }
        if (!sinceLiftSelected && isVirtual != 1) {
            if (addressId <= 0) {
                Toaster.show(context, "请添加收货地址！！！");
                return;
            }
        }

        getIntent().getStringExtra("PRODUCT_ORDER_SOURCE");
        String sourceId = getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE");

        final String remark = remarkInput.getText().toString();
        new ProgressDialogTask<Void, Void, MarketOrder>(getSupportFragmentManager(), null) {


            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    if (apiException.isResultError()) {
                        ApiException.ResultError resultError = apiException.getResultError();
                        if (resultError != null) {
                            switch (resultError.result) {
                                case 10009:
                                    showOrderErrorDialog(resultError.message);
                                    break;
                                case 100015:
                                    showOrderErrorDialog(resultError.message);
                                    break;
                                case 100017:
                                    showOrderErrorDialog(resultError.message);
                                    break;
                                // Result 600 shows the server message in a dialog that only
                                // finishes the screen, without reopening the cart.
                                case 600:
                                    showFinishDialog(resultError.message);
                                    break;
                                default:
                                    Toaster.show(context, exception, "");
                                    break;
                            }
                        } else {
                            Toaster.show(context, exception);
                        }
                    } else {
                        Toasts.show(OfflinePaymentOrderActivity.this, exception, OfflinePaymentOrderActivity.this.getResources().getString(R.string.common__system_error_toast));
                    }
                } else {
                    Toaster.show(context, exception);
                }
            }

            @Override
            public MarketOrder doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                ProductOrderParam param = new ProductOrderParam();
                param.userId = account.userId;
                param.confirms = goodOrderConfirms;
                param.remark = remark;
                param.agentCode = sourceId;
                param.couponNo = couponNo;

                // Self-pickup and virtual goods are sent with freightType 4 and no address; every
                // other order sends the selected addressId.
                if (sinceLiftSelected || isVirtual == 1) {
                    param.freightType = 4;
                    param.addressId = null;
                } else {
                    param.addressId = addressId;
                }

                // The member fields are sent only when the member form is shown. They come from
                // the form and from whichever PreOrderInfo is active.
                if (onlineExclusive == 0) {
                    PreOrderInfo now = myselfOrder ? accountPreOrderInfo : inviteInfo;
                    param.myselfOrder = myselfOrder;
                    param.nickname = userNameInput.getText().toString();

                    String phoneNew = phoneInput.getText().toString().trim();
                    // When ordering for someone else the field holds "+code phone", as written by
                    // queryUser, so only the part after the space is sent; "+86 12345" sends
                    // "12345". The area-code fields are stripped of their "+" the same way.
                    param.phone = myselfOrder ? phoneNew : phoneNew.split(" ")[1];
                    param.verificationCode = verificationCodeInput.getText().toString();
                    param.idCard = cardNumberInput.getText().toString();
                    param.invitePhone = now.invitePhone;
                    param.inviteNickName = now.inviteNickName;
                    param.inviteUserId = now.inviteUserId;
                    param.itc = userAreaCode.getText().toString().substring(1);
                    param.inviteArea = makeAreaCode.getText().toString().substring(1);
                    param.adminId = now.adminId;
                    param.adminName = now.adminName;
                    param.adminPhone = now.adminPhone;
                    param.status = now.status;
                    param.isStaff = accountPreOrderInfo.isStaff;
                    // offlineUserId is sent only for self orders, as the id of the member record;
                    // orders for someone else send null.
                    param.offlineUserId = myselfOrder ? accountPreOrderInfo.id : null;
                }

                return DsModel.model().offlinePaySubmitOrder(param);
            }

            @Override
            public void onSuccess(MarketOrder result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }

                orderSubmitted = true;
                finishOrRefresh();

                Intent intent = Skeleton.component().dsNavigator().gotoOfflineOrderPayment(context);
                intent.putExtra("EXTRA_PAYMENT_ORDER_ID", result.orderId);
                intent.putExtra("EXTRA_PAYMENT_ORDER_TYPE", 20);
                intent.putExtra("EXTRA_PAYMENT_MARKET_ORDER", result);
                startActivity(intent);
                finish();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Submit for orderType 2. It needs an address unless self-pickup is chosen (there is no
     * virtual exemption here). The participant count is parsed from pieceView into the first item
     * just before sending, and orderType is copied onto the result before it is passed to the
     * payment screen.
     */
    private void submitTeamOrder() {
        if (account == null) {
            return;
        }
        if (!sinceLiftSelected) {
            if (addressId <= 0) {
                Toaster.show(context, "请添加收货地址！！！");
                return;
            }
        }

        getIntent().getStringExtra("PRODUCT_ORDER_SOURCE");
        String sourceId = getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE");

        final String remark = remarkInput.getText().toString();
        new ProgressDialogTask<Void, Void, MarketOrder>(getSupportFragmentManager(), null) {


            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(context, exception, "");
            }

            @Override
            public MarketOrder doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                ProductOrderParam param = new ProductOrderParam();
                param.userId = account.userId;
                goodOrderConfirms.get(0).joinNumber = Integer.parseInt(pieceView.getText().toString());
                param.confirms = goodOrderConfirms;
                param.remark = remark;
                param.agentCode = sourceId;
                param.couponNo = couponNo;

                if (sinceLiftSelected) {
                    param.freightType = 4;
                    param.addressId = null;
                } else {
                    param.addressId = addressId;
                }
                return DsModel.model().offlinePayTeamSubmitOrder(param);
            }

            @Override
            public void onSuccess(MarketOrder result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }

                orderSubmitted = true;
                result.orderType = orderType;
                finishOrRefresh();

                Intent intent = Skeleton.component().dsNavigator().gotoOfflineOrderPayment(context);
                intent.putExtra("EXTRA_PAYMENT_ORDER_ID", result.orderId);
                intent.putExtra("EXTRA_PAYMENT_ORDER_TYPE", 20);
                intent.putExtra("EXTRA_PAYMENT_MARKET_ORDER", result);
                startActivity(intent);
                finish();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Requests member info for the first item whose outerGoodsId is non-empty, and for that item
     * only. When no item has one, no request is made and accountPreOrderInfo stays null, which
     * later blocks ordering for others.
     */
    private void loadPreOrderInfoForGoods() {
        if (account == null) {
            return;
        }
        if (goodOrderConfirms == null || goodOrderConfirms.isEmpty()) {
            return;
        }

        for (GoodOrderConfirms item : goodOrderConfirms) {
            if (TextUtils.isEmpty(item.outerGoodsId)) {
                continue;
            }
            loadOfflinePreOrderInfo(item.outerGoodsId);
            break;
        }
    }

    /**
     * Opened by the seckill submit's 100020 error with the server message; confirming sends the
     * same seckill submit again, and cancelling does nothing.
     */
    private void showSubmitConfirm(String msg) {
        CommonDialogUtils.showCommonDialog(context, "提示", msg, getResources().getString(R.string.cancel), getResources().getString(R.string.submit), new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickNegative() {

            }

            @Override
            public void clickPositive() {
                submitSeckillOrder();
            }
        });
    }

    /**
     * Renders a PreOrderInfo into the member form and ends with setStatus. The admin line reads
     * "name  phone" only when adminPhone is set. In self mode an empty record phone falls back to
     * the account phone, and the code field appears only when both are empty. The referrer row is
     * hidden when inviteSystem is 1, and empty area codes show as "+86".
     */
    private void bindPreOrderInfo(PreOrderInfo info) {
        if (info == null) {
            return;
        }
        String phone = TextUtils.isEmpty(info.adminPhone) ? "" : info.adminName + "  " + info.adminPhone;
        tutorsPhone.setText(phone);
        phoneCallIcon.setVisibility(TextUtils.isEmpty(info.adminPhone) ? View.GONE : View.VISIBLE);
        userNameInput.setText(info.nickname);
        String phoneAccount = myselfOrder && TextUtils.isEmpty(info.phone) ? account.phone : info.phone;
        phoneInput.setText(phoneAccount);
        needVerificationCode = myselfOrder && TextUtils.isEmpty(info.phone) && TextUtils.isEmpty(account.phone) ? true : false;
        verificationCodeLayout.setVisibility(needVerificationCode ? View.VISIBLE : View.GONE);
        makePhoneLayout.setVisibility(info.inviteSystem != 1 ? View.VISIBLE : View.GONE);
        cardNumberInput.setText(info.idCard);
        makePhoneInput.setText(info.invitePhone);
        makeName.setText(info.inviteNickName);
        userAreaCode.setText(TextUtils.isEmpty(info.itc) ? "+86" : "+" + info.itc);
        makeAreaCode.setText(TextUtils.isEmpty(info.inviteArea) ? "+86" : "+" + info.inviteArea);

        setStatus(info);
    }

    /**
     * Fetches the address for the current addressId and shows it through setAddress; onResume
     * calls it when delivery is chosen. Failures leave the card as it was.
     */
    private void loadAddress() {
        new ProgressDialogTask<Void, Void, ConsigneeAddress>(getSupportFragmentManager(), null) {

            @Override
            public ConsigneeAddress doTask(Void... params) throws Exception {
                return DsModel.model().userAddress(addressId);
            }

            @Override
            public void onSuccess(ConsigneeAddress result) {
                super.onSuccess(result);

                setAddress(result);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Requests member info with the account's phone, the account's itc and the given goods id. The
     * result becomes accountPreOrderInfo and is rendered. A null result changes nothing, and
     * errors only toast.
     */
    private void loadOfflinePreOrderInfo(final String outerGoodsId) {
        if (account == null) {
            return;
        }

        new ProgressDialogTask<Void, Void, PreOrderInfo>(getSupportFragmentManager(), null) {
            @Override
            public PreOrderInfo doTask(Void... params) throws Exception {
                return DsModel.model().offlinePreOrderInfo(account.phone, account.itc, outerGoodsId);
            }

            @Override
            public void onSuccess(PreOrderInfo result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }
                accountPreOrderInfo = result;

                bindPreOrderInfo(accountPreOrderInfo);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(context, exception, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Snapshots the active record's referrer and admin fields for a later restore. The snapshot
     * object is created on first use with a non-null adminInfoVo, so setReferrerAndTutorsInfo can
     * read adminInfoVo without a null check. && binds tighter than ||, so copying is skipped only
     * when the record for the current mode is missing.
     */
    private void prepareReferrerUser() {
        if (referrerUser == null) {
            referrerUser = new UserByPhone();
            referrerUser.adminInfoVo = new UserByPhone.AdminInfoVoBean();
        }
        if (myselfOrder && accountPreOrderInfo == null || !myselfOrder && inviteInfo == null) {
            return;
        }

        PreOrderInfo now = myselfOrder ? accountPreOrderInfo : inviteInfo;
        referrerUser.nickname = now.inviteNickName;
        referrerUser.phone = now.invitePhone;
        referrerUser.id = now.inviteUserId;
        referrerUser.adminInfoVo.adminId = now.adminId;
        referrerUser.adminInfoVo.adminName = now.adminName;
        referrerUser.adminInfoVo.adminPhone = now.adminPhone;
    }

    /**
     * Saves the typed name, phone and ID card into inviteInfo so that rebinding or switching modes
     * does not lose them. The saved phone is the display text, including any "+code " prefix.
     */
    private void collectInviteInput() {
        inviteInfo.nickname = userNameInput.getText().toString().trim();
        inviteInfo.phone = phoneInput.getText().toString().trim();
        inviteInfo.idCard = cardNumberInput.getText().toString().trim();
    }

    /**
     * For new accounts only, saves the typed name, phone, ID card and referrer phone into
     * accountPreOrderInfo before the form is rebound. Other accounts' values come from the server.
     */
    private void collectNewAccountInput() {
        if (accountPreOrderInfo != null && accountPreOrderInfo.newAccount) {
            accountPreOrderInfo.nickname = userNameInput.getText().toString().trim();
            accountPreOrderInfo.phone = phoneInput.getText().toString().trim();
            accountPreOrderInfo.idCard = cardNumberInput.getText().toString().trim();
            accountPreOrderInfo.invitePhone = makePhoneInput.getText().toString().trim();
        }
    }

    /**
     * Preorder for orderType 3. It stores preOrder, shows the item total and adopts the server's
     * coupon, but requests no balance; the payable amount comes from onCreate's promotion price
     * and from initData's freight sum.
     */
    private void loadSeckillPreOrder() {
        if (account == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }

        if (goodOrderConfirms == null) {
            return;
        }

        final ProductOrderParam param = new ProductOrderParam();
        param.userId = account.userId;
        param.addressId = addressId;
        param.couponNo = couponNo;
        param.confirms = goodOrderConfirms;

        new ProgressDialogTask<Void, Void, PreOrder>(getSupportFragmentManager(), null) {

            @Override
            public PreOrder doTask(Void... params) throws Exception {
                return DsModel.model().offlineSeckillPreOrder(param);
            }

            @Override
            public void onSuccess(PreOrder result) {
                super.onSuccess(result);

                if (result == null) {
                    return;
                }
                preOrder = result;

                long promotionPrice = 0;
                for (GoodOrderConfirms order : goodOrderConfirms) {
                    promotionPrice += order.num;
                }
                SpannableString totalMoney = RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(preOrder.totalPrice), 12, 15, 0, 1);
                itemMoney.setText(totalMoney);

                couponNo = preOrder.selectedCouponNo;
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(context, exception);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Submit for orderType 3. It has the same address rule and count parsing as the team submit.
     * On success it also copies the first item's modelCommonId onto the result before opening the
     * payment screen. Result 100020 asks for confirmation and then submits again.
     */
    private void submitSeckillOrder() {
        if (account == null) {
            return;
        }
        if (!sinceLiftSelected) {
            if (addressId <= 0) {
                Toaster.show(context, "请添加收货地址！！！");
                return;
            }
        }

        getIntent().getStringExtra("PRODUCT_ORDER_SOURCE");
        String sourceId = getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE");

        final String remark = remarkInput.getText().toString();
        new ProgressDialogTask<Void, Void, MarketOrder>(getSupportFragmentManager(), null) {


            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    if (apiException.isResultError()) {
                        ApiException.ResultError resultError = apiException.getResultError();
                        if (resultError != null) {
                            switch (resultError.result) {
                                case 100020:
                                    showSubmitConfirm(resultError.message);
                                    break;
                                default:
                                    Toaster.show(context, exception);
                                    break;
                            }
                        } else {
                            Toaster.show(context, exception);
                        }
                    } else {
                        Toasts.show(OfflinePaymentOrderActivity.this, OfflinePaymentOrderActivity.this.getResources().getString(R.string.common__system_error_toast));
                    }
                } else {
                    Toaster.show(context, exception);
                }
            }

            @Override
            public MarketOrder doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                ProductOrderParam param = new ProductOrderParam();
                param.userId = account.userId;
                goodOrderConfirms.get(0).joinNumber = Integer.parseInt(pieceView.getText().toString());
                param.confirms = goodOrderConfirms;
                param.remark = remark;
                param.agentCode = sourceId;
                param.couponNo = couponNo;

                if (sinceLiftSelected) {
                    param.freightType = 4;
                    param.addressId = null;
                } else {
                    param.addressId = addressId;
                }

                return DsModel.model().offlineSeckillSubmitOrder(param);
            }

            @Override
            public void onSuccess(MarketOrder result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }

                orderSubmitted = true;
                result.orderType = orderType;
                result.modelCommonId = goodOrderConfirms.get(0).modelCommonId;
                finishOrRefresh();

                Intent intent = Skeleton.component().dsNavigator().gotoOfflineOrderPayment(context);
                intent.putExtra("EXTRA_PAYMENT_ORDER_ID", result.orderId);
                intent.putExtra("EXTRA_PAYMENT_ORDER_TYPE", 20);
                intent.putExtra("EXTRA_PAYMENT_MARKET_ORDER", result);
                startActivity(intent);
                finish();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Turns the address card into the pickup location: it shows the contact phone, hides the
     * receiver phone, freight row, distribution tip and arrow, and sets sinceLiftSelected, which
     * the address click and all three submits read. The location texts are filled only when the
     * config has loaded.
     */
    private void showSinceLiftMode() {
        contactPhone.setVisibility(View.VISIBLE);
        addressIcon.setImageResource(R.drawable.common_icon_since_lift);
        receiverPhone.setVisibility(View.GONE);
        if (sinceLift != null) {
            receiverName.setText("自提地点");
            addressName.setText(sinceLift.address);
            contactPhone.setText("联系电话" + sinceLift.phone);
        }
        freightLayout.setVisibility(View.GONE);
        distributionTipView.setVisibility(View.GONE);
        rightArrow.setVisibility(View.GONE);

        sinceLiftSelected = true;
        adapter.setDistributionMode("DISTRIBUTION_MODE_ZITI");
        if (orderType == 2) {
            refreshTeamBalancePrice();
        } else if (orderType != 3) {
            refreshOfflineBalance(); // the sum again, without the freight
        }
    }

    /**
     * Builds the intent for this screen with the goods list and goodsType. The list is cast to
     * Serializable, so the caller must pass a serializable List implementation. The other extras
     * read in onCreate, such as PRODUCT_ONLINE_EXCLUSIVE and TEAM_GROUP_ORDER, are not set here
     * and keep their defaults unless the caller adds them.
     */
    public static Intent actionView(Context context, List<GoodOrderConfirms> confirms, int goodsType) {
        Intent intent = new Intent(context, OfflinePaymentOrderActivity.class);
        intent.putExtra(EXTRA_GOODS_ORDER_CONFIRMS, (Serializable) confirms);
        intent.putExtra(EXTRA_GOODS_TYPE, goodsType);
        return intent;
    }


    /**
     * Opens the phone-entry dialog used when ordering for someone else. The dialog and its
     * callback are created once and reused. Its area button launches selection with code 296,
     * which onActivityResult routes back to the dialog, and its confirm button runs queryUser.
     */
    private void showInputPhoneDialog() {
        if (inputPhoneDialog == null) {
            inputPhoneDialog = new InputPhoneDialog(this);
            inputPhoneDialog.setInputPhoneCallBack(new InputPhoneDialog.InputPhoneCallBack() {
                @Override
                public void onClickAreaCode() {
                    Intent intent = new Intent(context, AreaSelectActivity.class);
                    startActivityForResult(intent, 296);
                }

                @Override
                public void onConfirm(String areaCode, String phoneNum) {
                    queryUser(areaCode, phoneNum, false);
                }
            });
        }
        inputPhoneDialog.show();
    }

    /**
     * Bottom sheet for choosing a coupon from preOrder.coupons. It will not open without coupons.
     * The adapter starts with couponNo checked. "No coupon" clears couponNo at once; confirm
     * adopts the tapped coupon, or keeps the current one when nothing was tapped. Both buttons
     * reprice through the team or offline balance call, depending on orderType.
     */
    private void showCouponDialog() {
        if (preOrder == null || preOrder.coupons == null || preOrder.coupons.size() <= 0) {
            Toaster.show(this, "暂无可用优惠券");
            return;
        }
        pendingCouponNo = null;

        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_coupon_dialog, null);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        ImageView closeIcon = view.findViewById(R.id.iv_close);
        couponList = view.findViewById(R.id.rvCoupon);
        emptyLayout = view.findViewById(R.id.llEmpty);
        TextView abandonCoupon = view.findViewById(R.id.tv_no_coupons);
        TextView determine = view.findViewById(R.id.tv_determine);

        // couponList and emptyLayout are fields so that showEmptyCoupons can reach the views
        // inflated for this dialog.
        CouponAdapter couponAdapter = new CouponAdapter(context, couponNo);
        couponList.setLayoutManager(new LinearLayoutManager(context));
        couponList.setAdapter(couponAdapter);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        abandonCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponNo = null;
                adapter.setCouponPrice(true);
                if (orderType == 2) {
                    refreshTeamBalancePrice();
                } else {
                    refreshOfflineBalance();
                }
                dialog.dismiss();
            }
        });
        List<Coupon> coupons = preOrder.coupons;
        if (coupons.size() <= 0) {
            showEmptyCoupons();
        } else {
            couponList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            couponAdapter.setData(coupons);
        }
        couponAdapter.setOnCouponListener(new CouponAdapter.OnCouponListener() {
            @Override
            public void couponItemClient(String couponNo) {
                pendingCouponNo = couponNo;
            }
        });

        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.setCouponPrice(false);
                if (!TextUtils.isEmpty(pendingCouponNo)) {
                    couponNo = pendingCouponNo;
                }
                if (orderType == 2) {
                    refreshTeamBalancePrice();
                } else {
                    refreshOfflineBalance();
                }
                dialog.dismiss();
            }
        });

        // Gives the dialog window a transparent background and places it at the bottom, full width
        // and content height.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wa = window.getAttributes();
        wa.width = WindowManager.LayoutParams.MATCH_PARENT;
        wa.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wa);
        dialog.show();
    }

    /**
     * Replaces the coupon list with the shared empty view: a coupon picture, a tip text and a
     * hidden action button, stretched to fill emptyLayout.
     */
    private void showEmptyCoupons() {
        couponList.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common__view_empty, null, false);
        RelativeLayout parentLayout = emptyView.findViewById(R.id.rlParent);
        ImageView picView = emptyView.findViewById(R.id.ivPic);
        TextView tipView = emptyView.findViewById(R.id.tvTip);
        TextView todoView = emptyView.findViewById(R.id.tvTodo);
        picView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_coupon));
        tipView.setText("暂无优惠券");
        todoView.setVisibility(View.GONE);
        parentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyLayout.addView(emptyView);
    }

    /**
     * Asks the user to confirm the referrer just found, using the name and phone now in the form;
     * the phone line is left out when the name equals the literal label checked here. Cancel
     * restores the pre-search snapshot; confirm keeps the new referrer.
     */
    private void showConfirmReferrerDialog() {
        String referrerPhone = makePhoneInput.getText().toString().trim();
        String referrerName = makeName.getText().toString();

        String msg = "结缘人姓名：" + referrerName;
        if (!"内部营销系统".equals(referrerName)) {
            msg += "\n结缘人联系电话：" + referrerPhone;
        }

        CommonDialogUtils.showCommonDialog(
                context,
                "请确认您的结缘人信息",
                msg,
                getResources().getString(R.string.cancel),
                getResources().getString(R.string.confirm),
                new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickNegative() {
                        setReferrerAndTutorsInfo(null);
                    }

                    @Override
                    public void clickPositive() {
                    }
                }
        );
    }

    /**
     * Single-button dialog that finishes the screen directly, without the cart handling in
     * finishOrRefresh.
     */
    private void showFinishDialog(String msg) {
        DialogUtils.showCommonSingleDialog(context, msg, "", "确定", new CommonDialogUtils.OnSubmitSign() {
            @Override
            public void OnSubmitSign() {
                finish();
            }
        });
    }

    /**
     * Shows the server's message, or a default text when it is empty. The only button restores the
     * pre-search referrer snapshot so that the user can correct the phone.
     */
    private void showReferrerErrorDialog(String errorMessage) {
        String message = TextUtils.isEmpty(errorMessage) ? "您的结缘人联系电话信息有误，请重新输入！" : errorMessage;
        CommonDialogUtils.showCommonDialog(context, "提示", message, "", "修改", new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                setReferrerAndTutorsInfo(null);
            }

            @Override
            public void clickNegative() {
            }
        });
    }

    /**
     * Shows a positive brokerage as "+¥" followed by formatZero of the amount, with the prefix at
     * 12sp and the amount at 19sp; for a brokerage of 0 or below the row is hidden.
     */
    private void showBrokerage(double brokerage) {
        if (brokerage > 0) {
            String prefix = "+¥";
            String text = prefix + StringUtil.formatZero(brokerage);
            SpannableString moneyText = new SpannableString(text);
            moneyText.setSpan(new AbsoluteSizeSpan(12, true), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            moneyText.setSpan(new AbsoluteSizeSpan(19, true), prefix.length(), text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spellGroupMoney.setText(moneyText);
            spellGroupLayout.setVisibility(View.VISIBLE);
        } else {
            spellGroupLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the account's default address once, from initData on first load. A null result shows
     * the placeholder card and leaves addressId at 0.
     */
    private void getDefaultAddress() {
        new ProgressDialogTask<Void, Void, ConsigneeAddress>(getSupportFragmentManager(), null) {

            @Override
            public ConsigneeAddress doTask(Void... params) throws Exception {
                return DsModel.model().getAcquiescentList(account.userId);
            }

            @Override
            public void onSuccess(ConsigneeAddress result) {
                super.onSuccess(result);
                setAddress(result);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(context, exception, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Team balance refresh. It first updates the coupon label: the matching coupon's title in red,
     * the no-coupon text when couponNo is empty, or the no-coupon-available text when the preorder
     * has none. A couponNo that matches no listed coupon leaves the label unchanged. It then sends
     * the participant count from pieceView and shows the returned trade amount and brokerage.
     */
    private void refreshTeamBalancePrice() {
        if (preOrder == null) {
            return;
        }

        if (preOrder.coupons != null && preOrder.coupons.size() > 0) {
            if (!TextUtils.isEmpty(couponNo)) {
                for (Coupon coupon : preOrder.coupons) {
                    if (coupon.code.equals(couponNo)) {
                        couponView.setText(coupon.title);
                        couponView.setTextColor(Color.parseColor("#fffa4040"));
                        break;
                    }
                }
            } else {
                couponView.setText("不使用优惠券");
                couponView.setTextColor(Color.parseColor("#999999"));
            }
        } else {
            couponView.setText("暂无可用优惠券");
            couponView.setTextColor(Color.parseColor("#999999"));
        }

        final ProductOrderParam param = new ProductOrderParam();
        param.userId = account.userId;
        param.addressId = addressId;
        param.couponNo = couponNo;
        // The count is taken from pieceView's text instead of the joinNumber field, so the request
        // always matches what is on screen.
        goodOrderConfirms.get(0).joinNumber = Integer.parseInt(pieceView.getText().toString());
        param.confirms = goodOrderConfirms;
        new ProgressDialogTask<Void, Void, BalancePrice>(getSupportFragmentManager(), null) {

            @Override
            public BalancePrice doTask(Void... params) throws Exception {
                return DsModel.model().offlineTeamBalancePrice(param);
            }

            @Override
            public void onSuccess(BalancePrice result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }

                showBrokerage(result.brokerage);

                SpannableString totalMoney = RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(result.tradeAmount), 14, 18, 0, 1);
                moneyView.setText(totalMoney);
                // Each item takes the discount fields of the first result entry with the same
                // skuId; items without a match keep their old values. The adapter is refreshed
                // only when the result has items.
                if (result.items != null) {
                    for (int i = 0; i < goodOrderConfirms.size(); i++) {
                        for (int j = 0; j < result.items.size(); j++) {
                            if (goodOrderConfirms.get(i).skuId == result.items.get(j).skuId) {
                                goodOrderConfirms.get(i).totalPreferentialPrice = result.items.get(j).totalPreferentialPrice;
                                goodOrderConfirms.get(i).preferentialPrice = result.items.get(j).preferentialPrice;
                                break;
                            }
                        }
                    }
                    adapter.setData(goodOrderConfirms, orderType);
                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Sets deliveryBySelf from the first item and requests freight. freightType 3 shows the
     * charged freight in bold, and for orderType 3 also sets the total to freight plus the first
     * item's promotionPrice, for example 10 + 99 = 109. Types 2 and 1 show fixed labels. The
     * adapter is filled right away, before the reply, and the default address is requested on
     * first load only.
     */
    private void initData() {
        if (account == null) {
            return;
        }
        if (goodOrderConfirms == null) {
            return;
        }

        deliveryBySelf = goodOrderConfirms.size() > 0 && goodOrderConfirms.get(0).deliveryBySelf == 1;

        final ProductOrderParam param = new ProductOrderParam();
        param.userId = account.userId;
        param.addressId = addressId;
        param.couponNo = couponNo;
        param.confirms = goodOrderConfirms;
        new ProgressDialogTask<Void, Void, GoodFreight>(getSupportFragmentManager(), null) {

            @Override
            public GoodFreight doTask(Void... params) throws Exception {
                return DsModel.model().offlineFreight(param);
            }

            @Override
            public void onSuccess(GoodFreight result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }

                // Freight types other than 1, 2 and 3 leave the freight view unchanged.
                int freightType = result.freightType;

                if (freightType == 3) {
                    String freightPrice = "¥" + result.freight;
                    SpannableString content = RichTextUtil.getInstance().fontRichText(freightPrice, 11, 14, 0, 1);
                    freightView.setTypeface(null, Typeface.BOLD);
                    freightView.setText(content);

                    String fontExText = "快递 运费" + content;
                    SpannableString freightContent = new SpannableString(fontExText);
                    freightContent.setSpan(new AbsoluteSizeSpan(10, true), 5, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    freightContent.setSpan(new AbsoluteSizeSpan(13, true), 6, fontExText.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (orderType == 3) {
                        double totalPrice = 0;
                        totalPrice = result.freight + goodOrderConfirms.get(0).promotionPrice;
                        SpannableString totalMoney = RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(totalPrice), 14, 18, 0, 1);
                        moneyView.setText(totalMoney);
                    }
                } else if (freightType == 2) {
                    freightView.setTypeface(null, Typeface.NORMAL);
                    freightView.setTextSize(14);
                    freightView.setText("包邮");
                } else if (freightType == 1) {
                    freightView.setTypeface(null, Typeface.NORMAL);
                    freightView.setTextSize(14);
                    freightView.setText("到付");
                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(context, exception, "");
            }
        }.executeOnDefaultThreadPool();

        adapter.setData(goodOrderConfirms, orderType);

        if (firstLoad) {
            getDefaultAddress();
            firstLoad = false;
        }
    }

    /**
     * Registers listeners after onCreate has started the loads. Hiding the soft keyboard clears
     * focus from the referrer phone field.
     */
    private void initEvent() {
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        selectAddressLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        phoneCallIcon.setOnClickListener(this);
        userAreaCode.setOnClickListener(this);
        makeAreaCode.setOnClickListener(this);
        verificationCodeView.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        new SoftKeyboardStateHelper(context).setOnSoftKeyBoardChangeListener(new SoftKeyboardStateHelper.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow() {

            }

            @Override
            public void keyBoardHide() {
                makePhoneInput.clearFocus();
            }
        });

        // Switching between self and other reloads the regular preorder with the new myselfOrder
        // and reconfigures phoneInput. It then saves the other person's input and shows the
        // account record, or prepares and shows inviteInfo; that step may reject the switch and
        // check the self radio again.
        orderForGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                myselfOrder = (checkedId == R.id.rb_self);
                loadPreOrder();
                updatePhoneInputMode();

                if (myselfOrder) {
                    syncInviteInfo();
                } else {
                    prepareInviteInfo();
                }
            }
        });

        // Reacts only to user presses: programmatic check calls, such as those in
        // initDeliveryMode, find the button not pressed and return. Choosing logistics for
        // pickup-only goods checks pickup again and shows a toast.
        deliveryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!findViewById(checkedId).isPressed()) {
                    return;
                }
                boolean selectLogisticsDelivery = checkedId == R.id.rb_logistics_delivery;
                if (selectLogisticsDelivery) {
                    if (deliveryBySelf) {
                        deliveryGroup.check(R.id.rb_since_lift);
                        Toaster.show(context, "当前商品仅支持自取");
                    } else {
                        showDeliveryMode();
                    }

                } else {
                    showSinceLiftMode();
                }
            }
        });
    }

    /**
     * Binds the views and applies the flags already read in onCreate. The phone-number row is
     * removed and added back at index 1 inside the member layout. The goods list uses a layout
     * manager with scrolling turned off and nested scrolling disabled, inside the page's
     * ScrollView. Focus is moved to the address card.
     */
    private void initViews() {
        backIcon = findViewById(R.id.icon_back);
        titleView = findViewById(R.id.tv_title);
        scrollView = findViewById(R.id.scrollView);
        paymentOrderList = findViewById(R.id.rv_payment_order);
        selectAddressLayout = findViewById(R.id.rl_select_address);
        receiverName = findViewById(R.id.tv_name);
        receiverPhone = findViewById(R.id.tv_phone);
        addressName = findViewById(R.id.tv_address_name);
        contactPhone = findViewById(R.id.tv_contact_phone);
        groupDesc = findViewById(R.id.tv_group_desc);
        couponLayout = findViewById(R.id.rlCoupon);
        couponView = findViewById(R.id.tv_coupon);
        freightView = findViewById(R.id.tv_freight);
        remarkInput = findViewById(R.id.et_leave_message);
        moneyView = findViewById(R.id.tv_money);
        submitButton = findViewById(R.id.tv_submit_orders);
        itemMoney = findViewById(R.id.tv_item_money);
        noDeliveryButton = findViewById(R.id.rb_no_delivery);
        deliveryGroup = findViewById(R.id.rg_delivery);
        logisticsButton = findViewById(R.id.rb_logistics_delivery);
        sinceLiftButton = findViewById(R.id.rb_since_lift);
        addressIcon = findViewById(R.id.iv_address);
        freightLayout = findViewById(R.id.rl_freight);
        rightArrow = findViewById(R.id.iv_right);
        participateLayout = findViewById(R.id.rl_participate);
        participateView = findViewById(R.id.tv_participate);
        spellGroupMoney = findViewById(R.id.tv_spell_group_money);
        reduceView = findViewById(R.id.tv_reduce);
        pieceView = findViewById(R.id.tv_piece);
        increaseView = findViewById(R.id.tv_increase);
        spellGroupLayout = findViewById(R.id.rl_spell_group);
        offlineExclusiveLayout = findViewById(R.id.ll_offline_exclusive);
        phoneNumberView = offlineExclusiveLayout.findViewById(R.id.ll_phone_number);
        offlineExclusiveLayout.removeView(phoneNumberView);
        offlineExclusiveLayout.addView(phoneNumberView, 1);
        phoneSeparator = findViewById(R.id.phone_separator);
        verificationCodeLayout = findViewById(R.id.ll_verification_code);
        makePhoneLayout = findViewById(R.id.ll_make_phone);
        tutorsPhone = findViewById(R.id.tv_tutors_phone);
        userAreaCode = findViewById(R.id.tv_user_areaCode);
        verificationCodeView = findViewById(R.id.tv_verification_code);
        makeAreaCode = findViewById(R.id.tv_make_areaCode);
        userNameInput = findViewById(R.id.et_user_name);
        phoneInput = findViewById(R.id.et_phone_number);
        cardNumberInput = findViewById(R.id.et_card_number);
        makePhoneInput = findViewById(R.id.et_make_phone);
        makeName = findViewById(R.id.tv_make_name);
        verificationCodeInput = findViewById(R.id.et_verification_code);
        phoneCallIcon = findViewById(R.id.icon_phone_call);
        customizedInfoView = findViewById(R.id.rl_customized_info);
        customizedTip = findViewById(R.id.tv_customized_tip);
        customizedInput = findViewById(R.id.et_customized_info);
        distributionTipView = findViewById(R.id.tv_distribution_tip);

        titleView.setText(getResources().getString(R.string.tv_submit_orders));
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setScrollEnabled(false);
        paymentOrderList.addItemDecoration(new SpacesItemDecoration((int) AndroidUtils.dp2px(context, 5)));
        paymentOrderList.setLayoutManager(layoutManager);
        adapter = new OfflinePaymentOrderAdapter(context);
        paymentOrderList.setAdapter(adapter);
        paymentOrderList.setFocusableInTouchMode(false);
        paymentOrderList.setNestedScrollingEnabled(false);
        selectAddressLayout.setFocusableInTouchMode(true);
        selectAddressLayout.requestFocus();

        // searchButton and orderForGroup are found here, after the other views but still before
        // initEvent and before any setStatus call that uses them.
        offlineExclusiveLayout.setVisibility(onlineExclusive == 0 ? View.VISIBLE : View.GONE);
        searchButton = findViewById(R.id.tv_search);
        orderForGroup = findViewById(R.id.rg_order_for);
        if (isVirtual == 1) {
            deliveryGroup.setVisibility(View.GONE);
            selectAddressLayout.setVisibility(View.GONE);
            noDeliveryButton.setVisibility(View.VISIBLE);
        }

        if (isCustomized == 1) {
            customizedInfoView.setVisibility(View.VISIBLE);
            customizedTip.setText(customizedTips);
        }

        // The freight row is hidden for mixed freight, for more than one item and for virtual
        // goods; mixed freight shows the distribution tip instead.
        if (mixedFreight) {
            freightLayout.setVisibility(View.GONE);
            distributionTipView.setVisibility(View.VISIBLE);
        } else {
            freightLayout.setVisibility(goodOrderConfirms.size() > 1 || isVirtual == 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Shows an address or, for null, a placeholder card with addressId reset to 0. A non-null
     * address is kept for delivery mode; the phone reads "areaCode-phone" when an area code exists
     * (for example "86-12345"), and a postal code is appended to the address text.
     * initDeliveryMode runs last, so pickup-only goods return to pickup mode even after an address
     * arrives.
     */
    private void setAddress(ConsigneeAddress consigneeAddress) {
        if (consigneeAddress == null) {
            receiverName.setText("暂无收货信息");
            addressName.setText("请选择收货地址");
            receiverPhone.setVisibility(View.GONE);
            addressId = 0;
        } else {
            this.consigneeAddress = consigneeAddress;
            receiverName.setText(consigneeAddress.name);
            String phoneStr = !TextUtils.isEmpty(consigneeAddress.areaCode) ? consigneeAddress.areaCode + "-" + consigneeAddress.phone : consigneeAddress.phone;
            String address = !TextUtils.isEmpty(consigneeAddress.postalCode) ? consigneeAddress.address + " (邮编：" + consigneeAddress.postalCode + ")" : consigneeAddress.address;
            receiverPhone.setText(phoneStr);
            addressName.setText(address);
            receiverPhone.setVisibility(View.VISIBLE);
            addressId = consigneeAddress.id;
        }

        initDeliveryMode();
    }

    /**
     * Writes a referrer and its admin into the active record and re-renders it. The form input of
     * the active mode is saved first, because bindPreOrderInfo overwrites every field. A null
     * argument means restoring the snapshot from prepareReferrerUser. Nothing happens when the
     * active record does not exist.
     */
    private void setReferrerAndTutorsInfo(UserByPhone referrerUser) {
        if (myselfOrder) {
            collectNewAccountInput();
        } else {
            collectInviteInput();
        }

        if (referrerUser == null) {
            referrerUser = this.referrerUser;
        }
        PreOrderInfo now = myselfOrder ? accountPreOrderInfo : inviteInfo;
        if (now == null) {
            return;
        }

        now.inviteUserId = referrerUser.id;
        now.inviteNickName = referrerUser.nickname;
        now.invitePhone = referrerUser.phone;
        now.adminId = referrerUser.adminInfoVo.adminId;
        now.adminName = referrerUser.adminInfoVo.adminName;
        now.adminPhone = referrerUser.adminInfoVo.adminPhone;

        bindPreOrderInfo(now);
    }

    /**
     * Enables form fields from the record's status. In self mode, status 3 unlocks name, ID card
     * and the admin line; phone and area code also need an account without a phone; status 3 or 4
     * unlocks the referrer. For others, identity fields are always editable, while the referrer is
     * editable only for staff at status 3 or 4.
     */
    private void setStatus(PreOrderInfo info) {
        if (myselfOrder) {
            tutorsPhone.setEnabled(info.status == 3);
            userNameInput.setEnabled(info.status == 3);
            phoneInput.setEnabled((account == null || TextUtils.isEmpty(account.phone)) && info.status == 3);
            userAreaCode.setEnabled((account == null || TextUtils.isEmpty(account.phone)) && info.status == 3);
            cardNumberInput.setEnabled(info.status == 3);
            makePhoneInput.setEnabled(info.status == 3 || info.status == 4);
            searchButton.setVisibility(info.status == 3 || info.status == 4 ? View.VISIBLE : View.GONE);
            makeAreaCode.setEnabled(info.status == 3 || info.status == 4);
        } else {
            tutorsPhone.setEnabled(false);
            userNameInput.setEnabled(true);
            phoneInput.setEnabled(true);
            userAreaCode.setEnabled(true);
            cardNumberInput.setEnabled(true);
            boolean makeEnabled = accountPreOrderInfo.isStaff && (info.status == 3 || info.status == 4);
            makePhoneInput.setEnabled(makeEnabled);
            makeAreaCode.setEnabled(makeEnabled);
            searchButton.setVisibility(makeEnabled ? View.VISIBLE : View.GONE);
        }

        // Forces the referrer row visible for status 3 or 4, or when a non-staff account orders
        // for someone else; in every other case it keeps the visibility bindPreOrderInfo gave it.
        if (info.status == 3 || info.status == 4 || (!myselfOrder && !accountPreOrderInfo.isStaff)) {
            makePhoneLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the resend countdown from the seconds left, or from 60 seconds when none are left;
     * for example 42 remaining seconds give a 42000 ms timer. Any running timer is cancelled
     * first. Each tick stores the seconds and keeps the button disabled, and the finish resets the
     * count and enables the button again.
     */
    private void startTimer() {
        long ms = countdownSeconds == 0 ? 60 * 1000L : countdownSeconds * 1000L;
        if (ms <= 0) {
            countdownSeconds = 0;
            return;
        }
        stopTimer();
        countDownTimer = new CountDownTimer(ms, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownSeconds = (int) (millisUntilFinished / 1000);
                verificationCodeView.setText(countdownSeconds + getResources().getString(R.string.try_again_later));
                verificationCodeView.setEnabled(false);
            }

            @Override
            public void onFinish() {
                countdownSeconds = 0;
                stopTimer();
                verificationCodeView.setEnabled(true);
                verificationCodeView.setText(getResources().getString(R.string.reacquire));
            }
        };
        countDownTimer.start();
    }

    /**
     * Cancels and drops the timer; it is called before a restart, when the countdown ends and in
     * onDestroy.
     */
    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * After a successful submit it only broadcasts PAYMENT_ORDER_ACTION with a refresh flag, and
     * the caller then opens payment and finishes. Otherwise it reopens the offline cart with id 0
     * unless goodsType is 1, and finishes this screen.
     */
    private void finishOrRefresh() {
        if (orderSubmitted) {
            Intent intent = new Intent();
            intent.setAction("PAYMENT_ORDER_ACTION");
            intent.putExtra("PAYMENT_ORDER_REFRESH", true);
            sendBroadcast(intent);
        } else {
            if (goodsType != 1) {
                startActivity(OfflineShoppingCartActivity.actionView(context, 0L));
            }
            finish();
        }
    }

    /**
     * Regular balance refresh: the same coupon label rules as the team version, then
     * offlineBalancePrice with the current address and coupon, showing the trade amount and
     * merging per-SKU discounts into the items. There is no participant count and no brokerage,
     * and failures are silent.
     */
    private void refreshOfflineBalance() {
        if (preOrder == null) {
            return;
        }

        if (preOrder.coupons != null && preOrder.coupons.size() > 0) {
            if (!TextUtils.isEmpty(couponNo)) {
                for (Coupon coupon : preOrder.coupons) {
                    if (coupon.code.equals(couponNo)) {
                        couponView.setText(coupon.title);
                        couponView.setTextColor(Color.parseColor("#fffa4040"));
                        break;
                    }
                }
            } else {
                couponView.setText("不使用优惠券");
                couponView.setTextColor(Color.parseColor("#999999"));
            }
        } else {
            couponView.setText("暂无可用优惠券");
            couponView.setTextColor(Color.parseColor("#999999"));
        }

        final ProductOrderParam param = new ProductOrderParam();
        param.userId = account.userId;
        param.addressId = addressId;
        param.couponNo = couponNo;
        param.confirms = goodOrderConfirms;
        if (sinceLiftSelected) { // picked up in store, as the submit sends it: no freight
            param.freightType = 4;
            param.addressId = null;
        }
        new ProgressDialogTask<Void, Void, BalancePrice>(getSupportFragmentManager(), null) {

            @Override
            public BalancePrice doTask(Void... params) throws Exception {
                return DsModel.model().offlineBalancePrice(param);
            }

            @Override
            public void onSuccess(BalancePrice result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }

                SpannableString totalMoney = RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(result.tradeAmount), 14, 18, 0, 1);
                moneyView.setText(totalMoney);
                if (result.items != null) {
                    for (int i = 0; i < goodOrderConfirms.size(); i++) {
                        for (int j = 0; j < result.items.size(); j++) {
                            if (goodOrderConfirms.get(i).skuId == result.items.get(j).skuId) {
                                goodOrderConfirms.get(i).totalPreferentialPrice = result.items.get(j).totalPreferentialPrice;
                                goodOrderConfirms.get(i).preferentialPrice = result.items.get(j).preferentialPrice;
                                break;
                            }
                        }
                    }
                    adapter.setData(goodOrderConfirms, orderType);
                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Offers to dial the admin phone of the account's own member record, even while ordering for
     * someone else. ACTION_DIAL opens the dialer with the number filled in and does not place the
     * call.
     */
    private void callAdmin() {
        if (accountPreOrderInfo == null || TextUtils.isEmpty(accountPreOrderInfo.adminPhone)) {
            return;
        }

        CommonDialogUtils.showCommonDialog(context, accountPreOrderInfo.adminPhone, "", getResources().getString(R.string.cancel), getResources().getString(R.string.call), new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickNegative() {

            }

            @Override
            public void clickPositive() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + accountPreOrderInfo.adminPhone));
                startActivity(intent);
            }
        });
    }

    /**
     * Reconfigures phoneInput for the mode. Self mode shows the area code and separator, allows 11
     * characters and accepts typing. Other mode hides them, adds 13dp of left padding, allows 20
     * characters and opens the phone dialog on tap. Focusability is changed only for existing
     * accounts, so a new account can still type in other mode.
     */
    private void updatePhoneInputMode() {
        userAreaCode.setVisibility(myselfOrder ? View.VISIBLE : View.GONE);
        phoneSeparator.setVisibility(myselfOrder ? View.VISIBLE : View.GONE);
        if (accountPreOrderInfo != null && !accountPreOrderInfo.newAccount) {
            phoneInput.setFocusable(myselfOrder);
        }
        phoneInput.setPadding((int) (myselfOrder ? 0 : AndroidUtils.dp2px(this, 13)), 0, 0, 0);
        int phoneMaxLength = myselfOrder ? 11 : 20;
        phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(phoneMaxLength)});
        if (myselfOrder) {
            phoneInput.setOnClickListener(null);
        } else {
            phoneInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInputPhoneDialog();
                }
            });
        }
    }

    /**
     * Enters other mode. New-account input is saved first. Without member info, or for a new
     * account, a toast is shown and the self radio is checked again, which runs the radio listener
     * to return to self mode. inviteInfo is created once: non-staff get themselves as referrer,
     * with area "86" and their own admin, while staff start blank at status 3.
     */
    private void prepareInviteInfo() {
        collectNewAccountInput();
        if (accountPreOrderInfo == null || accountPreOrderInfo.newAccount) {
            Toaster.show(this, "您暂时没有权限为别人下单");
            orderForGroup.check(R.id.rb_self);
            return;
        }
        if (inviteInfo == null) {
            inviteInfo = new PreOrderInfo();
            if (!accountPreOrderInfo.isStaff) {
                inviteInfo.inviteNickName = accountPreOrderInfo.nickname;
                inviteInfo.invitePhone = accountPreOrderInfo.phone;
                inviteInfo.inviteUserId = accountPreOrderInfo.id;
                inviteInfo.inviteArea = "86";
                inviteInfo.adminName = accountPreOrderInfo.adminName;
                inviteInfo.adminPhone = accountPreOrderInfo.adminPhone;
                inviteInfo.adminId = accountPreOrderInfo.adminId;
            } else {
                inviteInfo.status = 3;
            }
        }
        bindPreOrderInfo(inviteInfo);
    }

    /**
     * Leaves other mode: the other person's typed input is saved when inviteInfo exists, then the
     * account's record is shown if it has loaded.
     */
    private void syncInviteInfo() {
        if (inviteInfo != null) {
            collectInviteInput();
        }
        if (accountPreOrderInfo == null) {
            return;
        }
        bindPreOrderInfo(accountPreOrderInfo);
    }

    /**
     * Copies the found user's name and ID card into inviteInfo. The status follows
     * recommendLmtUser whenever it is present. Staff also take that recommender as referrer, and a
     * recommender id below 100 sets inviteSystem to 1, which hides the referrer row. Staff also
     * take the user's admin, and the result is rendered.
     */
    private void applyReferrerUser(UserByPhone result) {
        PreOrderInfo pre = inviteInfo;
        pre.nickname = result.nickname;
        pre.idCard = result.idCard;
        if (result.recommendLmtUser != null) {
            if (accountPreOrderInfo.isStaff) {
                pre.invitePhone = result.recommendLmtUser.phone;
                pre.inviteUserId = result.recommendLmtUser.lmtUserId;
                pre.inviteNickName = result.recommendLmtUser.nickname;
                pre.inviteSystem = result.recommendLmtUser.lmtUserId < 100 ? 1 : 0;
            }
            pre.status = result.recommendLmtUser.status;
        }
        if (accountPreOrderInfo.isStaff && result.adminInfoVo != null) {
            pre.adminName = result.adminInfoVo.adminName;
            pre.adminPhone = result.adminInfoVo.adminPhone;
            pre.adminId = result.adminInfoVo.adminId;
        }
        bindPreOrderInfo(inviteInfo);
    }

    /**
     * The setup order matters: extras and context first; checkFreightTypes before initViews,
     * because initViews reads mixedFreight; initViews before initData, because initData fills the
     * adapter; then the preorder for the orderType, member info when the form is shown, the pickup
     * config, and finally the listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_order);
        account = AccountCache.getInstance().getAccount();
        goodOrderConfirms = (List<GoodOrderConfirms>) getIntent().getSerializableExtra(EXTRA_GOODS_ORDER_CONFIRMS);
        goodsType = getIntent().getIntExtra(EXTRA_GOODS_TYPE, 0);
        onlineExclusive = getIntent().getIntExtra("PRODUCT_ONLINE_EXCLUSIVE", 1);
        orderType = getIntent().getIntExtra("TEAM_GROUP_ORDER", 0);
        isVirtual = getIntent().getIntExtra("PRODUCT_IS_VIRTUAL", 0);
        isCustomized = getIntent().getIntExtra("PRODUCT_IS_CUSTOMIZED", 0);
        customizedTips = getIntent().getStringExtra("PRODUCT_CUSTOMIZED_TIPS");
        context = this;
        checkFreightTypes();
        initViews();
        initData();
        scrollView.scrollTo(0, 0);
        if (orderType == 2) {
            groupDesc.setVisibility(View.VISIBLE);
            loadTeamPreOrder();
        } else if (orderType == 3) {
            groupDesc.setVisibility(View.VISIBLE);
            // For orderType 3 the first item's promotionPrice is shown as a provisional payable
            // amount, which the freight reply may replace.
            SpannableString totalMoney = RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(goodOrderConfirms.get(0).promotionPrice), 14, 18, 0, 1);
            moneyView.setText(totalMoney);
            loadSeckillPreOrder();
        } else {
            groupDesc.setVisibility(View.GONE);
            loadPreOrder();
        }
        if (onlineExclusive == 0) {
            loadPreOrderInfoForGoods();
        }
        loadSsdsConfig();
        initEvent();
    }

    /**
     * Cancels the countdown so that no ticks update views after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    /**
     * On the first resume, resumed is still true and initData has already set firstLoad to false
     * when it requested the default address, so no reload happens. Every later resume with
     * logistics checked calls loadAddress.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reload the selected address when returning to the page with express delivery chosen
        if ((firstLoad || !resumed) && logisticsButton.isChecked()) {
            loadAddress();
        }
        resumed = false;
    }

    /**
     * Coupon list for the coupon dialog. selectedCode controls the check mark and moves when a row
     * is tapped. selectedPosition is the single row with expanded rules, where -1 means none. Rows
     * report taps through OnCouponListener.
     */
    public static class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private String selectedCode;
        private List<Coupon> coupons;
        private int selectedPosition = -1;
        private Context context;

        public CouponAdapter(Context context, String couponNo) {
            this.selectedCode = couponNo;
            this.context = context;
        }

        private OnCouponListener listener;

        /**
         * Turns a discount ratio into a display value using BigDecimal, which avoids double
         * rounding in the multiplication: "0.85" × 10 gives 8.5, which is shown through formatZero
         * with the discount suffix.
         */
        private String format(String total) {
            BigDecimal mc1 = new BigDecimal(String.valueOf(total));
            BigDecimal mc2 = new BigDecimal(String.valueOf(10));

            double price = mc1.multiply(mc2).doubleValue();
            return StringUtil.formatZero(price) + "折";
        }

        /**
         * Formats the money label by coupon type: type 2 uses the ratio formatter, type 3 shows a
         * fixed label, and any other type shows the value with a currency sign. The expiry date
         * appears only for positive timestamps.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
            Coupon coupon = coupons.get(position);
            if (coupon.type == 2) {
                String money = format(coupon.preferentialVal + "");
                couponViewHolder.moneyText.setText(money);
                couponViewHolder.discountText.setText("折扣券");
            } else if (coupon.type == 3) {
                couponViewHolder.moneyText.setText("免单");
                couponViewHolder.discountText.setText("优惠券");
            } else {
                SpannableString content = RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(coupon.preferentialVal), 18, 30, 0, 1);
                couponViewHolder.moneyText.setText(content);
                couponViewHolder.discountText.setText("优惠券");
            }
            couponViewHolder.nameText.setText(coupon.title);
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            if (coupon.expiryDate > 0) {
                String time = format.format(new Date(coupon.expiryDate));
                couponViewHolder.timeText.setText(time + "到期");
            } else {
                couponViewHolder.timeText.setText("");
            }
            // The maturity text is cleared first because holders are reused and not every coupon
            // sets it.
            couponViewHolder.maturityText.setText("");
            // The time left is measured against TimeManager's service time and rounded down with
            // integer division. From 1 to 3 days shows days. Under a day shows hours, or minutes
            // when under an hour; for example 30 hours shows 1 day, 90 minutes shows 1 hour and 40
            // minutes shows 40 minutes. More than 3 days leaves the text empty.
            if (coupon.expiryDate != 0) {
                long end = coupon.expiryDate;
                long currentTime = TimeManager.getInstance().getServiceTime();
                long diff = end - currentTime;
                long hours = diff / 1000 / 60 / 60;
                long day = hours / 24;
                if (day <= 3 && day >= 1) {
                    couponViewHolder.maturityText.setText("还有" + day + "天到期");
                } else if (day == 0) {
                    if (hours > 0) {
                        couponViewHolder.maturityText.setText("还有" + hours + "小时到期");
                    } else {
                        couponViewHolder.maturityText.setText("还有" + (diff / 1000 / 60) + "分钟到期");
                    }

                }
            }

            // Tapping a row does nothing without a listener; otherwise it moves the check mark to
            // this code, reports it and redraws every row so the old check clears.
            couponViewHolder.checkedIcon.setSelected(coupon.code.equals(selectedCode));
            couponViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        selectedCode = coupon.code;
                        listener.couponItemClient(coupon.code);
                        notifyDataSetChanged();
                    }
                }
            });

            // Only the row at selectedPosition shows its usage condition and range with an up
            // arrow; the others get a down arrow. Tapping the rules label expands this row or
            // collapses it when it is already open.
            if (selectedPosition == position) {
                couponViewHolder.rulesDescText.setVisibility(View.VISIBLE);
                couponViewHolder.rulesDescText.setText(coupon.useCondition + "\n" + coupon.userRange);
                Drawable drawableUp = context.getResources().getDrawable(R.drawable.ic_arrow_up);
                drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                couponViewHolder.rulesUserText.setCompoundDrawables(null, null, drawableUp, null);
            } else {
                couponViewHolder.rulesDescText.setVisibility(View.GONE);
                Drawable drawableDown = context.getResources().getDrawable(R.drawable.ic_arrow_down);
                drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
                couponViewHolder.rulesUserText.setCompoundDrawables(null, null, drawableDown, null);
            }

            couponViewHolder.rulesUserText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = selectedPosition == position ? -1 : position;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 until setData supplies a list, so the RecyclerView can be attached before
            // data arrives.
            return coupons != null ? coupons.size() : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_coupon_available, parent, false);
            return new CouponViewHolder(itemView);
        }

        /**
         * Replaces the list and redraws all rows; the dialog calls it once with the preorder's
         * coupons.
         */
        public void setData(List<Coupon> coupons) {
            this.coupons = coupons;
            notifyDataSetChanged();
        }

        public void setOnCouponListener(OnCouponListener listener) {
            this.listener = listener;
        }

        /**
         * Holds the views of one coupon row, found in the item_coupon_available layout.
         */
        public class CouponViewHolder extends RecyclerView.ViewHolder {

            public TextView moneyText;
            public TextView nameText;
            public TextView timeText;
            public TextView rulesUserText;
            public TextView rulesDescText;
            public TextView maturityText;
            public ImageView checkedIcon;
            public LinearLayout couponLayout;
            public TextView discountText;

            public CouponViewHolder(View itemView) {
                super(itemView);
                moneyText = itemView.findViewById(R.id.tv_coupon_money);
                nameText = itemView.findViewById(R.id.tv_coupon_name);
                timeText = itemView.findViewById(R.id.tv_coupon_time);
                rulesUserText = itemView.findViewById(R.id.tv_rules_user);
                maturityText = itemView.findViewById(R.id.tv_maturity);
                checkedIcon = itemView.findViewById(R.id.checked);
                couponLayout = itemView.findViewById(R.id.ll_coupon);
                discountText = itemView.findViewById(R.id.tv_un_coupon_discount);
                rulesDescText = itemView.findViewById(R.id.tv_rules_desc);
            }
        }

        /**
         * Callback receiving the code of the coupon tapped in the list; the dialog stores it as
         * pendingCouponNo until confirm is pressed.
         */
        public interface OnCouponListener {
            void couponItemClient(String couponNo);
        }
    }

    /**
     * Target of the Gson parse of the pickup config, filled from the JSON keys address, name and
     * phone; showSinceLiftMode reads address and phone.
     */
    public class SinceLift implements Serializable {
        public String address;
        public String name;
        public String phone;

        private SinceLift() {
        }
    }
}
