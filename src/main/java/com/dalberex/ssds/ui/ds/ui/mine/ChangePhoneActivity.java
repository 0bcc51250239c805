/*
 * Lets the signed-in user replace the bound phone number: the user enters a new number and area
 * code, asks for an SMS or voice code, then submits that code. onClick checks the input and starts
 * ProgressDialogTask jobs that call DsModel and report back through toasts. One countdown, held in
 * countDownTimer and countdownSeconds, locks the code buttons for 60 seconds after a code is sent
 * and enables the voice option when it ends. A successful change updates SettingsManager and the
 * cached Account, then asks for storage permission before the account is saved locally and the
 * screen closes.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.data.api.ApiResponseWithAll;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.Permissions;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.account.AccountUtil;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.home.AreaSelectActivity;
import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;

import java.util.Date;

public class ChangePhoneActivity extends MainBaseActivity implements
        View.OnClickListener {

    /**
     * Request code passed to PermissionUtil.ask for the storage prompt that follows a successful
     * change.
     */
    private static final int REQUEST_CODE_STORAGE = 101;

    private Toolbar toolbar;
    private TextView toolbarTitle;

    private TextView userNumberView;
    private EditText phoneEdit;
    private EditText captchaEdit;
    private TextView getCaptchaView;
    private TextView voiceCaptchaView;
    private TextView finishView;

    private LinearLayout areaCodeLayout;
    private TextView areaCodeView;

    /**
     * Starts false, so the voice-code view stays hidden until the first countdown finishes. After
     * that it shows only while the area code text is "86".
     */
    private boolean voiceCaptchaAvailable; 

    private CountDownTimer countDownTimer;

    /**
     * Alias of this, used as the Context inside anonymous task and listener classes, where this
     * refers to the inner object.
     */
    private ChangePhoneActivity selfActivity;

    /**
     * Loaded in setValue and reloaded before each submit; changePhoneNumber reads its phone and
     * writes the new number and area code into it.
     */
    private Account account;

    public static Intent actionView(Context context){
        return new Intent(context, ChangePhoneActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_change_phone);
        selfActivity = this;
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        toolbarTitle = findViewById(R.id.appToolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.change_binding_phone));
        toolbar = findViewById(R.id.appToolbar);
        NavHelper.setupToolbarNav(this, toolbar);
        userNumberView = findViewById(R.id.tvUserNub);
        phoneEdit = findViewById(R.id.etPhoneNum);
        captchaEdit = findViewById(R.id.etCaptcha);
        getCaptchaView = findViewById(R.id.tvGetCaptcha);
        voiceCaptchaView = findViewById(R.id.tvVoiceCaptcha);
        finishView = findViewById(R.id.tvFinish);

        areaCodeLayout = findViewById(R.id.llAreaCode);
        areaCodeView = findViewById(R.id.tvAreaCode);
        // setValue and updateVoiceCaptchaVisibility read the views found above, so they run last.
        setValue();
        updateVoiceCaptchaVisibility();
    }

    private void initEvent() {
        getCaptchaView.setOnClickListener(this);
        voiceCaptchaView.setOnClickListener(this);
        finishView.setOnClickListener(this);
        areaCodeLayout.setOnClickListener(this);
    }

    private void initData() {

    }

    /**
     * Sends an SMS code to phone with the given area code, id and code length; onClick passes
     * "ssds" and 6.
     */
    private void sendVerificationCode(final String phone, final String areaCode, final String id,
                                      final int length) {
        if (TextUtils.isEmpty(phone)) {
            Toasts.show(selfActivity, getResources().getString(R.string.input_empty_phone));
            return;
        }

        // doTask makes the network call through the task; onSuccess and onException run afterwards
        // and update views and toasts.
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            @Nullable
            public String doTask(Void... voids) throws Exception {
                return DsModel.model().getVerificationCode(areaCode, phone, id, length);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                startTimer();
                // s is the message string returned by getVerificationCode, shown unchanged.
                Toaster.show(selfActivity, s);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    if (apiException.isResultError()) {
                        ApiException.ResultError errorType = apiException.getResultError();
                        // A result error with code 201 still starts the countdown, so the buttons
                        // lock as they do on success; the error toast is shown either way.
                        if (errorType != null && errorType.result == 201) {
                            startTimer();
                        }
                    }
                }
                Toaster.show(selfActivity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Requests a voice code; unlike sendVerificationCode it takes no area code and has no empty
     * check of its own, relying on the one in onClick.
     */
    private void sendVoiceCode(String phone, int codeNumber, String msgToMember){
        new ProgressDialogTask<Void, Void, ApiResponseWithAll>(getSupportFragmentManager(), null) {
            @Nullable
            @Override
            public ApiResponseWithAll doTask(Void... voids) throws Exception {
                return DsModel.model().getVoiceSms(phone, codeNumber, msgToMember);
            }

            @Override
            public void onSuccess(ApiResponseWithAll apiResponseWithAll) {
                super.onSuccess(apiResponseWithAll);
                // Result 0 counts as sent and starts the countdown; any other result shows the
                // server message and leaves the buttons enabled.
                if (apiResponseWithAll.result == 0) {
                    startTimer();
                    Toaster.show(selfActivity, getResources().getString(R.string.voice_sms_toast));
                } else {
                    Toaster.show(selfActivity, apiResponseWithAll.message);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toasts.show(selfActivity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Submits the new number with its area code and captcha; on success the change is copied into
     * SettingsManager and the cached account before the local save.
     */
    private void changePhoneNumber(final String areaCode, final String newPhone, final String captcha) {

        String phone = account.phone;
        // An empty stored phone is sent as "86" in its place.
        if (TextUtils.isEmpty(phone)){
            phone = "86";
        }
        // Copied into a final local so the anonymous task can read it.
        final String accountPhone = phone;

        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            @Nullable
            public Boolean doTask(Void... voids) throws Exception {
                return DsModel.model().changePhone(accountPhone, areaCode, newPhone, captcha);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                Toaster.show(selfActivity, getResources().getString(R.string.success_change_binding));
                SettingsManager.savePhone(newPhone);
                SettingsManager.saveArea(areaCode);
                account.phone = newPhone;
                account.itc = areaCode;
                // requestStoragePermission saves this same account object, so the assignments
                // above must come before it.
                requestStoragePermission();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(selfActivity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Holds the pending permission request returned by ask.
     */
    public PermissionUtil.PermissionRequestObject permissionRequest;

    /**
     * The stored user info is cleared, rewritten from account and the screen closed only when
     * every storage permission is granted; on denial nothing happens and the screen stays open.
     */
    private void requestStoragePermission() {
        permissionRequest = PermissionUtil.with(this)
                .request(Permissions.STORAGE)
                .onAllGranted(new Func() {
                    @Override
                    public void call() {
                        AccountUtil.clearUserInfoFromLocal(ChangePhoneActivity.this);
                        AccountUtil.saveUserInfoToLocal(selfActivity, account);
                        finish();
                    }
                })
                .onAnyDenied(new Func() {
                    @Override
                    public void call() {

                    }
                })
                .ask(REQUEST_CODE_STORAGE);
    }

    /**
     * Reads the current area code text, so it must run again whenever that text or
     * voiceCaptchaAvailable changes, as onActivityResult and the timer's onFinish do.
     */
    private void updateVoiceCaptchaVisibility() {
        String areaCode = areaCodeView.getText().toString();
        if (areaCode.equals("86") && voiceCaptchaAvailable) {
            voiceCaptchaView.setVisibility(View.VISIBLE);
        } else {
            voiceCaptchaView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the account phone alone, or the area code and phone joined by a dash when both are
     * present: itc "44" and phone "7000" give "44-7000". A null account leaves the view untouched.
     */
    private void setValue() {
        account = AccountCache.getInstance().getAccount();

        if (account != null){
            userNumberView.setText(account.phone);
            if (!(TextUtils.isEmpty(account.phone)||TextUtils.isEmpty(account.itc))){
                userNumberView.setText(account.itc + "-" + account.phone);
            }
        }

    }

    /**
     * Seconds left in the running countdown, 0 when none; startTimer resumes from this value
     * instead of restarting at 60.
     */
    private int countdownSeconds;

    /**
     * A first send counts down 60 s. A send while 42 s remain builds a new 42 s timer, so sending
     * again never extends the lock.
     */
    private void startTimer() {
        long seconds = 60;
        if (countdownSeconds != 0) {
            seconds = countdownSeconds;
        }

        // When no positive time is left, countdownSeconds is cleared and no timer starts.
        if (seconds <= 0) {
            countdownSeconds = 0;
            return;
        }

        // Any running timer is cancelled first, so only one timer updates the views.
        stopTimer();
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: 42700 ms left gives 42.
                countdownSeconds = (int) (millisUntilFinished / 1000);

                getCaptchaView.setSelected(true);
                getCaptchaView.setEnabled(false);
                getCaptchaView.setText(countdownSeconds
                        + getResources().getString(R.string.try_again_later));

                // 倒计时过程中语音验证码不可点击
                voiceCaptchaView.setEnabled(false);
                voiceCaptchaView
                        .setTextColor(getResources().getColor(R.color.normal_text));
            }

            @Override
            public void onFinish() {
                countdownSeconds = 0;
                // stopTimer resets the button text to get_captcha and hides the voice view, so the
                // text and visibility set below must come after it.
                stopTimer();
                getCaptchaView.setText(getResources().getString(R.string.reacquire));
                getCaptchaView.setEnabled(true);

                // 倒计时完毕后，语音验证码和获取验证码都可点击
                voiceCaptchaView.setEnabled(true);
                voiceCaptchaView
                        .setTextColor(getResources().getColor(R.color.partner_voice_code));
                // From here on the voice option stays enabled for this screen, subject to the area
                // code check.
                voiceCaptchaAvailable = true;
                updateVoiceCaptchaVisibility();
            }
        };
        countDownTimer.start();
    }

    /**
     * Does nothing when no timer exists. Otherwise it cancels the timer, clears the reference,
     * restores the default button text and hides the voice view.
     */
    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            getCaptchaView.setText(getResources().getString(R.string.get_captcha));
            voiceCaptchaView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 111 is handled, which is the area picker started from onClick; the
        // chosen code arrives in the REQUEST_AREA_CODE extra.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data != null) {
            if (requestCode == 111) {
                String area = data.getStringExtra("REQUEST_AREA_CODE");
                areaCodeView.setText(area);
                updateVoiceCaptchaVisibility();
            }
        }
    }

    /**
     * Time of the last accepted submit in ms, 0 before the first; submits within 2000 ms of each
     * other are refused.
     */
    public long lastSubmitTime = 0;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The area code is read once here and used by both the code request and the submit
        // branches.
        String areaCode = areaCodeView.getText().toString().trim();
        if (id == R.id.tvGetCaptcha){
            String phone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                Toaster.show(this, getResources().getString(R.string.input_empty_new_phone));
                return;
            }
            sendVerificationCode(phone, areaCode, "ssds", 6);
        }else if(id == R.id.tvVoiceCaptcha){
            String phone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                Toaster.show(selfActivity, getResources().getString(R.string.input_empty_phone));
                return;
            }
            sendVoiceCode(phone, 6, "ssds");
        }else if (id == R.id.llAreaCode){
            Intent intent = new Intent(this, AreaSelectActivity.class);
            startActivityForResult(intent, 111);
        }else if (id == R.id.tvFinish){

            // First submit: lastSubmitTime is set only after changePhoneNumber is called, so a
            // submit that fails validation leaves it at 0 and the next click is checked again with
            // no delay.
            if (lastSubmitTime == 0){
                account = AccountCache.getInstance().getAccount();
                if (account == null) {
                    return;
                }

                String newPhone = phoneEdit.getText().toString().trim();
                String captcha = captchaEdit.getText().toString().trim();
                if (TextUtils.isEmpty(newPhone)) {
                    Toaster.show(this, getResources().getString(R.string.input_empty_phone));
                    return;
                }
                if (TextUtils.isEmpty(captcha)) {
                    Toaster.show(this, getResources().getString(R.string.input_empty_captcha));
                    return;
                }
               changePhoneNumber(areaCode, newPhone, captcha);
               lastSubmitTime = new Date().getTime();
            }else {
                long now = new Date().getTime();
                // Later submits: a click 1500 ms after the last accepted one shows the "do not
                // click repeatedly" toast. At 2500 ms the time is updated before validation, so
                // even an invalid attempt restarts the 2 s window.
                if ((now - lastSubmitTime ) > (2000)){
                    lastSubmitTime = now;
                    account = AccountCache.getInstance().getAccount();
                    if (account == null) {
                        return;
                    }

                    String newPhone = phoneEdit.getText().toString().trim();
                    String captcha = captchaEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(newPhone)) {
                        // Literal toast saying the phone number must not be empty, used instead of
                        // the string resource in this branch.
                        Toaster.show(this, "手机号不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(captcha)) {
                        Toaster.show(this, getResources().getString(R.string.input_empty_captcha));
                        return;
                    }
                    changePhoneNumber(areaCode, newPhone, captcha);
                }else {
                    Toaster.show(this, "请勿频繁点击！");
                }
            }


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequest != null) {
            permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its callbacks stop updating views once the screen is destroyed.
        stopTimer();
    }
}
