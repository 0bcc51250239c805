/*
 * Releases a phone number from its current binding through SMS verification, then signs in with
 * the account the server returns. The number, area code and optional third-party login data come
 * in as intent extras. Tapping the code link requests an SMS and starts a countdown; tapping the
 * unbind button sends the number and code. Each network call runs as a ProgressDialogTask and is
 * handled in its callbacks. A successful unbind opens a dialog whose confirm button caches the
 * account, asks for storage permission and opens the home screen; permission results go to
 * whichever permission request was made last.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.ClickHelper;
import com.dalberex.ssds.common.util.MobileCheckUtil;
import com.dalberex.ssds.common.util.Permissions;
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
import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.tencent.TCModel;

public class UnbindActivity extends MainBaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView getCodeText;
    private Button unbindButton;

    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView areaText;

    /**
     * Holds the seconds left at the last tick and is 0 when no countdown is running, so startTimer
     * resumes an unfinished countdown instead of restarting at 60.
     */
    private CountDownTimer timer;
    private int countdownSeconds;

    private UnbindActivity activity;
    private String phone;
    /**
     * Used when no area extra is passed; it goes with every server request and is shown with a
     * leading plus sign.
     */
    private String areaCode = "86";
    /**
     * When non-null, unbinding goes through the third-party path and sends this object's openId,
     * nickname, icon and uid.
     */
    private RequestLoginData loginData;

    /**
     * The intent has no extras, so phone stays null and areaCode keeps its default unless the
     * caller adds them.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, UnbindActivity.class);
    }

    private void initData() {
        // With the default area code the label reads "+86".
        areaText.setText(new StringBuilder().append("+").append(areaCode));
        phoneEdit.setText(phone);
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        getCodeText.setOnClickListener(this);
        unbindButton.setOnClickListener(this);
    }

    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        TextView appToolbarTitle = findViewById(R.id.appToolbarTitle);
        appToolbarTitle.setText(getString(R.string.apply_unbind));

        areaText = findViewById(R.id.tv_area);
        phoneEdit = findViewById(R.id.et_phone);
        codeEdit = findViewById(R.id.et_verification_code);
        getCodeText = findViewById(R.id.tv_get_verification_code);
        unbindButton = findViewById(R.id.btn_unbound);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
    }

    /**
     * 获取UserSig
     */
    private void fetchUserSign(final Account account){
        // A null account makes no request; otherwise getUserSign runs for the account's userId on
        // the default thread pool, and onSuccess only calls the base implementation.
        if(account == null){
            return;
        }

        ProgressDialogTask<Void,Void,String> task = new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                return TCModel.model().getUserSign(account.userId);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
            }
        };

        task.executeOnDefaultThreadPool();
    }

    private void requestVerificationCode(final String mobile, final String smsType, final int scene) {
        // The number is only checked for emptiness here; any format check is left to the server.
        if (TextUtils.isEmpty(mobile)) {
            Toasts.show(activity, getResources().getString(R.string.input_empty_phone));
            return;
        }

        ProgressDialogTask<Void, Void, String> task = new ProgressDialogTask<Void, Void, String>(
                getSupportFragmentManager(), null
        ) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    if (apiException.isResultError()) {
                        ApiException.ResultError resultError = apiException.getResultError();
                        // A result code of 201 still starts the countdown, and the error toast
                        // below is shown as well.
                        if (resultError != null && resultError.result == 201) {
                            startTimer();
                        }
                    }
                }
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                return DsModel.model().getVerificationCode(areaCode, mobile, smsType, scene);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // The countdown starts before the server's message is shown, so the code link is
                // disabled at once.
                startTimer();
                Toaster.show(activity, s);
            }
        };
        task.executeOnDefaultThreadPool();
    }

    private PermissionUtil.PermissionRequestObject permissionRequest;
    private static final int PERMISSION_REQUEST_CODE = 101;

    /**
     * Called from onCreate so permissionRequest is set before any permission result is forwarded
     * to it; both callbacks are empty.
     */
    private void requestStoragePermission() {
        permissionRequest = PermissionUtil.with(activity)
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

    private void loginWithAccount(final Account user) {
        if(user == null){
            return;
        }

        // An account with isGreat equal to 1 is refused: a message is shown and the screen closes
        // without caching anything.
        if(user.isGreat == 1){
            Toaster.show(activity,"老师账号无法登陆用户端！");
            finish();
            return;
        }

        // The password is blanked before the account goes into AccountCache, so the cached copy
        // never holds it.
        user.password="";
        AccountCache.getInstance().loadAccount(user);
        Skeleton.component().dsNavigator().SendAccountMessage(""+user.token,user.userId);
        //记录需要进入推广页
        SettingsManager.setEntryAppAdvertise(true);
        // Sets RESULT_OK with no data right away, so the caller sees success even if storage
        // permission is denied; the granted path below replaces it with a result that carries the
        // account.
        setResult(RESULT_OK);

        //获取UserSig
        fetchUserSign(user);

        // Replaces the request made in onCreate, so the forwarded permission result reaches these
        // callbacks.
        permissionRequest = PermissionUtil.with(activity)
                .request(Permissions.STORAGE)
                .onAllGranted(new Func() {
                    @Override
                    public void call() {
                        AccountUtil.saveUserInfoToLocal(activity, user);
                        long userId = user.userId;
                        SettingsManager.login(
                                userId, "" + user.imId, user.token, user.itc, user.phone, ""
                        );

                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("account", user);
                        setResult(RESULT_OK, returnIntent);

                        // Only on the first run is the guide flag cleared; the home screen opens
                        // either way before finishing.
                        if(SettingsManager.getFirstGuide()) {
                            SettingsManager.setFirstGuide(false);
                        }
                        Skeleton.component().appNavigator().gotoHome(activity, 0);
                        UnbindActivity.this.finish();
                    }
                })
                .onAnyDenied(new Func() {
                    @Override
                    public void call() {
                        Toaster.show(activity, getResources().getString(R.string.require_wirite_permission));
                        Skeleton.component().appNavigator().gotoHome(activity, 0);
                        UnbindActivity.this.finish();
                    }
                })
                .ask(PERMISSION_REQUEST_CODE);

        // Observers are notified as soon as the request is made; the home screen, which clears
        // this screen, opens only after the permission answer.
        Skeleton.notifyAccountChanged(user.userId,user.token, AccountObserver.FireType.ACCOUNT_LOGIN);
    }

    /**
     * Called with a null account and false on result code 3, and with the returned account and
     * true on success; confirming logs in only when success is true, and the screen closes either
     * way, after the permission answer when logging in.
     */
    private void showUnbindDialog(final Account account, final boolean success) {
        String title = getString(success ? R.string.unbind_suc : R.string.unbind_err);
        String tip = getString(success ? R.string.unbind_suc_tip : R.string.unbind_err_tip);
        CommonDialogUtils.showCommonDialog(activity, title, tip, "", getString(R.string.determine),
                new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {
                        if (success) {
                            loginWithAccount(account);
                        } else {
                            UnbindActivity.this.finish();
                        }
                    }

                    @Override
                    public void clickNegative() {
                    }
                });
    }

    private void submitUnbind(final String mobile, final String smsCode) {
        if (TextUtils.isEmpty(smsCode)) {
            Toaster.show(activity, getResources().getString(R.string.input_empty_captcha));
            return;
        }

        // An empty code and a code that fails matchesGetCaptcha each get their own message, and
        // neither reaches the server.
        if (!MobileCheckUtil.matchesGetCaptcha(smsCode)) {
            Toaster.show(activity, getResources().getString(R.string.input_captcha));
            return;
        }

        ProgressDialogTask<Void, Void, Account> unboundTask = new ProgressDialogTask<Void, Void, Account>(
                getSupportFragmentManager(), null
        ) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                if(e instanceof ApiException){
                    ApiException exception = (ApiException) e;
                    if(exception.isResultError()){
                        ApiException.ResultError error = exception.getResultError();
                        if(error != null){
                            // Result 1 shows the server message through Toaster, result 3 opens
                            // the failure dialog, and any other code shows the message through
                            // Toasts.
                            if(error.result == 1){
                                Toaster.show(activity,error.message);
                            } else if(error.result == 3){
                                showUnbindDialog(null, false);
                            }else{
                                Toasts.show(activity, error.message);
                            }
                        }
                    }else{
                        Toasts.show(activity, exception);
                    }
                }else{
                    Toasts.show(activity, e);
                }
            }

            @Override
            public Account doTask(Void... voids) throws Exception {
                // The presence of third-party login data selects the endpoint; without it,
                // unboundPhoneAndRegister is called with the area code, number and code.
                if (loginData != null) {
                    return DsModel.model().unbindPhoneByWx(areaCode, mobile, smsCode,
                            "wxapp", loginData.openId, loginData.nickname,
                            loginData.icon, loginData.uid);
                } else {
                    return DsModel.model().unboundPhoneAndRegister(areaCode, mobile, smsCode);
                }
            }

            @Override
            public void onSuccess(final Account user) {
                super.onSuccess(user);
                // A null account yields no dialog and no message.
                if (user != null) {
                    showUnbindDialog(user, true);
                }
            }
        };
        unboundTask.executeOnDefaultThreadPool();
    }

    private void startTimer() {
        // Starts at 60 seconds unless an earlier countdown stopped partway; if the last tick left
        // 42, the new timer runs for 42 seconds.
        long countdown = 60;
        if (countdownSeconds != 0) {
            countdown = countdownSeconds;
        }

        if (countdown <= 0) {
            countdownSeconds = 0;
            return;
        }

        // Cancels any running timer first so two timers never update the same label.
        stopTimer();

        // Runs for countdown times 1000 ms and ticks once a second; 60 gives 60000 ms.
        timer = new CountDownTimer(countdown * 1000, 1000) {
            @Override
            public void onFinish() {
                countdownSeconds = 0;
                // stopTimer resets the label to its get-code text, so the retry text must be set
                // after it.
                stopTimer();
                getCodeText.setText(getResources().getString(R.string.reacquire));
                getCodeText.setEnabled(true);
            }

            @Override
            public void onTick(long millis) {
                // Integer division rounds down: 59999 ms left shows 59.
                countdownSeconds = (int) (millis / 1000L);
                getCodeText.setEnabled(false);
                getCodeText.setText(String.valueOf(countdownSeconds)
                        + getResources().getString(R.string.try_again_later));
            }
        };
        timer.start();
    }

    private void stopTimer() {
        // The label is reset only when a timer existed, so calling this with no countdown leaves
        // the text alone.
        if (timer != null) {
            timer.cancel();
            timer = null;
            getCodeText.setText(getResources().getString(R.string.get_captcha));
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons read the trimmed number and act only when ClickHelper.noRepidClick, given
        // 500 and a warning string, returns true; the SMS code is passed as typed.
        if (view.getId() == R.id.tv_get_verification_code) {
            final String mobile = phoneEdit.getText().toString().trim();
            if (ClickHelper.noRepidClick(
                    view, 500, getResources().getString(R.string.do_not_touch)
            )) {
                requestVerificationCode(mobile, "ssds", 7);
            }
        } else if (view.getId() == R.id.btn_unbound) {
            final String mobile = phoneEdit.getText().toString().trim();
            final String smsCode = codeEdit.getText().toString();
            if (ClickHelper.noRepidClick(
                    view, 500, getResources().getString(R.string.do_not_touch)
            )) {
                submitUnbind(mobile, smsCode);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbind);
        // Both extras are optional: a null phone leaves the field empty, and a null area keeps the
        // default.
        phone = getIntent().getStringExtra("EXTRA_PHONE");
        String area = getIntent().getStringExtra("EXTRA_PHONE_AREA");
        // keep the default area code when none is passed
        if (area != null) {
            areaCode = area;
        }
        loginData = (RequestLoginData) getIntent().getSerializableExtra("EXTRA_REQUEST_LOGIN_DATA");

        // Set before any helper runs, since the toasts, dialogs and permission requests all use
        // this reference.
        activity = this;

        // Views must be looked up before initData fills them and before initEvent attaches
        // listeners.
        initView();
        requestStoragePermission();
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, the PermissionUtil callbacks of the latest request would never
        // run.
        permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
