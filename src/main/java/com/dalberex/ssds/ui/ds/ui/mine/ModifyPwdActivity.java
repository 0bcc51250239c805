/*
 * Lets a logged-in user change their password. Each of the three password fields has a show/hide
 * toggle. The confirm button validates the input, hashes the old and new passwords with MD5Util,
 * and sends them with the cached phone number to DsModel inside a ProgressDialogTask. On a
 * non-null result the screen asks for storage permission and, whether it is granted or denied,
 * clears the locally stored user info, goes home, opens LoginActivity and finishes. Permission
 * results only reach the pending request because onRequestPermissionsResult forwards them to
 * mRequest.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.MobileCheckUtil;
import com.dalberex.ssds.common.util.Permissions;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.account.AccountUtil;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.util.MD5Util;
import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends MainBaseActivity implements View.OnClickListener {
    private TextView toolbarTitle;
    private Toolbar toolbar;
    private EditText etPwd;
    private ImageView ivShowPwd;
    private EditText etNewPwd;
    private ImageView ivShowNewPwd;
    private EditText etPwdAgain;
    private ImageView ivShowPwdAgain;
    private TextView tvConform;

    /**
     * Shared by all three toggles, but recomputed from the tapped field's input type each time, so
     * one field's state never carries over to another.
     */
    private boolean isShowPwd = false;//是否显示密码
    /**
     * Request code passed to ask() for the storage permission request.
     */
    private static final int STORAGE_REQUEST_CODE = 101; //权限请求码
    private Activity mActivity;
    /**
     * Kept so onRequestPermissionsResult can hand results back to it; null until a password change
     * succeeds.
     */
    public PermissionUtil.PermissionRequestObject mRequest;//权限请求
    /**
     * Phone number of the cached account, read in initView; stays null when no account is cached.
     */
    private String phone;

    /**
     * Intent factory for opening this screen; it adds no extras.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, ModifyPwdActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       mActivity  = this;
        setContentView(R.layout.ds_activity_modify_pwd);
        // initView must run before initEvent, because initEvent sets listeners on the views that
        // initView looks up.
        initView();
        initEvent();
    }


    private void initEvent() {
        ivShowPwd.setOnClickListener(this);
        ivShowNewPwd.setOnClickListener(this);
        ivShowPwdAgain.setOnClickListener(this);
        tvConform.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivShowPwd) {
            // Any input type other than 145, including the field's starting type, switches to 145;
            // a field already at 145 switches back to 129. The icon follows: the visible drawable
            // for 145, the invisible one for 129.
            isShowPwd = etPwd.getInputType() != 145;
            // The text length is read first because changing the input type can move the cursor;
            // setSelection then puts it back at the end of the text.
            int cursor = etPwd.getText().toString().length();
            int input = isShowPwd ? 145 : 129;
            etPwd.setInputType(input);
            etPwd.setSelection(cursor);
            Drawable drawable = this.getResources().getDrawable(isShowPwd ? R.drawable.ic_password_visible :
                    R.drawable.ic_password_invisible);
            ivShowPwd.setImageDrawable(drawable);
        } else if (id == R.id.ivShowNewPwd) {
            isShowPwd = etNewPwd.getInputType() != 145;
            int cursor = etNewPwd.getText().toString().length();
            int input = isShowPwd ? 145 : 129;
            etNewPwd.setInputType(input);
            etNewPwd.setSelection(cursor);
            Drawable drawable = this.getResources().getDrawable(isShowPwd ? R.drawable.ic_password_visible :
                    R.drawable.ic_password_invisible);
            ivShowNewPwd.setImageDrawable(drawable);
        } else if (id == R.id.ivShowPwdAgain) {
            isShowPwd = etPwdAgain.getInputType() != 145;
            int cursor = etPwdAgain.getText().toString().length();
            int input = isShowPwd ? 145 : 129;
            etPwdAgain.setInputType(input);
            etPwdAgain.setSelection(cursor);
            Drawable drawable = this.getResources().getDrawable(isShowPwd ? R.drawable.ic_password_visible :
                    R.drawable.ic_password_invisible);
            ivShowPwdAgain.setImageDrawable(drawable);
        } else if (id == R.id.tvConform) {
            submitPasswordChange();
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: old password empty, new
     * password empty, new password failing MobileCheckUtil.matchesPwd, repeat empty, repeat
     * different from new. Inputs are trimmed first, so whitespace-only entries count as empty. For
     * example, old "abc", new "x1", repeat "x2" stops at the pattern check if "x1" fails it, and
     * otherwise at the mismatch check.
     */
    private void submitPasswordChange() {
        String pwd = etPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        String pwdAgain = etPwdAgain.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            Toaster.show(this, getResources().getString(R.string.input_empty_pwd));
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            Toaster.show(this, getResources().getString(R.string.input_empty_pwd_again));
            return;
        }
        if (!MobileCheckUtil.matchesPwd(newPwd)) {
            Toaster.show(this, getResources().getString(R.string.input_error_pwd));
            return;
        }
        if (TextUtils.isEmpty(pwdAgain)) {
            Toaster.show(this, getResources().getString(R.string.input_empty_pwd_again));
            return;
        }
        if (!newPwd.equals(pwdAgain)) {
            Toaster.show(this, getResources().getString(R.string.input_error_pwd_again));
            return;
        }
        // Both passwords go through the same MD5Util call, so only digests are passed on to
        // modifyPassword.
        String oldPwdMD5 = MD5Util.MD5Encode(pwd, "");
        String newPwdMD5 = MD5Util.MD5Encode(newPwd, "");
        modifyPassword(phone, oldPwdMD5, newPwdMD5);

    }


    private void modifyPassword(String phone, String pwd, String newPwd) {
        // Runs the request on the default thread pool. doTask shows the committing indicator and
        // calls DsModel, onException shows an error toast, and onSuccess moves on only for a
        // non-null Account.
        new ProgressDialogTask<Void, Void, Account>(this.getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(getHostActivity(ModifyPwdActivity.this), ex,
                        ModifyPwdActivity.this.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public Account doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__committing);
                return DsModel.model().modifyPassword(phone, pwd, newPwd);
            }

            @Override
            public void onSuccess(Account result) {
                super.onSuccess(result);
                // A null Account leaves the user on this screen with no message.
                if (result != null) {
                    notifyPasswordModified(ModifyPwdActivity.this, result);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Static helpers used from the anonymous task to reach this instance's stored activity and its
     * completion handler.
     */
    public static Activity getHostActivity(ModifyPwdActivity modifyPwdActivityChat) {
        return modifyPwdActivityChat.mActivity;
    }

    public static void notifyPasswordModified(ModifyPwdActivity activity, Account model) {
        activity.onPasswordModified(model);
    }

    private void onPasswordModified(Account model) {
        // Both permission outcomes run the same steps: clear local user info, go home through the
        // app navigator, start LoginActivity, and finish this screen. Either way the user has to
        // log in again.
        mRequest = PermissionUtil.with(this)
                .request(Permissions.STORAGE)
                .onAllGranted(
                        new Func() {
                            @Override
                            public void call() {
                                //权限同意后要做的操作
                                AccountUtil.clearUserInfoFromLocal(ModifyPwdActivity.this);
                                Skeleton.component().appNavigator().goHome(ModifyPwdActivity.this);
                                startActivity(LoginActivity.actionView(ModifyPwdActivity.this));
                                ModifyPwdActivity.this.finish();
                            }
                        }

                )
                .onAnyDenied(
                        new Func() {
                            @Override
                            public void call() {
                                AccountUtil.clearUserInfoFromLocal(ModifyPwdActivity.this);
                                Skeleton.component().appNavigator().goHome(ModifyPwdActivity.this);
                                startActivity(LoginActivity.actionView(ModifyPwdActivity.this));
                                ModifyPwdActivity.this.finish();
                            }
                        }

                )
                .ask(STORAGE_REQUEST_CODE);
        // Shown straight after the permission request is issued, not after one of its callbacks
        // runs.
        Toaster.show(mActivity, getResources().getString(R.string.success_modify));
    }

    private void initView() {
        toolbarTitle = findViewById(R.id.appToolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.change_pwd));
        toolbar = findViewById(R.id.appToolbar);
        NavHelper.setupToolbarNav(this, toolbar);

        etPwd = findViewById(R.id.etPwd);
        ivShowPwd = findViewById(R.id.ivShowPwd);
        etNewPwd = findViewById(R.id.etNewPwd);
        ivShowNewPwd = findViewById(R.id.ivShowNewPwd);
        etPwdAgain = findViewById(R.id.etPwdAgain);
        ivShowPwdAgain = findViewById(R.id.ivShowPwdAgain);
        tvConform = findViewById(R.id.tvConform);

        // Reads the cached account once at startup; its phone is what modifyPassword sends along
        // with the two digests.
        Account accountCache = AccountCache.getInstance().getAccount();
        if (accountCache != null) {
            phone = accountCache.phone;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets PermissionUtil match the request code and call onAllGranted or
        // onAnyDenied. Before any successful change mRequest is null, so results are ignored.
        if (mRequest != null) {
            mRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


}
