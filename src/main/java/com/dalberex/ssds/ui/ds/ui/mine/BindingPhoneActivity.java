/*
 * Lets the user attach a phone number to their account, or finish a WeChat sign-up by binding a
 * phone, after a text or voice verification code is sent. Clicks go through onClick to
 * sendVerificationCode or sendVoiceCode. On success these start one shared countdown that locks
 * both code buttons. The bind button goes to submitBinding, which uses the WeChat call when launch
 * data was supplied and the plain binding call otherwise. Network calls run in ProgressDialogTask
 * objects whose callbacks reach the activity through the static helpers at the bottom, and a
 * WeChat bind ends in saveAccountAndLogin.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.data.api.ApiResponseWithAll;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.Permissions;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.account.AccountUtil;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.LoginByWxUidData;
import com.dalberex.ssds.ui.ds.data.model.LoginData;
import com.dalberex.ssds.ui.ds.data.model.RequestLoginData;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.home.AreaSelectActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerBackStageActivity;
import com.dalberex.ssds.ui.ds.util.DialogUtils;
import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;

/**
 * 绑定手机号
 */
public class BindingPhoneActivity extends MainBaseActivity implements View.OnClickListener {

    /**
     * Boolean extra read in onCreate. It defaults to false when the caller used the other
     * actionView overload.
     */
    private static final String EXTRA_IS_JUMP_VISIBLE = "IS_JUMP_VISIBLE";   //是否显示跳过
    /**
     * Serializable extra. When present the screen is in the WeChat flow, and submitBinding writes
     * the phone, area code, code and referral into it before sending it.
     */
    private static final String EXTRA_REQUEST_DATA = "EXTRA_REQUEST_DATA";

    /**
     * Self-reference set in onCreate and returned by getActivity. It is null until onCreate has
     * run.
     */
    private BindingPhoneActivity activity;

    private RelativeLayout topLayout;   //top
    private ImageView backButton;
    private TextView jumpText;
    private EditText phoneEditText;   //手机号
    private EditText captchaEditText;  //验证码
    private TextView captchaButton; //获取验证码
    private TextView voiceCaptchaButton;
    private LinearLayout areaCodeLayout;  // 区域码layout
    private TextView areaCodeText;
    private EditText referEditText;  //推广码
    private TextView bindingNowButton; //立即绑定
    private ImageView clearButton;

    private boolean jumpVisible = false;
    /**
     * False at start and set true only when a countdown finishes or through setVoiceCaptchaReady.
     * The voice-code button stays hidden until one text-code countdown has run out.
     */
    private boolean voiceCaptchaReady;

    /**
     * At most one timer runs, because startTimer cancels any existing one through stopTimer before
     * creating the next.
     */
    private CountDownTimer countDownTimer;
    /**
     * Zero means no countdown is pending. Otherwise it holds the whole seconds left at the last
     * tick, which startTimer reuses as the length of a restarted timer.
     */
    private int countdownSeconds = 0;

    /**
     * Null for the plain binding flow; non-null selects the WeChat binding call in submitBinding.
     */
    private RequestLoginData loginRequestData;
    /**
     * Replaced again by saveAccountAndLogin, so onRequestPermissionsResult always forwards to the
     * most recently built request.
     */
    private PermissionUtil.PermissionRequestObject permissionRequest;

    /**
     * Launch intent for the plain binding flow. No request data is attached, so loginRequestData
     * stays null.
     */
    public static Intent actionView(Context context, boolean jumpVisible) {
        Intent intent = new Intent(context, BindingPhoneActivity.class);
        intent.putExtra(EXTRA_IS_JUMP_VISIBLE, jumpVisible);
        return intent;
    }

