/*
 * Shows a share page in a WebView and lets the user share an invite link from the toolbar icon.
 * onCreate reads the stored hadShare flag and then runs initView, initWebView and initEvent in
 * that order. initView binds the views and shows the guide and blur overlays when the flag is
 * false. initWebView loads the share page and shows the loading bar while a page loads. initEvent
 * wires toolbar navigation, the throttled share icon and overlay dismissal, and sharing itself
 * goes through toShare.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.util.NumberUtils;
import com.dalberex.ssds.common.webkit.AppWebViewClient;
import com.dalberex.ssds.common.webkit.WebViewHelper;
import com.dalberex.ssds.common.webkit.WebViewSettings;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.umeng.socialize.UMShareAPI;

import java.util.Date;

public class ShareActivity extends MainBaseActivity {
    private Toolbar toolbar;
    private WebView webView;
    private TextView titleView;
    private ImageView shareIcon;
    private Activity activity;
    private ProgressBar loadingBar;
    private View blurView;
    private ImageView guideView;
    /**
     * Read once in onCreate and used only by initView to decide whether the overlays start
     * visible; the click handlers save the flag through SettingsManager but never update this
     * field.
     */
    private boolean hadShare;
    /**
     * Zero means no share click has been accepted yet; otherwise it holds the millisecond time of
     * the last accepted click, which the 2-second throttle measures from.
     */
    public long lastClickTime = 0;
    private Account account;

    private void initWebView() {
        webView.setWebViewClient(new AppWebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Hides the bar that onPageStarted shows, so it stays visible for every page load,
                // including links followed inside the page.
                getLoadingBar(ShareActivity.this).setVisibility(View.GONE);
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                getLoadingBar(ShareActivity.this).setVisibility(View.VISIBLE);
                super.onPageStarted(webView, url, favicon);
            }
        });
        WebViewSettings.config(this, webView.getSettings());
        String url = Skeleton.component().appNavigator().getResourcePrefixUrl() + "/share.html";
        webView.loadUrl(url);
    }

    private void initEvent() {
        NavHelper.setupToolbarNav(activity, toolbar);
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is saved before sharing starts, so the guide stays hidden on later
                // launches even if the user is sent to login or cancels the share.
                Boolean hadShareNow = true;

                if (lastClickTime == 0) { // 初次点击分享图标情况
                    SettingsManager.saveHadShare(hadShareNow);
                    getGuideView(ShareActivity.this).setVisibility(View.GONE);
                    triggerShare(ShareActivity.this);
                    lastClickTime = new Date().getTime(); // 初始时间为当前时间
                } else { // 非初次点击分享图标情况
                    long nowTime = new Date().getTime();
                    System.out.println(getResources().getString(R.string.twice_interval) + (nowTime - lastClickTime));
                    // Rejected clicks leave lastClickTime unchanged. For example, if the last
                    // accepted click was at 10000 ms, a click at 11500 gives 1500, which is not
                    // above 2000, so the toast shows. A click at 12100 gives 2100, so sharing runs
                    // and lastClickTime becomes 12100.
                    if (nowTime - lastClickTime > 2000) {
                        lastClickTime = nowTime; // 更新上次点击的时间
                        SettingsManager.saveHadShare(hadShareNow);
                        getGuideView(ShareActivity.this).setVisibility(View.GONE);
                        triggerShare(ShareActivity.this);
                    } else {
                        Toaster.show(activity, getResources().getString(R.string.do_not_touch));
                    }
                }
            }
        });

        // Tapping the blur layer dismisses both overlays and saves the flag, just as sharing does,
        // so the overlays are not shown again.
        blurView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Boolean hadShareNow = true;
                SettingsManager.saveHadShare(hadShareNow);
                getBlurView(ShareActivity.this).setVisibility(android.view.View.GONE);
                getGuideView(ShareActivity.this).setVisibility(android.view.View.GONE);
            }
        });
    }

    /**
     * Static accessors that let the anonymous listeners and web client reach the activity's views
     * through an explicit instance.
     */
    public static ImageView getGuideView(ShareActivity shareActivity) {
        return shareActivity.guideView;
    }

    public static View getBlurView(ShareActivity shareActivity) {
        return shareActivity.blurView;
    }

    public static Intent actionView(Context context) {
        return new Intent(context, ShareActivity.class);
    }

    private void initView() {
        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText(getResources().getString(R.string.mine_share));
        toolbar = findViewById(R.id.appToolbar);
        shareIcon = findViewById(R.id.appToolbarFunc);
        shareIcon.setImageResource(R.drawable.ic_share_black);
        webView = findViewById(R.id.webView);
        loadingBar = findViewById(R.id.pbLoading);
        blurView = findViewById(R.id.vBlur);
        guideView = findViewById(R.id.ivGuide);
        if (!hadShare) {
            getGuideView(this).setVisibility(View.VISIBLE);
            getBlurView(this).setVisibility(View.VISIBLE);
        }
        setImmerseLayout(toolbar);
    }

    public static void triggerShare(ShareActivity shareActivity) {
        shareActivity.toShare();
    }

    public static ProgressBar getLoadingBar(ShareActivity shareActivity) {
        return shareActivity.loadingBar;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other apps opened by the share SDK are passed on to UMShareAPI, so it can
        // finish its share flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_share);
        activity = this;
        // Must be read before initView, because initView uses it to decide whether to show the
        // overlays.
        hadShare = SettingsManager.getHadShare();
        initView();
        initWebView();
        initEvent();
    }

    @SuppressLint("StringFormatInvalid")
    private void toShare() {
        // The account is read on every share rather than once in onCreate, so a login finished in
        // LoginActivity is picked up on the next tap.
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(LoginActivity.actionView(this));
        } else {
            String rcd = NumberUtils.getRecommendCusId(account.phone);
            String recommendCode = account.inviteCode;
            // The account's invite code is sent as both sc and shareCode, and rcd is derived from
            // the phone number by NumberUtils.
            final String queryParam = "?rcd=" + rcd + "&sc=" + recommendCode + "&shareCode=" + recommendCode;
            // The title is the baiyibao string formatted with the app name, and the link and logo
            // use the same resource prefix as the share page.
            Skeleton.component().shareFacade().openShare(
                    this,
                    String.format(getResources().getString(R.string.baiyibao), Skeleton.component().appNavigator().getAppName()),
                    getResources().getString(R.string.share_url_desc),
                    Skeleton.component().appNavigator().getResourcePrefixUrl() + "/share-register/index.html" + queryParam,
                    Skeleton.component().appNavigator().getResourcePrefixUrl() + "/images/logo.png",
                    true,
                    null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView through WebViewHelper once the activity is torn down.
        WebViewHelper.destroy(webView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the page has history, back steps within the WebView and consumes the event
            // instead of leaving the screen.
            if (WebViewHelper.canGoBack(webView)) {
                webView.goBack();
                return true;
            }
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
