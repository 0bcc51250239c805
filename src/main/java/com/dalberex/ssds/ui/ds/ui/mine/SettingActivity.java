/*
 * Runs the settings screen. It binds the rows, shows the account-only rows when a cached account
 * exists, and routes every tap through one onClick that switches on the view id. On creation it
 * starts two background requests: one loads the deletion config text (logoutMessage,
 * logoutFailReasons) and one fetches remote version info (remoteVersion, cachedVersionInfo,
 * updateDescription). Update taps go through tryDownloadUpdate, then downloadUpdate (storage
 * permission), then showUpdateDialog. Account deletion goes from a type-1 dialog to deleteAccount,
 * then to either a success dialog that calls performLogout or a type-2 failure dialog that leads
 * to openCustomerService and loginTencentIm.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import cn.jpush.android.api.JPushInterface;

import com.bc.ymwh.entity.bus.LoginEvent;
import com.bc.ymwh.main.data.KTMainModel;
import com.bc.ymwh.main.ui.mine.AccountMergeActivity;
import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.data.PopCommonDialog;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.Permissions;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.account.AccountObserver;
import com.dalberex.ssds.skeleton.account.AccountUtil;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.event.OnOutLogin;
import com.dalberex.ssds.skeleton.im.TencentImFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.VersionInfo;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.util.AppInnerDownLoder;
import com.dalberex.ssds.ui.ds.util.DataCleanManager;
import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

/**
 * Registers itself as the click listener of every tappable row, so adding a row means binding it
 * in initView, registering it in initEvent and adding an id branch in onClick.
 */