    /**
     * Launch intent for the WeChat flow. The skip flag is not set and reads back as false.
     */
    public static Intent actionView(Context context, RequestLoginData requestData) {
        Intent intent = new Intent(context, BindingPhoneActivity.class);
        intent.putExtra(EXTRA_REQUEST_DATA, requestData);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_binding_phone);
        activity = this;
        Intent intent = getIntent();
        jumpVisible = intent.getBooleanExtra(EXTRA_IS_JUMP_VISIBLE, false);
        // A missing extra gives null here, which selects the plain binding flow.
        loginRequestData = (RequestLoginData) getIntent().getSerializableExtra(EXTRA_REQUEST_DATA);
        initView();
    }

    /**
     * init view
     */
    private void initView() {
        topLayout = findViewById(R.id.rlTop);
        backButton = findViewById(R.id.ivBack);
        jumpText = findViewById(R.id.tvJump);
        phoneEditText = findViewById(R.id.etPhoneNum);
        captchaEditText = findViewById(R.id.etCaptcha);
        areaCodeLayout = findViewById(R.id.llAreaCode);
        areaCodeText = findViewById(R.id.tvAreaCode);
        referEditText = findViewById(R.id.etRefer);
        clearButton = findViewById(R.id.ivEditTextClear);
        captchaButton = findViewById(R.id.tvGetCaptcha);
        voiceCaptchaButton = findViewById(R.id.tvVoiceCaptcha);
        bindingNowButton = findViewById(R.id.tvBindingNow);

        // Shows the clear icon whenever the phone field holds text and hides it when the field is
        // empty, e.g. deleting the last digit hides it again.
        phoneEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                getClearButton(BindingPhoneActivity.this)
                        .setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        bindingNowButton.setOnClickListener(this);
        jumpText.setOnClickListener(this);
        jumpText.setVisibility(jumpVisible ? View.VISIBLE : View.GONE);
        captchaButton.setOnClickListener(this);
        voiceCaptchaButton.setOnClickListener(this);
        areaCodeLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        topLayout.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        //设置沉浸布局
        setImmerseLayout(topLayout);

        // Hides the voice-code button at start, since voiceCaptchaReady is still false whatever
        // the area code shows.
        updateVoiceCaptchaVisibility();

        //动态获取手机储存读取权限
        permissionRequest = PermissionUtil.with(activity)
                .request(Permissions.STORAGE)
                .onAllGranted(new Func() {
                    // Both callbacks of this first storage request are empty, so it only asks
                    // early. It uses request code 1, as saveAccountAndLogin does later.
                    @Override
                    public void call() {
                    }
                })
                .onAnyDenied(new Func() {
                    @Override
                    public void call() {
                    }
                })
                .ask(1);
    }

    /**
     * 绑定三方账号
     *
     * @param phoneNum      手机号
     * @param captchaNum    验证码
     * @param areaCode      区号
     * @param recommendCode 推广码
     */
    private void bindThirdPartyAccount(String phoneNum, String captchaNum, String areaCode, String recommendCode) {
        new ProgressDialogTask<Void, Void, ApiResponseWithAll>(getSupportFragmentManager(), null) {
            @Override
            public ApiResponseWithAll doTask(Void... params) throws Exception {
                // doTask makes the network call; its return value or thrown exception selects
                // onSuccess or onException below.
                return DsModel.model().accountApiThirdLoginBinding(phoneNum, captchaNum, areaCode, recommendCode);
            }

            @Override
            public void onSuccess(ApiResponseWithAll result) {
                // Result 0 counts as success: the cached account gets the new phone, is saved
                // locally, and the success dialog is shown. Any other result shows the server's
                // message and leaves the screen open.
                if (result.result == 0) {
                    //保存用户手机号
                    Account account = AccountCache.getInstance().getAccount();
                    account.phone = phoneNum;
                    AccountUtil.saveUserInfoToLocal(BindingPhoneActivity.this, account);
                    showBindingSuccess(BindingPhoneActivity.this, account);
                } else {
                    Toaster.show(getActivity(BindingPhoneActivity.this), result.message);
                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(getActivity(BindingPhoneActivity.this), exception,
                        getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    //微信登录请求
    private void bindWxAccount(RequestLoginData loginRequestData) {
        new ProgressDialogTask<Void, Void, LoginByWxUidData>(getSupportFragmentManager(), null) {

            @Override
            public LoginByWxUidData doTask(Void... params) throws Exception {
                // Sends the WeChat identity fields from the launch data together with the phone,
                // code, area code and referral that submitBinding just copied into it.
                return DsModel.model().bindingAccountByWxUid(loginRequestData.uid, loginRequestData.openId,
                        loginRequestData.nickname, loginRequestData.icon, loginRequestData.phone, loginRequestData.verificationCode,
                        loginRequestData.itc, loginRequestData.recommendCode);
            }

            @Override
            public void onSuccess(LoginByWxUidData modelLoginAccount) {
                // A null response ends the flow without a message, leaving the user on this
                // screen.
                if (modelLoginAccount == null) {
                    return;
                }
                // Repackages the response into the LoginData shape saveAccountAndLogin expects.
                // The token is kept on LoginData and copied onto the account there.
                LoginData loginData = new LoginData();
                Account account = new Account();
                account.userId = modelLoginAccount.userId;
                account.nickName = modelLoginAccount.nickname;
                account.avatar = modelLoginAccount.avatar;
                account.phone = modelLoginAccount.phone;
                account.itc = modelLoginAccount.itc;
                loginData.accountVO = account;
                loginData.token = modelLoginAccount.token;
                // This sign-in has no password, so an empty string is stored with the account.
                String password = "";
                Toasts.show(getActivity(BindingPhoneActivity.this), getString(R.string.fillSuccessfullyEntering));
                completeLogin(BindingPhoneActivity.this, loginData, password);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(getActivity(BindingPhoneActivity.this), exception,
                        getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 发送验证码
     *
     * @param phone  手机号
     * @param itc    区号
     * @param source 用户来源
     * @param type   验证码类型
     */
    private void sendVerificationCode(String phone, String itc, String source, int type) {
        // Repeats the empty-phone check done in onClick, so the method also holds when called
        // directly.
        if (TextUtils.isEmpty(phone)) {
            Toasts.show(activity, getResources().getString(R.string.input_empty_phone));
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
                            switch (resultError.result) {
                                // Result 201 starts the countdown even though the request failed,
                                // so the buttons lock as if a code had been sent. The error toast
                                // below is still shown.
                                case 201: //验证码重复请求
                                    startCountdown(BindingPhoneActivity.this);
                                    break;
                            }
                        }
                    }
                }
                // Runs for every failure, including the 201 case above.
                Toaster.show(activity, exception, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                return DsModel.model().getVerificationCode(itc, phone, source, type);
            }

            @Override
            public void onSuccess(String s) {
                // The returned string is used as the toast text, then the countdown locks both
                // code buttons.
                super.onSuccess(s);
                Toaster.show(activity, s);
                startCountdown(BindingPhoneActivity.this);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 发送语音验证码
     */
    private void sendVoiceCode(String phone, int useMode, String source) {
        new ProgressDialogTask<Void, Void, ApiResponseWithAll>(getSupportFragmentManager(), null) {
            @Override
            public ApiResponseWithAll doTask(Void... params) throws Exception {
                // Sent with the use mode and source chosen in onClick (3 and "ssds") and with no
                // area code.
                return DsModel.model().getVoiceSms(phone, useMode, source);
            }

            @Override
            public void onSuccess(ApiResponseWithAll apiResponseWithAll) {
                super.onSuccess(apiResponseWithAll);
                // Only result 0 starts the countdown. Other results show the server message and
                // leave the buttons enabled.
                if (apiResponseWithAll.result == 0) {
                    startCountdown(BindingPhoneActivity.this);
                    Toaster.show(getActivity(BindingPhoneActivity.this),
                            getResources().getString(R.string.voice_sms_toast));
                } else {
                    Toaster.show(getActivity(BindingPhoneActivity.this), apiResponseWithAll.message);
                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toasts.show(getActivity(BindingPhoneActivity.this), exception,
                        getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    //账户登录完成，进行保存和账户信息更新
    private void saveAccountAndLogin(final LoginData data, String pwd) {
        final Account loginAccount = data.accountVO;
        // Copies the password and token onto the account before it is loaded into AccountCache, so
        // the cache holds both.
        loginAccount.password = pwd;
        loginAccount.token = data.token;
        AccountCache.getInstance().loadAccount(loginAccount);
        Skeleton.component().dsNavigator().SendAccountMessage("" + loginAccount.token, loginAccount.userId);
        // Callers that launched with this action get the partner back-stage screen right away,
        // before the permission prompt below.
        if ("EXTRA_IS_PARTNER".equals(getIntent().getAction())) {
            startActivity(PartnerBackStageActivity.actionView(activity));
        }
        //动态获取手机储存读取权限
        permissionRequest = PermissionUtil.with(activity)
                .request(Permissions.STORAGE)
                .onAllGranted(new Func() {
                    @Override
                    public void call() {
                        // Local save, settings login, RESULT_OK with the account under "account",
                        // and finish all wait for storage permission. On denial only a toast is
                        // shown and the activity stays open.
                        AccountUtil.saveUserInfoToLocal(getActivity(BindingPhoneActivity.this), loginAccount);
                        SettingsManager.login(loginAccount.userId, loginAccount.imId + "", data.token,
                                loginAccount.itc, loginAccount.phone, pwd);
                        Intent intent = new Intent();
                        intent.putExtra("account", loginAccount);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .onAnyDenied(new Func() {
                    @Override
                    public void call() {
                        Toaster.show(getActivity(BindingPhoneActivity.this),
                                getResources().getString(R.string.require_wirite_permission));
                    }
                })
                .ask(1);
    }

    /**
     * 根据当前设置，更新语音验证码显示状态
     */
    private void updateVoiceCaptchaVisibility() {
        // Exact text match: only the area code "86" with no prefix or spaces counts as mainland.
        boolean selectMainlandArea = areaCodeText.getText().toString().equals("86");
        if (selectMainlandArea && voiceCaptchaReady) {
            voiceCaptchaButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            voiceCaptchaButton.setVisibility(View.INVISIBLE);
        }
    }

    //绑定成功提示
    private void showBindingSuccessDialog(Account account) {
        // No dialog is shown for a null account.
        if (account == null) {
            return;
        }
        DialogUtils.showRegisterSuccessDialog(this, getResources().getString(R.string.success_binding),
                getResources().getString(R.string.go_on_fill_message),
                getResources().getString(R.string.not_now), getResources().getString(R.string.go_to_fill),
                new DialogUtils.OnDialogListener() {
                    @Override
                    public void clickNegative() {
                        // "Not now" closes this screen; the positive button opens the user-info
                        // screen flagged as coming from registration and then closes this one.
                        finish();
                    }

                    @Override
                    public void clickPositive() {
                        Intent intent = Skeleton.component().userNavigator().gotoUserInfo();
                        intent.putExtra("EXTRA_FROM_REGISTER", true);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    //计时器开始
    private void startTimer() {
        // A fresh countdown lasts 60 seconds, and a pending one resumes from the stored remainder,
        // e.g. 25 seconds left gives a new 25-second timer.
        long countTime = countdownSeconds == 0 ? 60 : countdownSeconds;
        // Only a negative stored value reaches this branch; it is reset to 0 and no timer starts.
        if (countTime <= 0) {
            countdownSeconds = 0;
            return;
        }
        // Cancels any running timer first, so two timers never update the buttons at once.
        stopTimer();
        countDownTimer = new CountDownTimer(countTime * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left; e.g. 42,500 ms gives countdownSeconds 42 and button text
                // "(42s)".
                countdownSeconds = (int) (millisUntilFinished / 1000);
                captchaButton.setSelected(true);
                captchaButton.setEnabled(false);
                captchaButton.setText("(" + String.valueOf(countdownSeconds) + "s)");
                captchaButton.setBackgroundResource(R.drawable.common_shape_gray_radius_15);
                voiceCaptchaButton.setEnabled(false);
                voiceCaptchaButton.setTextColor(getResources().getColor(R.color.normal_text));
            }

            @Override
            public void onFinish() {
                // Order matters here. stopTimer resets the text to the get-code string and hides
                // the voice button. The next lines then overwrite the text with the re-acquire
                // label and re-show the voice button through updateVoiceCaptchaVisibility once
                // voiceCaptchaReady is true.
                countdownSeconds = 0;
                stopTimer();
                captchaButton.setText(getResources().getString(R.string.reacquire));
                captchaButton.setEnabled(true);
                captchaButton.setBackgroundResource(R.drawable.common_shape_orange_radius_15);
                voiceCaptchaButton.setEnabled(true);
                voiceCaptchaButton.setTextColor(getResources().getColor(R.color.partner_voice_code));
                voiceCaptchaReady = true;
                updateVoiceCaptchaVisibility();
            }
        };
        countDownTimer.start();
    }

    //计时器停止
    private void stopTimer() {
        // When no timer exists nothing changes, so a second call, e.g. from onDestroy after
        // onFinish, leaves the buttons as they are.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            captchaButton.setText(getResources().getString(R.string.get_captcha));
            voiceCaptchaButton.setVisibility(View.INVISIBLE);
        }
    }

    //提交绑定手机号
    private void submitBinding() {
        // All four inputs are trimmed. Phone and code are required, while an empty referral code
        // is sent as is.
        String phone = phoneEditText.getText().toString().trim();
        String areaCode = areaCodeText.getText().toString().trim();
        String captcha = captchaEditText.getText().toString().trim();
        String referCode = referEditText.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toaster.show(this, getResources().getString(R.string.input_empty_phone));
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            Toaster.show(this, getResources().getString(R.string.input_empty_captcha));
            return;
        }

        //微信登录过来的需要调用微信登录接口，否则调用正常绑定三方账号接口
        if (loginRequestData != null) {
            // Writes the form values into the launch data object, which bindWxAccount then sends
            // whole.
            loginRequestData.phone = phone;
            loginRequestData.itc = areaCode;
            loginRequestData.verificationCode = captcha;
            loginRequestData.recommendCode = referCode;
            bindWxAccount(loginRequestData);
        } else {
            // Without launch data, the plain binding call gets the same four values.
            bindThirdPartyAccount(phone, captcha, areaCode, referCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results count only when OK and carrying data. Request 111 is the area picker started
        // from onClick, and the new code decides again whether the voice button may show.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 111: //选择国家区号
                    String areaCode = data.getStringExtra("REQUEST_AREA_CODE");
                    areaCodeText.setText(areaCode);
                    updateVoiceCaptchaVisibility();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to whichever request was built last; both requests ask with code 1.
        permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvBindingNow) { //立即绑定
            submitBinding();
        } else if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvGetCaptcha) { //获取验证码
            String phone = phoneEditText.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                Toaster.show(this, getResources().getString(R.string.input_empty_phone));
                return;
            }
            // Text codes use type 3 and source "ssds", with the area code taken from the label as
            // displayed.
            String itc = areaCodeText.getText().toString().trim();
            String source = "ssds";
            int type = 3;
            sendVerificationCode(phone, itc, source, type);
        } else if (id == R.id.ivEditTextClear) { //清空EditText
            phoneEditText.getText().clear();
        } else if (id == R.id.tvVoiceCaptcha) { //语音验证码
            String phone = phoneEditText.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                Toaster.show(activity, getResources().getString(R.string.input_empty_phone));
                return;
            }
            // The voice request carries no area code; the button is only visible when the area
            // code is "86".
            sendVoiceCode(phone, 3, "ssds");
        } else if (id == R.id.llAreaCode) { //选择区域代码
            // Request code 111 must match the case in onActivityResult.
            startActivityForResult(new Intent(this, AreaSelectActivity.class), 111);
        } else if (id == R.id.tvJump) {  //跳过
            finish();
        }
    }

    /**
     * These static helpers let the anonymous listeners and tasks reach private members and methods
     * through an explicit activity argument.
     */
    public static ImageView getClearButton(BindingPhoneActivity activity) {
        return activity.clearButton;
    }

    public static void startCountdown(BindingPhoneActivity activity) {
        activity.startTimer();
    }

    public static void refreshVoiceCaptchaVisibility(BindingPhoneActivity activity) {
        activity.updateVoiceCaptchaVisibility();
    }

    public static BindingPhoneActivity getActivity(BindingPhoneActivity activity) {
        // Returns the self-reference saved in onCreate, the same instance as the argument once
        // onCreate has run.
        return activity.activity;
    }

    public static void completeLogin(BindingPhoneActivity activity, LoginData loginData, String password) {
        activity.saveAccountAndLogin(loginData, password);
    }

    public static void showBindingSuccess(BindingPhoneActivity activity, Account account) {
        activity.showBindingSuccessDialog(account);
    }

    public static int getCountdownSeconds(BindingPhoneActivity activity) {
        return activity.countdownSeconds;
    }

    /**
     * Returns the value it stored so the call can be used inside an expression.
     */
    public static int setCountdownSeconds(BindingPhoneActivity activity, int countdownSeconds) {
        activity.countdownSeconds = countdownSeconds;
        return countdownSeconds;
    }

    public static TextView getCaptchaButton(BindingPhoneActivity activity) {
        return activity.captchaButton;
    }

    public static TextView getVoiceCaptchaButton(BindingPhoneActivity activity) {
        return activity.voiceCaptchaButton;
    }

    public static void stopCountdown(BindingPhoneActivity activity) {
        activity.stopTimer();
    }

    /**
     * Like setCountdownSeconds, returns the stored flag. The change takes effect on the button
     * only at the next updateVoiceCaptchaVisibility call.
     */
    public static boolean setVoiceCaptchaReady(BindingPhoneActivity activity, boolean voiceCaptchaReady) {
        activity.voiceCaptchaReady = voiceCaptchaReady;
        return voiceCaptchaReady;
    }
}
