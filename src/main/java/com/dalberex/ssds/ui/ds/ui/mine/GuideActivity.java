/*
 * Shows the first-run guide screen, where the user accepts the service and privacy terms and then
 * either browses without an account, logs in by phone, or logs in through WeChat. Clicks go
 * through onClick, and both login paths stop until the agreement checkbox is ticked, while
 * browsing does not check it. The WeChat path runs authorization, then looks up the account by the
 * WeChat ids in the background. A new user is sent to LoginActivity with the WeChat profile, and
 * an existing user is logged in here behind a storage permission request. Every way out of the
 * screen first records in SettingsManager that the guide has been used.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.data.SpannableRich;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.Permissions;
import com.dalberex.ssds.common.util.RichTextUtil;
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
import com.dalberex.ssds.ui.ds.util.MD5Util;
import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 引导页面
 */

public class GuideActivity extends MainBaseActivity implements View.OnClickListener {
    /**
     * Request code given to PermissionUtil.ask; the system's answer comes back through
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_STORAGE = 101;//运行时权限
    /**
     * Set to this in onCreate and read through getSelf, so the anonymous listeners and tasks below
     * can reach the activity.
     */
    private GuideActivity activity;
    private TextView justAroundView;
    private LinearLayout wxLoginLayout;
    private TextView phoneLoginView;
    private CheckBox agreeCheckBox;
    private TextView agreeTextView;
    /**
     * Holds the latest permission request so onRequestPermissionsResult can forward the system's
     * answer to it.
     */
    private PermissionUtil.PermissionRequestObject permissionRequest;
    public static Intent actionView(Context context) {
        return new Intent(context, GuideActivity.class);
    }

    /**
     * Builds the agreement sentence from four resource strings and makes the service part and the
     * privacy part clickable, each opening its page in WebViewActivity.
     */
    private void initData() {
        String strAgreement = getResources().getString(R.string.login_tip) +
                getResources().getString(R.string.service_terms) +
                getResources().getString(R.string.and) +
                getResources().getString(R.string.secret_terms);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(strAgreement);
        String s1 = getResources().getString(R.string.login_tip);
        String s2 = getResources().getString(R.string.service_terms);
        String s3 = getResources().getString(R.string.and);
        String s4 = getResources().getString(R.string.secret_terms);
        // The offsets follow the order in which the strings were joined above. With lengths 5, 6,
        // 1 and 6, the service range is 5 to 11 and the privacy range is 12 to 18. If the join
        // order changes and these offsets do not, the wrong text is marked.
        int s3StrSize = s1.length() + s2.length() + s3.length();
        SpannableRich spannotifyData = new SpannableRich();
        spannotifyData.setContent(strAgreement);
        spannotifyData.setColor1(getResources().getColor(R.color.main_color));
        spannotifyData.setStart(s1.length());
        spannotifyData.setStartEnd(s1.length() + s2.length());
        spannotifyData.setEndStart(s3StrSize);
        spannotifyData.setEndEnd(s3StrSize + s4.length());
        SpannableStringBuilder spannableText = RichTextUtil.getSpannableText(spannotifyData, new RichTextUtil.OnRichTextListener() {
            @Override
            public void onPrivacyAgreement() {
                // The privacy page URL is the app's H5 base URL plus a fixed path, and its title
                // comes from a string resource.
                final String url = Skeleton.component().appNavigator().getAppH5Url() + "/agreement/secret.html";
                startActivity(WebViewActivity.actionView(getSelf(GuideActivity.this),
                        getResources().getString(R.string.secret_protocol), url));
            }

            @Override
            public void onServiceAgreement() {
                final String url = Skeleton.component().appNavigator().getAppH5Url() + "/agreement/user_agreement.html";
                // The service page title is a format string that is filled in with the app name.
                final String appName = Skeleton.component().appNavigator().getAppName();
                startActivity(WebViewActivity.actionView(getSelf(GuideActivity.this),
                        String.format(getResources().getString(R.string.baiyi_protocol), appName), url));
            }
        });

        // LinkMovementMethod lets the clickable spans receive taps; without it the text is shown
        // but tapping it does nothing.
        agreeTextView.setMovementMethod(LinkMovementMethod.getInstance());
        agreeTextView.setText(spannableText);
    }

