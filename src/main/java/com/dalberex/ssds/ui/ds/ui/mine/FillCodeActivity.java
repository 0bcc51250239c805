/*
 * Lets the signed-in user bind an invite code, a login password, or both. onCreate reads the
 * cached account's userId, and only when an account exists does it look up the views and attach
 * listeners. bindAccount picks one of three DsModel calls based on which fields are filled, passes
 * only an MD5Util hash of any password, and finishes the screen on success. The eye icons switch
 * each password field between visible and masked input, and onResume/onPause report the page to
 * MobclickAgent.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.MobileCheckUtil;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.util.MD5Util;
import com.umeng.analytics.MobclickAgent;

public class FillCodeActivity extends AppCompatActivity {
    private ImageView backButton;
    private TextView jumpView, hintView;
    private EditText inviteInput, pwdInput, pwdAgainInput;
    private ImageView showPwdButton, showPwdAgainButton;
    /**
     * Each flag starts false, so the first tap on its icon unmasks the field.
     */
    private boolean pwdVisible, pwdAgainVisible;
    private TextView bindButton;
    /**
     * Set in initAccount; it stays 0 when no account is cached, but in that case no listener that
     * reads it is attached.
     */
    private long userId;
    /**
     * Context for toasts raised from the anonymous task callbacks, where this would refer to the
     * task.
     */
    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_fill_code);
        initAccount();
    }

    public static Intent actionView(Context context) {
        return new Intent(context, FillCodeActivity.class);
    }

    private void initAccount() {
        Account account = AccountCache.getInstance().getAccount();
        // With no account, initView is skipped, so the view fields stay null and no button gets a
        // listener.
        if (account == null) {
            return;
        }
        userId  = account.userId;
        initView();
    }

    private void initView() {
        showPwdButton = findViewById(R.id.ivShowPwd);
        showPwdAgainButton = findViewById(R.id.ivShowPwdAgain);
        jumpView = findViewById(R.id.tvJump);
        backButton = findViewById(R.id.ivBack);
        inviteInput = findViewById(R.id.etInvite);
        pwdInput = findViewById(R.id.etPwd);
        pwdAgainInput = findViewById(R.id.etPwdAgain);
        bindButton = findViewById(R.id.tvBindingNow);
        initEvent();
    }

    private void initEvent() {
        bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindAccount();
            }
        });

        showPwdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwdVisible = !pwdVisible;
                // The text length is read before the input type changes and then passed to
                // setSelection, placing the cursor at the end of the text.
                int currPosition = pwdInput.getText().toString().length();
                // Both types keep TYPE_CLASS_TEXT; only the variation switches between a visible
                // and a masked password.
                pwdInput.setInputType(pwdVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                pwdInput.setSelection(currPosition);
                showPwdButton.setImageDrawable(getResources().getDrawable(pwdVisible ? R.drawable.ic_password_visible : R.drawable.ic_password_invisible));
            }
        });
        showPwdAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwdAgainVisible = !pwdAgainVisible;
                int currPosition = pwdAgainInput.getText().toString().length();
                pwdAgainInput.setInputType(pwdAgainVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                pwdAgainInput.setSelection(currPosition);
                showPwdAgainButton.setImageDrawable(getResources().getDrawable(pwdAgainVisible ? R.drawable.ic_password_visible : R.drawable.ic_password_invisible));
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Skipping behaves like the back button: the screen finishes and nothing is bound.
        jumpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void bindAccount() {
        // All three fields are trimmed, so a value made only of spaces counts as empty.
        String inviteCode = inviteInput.getText().toString().trim();
        String pwd = pwdInput.getText().toString().trim();
        String pwdAgain = pwdAgainInput.getText().toString().trim();

        boolean emptyPwd = TextUtils.isEmpty(pwd);
        boolean emptyInviteCode =  TextUtils.isEmpty(inviteCode);
        // If both fields are empty, a prompt is shown. If only the invite code is empty, the
        // password is bound. If only the password is empty, the invite code is bound. If both are
        // filled, they are bound together. The confirm field alone never decides the branch.
        if(emptyInviteCode && emptyPwd) {
            Toaster.show(activity, getString(R.string.bindInvitationPassword));
            return;
        }
        if(emptyInviteCode || emptyPwd) {
            if(emptyInviteCode) {
                // Password-only path: the confirm field must be non-empty, equal the password, and
                // pass MobileCheckUtil.matchesPwd. The checks run in that order, so the first
                // failing rule picks the toast.
                if(TextUtils.isEmpty(pwdAgain)) {
                    Toaster.show(FillCodeActivity.this, getResources().getString(R.string.sure_pwd));
                    return;
                }
                if (!pwd.equals(pwdAgain)) {
                    Toaster.show(FillCodeActivity.this, getResources().getString(R.string.input_error_pwd_again));
                    return;
                }
                if (!MobileCheckUtil.matchesPwd(pwd)) {
                    Toaster.show(this, getResources().getString(R.string.input_error_pwd));
                    return;
                }
                //绑定密码
                new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
                    @Override
                    public String doTask(Void... voids) throws Exception {
                        // Only the MD5Util hash of the password reaches DsModel, never the typed
                        // text.
                        return DsModel.model().fillCodePwd(userId, MD5Util.MD5Encode(pwd, ""));
                    }

                    @Override
                    public void onSuccess(String string) {
                        super.onSuccess(string);
                        // Every success path shows this same toast and finishes. A failure toasts
                        // the error and leaves the inputs as typed for another try.
                        Toasts.show(activity, getString(R.string.fillSuccessfullyEntering));
                        FillCodeActivity.this.finish();
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
                    }
                }.executeOnDefaultThreadPool();
            } else {
                //绑定邀请码
                new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
                    @Override
                    public String doTask(Void... voids) throws Exception {
                        // Invite-only path: only the code is sent, and the confirm field is not
                        // checked, so any text in it is ignored.
                        return DsModel.model().fillCodeAndPwd(userId, inviteCode);
                    }

                    @Override
                    public void onSuccess(String string) {
                        super.onSuccess(string);
                        Toasts.show(activity, getString(R.string.fillSuccessfullyEntering));
                        FillCodeActivity.this.finish();
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
                    }
                }.executeOnDefaultThreadPool();
            }
        } else {
            // Here the password is non-empty, so an empty confirm field fails this equality check
            // and gets the mismatch toast instead of a separate one.
            if (!pwd.equals(pwdAgain)) {
                Toaster.show(FillCodeActivity.this, getResources().getString(R.string.input_error_pwd_again));
                return;
            }
            if (!MobileCheckUtil.matchesPwd(pwd)) {
                Toaster.show(this, "必须由数字和字母组成的6-16位密码");
                return;
            }
            //同时绑定密码和邀请码
            new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
                @Override
                public String doTask(Void... voids) throws Exception {
                    // The three-argument overload sends the invite code and the hashed password
                    // together in one call.
                    return DsModel.model().fillCodeAndPwd(userId, inviteCode, MD5Util.MD5Encode(pwd, ""));
                }

                @Override
                public void onSuccess(String string) {
                    super.onSuccess(string);
                    Toasts.show(activity, getString(R.string.fillSuccessfullyEntering));
                    FillCodeActivity.this.finish();
                }

                @Override
                public void onException(Exception e) {
                    super.onException(e);
                    Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
                }
            }.executeOnDefaultThreadPool();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd pairs with the onPageStart in onResume, both keyed by the class name, so each
        // visible period of this screen is reported under that name.
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
    }
}
