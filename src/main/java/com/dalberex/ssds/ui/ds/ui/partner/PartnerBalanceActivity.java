/*
 * Runs the partner withdrawal screen, which shows the balance, lets the user pick a withdrawal
 * method, collects payee details and submits a withdrawal request. onCreate binds the views,
 * starts loading the withdrawal page data in the background and wires up the listeners. When the
 * data arrives, setValue fills in the form and selects the method the server marked as selected.
 * Bank-card withdrawals can look up the bank from the typed card number or let the user pick one
 * from a list. Submitting a WeChat withdrawal first requires the cached account to have a uid,
 * which can be obtained through an authorization and bind flow.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.recyclerview.decoration.SpacingDecoration;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.WithDrawMethod;
import com.dalberex.ssds.ui.ds.data.model.partner.BankCardOut;
import com.dalberex.ssds.ui.ds.data.model.partner.WithdrawPageVo;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.adapter.WithMethodAdapter;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.partner.dialog.BankDialog;
import com.dalberex.ssds.ui.ds.util.DialogUtils;
import com.dalberex.ssds.ui.ds.util.NumRangeInputFilter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

/**
 * 合伙人我的余额
 */
public class PartnerBalanceActivity extends MainBaseActivity implements View.OnClickListener{

    private Toolbar toolbar;

    private TextView balance;
    private TextView cashAll;
    private EditText money;
    private TextView submit;

    private TextView cashCord;
    private TextView cashRule;

    private EditText realName;
    private EditText idCard;
    private EditText phoneNum;

    private RecyclerView withDrawList;

    private TextView accountDesc;

    private TextView infoTitle;
    private LinearLayout userInfo;
    private LinearLayout cardNameLayout;
    private TextView cardNameDesc;

    private TextView cardName;

    private WithMethodAdapter methodAdapter;

    /**
     * 提现方式类型，-1 为未选择；0 需绑定微信，2 为银行卡
     */
    private int methodType = -1;
    /**
     * Position in methods of the currently selected method. The text watcher on phoneNum writes
     * the typed account number back into this entry.
     */
    private int methodIndex = 0;

    /**
     * Set from AccountCache on every click in onClick and null before the first click.
     * submitWithdraw reads account.uid, so it must only be reached through onClick after the null
     * check there.
     */
    private Account account;

    private PartnerBalanceActivity activity;

    /**
     * Methods from the last loaded page. Each entry keeps its own lastAccountNumber, so switching
     * away from a method and back restores the number typed for it.
     */
    private List<WithDrawMethod> methods;
    /**
     * Null until the first page load succeeds. submitWithdraw reads minimumAmount from it, and the
     * withdraw-all action falls back to empty text while it is null.
     */
    private WithdrawPageVo pageVo;

    private BankDialog bankDialog;

    /**
     * Bank names from the page data. The picker dialog is not shown until this is set.
     */
    private List<String> bankList;

    /**
     * True after every edit of the account field, and set to false once a card lookup finishes,
     * whether it succeeds or fails. tryShowBankDialog uses it to avoid opening the picker while a
     * lookup for the current number has not completed.
     */
    private boolean autoFillBank = true;

