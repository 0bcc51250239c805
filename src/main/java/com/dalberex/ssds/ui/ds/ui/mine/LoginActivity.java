/*
 * Runs the sign-in screen, offering phone login by SMS or voice verification code, phone plus
 * password login, and WeChat authorization followed by phone binding when no account matches.
 * onCreate reads intent extras, then initView, initData and initEvent build the UI; taps go
 * through onClick, which checks input and starts a ProgressDialogTask that calls DsModel. A
 * returned Account always goes to handleLoginResult, which either opens the new-device dialog or
 * runs onLoginSuccess to store the session and finish. The loginType and captchaIsLogin fields
 * decide which views are shown. A CountDownTimer, shared by both code buttons, throttles code
 * requests.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bc.ymwh.entity.bus.LoginEvent;
import com.bc.ymwh.main.data.KTMainModel;
import com.bc.ymwh.main.ui.mine.SafetyVerifyActivity;
import com.bc.ymwh.main.ui.mine.UnbindDetailsActivity;
import com.dalberex.ssds.common.data.SpannableRich;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.data.api.ApiResponseWithAll;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.dialog.VerifyIDCardDialog;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.ClickHelper;
import com.dalberex.ssds.common.util.MobileCheckUtil;
import com.dalberex.ssds.common.util.Permissions;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.account.AccountObserver;
import com.dalberex.ssds.skeleton.account.AccountUtil;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.RequestLoginData;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.home.AreaSelectActivity;
import com.dalberex.ssds.ui.ds.util.MD5Util;
import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.tencent.TCModel;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Handles all clicks itself through onClick, dispatching on view id, so every clickable view
 * registered in initEvent must have a branch there.
 */
public class LoginActivity extends MainBaseActivity implements View.OnClickListener {

    private static final int STORAGE_PERMISSION_REQUEST = 101;

    private Toolbar toolbar;

    /**
     * The phone field is shared by every mode, including code login, password login and WeChat
     * phone binding.
     */
    private EditText phoneEdit, verificationCodeInput, passwordInput;
    private TextView retrievePasswordText, accountPasswordTab, areaText, verificationCodeButton, voiceCodeButton;
    private TextView  guidePhoneText,agreeText,guideAgreeText,verificationLoginTab,phoneLoginTab,bindPhoneButton;
    private CheckBox agreeCheckBox, guideAgreeCheckBox;
    private ImageView showPasswordIcon, clearPhoneIcon;
    private LinearLayout verificationCodeLayout, passwordLayout,loginMethodLayout, toolbarLayout, guideWxLoginLayout, agreeLayout;
    private SimpleTextWatcher phoneTextWatcher;
    /**
     * Set to this in onCreate and used as the Context for toasts and navigation; it is null until
     * onCreate runs.
     */
    private LoginActivity loginActivity;
    private View includeLayout;

    // 已选的区号信息
    private String areaCode = "86";



    //显示密码 false不显示，true显示
    private boolean isPasswordChecked = false;
    // 验证码登陆还是注册
    private boolean captchaIsLogin = true;
    //微信注册信息
    private RequestLoginData requestLoginData;

    /**
     * Screen mode: 0 is the default view, 1 is set when the guide phone entry is tapped, and 2 is
     * set when a WeChat user has no account and must bind a phone; it comes from the
     * EXTRA_WX_OR_PHONE intent extra.
     */
    private int loginType = 0;
        //绑定手机号
    private boolean isBindPhone = false;
    /**
     * Comes from the EXTRA_CB_USER_AGREEMENT extra and gives the starting state of both agreement
     * checkboxes when loginType is neither 1 nor 2.
     */
    private boolean restrictionsWay = false;

    /**
     * At most one timer runs at a time, because startTimer cancels the old one before creating a
     * new one.
     */
    private CountDownTimer captchaTimer;
    /**
     * Seconds left on the code cooldown, updated on each tick. stopTimer does not reset it, so a
     * later startTimer resumes from the last value; only 0 means a fresh 60-second run.
     */
    private int captchaCountdown;
    private VerifyIDCardDialog verifyIdCardDialog;
    private String saveString;

    // 权限申请
    private PermissionUtil.PermissionRequestObject permissionRequest;