public class SettingActivity extends MainBaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView titleView;
    private RelativeLayout versionLayout;
    private RelativeLayout changePasswordLayout;
    private RelativeLayout cleanCacheLayout;
    private RelativeLayout bindingPhoneLayout;
    private RelativeLayout bindingWechatLayout;
    private LinearLayout mergeLayout;
    private LinearLayout logoutLayout;
    private TextView versionView;
    private TextView cacheSizeView;
    private TextView changeLanguageView;
    private TextView aboutUsView;
    private TextView extraTextView;
    private TextView userAgreementView;
    private TextView secretView;
    private TextView logoutView;
    private ImageView newVersionIcon;
    /**
     * Distribution channel read in onCreate; when it equals "google", both the startup version
     * check and the version-row tap do nothing.
     */
    private String channel;
    /**
     * Installed version code, sent to the server in checkVersion and compared against the remote
     * code in the pre-Android-11 permission path.
     */
    private int versionCode;
    /**
     * Release notes shown in the update dialog; checkVersion fills it from the server or falls
     * back to a string resource.
     */
    private String updateDescription;
    private AlertDialog.Builder dialogBuilder;
    /**
     * Maps a failure index, as a string key, to reason text; parsed from the "logout_fail" config
     * and stays null until loadSsdsConfig succeeds.
     */
    private Map<String, String> logoutFailReasons;
    /**
     * Result of the last checkVersion call, overwritten with null when the server returns none;
     * the update dialog reads downloadUrl from it.
     */
    private VersionInfo remoteVersion;
    /**
     * Snapshot of the cached account; null means signed out, and it is re-read in onResume and
     * openCustomerService.
     */
    private Account account;
    /**
     * Self reference assigned in onCreate, used as the Context inside anonymous callbacks.
     */
    private SettingActivity activity;
    /**
     * Kept so onRequestPermissionsResult can hand the system result back to the request that asked
     * for it.
     */
    private PermissionUtil.PermissionRequestObject permissionRequest;
    private ImageView wechatIcon;
    /**
     * Set only when checkVersion gets a non-null result and never cleared, so tryDownloadUpdate
     * treats its presence as "an update exists".
     */
    private VersionInfo cachedVersionInfo;
    /**
     * Text of the first "logout" config item, used as the body of the deletion confirmation
     * dialog; null until the config has loaded.
     */
    private String logoutMessage;

    private ImageView phoneIcon;

    /**
     * Returns an explicit intent for this screen; the caller starts it.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    /**
     * Five taps, the oldest no more than CLICK_WINDOW_MILLIS before the check, count as a
     * multi-tap.
     */
    public static final int CLICK_WINDOW_SIZE = 5;
    public static final long CLICK_WINDOW_MILLIS = 1000L;
    /**
     * True while the screen is paused or right after a multi-tap toggle; it stops the delayed
     * update check in the tap timer, and onResume clears it.
     */
    private boolean isPaused;
    private CountDownTimer clickTimer;
    private String pendingUrl;
    private String pendingHint;
    private String pendingLogoutTitle;

    /**
     * Uptime of the last five taps, oldest at index 0; the initial zeros keep the oldest slot far
     * outside the window until five taps have been recorded.
     */
    public long[] clickTimestamps = new long[CLICK_WINDOW_SIZE];



    /**
     * Must run after initView because it dereferences the bound views; every row shares this
     * activity as its listener.
     */
    private void initEvent() {

        NavHelper.setupToolbarNav(activity, toolbar);

        versionLayout.setOnClickListener(this);
        userAgreementView.setOnClickListener(this);
        cleanCacheLayout.setOnClickListener(this);
        mergeLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        aboutUsView.setOnClickListener(this);
        changeLanguageView.setOnClickListener(this);
        logoutView.setOnClickListener(this);
        changePasswordLayout.setOnClickListener(this);
        bindingPhoneLayout.setOnClickListener(this);
        bindingWechatLayout.setOnClickListener(this);
        secretView.setOnClickListener(this);

    }

    /**
     * Binds views and fills the version name and cache size synchronously on the UI thread, then
     * applies account visibility through setView, which needs the bound views.
     */
    private void initView() {
        userAgreementView = findViewById(R.id.tvUserAgreement);
        secretView = findViewById(R.id.tvSecret);
        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText(this.getResources().getString(R.string.setting));
        toolbar = findViewById(R.id.appToolbar);

        versionView = findViewById(R.id.tvVersion);
        versionLayout = findViewById(R.id.rlVersion);

        cacheSizeView = findViewById(R.id.tvCacheSize);
        cleanCacheLayout = findViewById(R.id.rlCleanCache);

        aboutUsView = findViewById(R.id.tvAboutUs);
        changeLanguageView = findViewById(R.id.tvChangeLanguage);

        logoutView = findViewById(R.id.tvLoginOut);

        newVersionIcon = findViewById(R.id.ivNewVersion);
        // Stays hidden until checkVersion receives a non-null VersionInfo.
        newVersionIcon.setVisibility(View.GONE);

        changePasswordLayout = findViewById(R.id.rlChangePassword);
        mergeLayout = findViewById(R.id.layout_merge);
        logoutLayout = findViewById(R.id.layout_logout);
        bindingPhoneLayout = findViewById(R.id.rlBindingPhone);
        bindingWechatLayout = findViewById(R.id.rlBindingWechat);
        wechatIcon = findViewById(R.id.ivWeChat);

        phoneIcon = findViewById(R.id.ivPhone);

        versionView.setText(AndroidUtils.getVerName(getApplicationContext()));
        // getTotalCacheSize may throw; the error is printed and the size view keeps its layout
        // text.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(getApplicationContext());
            cacheSizeView.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setImmerseLayout(toolbar);

        setView();
    }

    /**
     * Shows the password, binding, merge, deletion and logout rows only when account is non-null;
     * it runs only from initView, so an account change picked up in onResume does not re-toggle
     * them.
     */
    private void setView() {
        logoutView.setVisibility(account == null ? View.GONE : View.VISIBLE);
        changePasswordLayout.setVisibility(account == null ? View.GONE : View.VISIBLE);
        bindingPhoneLayout.setVisibility(account == null ? View.GONE : View.VISIBLE);
        bindingWechatLayout.setVisibility(account == null ? View.GONE : View.VISIBLE);
        mergeLayout.setVisibility(account == null ? View.GONE : View.VISIBLE);
        logoutLayout.setVisibility(account != null ? View.VISIBLE : View.GONE);

        if(account != null) {
            // An empty WeChat nickname is taken to mean WeChat is not bound and picks the unbound
            // icon.
            wechatIcon.setImageResource(TextUtils.isEmpty(account.wxNickname) ? R.drawable.ic_wechat_unbinding : R.drawable.ic_wechat_binding);
        }
    }

    /**
     * Asks the server to delete the account on a background thread behind a progress dialog; does
     * nothing when signed out.
     */
    private void deleteAccount() {
        if(account == null) return;
        new ProgressDialogTask<Void, Void, Object>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                try {
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;

                        if (apiException.isResultError()) {
                            ApiException.ResultError resultError = apiException.getResultError();

                            if (resultError != null) {

                                // For result 504, the message field is a JSON array of reason
                                // indexes, e.g. "[1,3]" yields keys "1" and "3", whose texts from
                                // logoutFailReasons are joined with a newline after each; type 2
                                // makes the dialog's button open customer service.
                                switch (resultError.result) {

                                    case 504:
                                        List<Integer> indexs =
                                                new Gson().fromJson(resultError.message, new TypeToken<List<Integer>>() {
                                                }.getType());
                                        String message = "";
                                        for (Integer index : indexs) {
                                            if (logoutFailReasons != null) {
                                                message += logoutFailReasons.get(String.valueOf(index)) + "\n";
                                            }
                                        }
                                        PopCommonDialog dialog = new PopCommonDialog();
                                        dialog.title = "账号注销失败";
                                        dialog.subTitle = "以下原因导致账号无法注销:";
                                        dialog.message = message;
                                        dialog.subMessage = "请联系客服确认以上信息，可以在以上信息修复后再次尝试注销。";
                                        dialog.titleNorColor = Color.parseColor("#333333");
                                        dialog.titlePreColor = Color.parseColor("#FF7A23");
                                        dialog.type = 2;
                                        dialog.positive = "联系客服";
                                        dialog.titleStart = 1;
                                        dialog.titleNorEnd = 2;
                                        showLogOutDialog(dialog);
                                        break;
                                    // Any other result code just shows a toast built from the
                                    // exception.
                                    default:

                                        Toaster.show(activity, e);

                                }

                            } else {

                                Toaster.show(activity, e);
                            }

                        } else {

                            // An ApiException that is not a result error is shown through Toasts
                            // instead of Toaster.
                            Toasts.show(activity, e);

                        }
                    } else {
                        Toaster.show(activity, e);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // Local logout waits until the user confirms the success dialog, whose positive
                // button calls performLogout.
                showCancelSuccessDialog();
            }

            @Override
            public Object doTask(Void... voids) throws Exception {
                return DsModel.model().accountDeleting();
            }
        }.executeOnDefaultThreadPool();
    }


    /**
     * Fetches both config keys in one call, joined by a comma; only the first item of each list is
     * used.
     */
    private void loadSsdsConfig() {
        new ProgressDialogTask<Void, Void, SsdsConfig>(getSupportFragmentManager(), null) {
            @Override
            public SsdsConfig doTask(Void... voids) throws Exception {
                return DsModel.model().getSsdsConfig("logout,logout_fail");
            }

            @Override
            public void onSuccess(SsdsConfig ssdsConfig) {
                super.onSuccess(ssdsConfig);
                // A null config leaves logoutMessage and logoutFailReasons unchanged.
                if (ssdsConfig == null) return;
                List<ConfigItem> logItems = ssdsConfig.logout;
                if (logItems != null && logItems.size() > 0) {
                    logoutMessage = ssdsConfig.logout.get(0).value;
                }
                List<ConfigItem> logFailItems = ssdsConfig.logout_fail;
                if (logFailItems != null && logFailItems.size() > 0) {
                    String logoutFailMessage = ssdsConfig.logout_fail.get(0).value;
                    // The "logout_fail" value must be a JSON object of string keys to string
                    // reasons, matching the indexes deleteAccount receives.
                    logoutFailReasons = new Gson().fromJson(logoutFailMessage, new TypeToken<Map<String, String>>() {
                    }.getType());
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e);
            }
        }.executeOnDefaultThreadPool();
    }


    /**
     * Re-reads the cached account first and sends the user to login when signed out; otherwise it
     * fetches the service entry for the account's imId and passes it to loginTencentIm.
     */
    private void openCustomerService() {
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(LoginActivity.actionView(activity));
            return;
        }
        new ProgressDialogTask<Void, Void, CustomService>(getSupportFragmentManager(), null) {

            @Override
            public CustomService doTask(Void... voids) throws Exception {
                return DsModel.model().getCustomerService(account.imId, null);
            }

            @Override
            public void onSuccess(CustomService service) {
                super.onSuccess(service);
                // A null service ends the flow silently.
                if (service != null) {
                    loginTencentIm(service);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Asks the server about updates for this channel and version code; any non-null answer is
     * treated as a newer version and reveals the badge.
     */
    private void checkVersion() {

        if ("google".equals(channel)) {
            return;
        }

        new ProgressDialogTask<Void, Void, VersionInfo>(getSupportFragmentManager(), null) {

            @Override
            public VersionInfo doTask(Void... voids) throws Exception {
                return DsModel.model().getVersionInfo(channel, versionCode);
            }

            @Override
            public void onSuccess(VersionInfo result) {
                super.onSuccess(result);

                if (result == null) {
                    newVersionIcon.setVisibility(View.GONE);
                } else {
                    cachedVersionInfo = result;
                    newVersionIcon.setVisibility(View.VISIBLE);
                    String descript = result.descript;
                    if (descript != null) {
                        updateDescription = descript;
                    } else {
                        updateDescription = getResources().getString(R.string.download_for_experience);
                    }
                }
                // Assigned in both cases, so remoteVersion can become null while cachedVersionInfo
                // keeps an earlier result.
                remoteVersion = result;
            }

            // Failures only go through the base handler; the badge stays as it was.
            @Override
            public void onException(Exception e) {
                super.onException(e);
            }

        }.executeOnDefaultThreadPool();
    }

    /**
     * From Android 11 on it needs all-files access: without it the app's settings page opens with
     * request code 1, and onActivityResult shows the update dialog whatever the result. Earlier
     * versions request the storage runtime permission instead.
     */
    private void downloadUpdate(VersionInfo versionInfo) {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if(!Environment.isExternalStorageManager()){
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + this.getPackageName()));
                startActivityForResult(intent, 1);
            } else {
                // This branch shows the dialog without comparing version codes or channels.
                showUpdateDialog(remoteVersion.downloadUrl, updateDescription, versionInfo.forceUpgrade);
            }
        } else {
            permissionRequest =
                    PermissionUtil.with(this).request(Permissions.STORAGE)
                            .onAllGranted(new Func() {
                                @Override
                                public void call() {
                                    // Example: installed code 12 and remote code 13 on the same
                                    // channel opens the dialog; a remote code of 12, or a
                                    // different channel, shows the newest-version toast instead.
                                    if (versionInfo.versionCode > versionCode
                                            && versionInfo.channel.equals(channel)) {
                                        newVersionIcon.setVisibility(View.VISIBLE);
                                        showUpdateDialog(remoteVersion.downloadUrl, updateDescription, versionInfo.forceUpgrade);
                                    } else {
                                        Toaster.show(activity, getResources().getString(R.string.newest_version));
                                    }
                                }
                            }).onAnyDenied(new Func() {
                        @Override
                        public void call() {
                            // On any denial it explains why storage is needed and opens the app's
                            // system details page so the user can grant it by hand.
                            Toaster.show(activity,
                                    getResources().getString(R.string.require_wirite_permission));
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }).ask(1);
        }

    }

    /**
     * Asks for confirmation; only the positive button logs out, and cancel does nothing.
     */
    private void confirmLogout() {
        CommonDialogUtils.showWithoutSubTitleCommonDialog(activity, getResources().getString(R.string.sure_to_out),
                getResources().getString(R.string.cancel)
                , getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {
                        performLogout();
                    }

                    @Override
                    public void clickNegative() {

                    }
                });
    }

    /**
     * Revokes the WeChat authorization through Umeng only when it reports one; the callbacks are
     * empty, so the result is neither awaited nor checked.
     */
    private void revokeWechatAuth() {
        UMShareAPI mShareAPI = UMShareAPI.get(activity);
        if (!mShareAPI.isAuthorize(activity, SHARE_MEDIA.WEIXIN)) {
            return;
        }
        mShareAPI.deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    /**
     * Clears local session state in order: broadcasts OnOutLogin, resets settings and caches,
     * empties AccountCache, notifies observers with id 0, and logs out of IM. It then clears push
     * notifications and the alias, revokes WeChat, posts a logged-out event and closes this
     * screen.
     */
    private void performLogout() {
        //清空
        DsModel.model().postToUi(new OnOutLogin());
        SettingsManager.saveAccountCompare(0);
        DataCleanManager.clearAllCache(activity);
        AccountUtil.clearUserInfoFromLocal(activity);
        SettingsManager.loginOut();

        AccountCache.getInstance().resetAccount();
        // Runs after resetAccount, so the cache is already empty when account observers are
        // notified.
        Skeleton.notifyAccountChanged(0, "", AccountObserver.FireType.ACCOUNT_LOGOUT);
        Skeleton.component().tencentImFacade().timLogout();

        //清空极光推送
        JPushInterface.clearAllNotifications(getApplicationContext());
        // Both alias calls use sequence 1; the alias is deleted and then set to an empty string.
        JPushInterface.deleteAlias(getApplicationContext(), 1);
        JPushInterface.setAlias(getApplicationContext(), 1, "");

        this.revokeWechatAuth();

        KTMainModel.Companion.get().postBusEvent(new LoginEvent(false));
        // Both plain logout and the post-deletion dialog end here, closing the screen.
        finish();
    }

    /**
     * On confirm it clears the stored value, wipes the cache, and recomputes the size shown in the
     * row; cancel does nothing.
     */
    private void confirmClearCache() {
        CommonDialogUtils.showCommonDialog(this, getResources().getString(R.string.sure_to_delete_cacha),
                getResources().getString(R.string.delete_result), getResources().getString(R.string.cancel)
                , getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {
                        SettingsManager.cleanEightChar();
                        DataCleanManager.clearAllCache(activity);
                        Toaster.show(activity, getResources().getString(R.string.success_clear));
                        try {
                            String totalCacheSize = DataCleanManager.getTotalCacheSize(getApplicationContext());
                            cacheSizeView.setText(totalCacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void clickNegative() {

                    }
                });
    }

    /**
     * Shows the update prompt; its positive button starts the in-app APK download with the given
     * URL, a fixed name argument and the forced flag.
     */
    private void showUpdateDialog(String downprogressurl, String descriptionstr, boolean isforced) {
        CommonDialogUtils.showUpDate(activity, downprogressurl, descriptionstr, isforced, new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                AppInnerDownLoder.downLoadApk(activity, downprogressurl, "baiyibao", isforced);
            }

            @Override
            public void clickNegative() {

            }
        });
    }

    /**
     * Applies the same channel gate as checkVersion, then uses the cached result instead of asking
     * the server again.
     */
    private void checkForUpdateOnClick() {

        if ("google".equals(channel)) {
            return;
        }

        tryDownloadUpdate();

    }

    /**
     * Built as non-cancelable, so back and outside taps cannot dismiss it; the only button starts
     * a forced download.
     */
    private void showForceUpdateDialog(Context mContext, String downprogressurl) {
        dialogBuilder = new AlertDialog.Builder(mContext);
        String name = Skeleton.component().appNavigator().getAppName();
        // The title combines the app name from the navigator with a fixed suffix.
        dialogBuilder.setTitle(name + "重大更新！");
        dialogBuilder.setMessage("更新后才可继续使用");
        dialogBuilder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppInnerDownLoder.downLoadApk(activity, downprogressurl, "baiyibao", true);
            }
        }).setCancelable(false).create().show();
    }

    /**
     * Fetches an IM user signature for account.userId, logs in to the Tencent IM facade with it,
     * and on success opens the online service chat for the given service entry.
     */
    private void loginTencentIm(CustomService service) {
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                return DsModel.model().getUserSign(account.userId);
            }

            @Override
            public void onSuccess(String userSign) {
                super.onSuccess(userSign);
                // An empty signature stops the flow without a message.
                if (TextUtils.isEmpty(userSign)) return;
                Skeleton.component().tencentImFacade().timLogin(userSign, new TencentImFacade.TencentImCallBack() {
                    @Override
                    public void onSuccess() {
                        Skeleton.component().tencentImFacade().startMarketOnlineKf(activity, null, service);
                    }

                    @Override
                    public void onError() {

                    }
                });

            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Opens the same binding screen for both rows; the boolean extra is true for phone and false
     * for WeChat.
     */
    private void openBindingPage(boolean isBindingPhone) {
        Intent intent = BindWXAndPhoneActivity.actionView(activity);
        intent.putExtra("EXTRA_BIND_WX_AND_PHONE", isBindingPhone);
        startActivity(intent);
    }

    // Rapid repeated taps toggle the test live-room mode; otherwise an update check runs once the taps stop.
    private void handleMultiTap(int clickWindowSize, long clickWindowMillis) {
        // Shifts the window left to drop the oldest tap and stores the newest at the end. Example:
        // taps at uptime 100, 300, 500, 700 and 900 leave 100 in slot 0; at 900, 100 >= 900 - 1000
        // holds and the mode toggles. If the first tap was at 0 and the fifth at 1200, 0 >= 200
        // fails.
        System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
        clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();
        if (clickTimestamps[0] >= (SystemClock.uptimeMillis() - CLICK_WINDOW_MILLIS)) {
            // Resetting to zeros means the next toggle needs five fresh taps.
            clickTimestamps = new long[CLICK_WINDOW_SIZE];

            cancelClickTimer();

            if (SettingsManager.getTestLiveConfig()) {
                SettingsManager.setTestLiveConfig(false);
                Toaster.show(activity, "您已关闭显示测试直播间模式");
            } else {
                SettingsManager.setTestLiveConfig(true);
                Toaster.show(activity, "您已开启显示测试直播间模式");
            }
            // Also blocks timer-driven update checks until onResume clears the flag.
            isPaused = true;

        } else {
            cancelClickTimer();

            // One-shot one-second timer; each non-qualifying tap cancels and restarts it, so the
            // update check runs one second after the last tap.
            clickTimer = new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Skips the check if the screen was paused or a toggle happened meanwhile.
                    if (isPaused) return;
                    tryDownloadUpdate();
                }
            }.start();
        }
    }

    /**
     * Nulls the reference so repeated calls, from onResume, onDestroy or a tap, are no-ops.
     */
    private void cancelClickTimer() {
        if (clickTimer != null) {
            clickTimer.cancel();
            clickTimer = null;
        }
    }


    /**
     * A null cache means the check found nothing, has not finished, or was skipped for the
     * channel; all three show the newest-version toast.
     */
    private void tryDownloadUpdate() {
        if (cachedVersionInfo != null) {
            downloadUpdate(cachedVersionInfo);
        } else {
            Toaster.show(activity, getResources().getString(R.string.newest_version));
        }
    }

    /**
     * Order matters: account and activity are set before initView and initEvent read them, and
     * channel and versionCode before checkVersion. The config and version requests then run as
     * independent background tasks.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_setting);
        account = AccountCache.getInstance().getAccount();
        activity = this;
        channel = SettingsManager.getChannel();
        versionCode = AndroidUtils.getVersionCode(getApplicationContext());
        initView();
        loadSsdsConfig();
        initEvent();
        checkVersion();


    }

    /**
     * Cancels the tap timer so it cannot fire after destruction, and releases the Umeng share
     * instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelClickTimer();
        UMShareAPI.get(this).release();
    }

    /**
     * Forwards every result to Umeng for its auth flows; request code 1 is the return from the
     * all-files access settings page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            showUpdateDialog(remoteVersion.downloadUrl, updateDescription, remoteVersion.forceUpgrade);
        }
    }

    /**
     * permissionRequest is assigned only in downloadUpdate's pre-Android-11 branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionRequest.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }

    /**
     * Marks the screen paused so a pending tap timer skips its update check.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    /**
     * Re-reads the account, drops any pending tap timer and clears the pause flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        account = AccountCache.getInstance().getAccount();
        cancelClickTimer();
        isPaused = false;
    }

    /**
     * Shows deletion success with an empty negative label; confirming runs performLogout to clear
     * the now-deleted account's local state.
     */
    private void showCancelSuccessDialog() {
        PopCommonDialog dialog = new PopCommonDialog();
        dialog.title = "账号注销成功";
        dialog.subTitle = "账号已注销成功，期待与您再次相遇！";
        dialog.titleNorColor = Color.parseColor("#333333");
        dialog.titlePreColor = Color.parseColor("#FF7A23");
        dialog.titleStart = 1;
        dialog.titleNorEnd = 2;
        CommonDialogUtils.showPopCommonDialog(activity, dialog, "", getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                performLogout();
            }

            @Override
            public void clickNegative() {

            }
        });
    }

    /**
     * The dialog passes back its type: 1, set by the deletion confirmation, calls deleteAccount;
     * any other value, such as 2 from the failure dialog, opens customer service.
     */
    private void showLogOutDialog(PopCommonDialog dialog) {
        CommonDialogUtils.showLogOutCommonDialog(activity, dialog, "取消", dialog.positive, new CommonDialogUtils.OnLogOutDialogListener() {
            @Override
            public void clickPositive(int type) {
                if (type == 1) {
                    deleteAccount();
                } else {
                    openCustomerService();
                }

            }

            @Override
            public void clickNegative() {

            }
        });
    }

    /**
     * Dispatches by view id; ids not listed are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlVersion) {
            checkForUpdateOnClick();

        } else if (id == R.id.rlCleanCache) {
            confirmClearCache();

        } else if (id == R.id.tvAboutUs) {
            // The page version query is the installed version name.
            String aboutUsUrl = Skeleton.component().appNavigator().getAppH5Url() + "/agreement/about.html?v=" + AndroidUtils.getVerName(getApplicationContext());
            startActivity(WebViewActivity.actionView(activity, getResources().getString(R.string.about_us), aboutUsUrl));

        } else if (id == R.id.tvChangeLanguage) {
            startActivity(new Intent(activity, LanguageActivity.class));

        } else if (id == R.id.tvLoginOut) {
            confirmLogout();
        } else if (id == R.id.rlChangePassword) {
            // This local shadows the field and reads the cache fresh; nothing happens when signed
            // out.
            Account account = AccountCache.getInstance().getAccount();
            if (account == null) return;
            Intent intent = ForgetPasswordActivity.actionView(activity);
            intent.putExtra("EXTRA_RETRIEVE_PWD", true);
            startActivity(intent);
        } else if (id == R.id.rlBindingPhone) {
            openBindingPage(true);
        } else if (id == R.id.rlBindingWechat) {
            openBindingPage(false);
        } else if (id == R.id.tvUserAgreement) {
            String userUrl = Skeleton.component().appNavigator().getAppH5Url() + "/agreement/user_agreement.html";
            String name = Skeleton.component().appNavigator().getAppName();
            // The page title is a format string filled with the app name.
            startActivity(WebViewActivity.actionView(activity, String.format(getResources().getString(R.string.baiyi_protocol), name), userUrl));

        } else if (id == R.id.tvSecret) {
            String secretUrl = Skeleton.component().appNavigator().getAppH5Url() + "/agreement/secret.html";
            startActivity(WebViewActivity.actionView(activity, getResources().getString(R.string.secret_protocol), secretUrl));

        } else if (id == R.id.layout_logout) {
            // Uses the account field, last refreshed in onResume; the dialog body is
            // logoutMessage, which is null if the config has not loaded.
            if (account == null) return;
            PopCommonDialog dialog = new PopCommonDialog();
            dialog.title = "将" + account.nickName + "账号注销！";
            dialog.subTitle = "注意：注销账号后以下信息将清空且无法找回";
            dialog.message = logoutMessage;
            dialog.subMessage = "账号删除后的历史交易可能产生的资金退回权益将视作自动放弃。";
            dialog.type = 1;
            dialog.positive = "注销";
            showLogOutDialog(dialog);

        } else if (id == R.id.layout_merge) {
            startActivity(AccountMergeActivity.Companion.actionView(activity, 0));
        }

    }
}
