/*
 * Drives a phone-number registration screen that collects phone, area code, captcha and
 * recommender phone, fetches text or voice captchas through DsModel on background
 * ProgressDialogTask runs, and offers WeChat, QQ and Weibo sign-in via UMShareAPI. A shared
 * countdown (countdownTimer plus countdownSeconds) throttles captcha requests, and when it ends it
 * sets voiceCaptchaEnabled so the voice option can appear for area code "86". Third-party profiles
 * flow through loginByWxUid either to the phone-binding screen or to login, which caches the
 * account, asks for storage permission and finishes with RESULT_OK. onCreate must run initView
 * before initEvent and initData because both use the views it binds.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.app.Activity;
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
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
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
import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.tencent.TCModel;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class RegisterActivity extends MainBaseActivity implements View.OnClickListener {

    /**
     * Remote background image that initView loads into backgroundImage through Glide.
     */
    private static final String LOGIN_BG_URL = "https://static.example/login/login_bg.png";

    /**
     * Both storage-permission requests (initData and login) use this code, and
     * onRequestPermissionsResult forwards every result to whichever permissionRequest was built
     * last.
     */
    private final static int PERMISSION_REQUEST_CODE = 101;
    private EditText captchaEditText;
    private TextView captchaButton;

    private TextView loginView;
    private ImageView clearPhoneImage;
    private TextView voiceCaptchaView;
    /**
     * Null whenever no countdown is running; stopTimer relies on that to skip its UI reset.
     */
    private CountDownTimer countdownTimer;
    private ImageView backImage;
    private ImageView backgroundImage;
    private EditText phoneEditText;
    private EditText recommenderPhoneEditText;
    private TextView registerNowView;
    private ImageView qqLoginImage;
    private ImageView weixinLoginImage;
    private ImageView weiboLoginImage;
    private boolean ready = true;
    /**
     * Built first by initData and replaced by login, so a later permission result reaches login's
     * callbacks rather than the startup no-ops.
     */
    private PermissionUtil.PermissionRequestObject permissionRequest;
    private RelativeLayout topLayout;
    private LinearLayout areaCodeLayout;
    private TextView areaCodeText;
    /**
     * Remaining whole seconds of the captcha countdown, rewritten on every tick and reset to 0 on
     * finish; startTimer resumes from it when nonzero and otherwise starts at 60.
     */
    private int countdownSeconds;
    /**
     * Set to true by the countdown's onFinish and read by updateVoiceCaptchaVisibility, so the
     * voice option stays hidden until one text-captcha countdown has completed.
     */
    private boolean voiceCaptchaEnabled;
    /**
     * Its selected state acts as the agreement checkbox; registration and third-party login both
     * stop with a please_check toast while it is unselected.
     */
    private ImageView agreeImage;
    private TextView userAgreementText;
    private TextView secretText;


    // Voice captcha is only offered for the "86" area code once a text captcha countdown has finished
    private void updateVoiceCaptchaVisibility() {
        // Exact string comparison on the label, so a label with extra characters around 86 does
        // not count.
        if (areaCodeText.getText().toString().equals("86") && voiceCaptchaEnabled) {
            voiceCaptchaView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the view's layout space, so surrounding views do
            // not shift when it toggles.
            voiceCaptchaView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * onClick maps QQ to 2, WeChat to 1 and Weibo to 3; any other type skips the install checks
     * and falls back to WeChat through the default of share.
     */
    private void loginWithThirdParty(int type) {
        if (!agreeImage.isSelected()) {
            Toaster.show(this, getResources().getString(R.string.please_check));
            return;
        }
        UMShareAPI api = UMShareAPI.get(this);
        SHARE_MEDIA share = SHARE_MEDIA.WEIXIN;
        switch (type) {
            case 1:
                if (!api.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    Toaster.show(activity, getResources().getString(R.string.please_install_wechat));
                    return;
                }
                share = SHARE_MEDIA.WEIXIN;
                break;
            case 2:
                if (!api.isInstall(this, SHARE_MEDIA.QQ)) {
                    Toaster.show(activity, getResources().getString(R.string.please_install_qq));
                    return;
                }
                share = SHARE_MEDIA.QQ;
                break;
            case 3:
                if (!api.isInstall(this, SHARE_MEDIA.SINA)) {
                    Toaster.show(activity, getResources().getString(R.string.please_install_sina));
                    return;
                }
                share = SHARE_MEDIA.SINA;
                break;

            default:
                break;
        }
        // Authorizes with the chosen platform and fetches its profile; the SDK's answer comes back
        // through onActivityResult, which forwards it to UMShareAPI so that this listener fires.
        api.getPlatformInfo(this, share, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {

            }

            @Override
            public void onComplete(SHARE_MEDIA shareMedia, int i, Map<String, String> map) {
                // Profile keys differ by platform: Weibo supplies "id" and "avatar_hd" where
                // WeChat and QQ supply "openid" and "iconurl". A missing key reaches loginByWxUid
                // as null, and the last argument tags the source as "wx", "qq" or "wb".
                switch (shareMedia) {
                    case WEIXIN:
                        loginByWxUid(map.get("uid"), map.get("openid"), map.get("name"), map.get("iconurl"), "wx");
                        break;
                    case QQ:
                        loginByWxUid(map.get("uid"), map.get("openid"), map.get("name"), map.get("iconurl"), "qq");
                        break;
                    case SINA:
                        loginByWxUid(map.get("uid"), map.get("id"), map.get("name"), map.get("avatar_hd"), "wb");
                        break;
                }

            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, int i, Throwable throwable) {
                // Error and cancel toasts use the application context, so they do not depend on
                // this activity still being shown.
                Toaster.show(getApplicationContext(), getResources().getString(R.string.authorization_failed));
            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia, int i) {
                Toaster.show(getApplicationContext(), getResources().getString(R.string.authorization_cancel));

            }
        });
    }


    /**
     * Runs a ProgressDialogTask whose result picks the route: a null result sends the collected
     * profile to BindingPhoneActivity and closes this screen, while a non-null result is turned
     * into LoginData and handed to login with an empty password.
     */
    private void loginByWxUid(final String uid, final String openId, final String nickname, final String icon, final String sign) {
        new ProgressDialogTask<Void, Void, LoginByWxUidData>(getSupportFragmentManager(), null) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public LoginByWxUidData doTask(Void... params) throws Exception {
                return null;
            }

            @Override
            public void onSuccess(LoginByWxUidData result) {
                super.onSuccess(result);
                if (result == null) {
                    RequestLoginData loginData = new RequestLoginData();
                    loginData.uid = uid;
                    loginData.openId = openId;
                    loginData.nickname = nickname;
                    loginData.icon = icon;
                    // finish() follows so the binding screen replaces this one instead of stacking
                    // on it.
                    startActivity(BindingPhoneActivity.actionView(getActivityForBindPhone(RegisterActivity.this), loginData));
                    finish();
                } else {
                    // Copies each server field into a fresh Account; the token goes on LoginData,
                    // and login later moves it onto the account.
                    LoginData data = new LoginData();
                    Account account = new Account();
                    account.userId = result.userId;
                    account.nickName = result.nickname;
                    account.avatar = result.avatar;
                    account.phone = result.phone;
                    account.itc = result.itc;
                    account.imId = result.imId;
                    data.accountVO = account;
                    data.token = result.token;
                    // An empty password is passed, and login stores it on the account and in
                    // SettingsManager.login.
                    loginWithAccount(RegisterActivity.this, data, "");
                }
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toasts.show(getActivityForLoginError(RegisterActivity.this), ex);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Prefills the phone from the EXTRA_PHONE intent extra and the area code from SettingsManager,
     * then prompts for storage permission right away.
     */
    private void initData() {
        Intent intent = getIntent();
        String phone = intent.getStringExtra("EXTRA_PHONE");
        String areaCode = SettingsManager.getArea();
        if (!TextUtils.isEmpty(phone)) {
            phoneEditText.setText(phone);
        }
        // No visibility refresh is needed after changing the area here, because
        // voiceCaptchaEnabled is still false at startup and the voice view stays hidden
        // regardless.
        if (!TextUtils.isEmpty(areaCode)) {
            areaCodeText.setText(areaCode);
        }

        // Both callbacks are empty, so this request only prompts the user; its result still
        // arrives through onRequestPermissionsResult.
        permissionRequest = PermissionUtil
                .with((FragmentActivity) activity)
                .request(Permissions.STORAGE)
                .onAllGranted(new Func() {
                    @Override
                    public void call() {

                    }
                })
                .onAnyDenied(new Func() {
                    @Override
                    public void call() {

                    }
                })
                .ask(PERMISSION_REQUEST_CODE);
    }

    /**
     * Every clickable view shares this activity as listener, and onClick dispatches on the view
     * id.
     */
    private void initEvent() {
        backImage.setOnClickListener(this);
        registerNowView.setOnClickListener(this);
        loginView.setOnClickListener(this);
        qqLoginImage.setOnClickListener(this);
        weixinLoginImage.setOnClickListener(this);
        weiboLoginImage.setOnClickListener(this);
        captchaButton.setOnClickListener(this);
        areaCodeLayout.setOnClickListener(this);
        voiceCaptchaView.setOnClickListener(this);
        agreeImage.setOnClickListener(this);
        userAgreementText.setOnClickListener(this);
        secretText.setOnClickListener(this);
        clearPhoneImage.setOnClickListener(this);
    }

    /**
     * Binds all views to fields; initEvent and initData dereference these fields, so this must run
     * first.
     */
    private void initView() {
        backImage = findViewById(R.id.ivBack);
        backgroundImage = findViewById(R.id.ivBackground);
        captchaEditText = findViewById(R.id.etYzm);
        captchaButton = findViewById(R.id.tvYzm);
        loginView = findViewById(R.id.tvLogin);
        topLayout = findViewById(R.id.rlTop);
        phoneEditText = findViewById(R.id.etPhone);
        recommenderPhoneEditText = findViewById(R.id.etRecommenderPhone);
        clearPhoneImage = findViewById(R.id.ivEditTextClear);
        voiceCaptchaView = findViewById(R.id.tvVoiceCaptcha);
        registerNowView = findViewById(R.id.tvRegisterNow);
        qqLoginImage = findViewById(R.id.ivQqLogin);
        weixinLoginImage = findViewById(R.id.ivWeixinLogin);
        weiboLoginImage = findViewById(R.id.ivWeiboLogin);
        areaCodeLayout = findViewById(R.id.llAreaCode);
        areaCodeText = findViewById(R.id.tvAreaCode);
        agreeImage = findViewById(R.id.ivAgree);
        userAgreementText = findViewById(R.id.tvUserAgreement);
        secretText = findViewById(R.id.tvSecret);
        phoneEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Clicking the clear icon empties the field, which triggers this watcher again and
                // hides the icon.
                clearPhoneImage.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        // Glide refuses to load into an activity that is already destroyed, so the background load
        // is skipped in that state.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            Glide.with(activity).load(LOGIN_BG_URL).into(backgroundImage);
        }

        setImmerseLayout(topLayout);
        // Hides the voice option at startup because voiceCaptchaEnabled is still false.
        updateVoiceCaptchaVisibility();
    }

    private void onRegisterComplete(String phone, String verificationCode, String areaCode, String recommenderPhone) {

    }


    /**
     * Example: on a first call countdownSeconds is 0, so a CountDownTimer of 60000 ms with 1000 ms
     * ticks is created; if it is restarted while countdownSeconds holds 37, the new timer runs 37
     * seconds.
     */
    private void startTimer() {
        long time = 60;
        if (countdownSeconds != 0) {
            time = countdownSeconds;
        }
        // Reached only when countdownSeconds is negative (settable via setCountdownSeconds); it
        // clamps the value to 0 and starts nothing.
        if (time <= 0) {
            countdownSeconds = 0;
            return;
        }

        // Cancels any running timer first so that two timers never tick on the same button; the
        // text it resets is overwritten by the first onTick.
        stopTimer();
        countdownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59500 ms left shows as 59 seconds.
                countdownSeconds = (int) (millisUntilFinished / 1000);
                captchaButton.setSelected(true);
                captchaButton.setEnabled(false);
                // Shows the remaining seconds followed by the try_again_later string while the
                // button stays disabled.
                captchaButton.setText(getCountdownSeconds(RegisterActivity.this) + getResources().getString(R.string.try_again_later));
                captchaButton.setBackgroundResource(R.drawable.common_shape_gray_radius_15);
                voiceCaptchaView.setEnabled(false);
                voiceCaptchaView.setTextColor(getResources().getColor(R.color.normal_text));
            }

            @Override
            public void onFinish() {
                // Resetting to 0 makes the next startTimer run the full 60 seconds.
                countdownSeconds = 0;
                // stopTimer nulls the timer, sets get_captcha text and hides the voice view; the
                // lines below then overwrite the text with reacquire and re-show the voice view
                // through updateVoiceCaptchaVisibility when the area is 86, so this order matters.
                stopTimer();
                captchaButton.setText(getResources().getString(R.string.reacquire));
                captchaButton.setEnabled(true);
                captchaButton.setBackgroundResource(R.drawable.common_shape_orange_radius_15);
                voiceCaptchaView.setEnabled(true);
                voiceCaptchaView.setTextColor(getResources().getColor(R.color.partner_voice_code));
                voiceCaptchaEnabled = true;
                updateVoiceCaptchaVisibility();
            }
        };
        countdownTimer.start();
    }

    /**
     * Does nothing when no timer exists, so the button text and voice view are reset only when a
     * countdown was actually cancelled.
     */
    private void stopTimer() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
            captchaButton.setText(getResources().getString(R.string.get_captcha));
            voiceCaptchaView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Checks phone, captcha and agreement in that order, and the first failure toasts and returns;
     * the area code is not checked, and the recommender phone may be empty.
     */
    private void submitRegister() {
        final String phone = phoneEditText.getText().toString().trim();
        final String phoneArea = areaCodeText.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toaster.show(this, getResources().getString(R.string.input_empty_phone));
            return;
        }
        String verificationCode = captchaEditText.getText().toString().trim();
        if (TextUtils.isEmpty(verificationCode)) {
            Toaster.show(this, getResources().getString(R.string.input_empty_captcha));
            return;
        }
        if (!agreeImage.isSelected()) {
            Toaster.show(this, getResources().getString(R.string.please_check));
            return;
        }

        String intro = recommenderPhoneEditText.getText().toString().trim();
        onRegisterComplete(phone, verificationCode, phoneArea, intro);
    }


    /**
     * Fetches a user signature from TCModel for account.userId on a background task; onSuccess and
     * onException only defer to the base task.
     */
    private void loadUserSign(final Account account) {
        if (account == null)
            return;
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public String doTask(Void... params) throws Exception {
                return TCModel.model().getUserSign(account.userId);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
            }
        }.executeOnDefaultThreadPool();


    }

    /**
     * Rejects an empty phone, then asks DsModel for a captcha; on success it starts the countdown
     * and toasts the string the server returned.
     */
    private void sendVerificationCode(final String phone, final String areaCode, final String accountType, final int verificationCodeType) {
        if (TextUtils.isEmpty(phone)) {
            Toasts.show(activity, getResources().getString(R.string.input_empty_phone));
            return;
        }

        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public String doTask(Void... params) throws Exception {
                return DsModel.model().getVerificationCode(areaCode, phone,
                        accountType, verificationCodeType);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                startCountdownFrom(RegisterActivity.this);
                Toaster.show(getActivityForCodeSuccess(RegisterActivity.this), result);
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                // Every exception still ends in the error toast below; a result code of 201
                // additionally starts the countdown.
                if (ex instanceof ApiException) {
                    ApiException exception = (ApiException) ex;
                    if (exception.isResultError()) {
                        ApiException.ResultError resultError = exception.getResultError();
                        // 201: a code was already sent, so still run the countdown
                        if (resultError != null && resultError.result == 201) {
                            startCountdownFrom(RegisterActivity.this);
                        }
                    }
                }
                Toaster.show(getActivityForCodeError(RegisterActivity.this), ex, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Takes the code type before the account type, the reverse of sendVerificationCode, and sends
     * no area code; onClick checks for an empty phone before calling it.
     */
    private void sendVoiceCode(final String phone, final int verificationCodeType, final String accountType) {
        new ProgressDialogTask<Void, Void, ApiResponseWithAll>(getSupportFragmentManager(), null) {
            @Override
            public ApiResponseWithAll doTask(Void... params) throws Exception {
                return DsModel.model().getVoiceSms(phone, verificationCodeType, accountType);
            }

            @Override
            public void onSuccess(ApiResponseWithAll result) {
                super.onSuccess(result);
                // A result field of 0 means the voice call was accepted and starts the countdown;
                // any other value shows the server's message and leaves the button usable.
                if (result.result == 0) {
                    startCountdownFrom(RegisterActivity.this);
                    Toaster.show(getActivityForVoiceToast(RegisterActivity.this), getResources().getString(R.string.voice_sms_toast));
                } else {
                    Toaster.show(getActivityForVoiceError(RegisterActivity.this), result.message);
                }
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toasts.show(getActivityForVoiceException(RegisterActivity.this), ex, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Rejects isGreat accounts, sends phoneless accounts to phone binding, and otherwise caches
     * the account and finishes once storage permission is granted; the broadcast and
     * user-signature load at the end run whatever the permission outcome.
     */
    private void login(final LoginData loginData, final String password) {
        final Account account = loginData.accountVO;
        if (account == null) return;

        //老师账号无法登录
        if (account.isGreat == 1) {
            Toaster.show(this, "老师账号无法登陆用户端！");
            finish();
            return;
        }
        // Example: with a saved id of 0 and a userId of 42, the id 42 is saved and binding opens;
        // the next login for user 42 matches the saved id and continues without a phone.
        if (TextUtils.isEmpty(account.phone)) {
            if (SettingsManager.getThirdLoginAccountId() != account.userId) {
                SettingsManager.saveThirdLoginAccountId(account.userId);
                startActivity(BindingPhoneActivity.actionView(activity, true));
                return;
            }
        }
        // Account state is cached and announced before the permission request, so it is in place
        // even if the user denies storage.
        SettingsManager.setEntryAppAdvertise(true);
        account.password = password;
        account.token = loginData.token;
        AccountCache.getInstance().loadAccount(account);
        Skeleton.component().dsNavigator().SendAccountMessage(account.token + "", account.userId);

        // Setting RESULT_OK now means a caller sees success even if permission is denied; on grant
        // the result is replaced with one carrying the account extra.
        setResult(RESULT_OK);

        // Replaces the startup request, so onRequestPermissionsResult now reaches these callbacks.
        permissionRequest = PermissionUtil
                .with((FragmentActivity) activity)
                .request(Permissions.STORAGE)
                .onAllGranted(new Func() {
                    @Override
                    public void call() {
                        AccountUtil.saveUserInfoToLocal(getActivityForUserInfo(RegisterActivity.this), account);
                        SettingsManager.login(account.userId, account.imId + "", loginData.token, account.itc, account.phone, password);
                        Intent intent = new Intent();
                        intent.putExtra("account", account);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .onAnyDenied(new Func() {
                    @Override
                    public void call() {
                        // A denial leaves this screen open without saving user info locally.
                        Toaster.show(getActivityForPermissionDenied(RegisterActivity.this), getResources().getString(R.string.require_wirite_permission));
                    }
                })
                .ask(PERMISSION_REQUEST_CODE);

        // Sent right away rather than after the permission result, with WIND_FIRST set to true.
        Intent intent = new Intent();

        intent.setAction("WIND_ACTION");
        intent.putExtra("WIND_FIRST", true);

        sendBroadcast(intent);

        loadUserSign(account);
    }

    /**
     * View binding, listeners and data loading must run in this order because the later steps use
     * the bound views.
     */
    @RequiresApi(api = 16)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();
        initEvent();
        initData();
    }

    @Override
    public void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the resultCode check so the share SDK also sees cancelled and failed
        // results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null)
            return;
        switch (requestCode) {
            // 111 matches the area-selection request started from onClick; the visibility refresh
            // follows because the voice option depends on area 86.
            case 111:
                String areaCode = data.getStringExtra("REQUEST_AREA_CODE");
                areaCodeText.setText(areaCode);
                updateVoiceCaptchaVisibility();
                break;
            default:
                break;

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvRegisterNow) {
            submitRegister();
        } else if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvLogin) {
            // Opens LoginActivity and finishes so the two screens replace each other rather than
            // stack.
            startActivity(LoginActivity.actionView(activity));
            finish();
        } else if (id == R.id.ivAgree) {
            agreeImage.setSelected(!agreeImage.isSelected());
        } else if (id == R.id.tvUserAgreement) {
            String url = Skeleton.component().appNavigator().getResourcePrefixUrl() + "/user_agreement.html";
            String appName = Skeleton.component().appNavigator().getAppName();
            // The title comes from the baiyi_protocol format string filled with the app name; the
            // page path is appended to the navigator's resource prefix.
            startActivity(WebViewActivity.actionView(activity, String.format(getResources().getString(R.string.baiyi_protocol), appName), url));
        } else if (id == R.id.tvSecret) {
            String url = Skeleton.component().appNavigator().getResourcePrefixUrl() + "/secret.html";
            startActivity(WebViewActivity.actionView(activity, getResources().getString(R.string.secret_protocol), url));
        } else if (id == R.id.ivQqLogin) {
            loginWithThirdParty(2);
        } else if (id == R.id.ivWeixinLogin) {
            loginWithThirdParty(1);
        } else if (id == R.id.ivWeiboLogin) {
            loginWithThirdParty(3);
        } else if (id == R.id.tvYzm) {
            String phone = phoneEditText.getText().toString().trim();
            String ssds = areaCodeText.getText().toString().trim();
            // Account type "ssds" and code type 2 are fixed here and match the voice-captcha call
            // below.
            sendVerificationCode(phone, ssds, "ssds", 2);
        } else if (id == R.id.ivEditTextClear) {
            phoneEditText.getText().clear();
        } else if (id == R.id.llAreaCode) {
            // Request code 111 is what onActivityResult checks to read REQUEST_AREA_CODE.
            Intent intent = new Intent(activity, AreaSelectActivity.class);
            startActivityForResult(intent, 111);
        } else if (id == R.id.tvVoiceCaptcha) {
            String phone = phoneEditText.getText().toString().trim();
            // sendVoiceCode has no empty-phone guard of its own, so the check happens here.
            if (TextUtils.isEmpty(phone)) {
                Toaster.show(activity, getResources().getString(R.string.input_empty_phone));
                return;
            }
            sendVoiceCode(phone, 2, "ssds");
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionRequest is assigned in initData during onCreate, so a request exists before
        // any permission result can come back.
        permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * These static helpers take the activity as thizz and forward to its private fields and
     * methods; the anonymous task and permission callbacks in this class reach instance state
     * through them.
     */
    public static ImageView getClearPhoneImage(RegisterActivity thizz) {
        return thizz.clearPhoneImage;
    }

    /**
     * Used after a captcha is sent, and after error 201, to start or resume the countdown.
     */
    public static void startCountdownFrom(RegisterActivity thizz) {
        thizz.startTimer();
    }

    public static Activity getActivityForVoiceToast(RegisterActivity thizz) {
        return thizz.activity;
    }

    public static Activity getActivityForVoiceError(RegisterActivity thizz) {
        return thizz.activity;
    }

    public static Activity getActivityForVoiceException(RegisterActivity thizz) {
        return thizz.activity;
    }

    public static Activity getActivityForPermissionDenied(RegisterActivity thizz) {
        return thizz.activity;
    }

    public static Activity getActivityForUserInfo(RegisterActivity thizz) {
        return thizz.activity;
    }

    public static Activity getActivityForBindPhone(RegisterActivity thizz) {
        return thizz.activity;
    }

    public static void loginWithAccount(RegisterActivity thizz, LoginData loginData, String password) {
        thizz.login(loginData, password);
    }

    public static Activity getActivityForLoginError(RegisterActivity thizz) {
        return thizz.activity;
    }

    public static void loginByWxUidFrom(RegisterActivity thizz, String uid, String openId, String nickname, String icon, String sign) {
        thizz.loginByWxUid(uid, openId, nickname, icon, sign);
    }

    public static Activity getActivityForCodeSuccess(RegisterActivity thizz) {
        return thizz.activity;
    }

    public static Activity getActivityForCodeError(RegisterActivity thizz) {
        return thizz.activity;
    }

    /**
     * Read by onTick to build the seconds shown on the captcha button.
     */
    public static int getCountdownSeconds(RegisterActivity thizz) {
        return thizz.countdownSeconds;
    }

    /**
     * Assigns the field and returns the value assigned.
     */
    public static int setCountdownSeconds(RegisterActivity thizz, int countdownSeconds) {
        return thizz.countdownSeconds = countdownSeconds;
    }

    public static TextView getCaptchaButton(RegisterActivity thizz) {
        return thizz.captchaButton;
    }

    public static TextView getVoiceCaptchaView(RegisterActivity thizz) {
        return thizz.voiceCaptchaView;
    }

    public static void stopCountdownFrom(RegisterActivity thizz) {
        thizz.stopTimer();
    }

    /**
     * Assigns the flag and returns the new value; call refreshVoiceCaptchaVisibility afterwards so
     * the view matches it.
     */
    public static boolean setVoiceCaptchaEnabled(RegisterActivity thizz, boolean voiceCaptchaEnabled) {
        return thizz.voiceCaptchaEnabled = voiceCaptchaEnabled;
    }

    public static void refreshVoiceCaptchaVisibility(RegisterActivity thizz) {
        thizz.updateVoiceCaptchaVisibility();
    }
}
