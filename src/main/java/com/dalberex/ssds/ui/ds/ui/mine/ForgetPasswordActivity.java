/*
 * Lets a user reset a password by phone: enter a phone number and area code, request an SMS or
 * voice verification code, then type and confirm a new password and submit it. onCreate reads two
 * intent extras that choose one of two modes, then calls initView, initData and initEvent in that
 * order, because the later two use the views that initView binds. onClick sends each button to
 * input checks and then to a background ProgressDialogTask that calls DsModel. A successful code
 * request starts a shared CountDownTimer that disables both code buttons. A successful reset
 * clears the cached account and, once storage permission is granted, opens the login screen.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.data.api.ApiResponseWithAll;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.ClickHelper;
import com.dalberex.ssds.common.util.MobileCheckUtil;
import com.dalberex.ssds.common.util.Permissions;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.account.AccountUtil;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.home.AreaSelectActivity;
import com.dalberex.ssds.ui.ds.util.MD5Util;
import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;

public class ForgetPasswordActivity extends MainBaseActivity implements View.OnClickListener {

    private TextView titleText;
    private Toolbar toolbar;
    private EditText phoneEdit;
    private TextView areaText;
    private ImageView clearIcon;
    private EditText verificationCodeEdit;
    private TextView captchaText;
    private TextView voiceCodeText;
    private EditText pwdEdit;
    private ImageView showPwdIcon;
    private EditText rePwdEdit;
    private ImageView showRePwdIcon;
    private TextView forgetPwdText;

    /**
     * Kept in a field so onRequestPermissionsResult can pass results back to it; without this, the
     * granted and denied callbacks set up in openLoginAfterReset would never run.
     */
    public PermissionUtil.PermissionRequestObject permissionRequest;
    /**
     * Set in onCreate before any listener is attached, and used as the Context inside the
     * anonymous task and permission classes.
     */
    private ForgetPasswordActivity activityRef;

    /**
     * At most one timer is held at a time: startTimer cancels any earlier timer through stopTimer
     * before it creates a new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Zero means no countdown is pending, so startTimer begins at 60; a nonzero value left by a
     * running countdown makes a restart continue from that value instead.
     */
    private int countdownSeconds;//获取验证码倒计时；

    private String retrievePhone;
    /**
     * Read from the "EXTRA_RETRIEVE_PWD" extra. It decides where the phone number comes from,
     * whether the phone and area fields can be edited, which DsModel reset call is made, and which
     * success message is shown.
     */
    private boolean retrievePwdMode;
    private SimpleTextWatcher textWatcher;
    private boolean pwdVisible = false;
    private boolean rePwdVisible = false;
    /**
     * Defaults to "86" and is replaced by the saved area or by the area picker's result. It is
     * sent with SMS code and reset requests; the voice code request does not take it.
     */
    private String areaCode = "86";

    /**
     * The intent has no extras, so the screen opens with retrievePwdMode false and a null
     * retrievePhone; callers that want the other mode must add "EXTRA_RETRIEVE_PWD" themselves.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, ForgetPasswordActivity.class);
    }

    private void initView() {
        titleText = findViewById(R.id.appToolbarTitle);
        toolbar = findViewById(R.id.appToolbar);
        phoneEdit = findViewById(R.id.et_phone);
        areaText = findViewById(R.id.tv_area);
        clearIcon = findViewById(R.id.icon_et_clear);
        verificationCodeEdit = findViewById(R.id.et_verification_code);
        captchaText = findViewById(R.id.tv_verification_code);
        voiceCodeText = findViewById(R.id.tv_voice_verification_code);
        pwdEdit = findViewById(R.id.et_pwd);
        showPwdIcon = findViewById(R.id.iv_show_pwd);
        rePwdEdit = findViewById(R.id.et_re_pwd);
        showRePwdIcon = findViewById(R.id.iv_show_re_pwd);
        forgetPwdText = findViewById(R.id.tv_forget_pwd);
        titleText.setText(getResources().getString(R.string.change_pwd));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
    }

    private void initData() {
        String phone = SettingsManager.getPhone();
        String area = SettingsManager.getArea();

        // When retrievePwdMode is false the number comes from the intent; when true it comes from
        // SettingsManager and is set only if non-empty.
        if (!retrievePwdMode) {
            phoneEdit.setText(retrievePhone);
        } else {
            if (!TextUtils.isEmpty(phone)) {
                phoneEdit.setText(phone);
            }
        }
        // The saved area overrides the default code only when non-empty; otherwise areaText keeps
        // the layout's text while areaCode stays "86".
        if (!TextUtils.isEmpty(area)) {
            areaCode = area;
            areaText.setText(new StringBuilder().append("+").append(areaCode));
        }
        // In retrievePwdMode the number and area are locked, so the request goes to the stored
        // phone.
        areaText.setEnabled(!retrievePwdMode);
        phoneEdit.setEnabled(!retrievePwdMode);

        // The clear icon is hidden when the field is empty, and always hidden in retrievePwdMode
        // because the field cannot be edited there.
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            clearIcon.setVisibility(View.GONE);
        } else {
            clearIcon.setVisibility(retrievePwdMode ? View.GONE : View.VISIBLE);
        }
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        clearIcon.setOnClickListener(this);
        captchaText.setOnClickListener(this);
        voiceCodeText.setOnClickListener(this);
        showPwdIcon.setOnClickListener(this);
        showRePwdIcon.setOnClickListener(this);
        forgetPwdText.setOnClickListener(this);
        areaText.setOnClickListener(this);
        // From here on, the clear icon follows the phone text: shown whenever it is non-empty and
        // hidden when it is empty. The watcher is removed again in onDestroy.
        textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                clearIcon.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        };
        phoneEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_area) {
            // Request code 111 ties this launch to the matching case in onActivityResult.
            startActivityForResult(new Intent(activityRef, AreaSelectActivity.class), 111);
        } else if (viewId == R.id.iv_show_pwd) {
            pwdVisible = !pwdVisible;
            // Changing the transformation method moves the cursor, so the text length is saved
            // first and the cursor is put back at the end.
            int length = pwdEdit.getText().toString().length();
            pwdEdit.setTransformationMethod(pwdVisible ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            pwdEdit.setSelection(length);
            showPwdIcon.setImageDrawable(getResources().getDrawable(pwdVisible ? R.drawable.ic_password_visible
                    : R.drawable.ic_password_invisible));
        } else if (viewId == R.id.iv_show_re_pwd) {
            rePwdVisible = !rePwdVisible;
            int length = rePwdEdit.getText().toString().length();
            rePwdEdit.setTransformationMethod(rePwdVisible ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            rePwdEdit.setSelection(length);
            showRePwdIcon.setImageDrawable(getResources().getDrawable(rePwdVisible ? R.drawable.ic_password_visible
                    : R.drawable.ic_password_invisible));
        } else if (viewId == R.id.icon_et_clear) {
            phoneEdit.getText().clear();
        } else if (viewId == R.id.tv_forget_pwd) {
            validateAndSubmit();
        } else if (viewId == R.id.tv_verification_code) {
            // The SMS and voice branches run the same empty and format checks before any request.
            // Each sends a request only when ClickHelper.noRepidClick, given 500 ms, returns true.
            String phone = phoneEdit.getText().toString().trim();

            if (TextUtils.isEmpty(phone)) {
                Toaster.show(activityRef, getResources().getString(R.string.input_empty_phone_number));
                return;
            }

            if (!MobileCheckUtil.matchesPhone(phone)) {
                Toaster.show(activityRef, getResources().getString(R.string.input_empty_phone_matches));
                return;
            }
            if (ClickHelper.noRepidClick(v, 500L, getResources().getString(R.string.do_not_touch))) {
                // Arguments here are phone, source, type; requestVoiceCode below takes phone,
                // type, source, so the order differs between the two calls.
                requestVerificationCode(phone, "ssds", 1);
            }
        } else if (viewId == R.id.tv_voice_verification_code) {
            String phone = phoneEdit.getText().toString().trim();

            if (TextUtils.isEmpty(phone)) {
                Toaster.show(activityRef, getResources().getString(R.string.input_empty_phone_number));
                return;
            }

            if (!MobileCheckUtil.matchesPhone(phone)) {
                Toaster.show(activityRef, getResources().getString(R.string.input_empty_phone_matches));
                return;
            }
            if (ClickHelper.noRepidClick(v, 500L, getResources().getString(R.string.do_not_touch))) {
                requestVoiceCode(phone, 1, "ssds");
            }
        }
    }

    /**
     * Checks run in a fixed order: phone, code, new password, confirmation. The first failure
     * shows one toast and returns, so only one problem is reported at a time.
     */
    private void validateAndSubmit() {
        String phone = phoneEdit.getText().toString().trim();
        String pwd = pwdEdit.getText().toString().trim();
        String rePwd = rePwdEdit.getText().toString().trim();
        String verificationCode = verificationCodeEdit.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            Toaster.show(activityRef, getResources().getString(R.string.input_empty_phone_number));
            return;
        }
        if (!MobileCheckUtil.matchesPhone(phone)) {
            Toaster.show(activityRef, getResources().getString(R.string.input_empty_phone_matches));
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            Toaster.show(activityRef, getResources().getString(R.string.input_empty_verification_code));
            return;
        }
        if (!MobileCheckUtil.matchesGetCaptcha(verificationCode)) {
            Toaster.show(activityRef, getResources().getString(R.string.input_captcha));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            Toaster.show(activityRef, getResources().getString(R.string.input_empty_new_pwd));
            return;
        }
        if (!MobileCheckUtil.matchesPwd(pwd)) {
            Toaster.show(activityRef, getResources().getString(R.string.input_error_pwd));
            return;
        }
        if (TextUtils.isEmpty(rePwd)) {
            Toaster.show(activityRef, getResources().getString(R.string.input_empty_confirm_pwd_again));
            return;
        }
        // Both values are trimmed before the comparison, so "abc1 " and "abc1" count as equal.
        if (!pwd.equals(rePwd)) {
            Toaster.show(activityRef, getResources().getString(R.string.input_error_pwd_again));
            return;
        }
        submitPasswordReset(phone, pwd, verificationCode);
    }

    private void submitPasswordReset(String phone, String pwd, String verificationCode) {
        // The value sent to the server is the result of MD5Util.MD5Encode, not the typed text.
        String newPwd = MD5Util.MD5Encode(pwd, "");
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception error) {
                super.onException(error);
                Toaster.show(activityRef, error,
                        ForgetPasswordActivity.this.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                // Mode false calls getBackForgetPassword and mode true calls forgetPassword, each
                // with the same four arguments.
                if (!retrievePwdMode) {
                    return DsModel.model().getBackForgetPassword(phone, newPwd, verificationCode, areaCode);
                }
                return DsModel.model().forgetPassword(phone, newPwd, verificationCode, areaCode);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Toaster.show(activityRef,
                        retrievePwdMode ? ForgetPasswordActivity.this.getResources().getString(R.string.success_modify) : "找回密码成功");
                openLoginAfterReset();
            }
        }.executeOnDefaultThreadPool();
    }

    //获取验证码
    private void requestVerificationCode(String phone, String source, final int type) {
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception error) {
                super.onException(error);
                if (error instanceof ApiException) {
                    ApiException apiException = (ApiException) error;
                    if (apiException.isResultError()) {
                        ApiException.ResultError resultError = apiException.getResultError();
                        // A result error with code 201 also starts the countdown, as a success
                        // does, and the error toast is still shown afterwards.
                        if (resultError != null && resultError.result == 201) {
                            startTimer();
                        }
                    }
                }
                Toaster.show(activityRef, error,
                        ForgetPasswordActivity.this.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                return DsModel.model().getVerificationCode(areaCode, phone, source, type);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                startTimer();
                Toaster.show(activityRef, s);
            }
        }.executeOnDefaultThreadPool();
    }

    private void requestVoiceCode(final String phone, final int type, String source) {
        new ProgressDialogTask<Void, Void, ApiResponseWithAll>(getSupportFragmentManager(), null) {
            @Override
            public ApiResponseWithAll doTask(Void... voids) throws Exception {
                return DsModel.model().getVoiceSms(phone, type, source);
            }

            @Override
            public void onSuccess(ApiResponseWithAll result) {
                super.onSuccess(result);
                // Only a result of 0 starts the countdown. Any other value shows the server's
                // message, and the buttons stay enabled.
                if (result.result == 0) {
                    startTimer();//60秒后允许重新获取验证码
                    Toaster.show(activityRef,
                            ForgetPasswordActivity.this.getResources().getString(R.string.voice_sms_toast));
                } else {
                    Toaster.show(activityRef, result.message);
                }
            }

            @Override
            public void onException(Exception error) {
                // A thrown error shows a toast and leaves the timer untouched.
                super.onException(error);
                Toasts.show(activityRef, error,
                        ForgetPasswordActivity.this.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    private void openLoginAfterReset() {
        // The account cache is reset at once, so it is cleared even if the permission is denied.
        // The granted path resets it again after clearing local user info.
        AccountCache.getInstance().resetAccount();
        permissionRequest = PermissionUtil.with(activityRef).request(Permissions.STORAGE).onAllGranted(new Func() {
            @Override
            public void call() {
                AccountUtil.clearUserInfoFromLocal(activityRef);
                SettingsManager.saveAccountCompare(0L);
                AccountCache.getInstance().resetAccount();

                // goHome runs before LoginActivity starts, and finish() closes this screen, so
                // login opens above home. If any permission is denied, the screen only closes.
                Skeleton.component().appNavigator().goHome(activityRef);
                startActivity(LoginActivity.actionView(activityRef));
                finish();
            }
        }).onAnyDenied(new Func() {
            @Override
            public void call() {
                finish();
            }
        }).ask(1);
    }

    private void startTimer() {
        // A timer interrupted at 42 seconds left restarts from 42. The guard below clears a
        // negative leftover value and skips the timer.
        long seconds = countdownSeconds != 0 ? countdownSeconds : 60;
        if (seconds <= 0) {
            countdownSeconds = 0;
            return;
        }
        stopTimer();
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,999 ms left shows as 59.
                countdownSeconds = (int) (millisUntilFinished / 1000);
                captchaText.setEnabled(false);
                voiceCodeText.setEnabled(false);
                captchaText.setText(String.valueOf(countdownSeconds) + getResources().getString(R.string.try_again_later));
            }

            @Override
            public void onFinish() {
                countdownSeconds = 0;
                // stopTimer sets the text back to get_captcha, so reacquire must be set after it,
                // or the label would show the wrong text.
                stopTimer();
                captchaText.setText(getResources().getString(R.string.reacquire));
                captchaText.setEnabled(true);

                voiceCodeText.setEnabled(true);
                // The voice button is made visible here as well as enabled, so it shows after the
                // first countdown even if the layout hides it.
                voiceCodeText.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }

    // 停止定时器
    private void stopTimer() {
        // The label is reset only when a timer existed; calling this with no timer does nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            captchaText.setText(getResources().getString(R.string.get_captcha));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_forget_password);
        // Both extras are read before initData, which depends on them.
        retrievePwdMode = getIntent().getBooleanExtra("EXTRA_RETRIEVE_PWD", false);
        retrievePhone = getIntent().getStringExtra("EXTRA_RETRIEVE_PHONE");
        activityRef = this;
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so that later ticks or onFinish do not update views of a
        // destroyed activity.
        phoneEdit.removeTextChangedListener(textWatcher);
        stopTimer();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequest != null) {
            permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply that carries data changes the area; a cancelled picker leaves
        // areaCode and its label unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 111:
                if (data != null) {
                    areaCode = data.getStringExtra("REQUEST_AREA_CODE");
                    areaText.setText(new StringBuilder().append("+").append(areaCode));
                }
                break;
            default:
                break;
        }
    }
}