    /**
     * Returns the loginActivity field of the given instance, which is that same instance once
     * onCreate has run.
     */
    public static LoginActivity getSelfActivity(LoginActivity loginActivity) {
        return loginActivity.loginActivity;
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task rather than
     * stacking a second login screen.
     */
    public static Intent actionView(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * Variant that combines FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_CLEAR_TASK, for callers that
     * want the screens above or in the task cleared.
     */
    public static Intent actionViewClear(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }



    /**
     * Static accessors like this take the activity as a parameter and read or write its private
     * fields; the anonymous watcher, timer and task callbacks call them with LoginActivity.this.
     */
    public static ImageView getClearPhoneIcon(LoginActivity loginActivity) {
        return loginActivity.clearPhoneIcon;
    }



    /**
     * Read by the timer's onTick to build the countdown label just after it is updated.
     */
    public static int getCaptchaCountdown(LoginActivity loginActivity) {
        return loginActivity.captchaCountdown;
    }

    /**
     * Returns the value it stores, so callers can chain it.
     */
    public static int setCaptchaCountdown(LoginActivity loginActivity, int captchaCountdown) {
        loginActivity.captchaCountdown = captchaCountdown;
        return captchaCountdown;
    }

    public static TextView getVerificationCodeButton(LoginActivity loginActivity) {
        return loginActivity.verificationCodeButton;
    }
    public static TextView getVoiceCodeButton(LoginActivity loginActivity) {
        return loginActivity.voiceCodeButton;
    }

    /**
     * Cancels the running code timer and restores the button label; does nothing if no timer is
     * active.
     */
    public static void stopCountdown(LoginActivity loginActivity) {
        loginActivity.stopTimer();
    }
    /**
     * When true, switchLoginMode shows the voice-code button in code mode; the timer's onFinish
     * sets it after the first cooldown ends.
     */
    private boolean bothWayButVoiceCode = false;
    /**
     * Sets the flag that lets the voice-code button appear and returns the same value.
     */
    public static boolean setVoiceCodeAvailable(LoginActivity loginActivity, boolean available) {
        loginActivity.bothWayButVoiceCode = available;
        return available;
    }

    /**
     * Returns the area code currently sent with every login, code and binding request.
     */
    public static String getAreaCode(LoginActivity loginActivity) {
        return loginActivity.areaCode;
    }

    /**
     * Restores saved phone and area, sets the agreement checkboxes, and builds the clickable
     * agreement text. It must run after initView because it writes to views found there.
     */
    private void initData() {
        //初始化
        boolean isChecked = true;
        // Modes 1 and 2 start with the agreement checked; the default mode takes the value from
        // the EXTRA_CB_USER_AGREEMENT extra.
        if (loginType == 1 || loginType == 2) {
            isChecked = true;
        } else {
            isChecked = restrictionsWay;
        }

        // Both checkboxes start in the same state, because the guide entries check
        // guideAgreeCheckBox while submitLogin checks agreeCheckBox.
        agreeCheckBox.setChecked(isChecked);
        guideAgreeCheckBox.setChecked(isChecked);

        // Phone and area are saved by SettingsManager, for example by handleLoginResult before the
        // new-device dialog, so the fields are prefilled on the next visit.
        String phone = SettingsManager.getPhone();
        String area = SettingsManager.getArea();

        // The clear icon is shown only when there is phone text; the watcher in initEvent keeps
        // this in sync after the user types.
        clearPhoneIcon.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(phone)) {
            phoneEdit.setText(phone);
        }
        // An empty saved area keeps the default areaCode; otherwise the label shows the code with
        // a plus sign, for example "+" followed by the saved value.
        if (!TextUtils.isEmpty(area)) {
            areaCode = area;
            areaText.setText(new StringBuilder().append("+").append(area));
        }

        //协议处理
        String contentString1 = getResources().getString(R.string.login_tip);
        String contentString2 = getResources().getString(R.string.service_terms);
        String contentString3 = getResources().getString(R.string.and);
        String contentString4 = getResources().getString(R.string.secret_terms);

        // The agreement line is the four resource strings joined in order: tip, service terms,
        // connector, privacy terms.
        String agreementText = contentString1 + contentString2 + contentString3 + contentString4;
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(agreementText);
        contentString1 = getResources().getString(R.string.login_tip);
        contentString2 = getResources().getString(R.string.service_terms);
        contentString3 = getResources().getString(R.string.and);
        contentString4 = getResources().getString(R.string.secret_terms);

        // Start offset of the privacy-terms part, equal to the summed lengths of the first three
        // strings. For lengths 5, 4 and 1 the privacy span starts at 10.
        int countStar2 = contentString1.length() + contentString2.length() + contentString3.length();

        SpannableRich spannableRich = new SpannableRich();
        spannableRich.setContent(agreementText);
        spannableRich.setColor1(getResources().getColor(R.color.main_color));
        // The service-terms span runs from the end of the tip to tip plus terms length; with
        // lengths 5 and 4 that is offsets 5 to 9.
        spannableRich.setStart(contentString1.length());
        spannableRich.setStartEnd(contentString1.length() + contentString2.length());
        // The privacy span runs from countStar2 to countStar2 plus its own length; with countStar2
        // of 10 and length 4 that is offsets 10 to 14.
        spannableRich.setEndStart(countStar2);
        spannableRich.setEndEnd(countStar2 + contentString4.length());
        // RichTextUtil turns the two ranges into clickable spans coloured main_color, and the
        // listener opens the matching agreement page in WebViewActivity.
        SpannableStringBuilder sb2 = RichTextUtil.getSpannableText(spannableRich, new RichTextUtil.OnRichTextListener() {
            @Override
            public void onPrivacyAgreement() {
                // The page URL is the app's H5 base URL from the navigator plus a fixed agreement
                // path.
                String url = Skeleton.component().appNavigator().getAppH5Url() + "/agreement/secret.html";
                startActivity(WebViewActivity.actionView(getSelfActivity(LoginActivity.this), getResources().getString(R.string.secret_protocol), url));
            }

            @Override
            public void onServiceAgreement() {
                // The service agreement title is formatted with the app name returned by the
                // navigator.
                String url = Skeleton.component().appNavigator().getAppH5Url() + "/agreement/user_agreement.html";
                String name = Skeleton.component().appNavigator().getAppName();
                startActivity(WebViewActivity.actionView(getSelfActivity(LoginActivity.this),
                        String.format(getResources().getString(R.string.baiyi_protocol), name), url));
            }

        });

        // LinkMovementMethod is needed for clickable spans in a TextView to react to taps; without
        // it the agreement links do nothing. The same text goes into both agreement views.
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());
        agreeText.setText(sb2);
        guideAgreeText.setMovementMethod(LinkMovementMethod.getInstance());
        guideAgreeText.setText(sb2);
    }