    private void initEvent() {
        justAroundView.setOnClickListener(this);
        wxLoginLayout.setOnClickListener(this);
        phoneLoginView.setOnClickListener(this);
        agreeCheckBox.setOnClickListener(this);
    }

    private void initView() {
        justAroundView = findViewById(R.id.tv_just_around);
        wxLoginLayout = findViewById(R.id.ll_guide_wx_login);
        phoneLoginView = findViewById(R.id.tv_guide_phone);
        agreeCheckBox = findViewById(R.id.cb_guide_agree);
        agreeTextView = findViewById(R.id.tv_guide_agree);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views, and initData and initEvent use
        // the views that initView stored, so this order is required.
        setContentView(R.layout.ds_activity_guide);
        activity = this;
        initView();
        initData();
        initEvent();
    }

    /**
     * Static accessor that returns the stored activity field; the inner classes use it in place of
     * GuideActivity.this.
     */
    public static GuideActivity getSelf(GuideActivity guideActivity) {
        return guideActivity.activity;
    }

    @Override
    public void onClick(View view) {
        // Browsing goes straight home with no agreement check. The WeChat and phone paths both
        // show a toast and stop while the checkbox is unticked.
        if (view.getId() == R.id.tv_just_around) {
            //随便逛逛
            skipToHome();
        } else if (view.getId() == R.id.ll_guide_wx_login) {
            authorizeWeChat();
        } else if (view.getId() == R.id.tv_guide_phone) {
            //手机号登录注册
            if (!agreeCheckBox.isChecked()) {
                Toaster.show(activity, getResources().getString(R.string.please_check));
            } else {
                openLoginPage();
            }
        } else if (view.getId() == R.id.cb_guide_agree) {
            agreeCheckBox.setSelected(agreeCheckBox.isSelected());
        }
    }

