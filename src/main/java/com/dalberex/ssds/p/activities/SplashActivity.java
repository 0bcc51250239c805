/*
 * Shows the launch screen, either the splash image or a cached advert image, then sends the user
 * to the main screen. On first run a protocol dialog must be accepted before the third-party
 * modules are started through initSdks, and declining closes the activity. The launch waits for
 * two events that meet through the timeUp and dataLoaded flags: a 1.5-second timer and a
 * background audit-version check. Whichever of the two finishes second calls launchMain. After the
 * user agrees in the dialog, timeUp is set directly, so the second audit check launches main as
 * soon as it completes. Tapping a loaded advert cancels the timer and opens main together with the
 * advert's link.
 */
package com.dalberex.ssds.p.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.aliyun.vodplayerview.PlayerExt;
import com.bc.ymwh.ui.main.MainActivity;
import com.dalberex.ssds.UmsExt;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.AppContext;
import com.dalberex.ssds.common.widget.statebar.Eyes;
import com.dalberex.ssds.common.widget.statebar.StatusBarUtils;
import com.dalberex.ssds.p.R;
import com.dalberex.ssds.p.db.BasicDataHelper;
import com.dalberex.ssds.p.service.InitializeJobService;
import com.dalberex.ssds.p.service.InitializeService;
import com.dalberex.ssds.p.ui.AppBaseActivity;
import com.dalberex.ssds.p.url.ImageUrlUtil;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.DsExt;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.greendao.EasyHistoryWordDao;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.mine.WebViewActivity;
import com.dalberex.ssds.ui.great.ui.GreatExt;
import com.dalberex.ssds.ui.user.UserExt;
import com.tencent.qcloud.xiaozhibo.TCExt;

import java.util.Timer;
import java.util.TimerTask;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.CountlyConfig;

public class SplashActivity extends AppBaseActivity {

    private TimerTask timerTask; // timer task
    private boolean dataLoaded; // whether data is loaded
    private boolean timeUp; // whether the time is up
    /**
     * Read once in onCreate. When false, initData shows the protocol dialog instead of scheduling
     * the timer.
     */
    private boolean agreedProtocol;
    private boolean hadUsed;

    /**
     * Stays null unless the protocol dialog was built, which is why the audit check's onComplete
     * tests it for null before using it.
     */
    private Dialog showDialog;
    /**
     * Set in onCreate before initData runs, so the audit task and the click callbacks always have
     * a context to use.
     */
    private SplashActivity mActivity;

    private ImageView splashImage;
    private ImageView advertiseImage;

    /**
     * Both values come from the advert preferences in initEvent. Each one falls back to a sentinel
     * equal to its own key when nothing is stored.
     */
    private String url;
    private String imageUrl;

    /**
     * Always starts the audit check. For example, on first run the check completes while the
     * dialog is still up, finds timeUp false, and only sets dataLoaded.
     */
    private void initData() {
        checkAuditVersion();
        if (!agreedProtocol) {
            showProtocolDialog();
        } else {
            scheduleTimer();
        }
    }