    /**
     * Wires every interactive view to onClick and adds the phone watcher; it must run after
     * initView so that the views exist.
     */
    private void initEvent() {
        // The toolbar back arrow just closes the screen without setting a result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        verificationLoginTab.setOnClickListener(this);
        verificationCodeButton.setOnClickListener(this);
        voiceCodeButton.setOnClickListener(this);
        showPasswordIcon.setOnClickListener(this);
        phoneLoginTab.setOnClickListener(this);
        accountPasswordTab.setOnClickListener(this);
        retrievePasswordText.setOnClickListener(this);
        clearPhoneIcon.setOnClickListener(this);
        areaText.setOnClickListener(this);
        agreeCheckBox.setOnClickListener(this);
        guideAgreeCheckBox.setOnClickListener(this);
        guideWxLoginLayout.setOnClickListener(this);
        guidePhoneText.setOnClickListener(this);
        bindPhoneButton.setOnClickListener(this);

        // After each edit, shows the clear icon only while the phone field has text. The watcher
        // is kept in a field so onDestroy can remove it.
        phoneTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                getClearPhoneIcon(LoginActivity.this).setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        };
        phoneEdit.addTextChangedListener(phoneTextWatcher);
    }

    /**
     * Finds all views, hides tv_just_around, and applies the layout for the current loginType,
     * which onCreate has already read from the intent.
     */
    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        TextView tvJustAround = findViewById(R.id.tv_just_around);
        phoneEdit = findViewById(R.id.et_phone);
        areaText = findViewById(R.id.tv_area);
        agreeCheckBox = findViewById(R.id.cb_agree);
        guideAgreeCheckBox = findViewById(R.id.cb_guide_agree);

        agreeText = findViewById(R.id.tv_agree);
        guideAgreeText = findViewById(R.id.tv_guide_agree);
        clearPhoneIcon = findViewById(R.id.icon_et_clear);
        verificationCodeInput = findViewById(R.id.et_verification_code);
        verificationCodeButton = findViewById(R.id.tv_verification_code);
        voiceCodeButton = findViewById(R.id.tv_voice_verification_code);
        passwordInput = findViewById(R.id.et_pwd);
        showPasswordIcon = findViewById(R.id.iv_show_pwd);
        verificationCodeLayout = findViewById(R.id.ll_yzm);
        passwordLayout = findViewById(R.id.ll_pwd);
        phoneLoginTab = findViewById(R.id.tv_phone_login);
        accountPasswordTab = findViewById(R.id.tv_account_password);
        loginMethodLayout = findViewById(R.id.ll_login_method);
        verificationLoginTab = findViewById(R.id.tv_verification_code_login);
        retrievePasswordText = findViewById(R.id.tv_retrieve_password);
        toolbarLayout = findViewById(R.id.ll_toolbar);
        includeLayout = findViewById(R.id.include_layout);
        guideWxLoginLayout = findViewById(R.id.ll_guide_wx_login);
        guidePhoneText = findViewById(R.id.tv_guide_phone);
        agreeLayout = findViewById(R.id.ll_agree);
        bindPhoneButton = findViewById(R.id.tv_bind_phone);

        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        tvJustAround.setVisibility(View.GONE);

        // Depends on loginType being set before initView is called.
        updateLoginModeViews();
    }

    /**
     * Returns the WeChat profile kept for phone binding; it may be null if no extra was passed and
     * no WeChat lookup has run.
     */
    public static RequestLoginData getRequestLoginData(LoginActivity loginActivity) {
        return loginActivity.requestLoginData;
    }

    /**
     * Replaces the stored WeChat profile and returns the new value.
     */
    public static RequestLoginData setRequestLoginData(LoginActivity loginActivity, RequestLoginData requestLoginData) {
        loginActivity.requestLoginData = requestLoginData;
        return requestLoginData;
    }


    /**
     * Records that the account came from WeChat phone binding; submitLogin resets it to false.
     */
    public static boolean setPhoneBound(LoginActivity loginActivity, boolean phoneBound) {
        loginActivity.isBindPhone = phoneBound;
        return phoneBound;
    }

    /**
     * Every successful login path passes its Account through here, so the new-device check applies
     * to password, code, WeChat and binding logins alike.
     */
    public static void saveAccountObjAndGoToActivity(LoginActivity loginActivity, Account account) {
        loginActivity.handleLoginResult(account);
    }

    /**
     * Starts or resumes the shared code cooldown.
     */
    public static void startCaptchaTimer(LoginActivity loginActivity) {
        loginActivity.startTimer();
    }

    /**
     * Passes the WeChat profile fields to loginByWxUid; the platform argument is forwarded
     * unchanged.
     */
    public static void startWxLogin(LoginActivity loginActivity, String uid, String openId, String nickname, String icon, String platform) {
        loginActivity.loginByWxUid(uid, openId, nickname, icon, platform);
    }

    /**
     * Sets the screen mode; refreshLoginModeViews must follow for the views to change.
     */
    public static int setLoginType(LoginActivity loginActivity, int loginType) {
        loginActivity.loginType = loginType;
        return loginType;
    }

    /**
     * Re-applies view visibility after loginType changes.
     */
    public static void refreshLoginModeViews(LoginActivity loginActivity) {
        loginActivity.updateLoginModeViews();
    }



    /**
     * Maps loginType to visibility. Modes 1 and 2 show the toolbar and hide the included layout;
     * mode 0 does the opposite.
     */
    private void updateLoginModeViews() {
        toolbarLayout.setVisibility(loginType == 1 || loginType == 2 ? View.VISIBLE : View.GONE);
        includeLayout.setVisibility(loginType != 1 && loginType != 2 ? View.VISIBLE : View.GONE);

        // In mode 2 the login tabs are hidden, so the only action left is bindPhoneButton, which
        // calls bindPhone and not submitLogin.
        phoneLoginTab.setVisibility(loginType == 2 ? View.GONE : View.VISIBLE);
        accountPasswordTab.setVisibility(loginType == 2 ? View.GONE : View.VISIBLE);

        // The agreement row is hidden in every mode; the checkbox state still gates submitLogin.
        agreeLayout.setVisibility(View.GONE);

        // The bind button shows only in mode 2, after a WeChat account lookup finds no account.
        bindPhoneButton.setVisibility(loginType == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * 验证码登录和账号密码登录切换
     * @param isCaptcha
     */
    private void switchLoginMode(boolean isCaptcha) {
        // submitLogin and the tab label read this flag, so it must change together with the
        // visible layouts.
        captchaIsLogin = isCaptcha;
        accountPasswordTab.setVisibility(isCaptcha ? View.VISIBLE : View.GONE);
        loginMethodLayout.setVisibility(isCaptcha ? View.GONE : View.VISIBLE);
        verificationCodeLayout.setVisibility(isCaptcha ? View.VISIBLE : View.GONE);
        // 只有本地接收语音验证码才显示
        voiceCodeButton.setVisibility(isCaptcha && bothWayButVoiceCode ? View.VISIBLE : View.GONE);
        passwordLayout.setVisibility(isCaptcha ? View.GONE : View.VISIBLE);

        // In code mode the same tab reads as login-or-register; in password mode it reads as login
        // only.
        String tabStr = getResources().getString(isCaptcha ? R.string.tv_login_register : R.string.tv_login);
        phoneLoginTab.setText(tabStr);
        // Clears the input of the hidden mode so a stale password or code cannot be carried over;
        // onLoginSuccess also reads passwordInput, so a code login ends up storing an empty
        // password.
        if (isCaptcha) {
            // 清空密码
            passwordInput.getText().clear();
        } else {
            // 清空验证码
            verificationCodeInput.getText().clear();
        }
    }

    /**
     * phone login mode.
     */
    private void submitLogin() {
        // Both modes run the same checks, in order: phone present, phone format, secret present,
        // secret format, agreement checked. The first failure shows its toast and stops.
        String phone = phoneEdit.getText().toString().trim();
        // A plain phone login is never a binding, so the flag set by an earlier bindPhone is
        // cleared.
        isBindPhone = false;
        // captchaIsLogin is true in code mode, set by switchLoginMode.
        if (captchaIsLogin) {
            if (TextUtils.isEmpty(phone)) {
                Toaster.show(loginActivity, getResources().getString(R.string.input_empty_phone_number));
                return ;
            }
            if (!MobileCheckUtil.matchesPhone(phone)) {
                Toaster.show(loginActivity, getResources().getString(R.string.input_empty_phone_matches));
                return ;
            }
            String verificationCode = verificationCodeInput.getText().toString().trim();
            if (TextUtils.isEmpty(verificationCode)) {
                Toaster.show(loginActivity, getResources().getString(R.string.input_empty_verification_code));
                return ;
            }
            if (!MobileCheckUtil.matchesGetCaptcha(verificationCode)) {
                Toaster.show(loginActivity, getResources().getString(R.string.input_captcha));
                return ;
            }
            // The agreement is checked last, so input errors are reported before the agreement
            // reminder.
            if (!agreeCheckBox.isChecked()) {
                Toaster.show(loginActivity, getResources().getString(R.string.please_check));
                return ;
            }
            loginWithVerificationCode(phone, verificationCode);
        } else {
            if (TextUtils.isEmpty(phone)) {
                Toaster.show(loginActivity, getResources().getString(R.string.input_empty_phone_number));
                return ;
            }
            if (!MobileCheckUtil.matchesPhone(phone)) {
                Toaster.show(loginActivity, getResources().getString(R.string.input_empty_phone_matches));
                return ;
            }
            String pwd = passwordInput.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                Toaster.show(loginActivity, getResources().getString(R.string.input_empty_phone_password));
                return ;
            }
            if (!MobileCheckUtil.matchesPwd(pwd)) {
                Toaster.show(loginActivity, getResources().getString(R.string.input_error_pwd));
                return ;
            }
            if (!agreeCheckBox.isChecked()) {
                Toaster.show(loginActivity, getResources().getString(R.string.please_check));
                return ;
            }
            // The password is MD5-hashed with MD5Util and an empty second argument before it is
            // sent; the plain text never goes to DsModel.
            loginWithPassword(phone, MD5Util.MD5Encode(pwd, ""));
        }
    }

    /**
     * 发送倒计时
     */
    private void startTimer() {
        // A countdown of 0 means no cooldown is pending, so a full 60 seconds is used; otherwise
        // the run resumes, for example with 42 seconds left after an earlier stop.
        long time = captchaCountdown == 0 ? 60 : captchaCountdown;
        // Guards against a negative leftover value: it is reset to 0 and no timer starts, so the
        // next call gets a full 60 seconds.
        if (time <= 0) {
            captchaCountdown = 0;
            return;
        }
        // Cancels any running timer first so two timers never update the buttons at once.
        stopTimer();
        // The total time is given in milliseconds with one tick per second; 60 seconds gives a
        // 60000 ms timer.
        captchaTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onFinish() {
                // Reset before stopCountdown so the next startTimer begins a full 60-second run.
                captchaCountdown = 0;
                stopCountdown(LoginActivity.this);
                // stopCountdown has just set the label to get_captcha, and this line replaces it
                // with the reacquire text.
                getVerificationCodeButton(LoginActivity.this).setText(getResources().getString(R.string.reacquire));
                getVerificationCodeButton(LoginActivity.this).setEnabled(true);
                // After the first full cooldown the voice-code button is shown and the flag set,
                // so switchLoginMode keeps showing it from then on.
                getVoiceCodeButton(LoginActivity.this).setVisibility(View.VISIBLE);
                setVoiceCodeAvailable(LoginActivity.this, true);
                getVoiceCodeButton(LoginActivity.this).setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, by integer division: 59400 ms gives 59.
                captchaCountdown = (int) (millisUntilFinished / 1000);
                getVerificationCodeButton(LoginActivity.this).setEnabled(false);
                getVoiceCodeButton(LoginActivity.this).setEnabled(false);
                // Both buttons stay disabled on every tick, so no code can be requested during the
                // cooldown.
                getVerificationCodeButton(LoginActivity.this).setText(getCaptchaCountdown(LoginActivity.this) + getResources().getString(R.string.try_again_later));
            }
        }.start();
    }

    /**
     * 停止倒计时
     */
    private void stopTimer() {
        // A null timer means no cooldown is active, so the label is left unchanged.
        if (captchaTimer != null) {
            captchaTimer.cancel();
            captchaTimer = null;
            // The label is reset only when a timer was actually cancelled.
            verificationCodeButton.setText(getResources().getString(R.string.get_captcha));
        }
    }

    private void dismissVerifyDialog() {
        if (verifyIdCardDialog != null) {
            verifyIdCardDialog.dismiss();
        }
    }

    /**
     * Asks TCModel for the user sign of the just-logged-in account; a null account returns at
     * once.
     */
    private void fetchUserSign(final Account account) {
        if (account == null) {
            return;
        }

        // Passing a null second argument and calling only super in the callbacks leaves the result
        // and any error to the default ProgressDialogTask handling.
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public String doTask(Void... voids) throws Exception {
                return TCModel.model().getUserSign(account.userId);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
            }
        }.executeOnDefaultThreadPool();

    }

    /**
     * 密码登录
     * @param phone
     * @param pwd
     */
    private void loginWithPassword(final String phone, final String pwd) {
        // Sends area code, phone and hashed password through DsModel.loginPwd inside a
        // ProgressDialogTask; doTask's Account is handed to onSuccess.
        new ProgressDialogTask<Void, Void, Account>(getSupportFragmentManager(), null) {
            @Override
            public Account doTask(Void... voids) throws Exception {
                // Shows an indeterminate loading message while the request runs.
                showIndeterminate(R.string.common__loading);
                return DsModel.model().loginPwd(getAreaCode(LoginActivity.this), phone, pwd);
            }

            @Override
            public void onSuccess(Account account) {
                super.onSuccess(account);
                // A null Account ends the flow quietly, without a toast.
                if (account == null) {
                    return ;
                }
                // Clears the WeChat uid that loginWithWechat stores, so a phone login does not
                // keep a uid from an earlier WeChat attempt.
                SettingsManager.setWxUid("");
                saveAccountObjAndGoToActivity(LoginActivity.this, account);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toasts.show(getSelfActivity(LoginActivity.this), e);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 验证码登录
     * @param phone
     * @param verificationCode
     */
    private void loginWithVerificationCode(final String phone, final String verificationCode) {
        // Same flow as loginWithPassword, but uses accountYzmLogin with the code in place of the
        // password hash.
        new ProgressDialogTask<Void, Void, Account>(getSupportFragmentManager(), null) {
            @Override
            public Account doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().accountYzmLogin(getAreaCode(LoginActivity.this), phone, verificationCode);
            }

            @Override
            public void onSuccess(Account account) {
                super.onSuccess(account);
                if (account == null) {
                    return ;
                }
                SettingsManager.setWxUid("");
                saveAccountObjAndGoToActivity(LoginActivity.this, account);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toasts.show(getSelfActivity(LoginActivity.this), e);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 新设备登录提醒
     * @param account
     */
    private void showNewDeviceDialog(Account account) {
        // The message joins offlineName, area code, a hyphen and phone with fixed text; any of
        // them can be null and would show as "null".
        String message = "姓名："+account.offlineName+"手机号："+account.itc+"-"+account.phone+
                "该账号在新设备请求登录，为了您的账号安全，请根据提示进行验证。";
        CommonDialogUtils.showCommonDialog(loginActivity, message, "", "不是我的账号", "是我的账号", new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickNegative() {
                // The negative button means "not my account": when isDefault is 1 only a toast is
                // shown, otherwise the unbind page opens with the account and the H5 unbind URL.
                if (account.isDefault == 1) {
                    Toaster.show(getSelfActivity(LoginActivity.this), "请联客服或系辅导老师");
                } else {
                    String url = Skeleton.component().appNavigator().getAppH5Url() + "/agreement/unbind.html";
                    startActivity(UnbindDetailsActivity.Companion.actionView(getSelfActivity(LoginActivity.this), account, url));
                }
            }

            @Override
            public void clickPositive() {
                // The positive button opens SafetyVerifyActivity unless remainTimes is 0, in which
                // case a toast is shown and no verification is started.
                if (account.remainTimes == 0) {
                    Toaster.show(getSelfActivity(LoginActivity.this), "每日验证次数上限为3次，请明日再试或联系客服");
                } else {
                    startActivity(SafetyVerifyActivity.Companion.actionView(getSelfActivity(LoginActivity.this), account));
                }
            }
        });
    }

    /**
     * wx login.
     */
    private void loginWithWechat() {
        // Uses the UMeng share API to get the WeChat user profile.
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        final SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;
        // Stops with a toast when the WeChat client is not installed, before any authorization.
        if (!umShareAPI.isInstall(this, share_media)) {
            Toaster.show(this, getResources().getString(R.string.please_install_wechat));
        } else {
            // getPlatformInfo returns the profile as a string map in onComplete; errors and
            // cancellations only show toasts.
            umShareAPI.getPlatformInfo(this, share_media, new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    // Only WEIXIN results are handled; any other platform is ignored.
                    switch (share_media) {
                        case WEIXIN:
                            // The uid is saved before the account lookup; the phone and password
                            // logins clear it again on success.
                            SettingsManager.setWxUid(map.get("uid"));
                            startWxLogin(LoginActivity.this, map.get("uid"), map.get("openid"), map.get("name"), map.get("iconurl"), "wx");
                            break;
                        default:
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    Log.e("========", i + "        " + throwable.getMessage());
                    Toaster.show(getApplicationContext(), getResources().getString(R.string.authorization_failed));
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    Toaster.show(getApplicationContext(), getResources().getString(R.string.authorization_cancel));
                }

                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }
            });
        }
    }

    /**
     * Looks up an existing account by WeChat openId and uid. When one exists it is logged in; when
     * none exists the screen switches to phone binding.
     */
    private void loginByWxUid(final String uid, final String openId, final String nickname, final String icon, final String platform) {
        new ProgressDialogTask<Void, Void, Account>(getSupportFragmentManager(), null) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public Account doTask(Void... voids) throws Exception {
                showIndeterminate("正在登录");
                // The lookup takes openId first, then uid.
                return DsModel.model().getAccountByWxUid(openId, uid);
            }

            @Override
            public void onSuccess(Account account) {
                super.onSuccess(account);
                // A null Account means no linked account: the profile goes into a new
                // RequestLoginData, which replaces any earlier one, for later use by bindPhone.
                if (account == null) {
                    setRequestLoginData(LoginActivity.this, new RequestLoginData());
                    getRequestLoginData(LoginActivity.this).uid = uid;
                    getRequestLoginData(LoginActivity.this).openId = openId;
                    getRequestLoginData(LoginActivity.this).nickname = nickname;
                    getRequestLoginData(LoginActivity.this).icon = icon;
                    // Mode 2 hides the login tabs and shows the bind button, so the user's next
                    // action is bindPhone.
                    setLoginType(LoginActivity.this, 2);
                    refreshLoginModeViews(LoginActivity.this);
                } else {
                    // An existing account goes through the normal result path, including the
                    // new-device check.
                    saveAccountObjAndGoToActivity(LoginActivity.this, account);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toasts.show(getSelfActivity(LoginActivity.this), e);
            }

        }.executeOnDefaultThreadPool();
    }

    /**
     * Links a phone number to the WeChat profile stored by loginByWxUid. It runs the same phone
     * and code checks as code login, but no agreement check.
     */
    private void bindPhone() {
        final String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toaster.show(loginActivity, getResources().getString(R.string.input_empty_phone_number));
            return ;
        }
        if (!MobileCheckUtil.matchesPhone(phone)) {
            Toaster.show(loginActivity, getResources().getString(R.string.input_empty_phone_matches));
            return ;
        }
        final String captcha = verificationCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {
            Toaster.show(loginActivity, getResources().getString(R.string.input_empty_verification_code));
            return ;
        }
        if (!MobileCheckUtil.matchesGetCaptcha(captcha)) {
            Toaster.show(loginActivity, getResources().getString(R.string.input_captcha));
            return ;
        }
        // Without a stored WeChat profile nothing is sent and no toast is shown.
        if (requestLoginData == null) {
            return;
        }

        new ProgressDialogTask<Void, Void, Account>(getSupportFragmentManager(), null) {
            @Override
            public Account doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                // Sends area code, phone and code with the fixed "wxapp" value and the stored
                // profile fields, including recommendCode, which loginByWxUid does not set and so
                // may be null.
                return DsModel.model().bindPhoneByWx(getAreaCode(LoginActivity.this), phone, captcha,"wxapp",
                        getRequestLoginData(LoginActivity.this).openId, getRequestLoginData(LoginActivity.this).nickname,
                        getRequestLoginData(LoginActivity.this).icon,
                        getRequestLoginData(LoginActivity.this).recommendCode, getRequestLoginData(LoginActivity.this).uid);
            }

            @Override
            public void onSuccess(Account account) {
                super.onSuccess(account);
                if (account == null) {
                    return ;
                }
                // Marks this session as a phone binding before the shared result handling.
                setPhoneBound(LoginActivity.this, true);
                saveAccountObjAndGoToActivity(LoginActivity.this, account);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(getSelfActivity(LoginActivity.this), e);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Requests an SMS code through DsModel.getVerificationCode and starts the cooldown when the
     * request succeeds.
     */
    private void sendVerificationCode(final String phone, final String source, final int oprCode) {
        // onClick checks the phone format first, so this empty check only matters for other
        // callers.
        if (TextUtils.isEmpty(phone)) {
            Toasts.show(loginActivity, getResources().getString(R.string.input_empty_phone_number));
            return ;
        }
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public String doTask(Void... voids) throws Exception {
                return DsModel.model().getVerificationCode(getAreaCode(LoginActivity.this), phone, source, oprCode);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // The cooldown starts only after the server accepts the request, and the returned
                // string is shown as a toast.
                startCaptchaTimer(LoginActivity.this);
                Toaster.show(getSelfActivity(LoginActivity.this), s);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // An ApiException whose result error has result 201 also starts the cooldown, so
                // the buttons stay locked even though the call failed.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    if (apiException.isResultError()) {
                        ApiException.ResultError resultError = apiException.getResultError();
                        if (resultError != null && resultError.result == 201) {
                            startCaptchaTimer(LoginActivity.this);
                        }
                    }
                }
                // Every failure, including 201, shows a toast that uses the common error text as
                // fallback.
                Toaster.show(getSelfActivity(LoginActivity.this), e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 语音验证码
     * @param phone
     * @param oprCode
     * @param source
     */
    private void sendVoiceCode(final String phone, final int oprCode, final String source) {
        // Requests a voice code. Success is judged by the response's result field, not by the
        // absence of an exception.
        new ProgressDialogTask<Void, Void, ApiResponseWithAll>(getSupportFragmentManager(), null) {

            @Override
            public ApiResponseWithAll doTask(Void... voids) throws Exception {
                return DsModel.model().getVoiceSms(phone, oprCode, source);
            }

            @Override
            public void onSuccess(ApiResponseWithAll apiResponseWithAll) {
                super.onSuccess(apiResponseWithAll);
                // A result of 0 starts the shared cooldown and shows the voice toast; any other
                // result shows the server message and leaves the buttons enabled.
                if (apiResponseWithAll.result == 0) {
                    startCaptchaTimer(LoginActivity.this);
                    Toaster.show(getSelfActivity(LoginActivity.this), getResources().getString(R.string.voice_sms_toast));
                } else {
                    Toaster.show(getSelfActivity(LoginActivity.this), apiResponseWithAll.message);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toasts.show(getSelfActivity(LoginActivity.this), e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    private void requestStoragePermission() {
        permissionRequest = PermissionUtil.with(loginActivity)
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
                .ask(STORAGE_PERMISSION_REQUEST);
    }

    /**
     * 登录成功
     * @param account
     */
    private void onLoginSuccess(Account account) {
        // A null account returns without finishing the screen.
        if(null==account){
            return;
        }
        // When isGreat is 1 the screen shows a toast and closes without storing any session data.
        if (account.isGreat == 1) {
            Toaster.show(loginActivity, "老师账号无法登陆用户端！");
            finish();
            return;
        }
        // Stores the MD5 hash of the current password text, or an empty string after a code login,
        // where switchLoginMode has cleared the field.
        String password = passwordInput.getText().toString();
        if (password == null || password.isEmpty()) {
            account.password= "";
        }else {
            account.password = MD5Util.MD5Encode(password,"");
        }

        // The account is loaded into AccountCache first so the navigator message and the observers
        // below can read it.
        AccountCache.getInstance().loadAccount(account);
        Skeleton.component().dsNavigator().SendAccountMessage(""+account.token,account.userId);
        SettingsManager.setEntryAppAdvertise(true);
        // Set to RESULT_OK here, then set again below with the account attached; the later call
        // sets the result the caller receives.
        setResult(RESULT_OK);
        fetchUserSign(account);
        Skeleton.notifyAccountChanged(account.userId, account.token, AccountObserver.FireType.ACCOUNT_LOGIN);
        KTMainModel.Companion.get().postBusEvent(new LoginEvent(true));
        AccountUtil.saveUserInfoToLocal(loginActivity, account);
        SettingsManager.login(account.userId, account.imId+"", account.token, account.itc, account.phone, account.password);

        // The caller receives the Account under the "account" extra.
        Intent intent = new Intent();
        intent.putExtra("account",account);
        setResult(RESULT_OK,intent);
        // Only the first time after the guide flag is set does this also open home, and the flag
        // is cleared so it happens once.
        if (SettingsManager.getFirstGuide()) { //首次打开APP跳转首页
            SettingsManager.setFirstGuide(false);
            Skeleton.component().appNavigator().gotoHome(loginActivity, 0);
        }
        // The screen always finishes after a completed login, whether or not home was opened.
        finish();
    }

    /**
     * Chooses between the new-device check and completing the login, based on account.oprState.
     */
    private void handleLoginResult(Account account) {
        // oprState 7 saves phone and area for prefilling and shows the new-device dialog; the
        // session is not stored and the screen stays open.
        if (account.oprState == 7) {
            SettingsManager.savePhone(account.phone);
            SettingsManager.saveArea(areaCode);

            showNewDeviceDialog(account);

        } else {
            String message = "登录成功";
            // Only the toast text differs for oprState 1; both cases continue to onLoginSuccess.
            if (account.oprState == 1) {
                message = "注册成功";
            }
            Toaster.show(loginActivity, message);

            onLoginSuccess(account);
        }
    }

    /**
     * Handles the area picker result started from the tv_area tap with request code 111.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results leave areaCode unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        // The new area code comes from the REQUEST_AREA_CODE extra and is shown with a plus sign.
        // A missing extra would set areaCode to null.
        if (data != null && requestCode == 111) {
            areaCode = data.getStringExtra("REQUEST_AREA_CODE");
            areaText.setText(new StringBuilder().append("+").append(areaCode));
        }
    }

    /**
     * Dispatches every registered view by id; ids without a branch are ignored.
     */
    @Override
    public void onClick(View view) {
        // Request code 111 must match the check in onActivityResult.
        if (view.getId() == R.id.tv_area) {
            startActivityForResult(new Intent(loginActivity, AreaSelectActivity.class), 111);
        } else if (view.getId() == R.id.tv_verification_code) {
            final String phone = phoneEdit.getText().toString().trim();

            // noRepidClick rejects taps closer than 500 ms apart and shows the do_not_touch text,
            // before the phone is checked.
            if (!ClickHelper.noRepidClick(view, 500, getResources().getString(R.string.do_not_touch))) {
                return;
            }

            if (!MobileCheckUtil.matchesPhone(phone)) {
                Toaster.show(loginActivity, getResources().getString(R.string.input_empty_phone_matches));
                return ;
            }

            // Passes source "ssds" and operation code 7; sendVoiceCode takes the same values in
            // reversed parameter order.
            sendVerificationCode(phone, "ssds", 7);
        } else if (view.getId() == R.id.tv_voice_verification_code) {
            final String phone = phoneEdit.getText().toString().trim();

            if (!ClickHelper.noRepidClick(view, 500, getResources().getString(R.string.do_not_touch))) {
                return;
            }

            if (!MobileCheckUtil.matchesPhone(phone)) {
                Toaster.show(loginActivity, getResources().getString(R.string.input_empty_phone_matches));
                return ;
            }
            // Same checks as the SMS button; the arguments follow sendVoiceCode's order of phone,
            // operation code, source.
            sendVoiceCode(phone, 7, "ssds");
        } else if (view.getId() == R.id.iv_show_pwd) {
            // Toggles between plain and masked password display.
            isPasswordChecked = !isPasswordChecked;
            int pos = passwordInput.getText().toString().length();
            passwordInput.setTransformationMethod(isPasswordChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Changing the transformation method resets the cursor, so it is put back at the end
            // of the text.
            passwordInput.setSelection(pos);
            showPasswordIcon.setImageDrawable(getResources().getDrawable(isPasswordChecked ? R.drawable.ic_password_visible : R.drawable.ic_password_invisible));
        } else if (view.getId() == R.id.tv_phone_login) {
            submitLogin();
        } else if (view.getId() == R.id.tv_account_password) {
            switchLoginMode(false);
        } else if (view.getId() == R.id.tv_verification_code_login) {
            switchLoginMode(true);
        } else if (view.getId() == R.id.tv_retrieve_password) {
            // Opens password recovery with the current phone text and EXTRA_RETRIEVE_PWD set to
            // false.
            Intent intent= ForgetPasswordActivity.actionView(loginActivity);
            String phoneContent = phoneEdit.getText().toString();
            intent.putExtra("EXTRA_RETRIEVE_PWD", false);
            intent.putExtra("EXTRA_RETRIEVE_PHONE", phoneContent);
            startActivity(intent);
        } else if (view.getId() == R.id.icon_et_clear) {
            phoneEdit.getText().clear();
        } else if (view.getId() == R.id.cb_agree) {
            agreeCheckBox.setChecked(agreeCheckBox.isChecked());
        } else if (view.getId() == R.id.cb_guide_agree) {
            // The main checkbox copies the guide checkbox, because submitLogin only reads
            // agreeCheckBox.
            guideAgreeCheckBox.setChecked(guideAgreeCheckBox.isChecked());
            agreeCheckBox.setChecked(guideAgreeCheckBox.isChecked());
        } else if (view.getId() == R.id.ll_guide_wx_login) {
            // The guide WeChat and phone entries both require the guide agreement box to be
            // checked.
            if (!guideAgreeCheckBox.isChecked()) {
                Toaster.show(loginActivity, getResources().getString(R.string.please_check));
                return ;
            }
            loginWithWechat();
        }else if (view.getId() == R.id.tv_guide_phone) {
            if (!guideAgreeCheckBox.isChecked()) {
                Toaster.show(loginActivity, getResources().getString(R.string.please_check));
                return ;
            }
            // Switches to mode 1, which shows the toolbar layout and hides the included layout.
            loginType = 1;
            updateLoginModeViews();
        }else if (view.getId() == R.id.tv_bind_phone) {
            bindPhone();
        }
    }

    /**
     * Reads the intent extras before initView, because initView and initData depend on loginType,
     * restrictionsWay and requestLoginData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_login);

        // Registers on the UI bus; onDestroy unregisters with the same object.
        DsModel.uiBus().register(this);

        // A profile passed in here lets bindPhone work without a WeChat lookup on this screen.
        requestLoginData = (RequestLoginData) getIntent().getSerializableExtra("EXTRA_REQUEST_LOGIN_DATA");
        loginType = getIntent().getIntExtra("EXTRA_WX_OR_PHONE", 0);
        restrictionsWay = getIntent().getBooleanExtra("EXTRA_CB_USER_AGREEMENT", false);
        // Set before the init calls, which use loginActivity for toasts and navigation.
        loginActivity = this;
        // Order matters: views are found, then filled with data, then given listeners.
        initView();
        initData();
        initEvent();
    }

    /**
     * Removes the watcher, leaves the bus and cancels the timer, so no tick or onFinish callback
     * touches views after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        phoneEdit.removeTextChangedListener(phoneTextWatcher);
        DsModel.uiBus().unregister(this);
        // Cancelling here does not reset captchaCountdown, as stopTimer leaves it unchanged.
        stopTimer();

    }

    /**
     * 获取权限结果
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