    /**
     * Checks run in this order: the agreement first, then whether WeChat is installed, and only
     * then the UMeng platform-info request, whose result arrives in authListener.
     */
    private void authorizeWeChat() {
        if (!agreeCheckBox.isChecked()) {
            Toaster.show(activity, getResources().getString(R.string.please_check));
            return;
        }
        //授权
        UMShareAPI mShareAPI = UMShareAPI.get(GuideActivity.this);
        if (!mShareAPI.isInstall(GuideActivity.this, SHARE_MEDIA.WEIXIN)) {
            Toaster.show(activity, getResources().getString(R.string.please_install_wechat));
            return;
        }
        mShareAPI.getPlatformInfo(GuideActivity.this, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * Receives the WeChat authorization result and handles only WEIXIN. On success it stores the
     * uid in settings and starts the account lookup. Errors and cancellation only show a toast,
     * and the user stays on the guide.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            switch (platform) {
                case WEIXIN:
                    SettingsManager.setWxUid(data.get("uid"));
                    loginByWechat(data.get("uid"), data.get("openid"), data.get("name"), data.get("iconurl"), "wx");
                    break;
                default:
                    break;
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
    };

    /**
     * @param login_type wx-微信；
     */
    private void loginByWechat(String uid, final String openId, final String nickname, final String icon, final String login_type) {
        // Runs the account lookup off the main thread behind a progress dialog. A failure shows
        // the exception as a toast and leaves the guide open.
        ProgressDialogTask<Void, Void, Account> task = new ProgressDialogTask<Void, Void, Account>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toasts.show(getSelf(GuideActivity.this), exception);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public Account doTask(Void... voids) throws Exception {
                showIndeterminate("正在登录");
                // Looks up an existing account by the WeChat openid and uid; a null result is
                // treated below as a new user.
                return DsModel.model().getAccountByWxUid(openId, uid);
            }

            @Override
            public void onSuccess(Account account) {
                super.onSuccess(account);
                // The guide is marked as used before the branch, so both new and existing users
                // skip it next time.
                markGuideShownForTask(GuideActivity.this);
                // For a new user, the WeChat profile goes to LoginActivity as request data, with
                // mode 2 marking the WeChat path, and the guide closes.
                if (account == null) {
                    RequestLoginData requestLoginData = new RequestLoginData();
                    requestLoginData.uid = uid;
                    requestLoginData.openId = openId;
                    requestLoginData.nickname = nickname;
                    requestLoginData.icon = icon;
                    Intent requestLogin = LoginActivity.actionView(getSelf(GuideActivity.this));
                    requestLogin.putExtra("EXTRA_REQUEST_LOGIN_DATA", requestLoginData);
                    requestLogin.putExtra("EXTRA_WX_OR_PHONE", 2);
                    startActivity(requestLogin);
                    finish();
                } else {
                    // An existing account finishes its login in handleAccountLogin.
                    handleAccountLoginForTask(GuideActivity.this, account);
                }
            }
        };
        task.executeOnDefaultThreadPool();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result to permissionRequest is what fires its granted or denied callback;
        // it is the request made by the most recent ask call.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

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
                .ask(REQUEST_CODE_STORAGE);
    }

    /**
     * 跳转到首页
     */
    private void skipToHome() {
        // The guide is marked as used before going home and closing, so it is not shown again.
        markGuideShown();
        Skeleton.component().appNavigator().gotoHome(activity, 0);
        finish();
    }

    /**
     * 打开登录页面，手机登录注册
     */
    private void openLoginPage() {
        markGuideShown();
        Intent intent = LoginActivity.actionView(activity);
        // Mode 1 tells LoginActivity this is the phone path. The agreement flag sent here is
        // always true, because onClick calls this method only when the box is checked.
        intent.putExtra("EXTRA_WX_OR_PHONE", 1);
        intent.putExtra("EXTRA_CB_USER_AGREEMENT", agreeCheckBox.isChecked());
        startActivity(intent);
        finish();
    }

    /**
     * 标记已使用过引导页
     */
    private void markGuideShown() {
        //标记，不在显示
        SettingsManager.saveHadUsed(true);
        // The first-guide flag is set to true here. On a granted WeChat login, handleAccountLogin
        // later sets it back to false, because markGuideShown runs before that method.
        SettingsManager.setFirstGuide(true);
    }

    /**
     * Static bridge that lets the login task's callback call the private markGuideShown.
     */
    public static void markGuideShownForTask(GuideActivity activity) {
        activity.markGuideShown();
    }

    /**
     * Completes a login for an account found by its WeChat id, and ignores null. An account whose
     * isGreat is 1 is refused with a toast and the guide closes. That early return also skips the
     * account-changed notice at the end.
     */
    private void handleAccountLogin(Account account) {
        if (account == null) return;
        if (account.isGreat == 1) {
            Toaster.show(activity, "老师账号无法登陆用户端！");
            finish();
            return;
        } else {
            if (!TextUtils.isEmpty("")) {
                String salt = "";
                account.password = MD5Util.MD5Encode("", salt);
            } else {
                account.password = "";
            }
            // The account is loaded into AccountCache, its token and user id are sent through the
            // navigator, and RESULT_OK is set before storage is requested. All of this happens
            // even if the permission is later denied.
            AccountCache.getInstance().loadAccount(account);
            Skeleton.component().dsNavigator().SendAccountMessage(account.token + "", account.userId);
            SettingsManager.setEntryAppAdvertise(true);
            setResult(RESULT_OK);
            // Saving the user to local storage and calling SettingsManager.login happen only after
            // storage is granted. The result intent then carries the account, the first-guide flag
            // is cleared, and the app goes home. On denial a toast is shown and the user stays on
            // this screen.
            permissionRequest = PermissionUtil.with(activity)
                    .request(Permissions.STORAGE)
                    .onAllGranted(new Func() {
                        @Override
                        public void call() {
                            AccountUtil.saveUserInfoToLocal(getSelf(GuideActivity.this), account);
                            SettingsManager.login(account.userId, account.imId + "", account.token, account.itc, account.phone, "");
                            Intent intent = new Intent();
                            intent.putExtra("account", account);
                            setResult(RESULT_OK, intent);
                            SettingsManager.setFirstGuide(false);
                            Skeleton.component().appNavigator().gotoHome(getSelf(GuideActivity.this), 0);
                            finish();
                        }
                    })
                    .onAnyDenied(new Func() {
                        @Override
                        public void call() {
                            Toaster.show(getSelf(GuideActivity.this), getResources().getString(R.string.require_wirite_permission));
                        }
                    })
                    .ask(REQUEST_CODE_STORAGE);
        }
        // Runs as soon as the permission request has been issued and does not wait for the user's
        // answer.
        Skeleton.notifyAccountChanged(account.userId, account.token, AccountObserver.FireType.ACCOUNT_LOGIN);
    }

    public static void handleAccountLoginForTask(GuideActivity activity, Account account) {
        activity.handleAccountLogin(account);
    }
}