    private void initEvent() {
        // The defaults equal the key names, so hasData is true only when both a link and an image
        // URL were stored. With just one stored, the plain splash image stays visible.
        SharedPreferences preferences = getSharedPreferences("EXTRA_ADVERTISE_SP",MODE_PRIVATE);
        imageUrl = preferences.getString("EXTRA_IMAGE_URL", "EXTRA_IMAGE_URL");
        url = preferences.getString("EXTRA_URL", "EXTRA_URL");
        boolean hasData = !url.equals("EXTRA_URL") && !imageUrl.equals("EXTRA_IMAGE_URL");
        splashImage.setVisibility(hasData ? View.GONE : View.VISIBLE);
        advertiseImage.setVisibility(hasData ? View.VISIBLE : View.GONE);
        if(hasData) {
            Drawable drawable = getResources().getDrawable(R.color.white);
            new ImageUrlUtil(advertiseImage, mActivity, imageUrl, drawable, new ImageUrlUtil.myBack() {
                @Override
                public void onSuccess() {
                    // The click handler is attached only after the image loads successfully, so a
                    // failed load leaves the advert untappable.
                    advertiseImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (timerTask != null) {
                                // Cancelling stops the pending timer from launching the main
                                // screen a second time.
                                timerTask.cancel();
                            }
                            // Main is started first, so the link opens on top of it and going back
                            // returns to main.
                            startActivity(MainActivity.actionView(mActivity));
                            if (url != null && !TextUtils.isEmpty(url)) {
                                // A URL that starts with the app's own scheme is sent as an
                                // ACTION_VIEW intent. Any other URL opens in WebArticleActivity.
                                if (!url.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
                                    startActivity(WebArticleActivity.actionView(mActivity, url));
                                } else {
                                    Intent intent = new Intent();
                                    intent.setData(Uri.parse(url));
                                    intent.setAction(Intent.ACTION_VIEW);
                                    startActivity(intent);
                                }
                                // The splash is finished here only when there was a link to open.
                                finish();
                            }
                        }
                    });
                }
            });
        }
    }

    private void initView() {
        splashImage = findViewById(R.id.ivImage);
        advertiseImage = findViewById(R.id.ivImageAdvertise);
    }

    /**
     * Reached from either the timer or the audit check's onComplete, whichever of the two finishes
     * last.
     */
    private void launchMain() {
        startMainActivity();
    }

    private void startMainActivity() {
        Intent intent = MainActivity.actionView(mActivity);
        startActivity(intent);
        finish();
    }

    private void initCountly() {
        // The key and server URL come from the app navigator. View tracking and crash reporting
        // are switched on before the shared instance is initialised.
        CountlyConfig config = new CountlyConfig(this, Skeleton.component().appNavigator().getCountlyKey(), Skeleton.component().appNavigator().getCountlyUrl());
        config.setViewTracking(true);
        config.enableCrashReporting();
        Countly.sharedInstance().init(config);
    }

    private void initStatusBar() {
        // API 14 through 22 uses StatusBarUtils without an action bar shadow. Newer versions get a
        // translucent bar with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtils.with(this).setIsActionBar(false).clearActionBarShadow().init();
        } else {
            Eyes.translucentStatusBar(this, true);
            Eyes.setBarDarkMode(this);
        }
    }

    private void initGallery() {
        ThemeConfig theme = ThemeConfig.CYAN;
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .build();

        // Loads gallery images straight from the file path
        cn.finalteam.galleryfinal.ImageLoader imageLoafer = new cn.finalteam.galleryfinal.ImageLoader() {

            @Override
            public void displayImage(Activity activity, String path, GFImageView gfImageView, Drawable drawable, int width, int height) {
                gfImageView.setImageBitmap(BitmapFactory.decodeFile(path));
            }

            @Override
            public void clearMemoryCache() {

            }
        };

        CoreConfig coreConfig = new CoreConfig.Builder(this, imageLoafer, theme)
                .setFunctionConfig(functionConfig)
                .build();
        GalleryFinal.init(coreConfig);
    }

    private void initSdks() {
        // Runs the initialisation at most once per install. The persisted flag is written before
        // any module starts, so a later call skips the whole block.
        boolean agreeProtocol = SettingsManager.getAgreeProtocol();
        boolean initSdkAfterAgree = SettingsManager.getFirstInitSdkAfterAgreeProtocol();
        if(agreeProtocol && !initSdkAfterAgree) {
            SettingsManager.saveFirstInitSdkAfterAgreeProtocol(true);

            // On Android O and later the job-based service is started, and on earlier versions the
            // plain service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                InitializeJobService.start(Skeleton.app());
            } else {
                InitializeService.start(Skeleton.app());
            }

            EasyHistoryWordDao.init(Skeleton.app());

            DsExt.initialize(Skeleton.app(), false);
            PlayerExt.initialize(Skeleton.app(), false);
            TCExt.initialize(Skeleton.app(), false);
            UserExt.initialize(Skeleton.app(), false);
            GreatExt.initialize(Skeleton.app(), false);
            UmsExt.initialize(Skeleton.app(), false);
            // Called after every module's initialize so that post-initialisation sees all of them
            // in place.
            Skeleton.postInitialize(Skeleton.app());

            initGallery();
            // Must run before any WebView is created in this process, because the data directory
            // suffix can only be set before first use.
            webviewSetPath(Skeleton.app());

            initCountly();

            // The basic data helper is set up only in the main process.
            if(AppContext.isMainProcess(Skeleton.app())){
                BasicDataHelper.init(Skeleton.app());
            }
        }
    }

    private void onDisagree(View view) {
        // Persisting false keeps the dialog coming back on the next launch. The view argument is
        // not used.
        SettingsManager.saveAgreeProtocol(false);
        showDialog.dismiss();
        finish();
    }

    private void onAgree(TextView tvPositive, View view) {
        SettingsManager.saveAgreeProtocol(true);
        // 同意隐私政策后才可初始化各SDK
        initSdks();

        // No timer is scheduled on the first-run path, so timeUp is set here by hand. The second
        // audit check's onComplete then dismisses the dialog and launches main. Posting through
        // the button delays this by 300 ms on the UI thread.
        tvPositive.postDelayed(new Runnable() {
            @Override
            public void run() {
                timeUp = true;
                checkAuditVersion();
            }
        }, 300);
    }

    private void checkAuditVersion() {
        // doTask fetches the audit version on the default thread pool. onSuccess or onException
        // then updates the audit flag, and onComplete runs after either of them.
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                // A failed request marks the app as the audit version.
                SettingsManager.setAuditVer(true);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String channel = SettingsManager.getChannel();
                // The "gw" channel always clears the flag. Other channels are flagged only when
                // the installed version name equals the version the server returned.
                if ("gw".equals(channel)) {
                    SettingsManager.setAuditVer(false);
                } else {
                    SettingsManager.setAuditVer(AndroidUtils.getVerName(mActivity).equals(result));
                }
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                return DsModel.model().getAuditVersion(SettingsManager.getChannel());
            }

            @Override
            public void onComplete() {
                boolean agreeProtocol = SettingsManager.getAgreeProtocol();
                if (showDialog != null && showDialog.isShowing()) {
                    // The dialog is closed only once the protocol has been agreed, so the first
                    // check, which completes while the dialog is still open, leaves it showing.
                    if(agreeProtocol) {
                        showDialog.dismiss();
                    }
                }
                // If the timer already fired, main launches now. Otherwise dataLoaded lets the
                // timer launch it when it fires.
                if (timeUp) {
                    launchMain();
                } else {
                    dataLoaded = true;
                }
            }
        }.executeOnDefaultThreadPool();
    }

    @SuppressLint("StringFormatInvalid")
    private void showProtocolDialog() {
        showDialog = new Dialog(mActivity);
        showDialog.setCanceledOnTouchOutside(false);
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.dialog_show_protocol, null);
        final TextView tvNegative = inflate.findViewById(R.id.tvNegative);
        final TextView tvPositive = inflate.findViewById(R.id.tvPositive);
        final TextView tvDesc = inflate.findViewById(R.id.tvDesc);
        String appName = Skeleton.component().appNavigator().getAppName();
        String hintStr = String.format(getResources().getString(R.string.protocol_str1), appName);
        String hintStr1 = String.format(getResources().getString(R.string.protocol_str2), appName);
        String hintStr2 = getResources().getString(R.string.protocol_str3);
        // The agreement and policy names are wrapped in corner brackets before they are appended
        // to the text.
        String protocol = "《" + getResources().getString(R.string.protocol) + "》";
        String policy = "《" + getResources().getString(R.string.privacy_policy) + "》";
        int start1 = hintStr.length();
        int end1 = start1 + protocol.length();
        // The policy link covers the characters right after hintStr1. For example, a 10-character
        // hintStr1 and a 6-character policy give a span from 10 to 16.
        int start2 = hintStr1.length();
        int end2 = start2 + policy.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(hintStr1 + policy + "。\n" + hintStr2);
        ForegroundColorSpan boldSpan = new ForegroundColorSpan(Color.parseColor("#30A6E9"));
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#30A6E9")), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(boldSpan,start2,end2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The agreement page lives under the app's H5 base URL. Its title is formatted
                // with the app name.
                String protocolUrl = Skeleton.component().appNavigator().getAppH5Url() + "/agreement/user_agreement.html";
                String appName = Skeleton.component().appNavigator().getAppName();
                startActivity(WebViewActivity.actionView(mActivity,String.format(getResources().getString(R.string.baiyi_protocol),appName),
                        protocolUrl));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link drawing but forces the blue colour and turns off the
                // underline.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#30A6E9"));
                ds.setUnderlineText(false);
            }
        }, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String policyUrl = Skeleton.component().appNavigator().getAppH5Url() + "/agreement/secret.html";
                startActivity(WebViewActivity.actionView(mActivity,getResources().getString(R.string.privacy_policy),
                        policyUrl));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#30A6E9"));
                ds.setUnderlineText(false);
            }
        }, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tvDesc.setText(builder);
        tvNegative.setOnClickListener(view -> onDisagree(view));
        tvPositive.setOnClickListener(view -> onAgree(tvPositive, view));
        showDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        showDialog.setContentView(inflate);
        // Together with setCanceledOnTouchOutside(false), this means only the two buttons can
        // close the dialog.
        showDialog.setCancelable(false);
        Window dialogWindow = showDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The dialog is 80% of the screen width wide. For example, a 1080-pixel-wide screen gives
        // 864 pixels, and the height wraps the content.
        p.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        showDialog.show();
    }

    private void scheduleTimer() {
        Timer timer = new Timer();
        // The task is kept in timerTask so that an advert tap or onDestroy can cancel it.
        timer.schedule(timerTask = new TimerTask() {
            @Override
            public void run() {
                // If the audit check is done, main launches now. Otherwise timeUp lets the check's
                // onComplete launch it. Both run on the UI thread, so neither misses the other.
                runOnUiThread(() -> {
                    if (dataLoaded) {
                        launchMain();
                    } else {
                        timeUp = true;
                    }
                });
            }
        }, 1500);
    }

    /**
     * @return 当前进程名
     */
    public String getProcessName(Context context) {
        // Finds the entry in the running process list whose pid matches this process. Returns null
        // for a null context or when no entry matches.
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mActivity = this;

        // Both settings are read before initData, which uses agreedProtocol to choose between the
        // dialog and the timer.
        agreedProtocol = SettingsManager.getAgreeProtocol();
        hadUsed = SettingsManager.getHadUsed();

        String baseUrl = Skeleton.component().appNavigator().getAPPBASEURL();
        String newBaseUrl = Skeleton.component().appNavigator().getNewAPPBASEURL();
        // The navigator's base URLs are copied into settings before initData starts the audit
        // request.
        SettingsManager.setAppBaseUrl(baseUrl);
        SettingsManager.setNewAppBaseUrl(newBaseUrl);
        SettingsManager.setEntryAppAdvertise(true);

        // The views must be found before initEvent switches their visibility.
        initView();
        initStatusBar();
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the timer from launching main after the activity is destroyed.
        if(timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public void webviewSetPath(Context context) {
        // From Android P on, each process that uses WebView needs its own data directory. Only
        // processes whose name differs from the package name, meaning non-main processes, get
        // their process name as the suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String procName = getProcessName(context);
            if (!context.getPackageName().equals(procName)) {
                WebView.setDataDirectorySuffix(procName);
            }
        }
    }
}