    /**
     * Applies method index to the shared input fields. phoneNum holds a bank card number for type
     * 2 and a payee account for the other types, so its hint and the label above it change with
     * the method. Type 3 hides the personal info block. For type 2 the bank row is shown only if a
     * previous bank name exists. The saved card number is also restored; that setText fires the
     * text watcher, which writes the same value back into methods.get(methodIndex).
     */
    private void selectMethod(int index) {
        if (methods != null && methods.size() > 0) {
            methodIndex = index;
            WithDrawMethod method = methods.get(index);
            int type = method.type;
            String describe = method.describe;
            methodType = type;
            phoneNum.setHint(type == 2 ? "请输入银行卡号" : "请输入收款账号的" + describe);
            accountDesc.setText(describe + ":");

            infoTitle.setText(method.title + "收款账号信息");

            if (methodType == 3) {
                userInfo.setVisibility(View.GONE);
            } else {
                userInfo.setVisibility(View.VISIBLE);
            }

            if (methodType == 2) {
                cardNameLayout.setVisibility(TextUtils.isEmpty(method.lastAccountName) ? View.GONE : View.VISIBLE);
                cardNameDesc.setText("所属银行：");
                cardName.setText(method.lastAccountName);
                phoneNum.setText(method.lastAccountNumber);
            } else {
                cardNameLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates the dialog once and reuses it for later calls, but sets its data and click listener
     * again on every show. Choosing a bank puts the name in cardName and closes the dialog.
     */
    private void showBankDialog() {
        if (null == bankList) return;
        if (null == bankDialog) {
            bankDialog = new BankDialog(activity);
        }
        // Checked after the dialog is built so that it is never shown on a finishing activity.
        if (activity.isFinishing()) return;
        bankDialog.show();
        bankDialog.setData(bankList);
        bankDialog.setOnBankListener(new BankDialog.OnBankListener() {
            @Override
            public void bankItemClick(String bankName) {
                cardName.setText(bankName);
                bankDialog.dismiss();
            }
        });
    }


    /**
     * The adapter reports taps through selectItem, which routes to selectMethod. That keeps the
     * form fields in step with the highlighted row.
     */
    private void initRecycler() {
        withDrawList.addItemDecoration(new SpacingDecoration(0, 28, false));
        withDrawList.setLayoutManager(new LinearLayoutManager(activity));
        methodAdapter = new WithMethodAdapter(activity);
        withDrawList.setAdapter(methodAdapter);
        methodAdapter.setItemSelectListener(new WithMethodAdapter.ItemSelectListener() {
            @Override
            public void selectItem(int position) {
                selectMethod(position);
            }
        });
    }


    /**
     * Validates the form, then sends the withdrawal in the background. forceApply is false on a
     * normal tap. It is true only when the user confirms the dialog shown for result code 5001,
     * which calls this method again. For example, if minimumAmount is 10, an amount of "9.5" stops
     * with a toast. Types 0 and 1 require name, ID card and account number. Type 2 requires the
     * same fields, with a card-number message for the last one. Other types skip those field
     * checks.
     */
    private void submitWithdraw(final boolean forceApply) {
        if (methodType == -1) {
            Toaster.show(activity, "请选择提现方式");
            return;
        }

        // 未绑定微信
        if (methodType == 0 && TextUtils.isEmpty(account.uid)) {
            showBindWeChatDialog();
            return;
        }

        final String amount = money.getText().toString().trim();
        final String name = realName.getText().toString().trim();
        final String idCardStr = idCard.getText().toString().trim();
        final String phone = phoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            Toaster.show(activity, "提现金额不能为空");
            return;
        }

        if (Double.parseDouble(amount) < pageVo.minimumAmount) {
            Toaster.show(activity, "提现金额不能低于" + pageVo.minimumAmount);
            return;
        }

        if (methodType == 0 || methodType == 1) {
            if (TextUtils.isEmpty(name)) {
                Toaster.show(activity, getResources().getString(R.string.withdraw_name_hint));
                return;
            }

            if (TextUtils.isEmpty(idCardStr)) {
                Toaster.show(activity, getResources().getString(R.string.withdraw_postcard_hint));
                return;
            }

            if (TextUtils.isEmpty(phone)) {
                Toaster.show(activity, getResources().getString(R.string.withdraw_phone_hint));
                return;
            }
        } else if (methodType == 2) {
            if (TextUtils.isEmpty(name)) {
                Toaster.show(activity, getResources().getString(R.string.withdraw_name_hint));
                return;
            }

            if (TextUtils.isEmpty(idCardStr)) {
                Toaster.show(activity, getResources().getString(R.string.withdraw_postcard_hint));
                return;
            }

            if (TextUtils.isEmpty(phone)) {
                Toaster.show(activity, getResources().getString(R.string.withdraw_bank_card_hint));
                return;
            }
        }


        // The bank name is read from the label as shown. It may be text the lookup filled in, a
        // name picked in the dialog, or empty.
        final String cardNameStr = cardName.getText().toString();
        new ProgressDialogTask<Void, Void, Integer>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    if (apiException.isResultError()) {
                        ApiException.ResultError resultError = apiException.getResultError();
                        // For result 5001, the server message is shown in a confirm dialog instead
                        // of the failure dialog. Confirming resubmits the same form with
                        // forceApply set.
                        if (null != resultError && resultError.result == 5001) {
                            DialogUtils.showCommonDialog(activity, resultError.message, "", getResources().getString(R.string.cancel),
                                    getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
                                        @Override
                                        public void clickPositive() {
                                            submitWithdraw(true);
                                        }

                                        @Override
                                        public void clickNegative() {
                                        }
                                    });
                            return;
                        }
                    }
                }
                DialogUtils.showCashResultDialog(activity, false, null);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public Integer doTask(Void... voids) throws Exception {
                // Shows the indeterminate progress dialog while the request is running.
                showIndeterminate(R.string.loading);
                return DsModel.model().partnerWxApply(amount, idCardStr, name, phone
                        , methodType, cardNameStr, forceApply);
            }

            @Override
            public void onSuccess(Integer result) {
                super.onSuccess(result);
                // Shows the success dialog. Its negative button closes this screen.
                DialogUtils.showCashResultDialog(activity, true, new DialogUtils.OnDialogListener() {
                    @Override
                    public void clickNegative() {
                        finish();
                    }

                    @Override
                    public void clickPositive() {
                    }
                });
                // Reloads the page data so that the balance and the saved method details reflect
                // the withdrawal just made.
                loadWithdrawPage();
            }
        }.executeOnDefaultThreadPool();
    }


    /**
     * Builds the Intent that other screens use to open this activity.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, PartnerBalanceActivity.class);
    }


    /**
     * Wires the click targets and the account field. The field is focused at start, so losing
     * focus later is what triggers the bank-card lookup.
     */
    private void initEvent() {
        NavHelper.setupToolbarNav(activity, toolbar);
        cashAll.setOnClickListener(this);
        submit.setOnClickListener(this);
        cashCord.setOnClickListener(this);
        cashRule.setOnClickListener(this);
        cardNameLayout.setOnClickListener(this);
        phoneNum.requestFocus();
        phoneNum.addTextChangedListener(new SimpleTextWatcher() {
            public void afterTextChanged(Editable editable) {
                autoFillBank = true;
                if (null != methods && methodIndex < methods.size()) {
                    // Saves the typed number into the selected method so that selectMethod can
                    // restore it. This only happens once methods has been loaded.
                    methods.get(methodIndex).lastAccountNumber = editable.toString();
                }
            }
        });
        phoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The lookup runs only when focus leaves the field, the method is bank card, and
                // the number has more than 11 characters. For example, a 16-digit number triggers
                // a lookup, while an 11-digit phone-length value does not.
                if (!hasFocus) {
                    final String cardId = phoneNum.getText().toString();
                    if (methodType == 2 && !TextUtils.isEmpty(cardId) && cardId.length() > 11) {
                        lookupBankCard(cardId);
                    }
                }
            }
        });

    }


    /**
     * Must run before loadWithdrawPage, because setValue in that load's callback writes to these
     * views and to the adapter created by initRecycler.
     */
    private void initView() {
        TextView tvTitle = findViewById(R.id.appToolbarTitle);
        toolbar = findViewById(R.id.appToolbar);

        balance = findViewById(R.id.tvBalance);
        cashAll = findViewById(R.id.tvCashAll);
        money = findViewById(R.id.etMoney);
        submit = findViewById(R.id.tvSubmit);

        cashCord = findViewById(R.id.tvCashCord);
        // Underlines the withdrawal-records link text.
        cashCord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        cashCord.getPaint().setAntiAlias(true);

        cashRule = findViewById(R.id.tvCashRule);
        realName = findViewById(R.id.etRealName);
        idCard = findViewById(R.id.etIdCard);
        phoneNum = findViewById(R.id.etPhoneNum);

        tvTitle.setText(getResources().getString(R.string.withdraw_center));
        // The amount field accepts only what NumRangeInputFilter allows.
        money.setFilters(new InputFilter[]{new NumRangeInputFilter()});
        setImmerseLayout(toolbar);

        withDrawList = findViewById(R.id.rvWithDraw);
        accountDesc = findViewById(R.id.tvAccountDesc);

        userInfo = findViewById(R.id.llUserInfo);
        cardNameLayout = findViewById(R.id.llCardName);
        cardNameDesc = findViewById(R.id.tvCardNameDesc);

        cardName = findViewById(R.id.tvCardName);
        infoTitle = findViewById(R.id.tv_info_title);
        initRecycler();
    }

    /**
     * Copies the page data into the form. It selects the first method whose select flag is set and
     * passes that index to the adapter for highlighting. For example, with three methods and none
     * selected, selectIndex ends at 3, and selectMethod is not called.
     */
    private void setValue(WithdrawPageVo pageVo) {
        balance.setText("" + pageVo.withdrawCommission);
        methods = pageVo.withdrawChooses;
        realName.setText(pageVo.name);
        idCard.setText(pageVo.idCard);
        // 未找到选中项时 selectIndex 等于列表长度
        int selectIndex;
        for (selectIndex = 0; selectIndex < methods.size(); selectIndex++) {
            if (methods.get(selectIndex).select) {
                selectMethod(selectIndex);
                break;
            }
        }
        // Returns without updating the list when the adapter has not been created.
        if (null == methodAdapter) return;
        methodAdapter.setData(selectIndex, methods);
    }

    /**
     * 绑定微信dialog
     */
    private void showBindWeChatDialog() {
        // Confirming starts WeChat authorization. Cancelling leaves the user on the form with
        // nothing submitted.
        CommonDialogUtils.showCommonDialog(activity, getResources().getString(R.string.reminder),
                getResources().getString(R.string.withdrawal_banding_wechat_sub_title),
                getResources().getString(R.string.cancel), getResources().getString(R.string.banding_we_chat_confirm),
                new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickNegative() {
                    }

                    @Override
                    public void clickPositive() {
                        requestWeChatAuth();
                    }
                });
    }

    /**
     * 授权
     */
    private void requestWeChatAuth() {
        // Stops with a toast if WeChat is not installed. Otherwise it requests the platform info
        // and binds the returned ids to the account.
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        boolean install = umShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN);
        if (!install) {
            Toaster.show(activity, getResources().getString(R.string.please_install_wechat));
            return;
        }

        umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    // 友盟返回的 openid 与 uid
                    String openId = map.get("openid");
                    String unionId = map.get("uid");

                    // Type 1 asks bindOrUnbindWeChat to bind; the success toast also uses the type
                    // to pick between the bind and unbind messages.
                    bindOrUnbindWeChat(1, openId, unionId);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Toaster.show(getApplicationContext(), getResources().getString(R.string.authorization_failed));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Toaster.show(getApplicationContext(), getResources().getString(R.string.authorization_cancel));
            }
        });
    }


    /**
     * Returns without opening the picker when a bank-card number longer than 11 characters is
     * present, its lookup has not finished since the last edit, and no bank name is set. In every
     * other case the picker opens. For example, the user types a 16-digit card and taps the bank
     * row. onClick clears focus, which starts the lookup, and this call then returns. A tap after
     * the lookup finishes opens the dialog.
     */
    private void tryShowBankDialog() {
        final String cardId = phoneNum.getText().toString();
        if (methodType == 2 && !TextUtils.isEmpty(cardId) && cardId.length() > 11 && autoFillBank && TextUtils.isEmpty(cardName.getText())) {
            return;
        }
        showBankDialog();
    }


    /**
     * 加载提现页面数据
     */
    private void loadWithdrawPage() {
        // Fetches the page data. A null result leaves the current pageVo, bankList and form
        // unchanged.
        new ProgressDialogTask<Void, Void, WithdrawPageVo>(getSupportFragmentManager(), null) {

            @Override
            public WithdrawPageVo doTask(Void... voids) throws Exception {
                return DsModel.model().getWithdrawPage();
            }

            @Override
            public void onSuccess(WithdrawPageVo withdrawPageVo) {
                super.onSuccess(withdrawPageVo);
                if (null == withdrawPageVo) return;
                pageVo = withdrawPageVo;
                // Stores the bank list before setValue so that the picker has data as soon as the
                // form is shown.
                bankList = withdrawPageVo.bankList;
                setValue(withdrawPageVo);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Sends the bind or unbind request with the authorized ids. On a true result, uid is stored on
     * the cached account, so the WeChat check in submitWithdraw passes on the next submit without
     * reloading the account.
     */
    private void bindOrUnbindWeChat(final int type, final String openId, final String uid) {
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public Boolean doTask(Void... voids) throws Exception {
                return DsModel.model().untieOrLockWeiXin(type, "wxapp", openId, uid);
            }

            @Override
            public void onSuccess(Boolean isOver) {
                super.onSuccess(isOver);
                if (isOver) {
                    account.uid = uid;
                    Toaster.show(activity, getResources().getString(type == 1 ? R.string.banding_wechat_success : R.string.unbanding_wechat_success));
                }
            }
        }.executeOnDefaultThreadPool();
    }



    /**
     * Asks the server which bank issued cardNumber. On success it fills the bank label and shows
     * the bank row only if a name came back.
     */
    private void lookupBankCard(final String cardNumber) {
        new ProgressDialogTask<Void, Void, BankCardOut>(getSupportFragmentManager(), null) {
            @Override
            public BankCardOut doTask(Void... voids) throws Exception {
                return DsModel.model().checkBankCard(cardNumber);
            }

            @Override
            public void onSuccess(BankCardOut bankCardOut) {
                super.onSuccess(bankCardOut);
                autoFillBank = false;
                if(null == bankCardOut) return;
                cardName.setText(bankCardOut.bankName);
                cardNameDesc.setText("所属银行：");
                cardNameLayout.setVisibility(TextUtils.isEmpty(bankCardOut.bankName) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                autoFillBank = false;
                // Shows the error with an empty fallback message. Because autoFillBank is now
                // false, a later tap on the bank row opens the picker so the bank can be chosen by
                // hand.
                Toaster.show(activity, e, "");
            }
        }.executeOnDefaultThreadPool();
    }




    @Override
    public void onClick(View v) {
        // The rules screen opens before the login check. The method then continues, so a user who
        // is not logged in also gets the login screen.
        if (v.getId() == R.id.tvCashRule) {
            startActivity(new Intent(activity, PartnerCashRules.class));
        }
        // Refreshes the account on every click, so that a login or WeChat bind made elsewhere is
        // seen before the submit checks run.
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(LoginActivity.actionView(activity));
            return;
        }
        if (v.getId() == R.id.tvSubmit) {
           submitWithdraw(false);
        } else if (v.getId() == R.id.tvCashAll) {
            // Fills the amount with the whole balance and puts the cursor at the end of the text.
            money.setText(pageVo != null ? ""+pageVo.withdrawCommission : "");
            money.setSelection(money.getText().toString().length());
        } else if (v.getId() == R.id.tvCashCord) {
            startActivity(PartnerCashListActivity.actionView(activity));
        } else if(v.getId() == R.id.llCardName) {
            // Clearing focus first runs the card lookup listener, so tryShowBankDialog sees the
            // lookup state for the current number.
            phoneNum.clearFocus();
            tryShowBankDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_partner_balance);
        initView();
        // The load runs in the background, so its callback can arrive after initEvent has set up
        // the listeners.
        loadWithdrawPage();
        initEvent();
    }
}
