/*
 * Shows a result page in a WebView and lets a logged-in user share a link to it. onCreate reads
 * the base URL, title and numeric id from the Intent. From them it derives fullUrl, which the
 * WebView loads, and shareUrl, which goes into the shared link. initView wires the toolbar and a
 * throttled share button, and setupWebView must run after it to configure and load the page. URLs
 * containing the app's own scheme are handed to the system as ACTION_VIEW intents instead of
 * loading in place.
 */
package com.dalberex.ssds.ui.ds.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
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
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;

import java.util.Date;

public class PhoneTestResultActivity extends MainBaseActivity {
    private Toolbar toolbar;
    private TextView titleView;
    private WebView webView;
    private ProgressBar progressBar;
    private ImageView shareButton;

    public static String KEY_WEB_URL = "web_url";
    private String webUrl;
    public static String KEY_WEB_TITLE = "web_title";

    private Account account;
    private String shareUrl;
    private String fullUrl;
    private String webTitle;
    private long lastShareTime = 0;
    public static String KEY_ID = "id";
    private long id;

    /**
     * onCreate reads these three extras back under the same keys; the id defaults to 0.
     */
    public static Intent actionView(Context context, String title, String url, long id) {
        return new Intent(context, PhoneTestResultActivity.class).putExtra(KEY_WEB_URL, url).putExtra(KEY_ID, id).putExtra(KEY_WEB_TITLE, title);
    }

    private void setupWebView() {
        // JavaScript and the user-agent string are set before the client and
        // WebViewSettings.config are applied.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUserAgentString("Android_wanyan_V");
        // The progress bar is shown when any page starts loading and hidden when it finishes.
        webView.setWebViewClient(new AppWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The scheme may appear anywhere in the URL, not only at the start. Returning true
                // stops the WebView from loading that URL itself.
                if (url.contains(Skeleton.component().appNavigator().getAppScheme())) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                    Uri.parse(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Configuration is applied before loadUrl so it affects the first load.
        WebViewSettings.config(this, webView.getSettings());
        webView.loadUrl(fullUrl);
    }

    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);

        NavHelper.setupToolbarNav(this, toolbar);

        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText(webTitle);

        shareButton = findViewById(R.id.appToolbarFunc);
        shareButton.setImageResource(R.drawable.ic_share_black);


        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.pbLoading);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A lastShareTime of 0 means no share has happened yet on this screen, so the
                // first click shares at once.
                if (lastShareTime == 0) {
                    // The flag and the timestamp are updated even when toShare only opens the
                    // login screen.
                    SettingsManager.saveHadShare(true);

                    toShare();
                    lastShareTime = new Date().getTime();
                } else {
                    long now = new Date().getTime();
                    long interval = now - lastShareTime;
                    System.out.println("两次单击间隔时间：" + interval);

                    // Clicks within 2000 ms of the last accepted one are rejected. For example,
                    // after a share at t=10000, a click at 11500 gives 1500 and shows a toast. A
                    // click at 12500 gives 2500, shares, and moves lastShareTime to 12500.
                    // Rejected clicks do not restart the timer.
                    if (interval > 2000) {
                        lastShareTime = now;
                        SettingsManager.saveHadShare(true);
                        toShare();
                    } else {
                        Toaster.show(PhoneTestResultActivity.this, "请勿频繁点击！");
                    }
                }
            }
        });
    }

    private void toShare() {
        // The account is read again on every share, so a login made after this screen opened is
        // picked up.
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(LoginActivity.actionView(this));
        } else {
            // The invite code is appended under two parameter names. Using "&" relies on shareUrl
            // already containing a query string.
            String link = shareUrl + "&sc=" + account.inviteCode + "&shareCode=" + account.inviteCode;

            String title = Skeleton.component().appNavigator().getAppName();

            String summary = "想知道你的手机号码值多少钱吗？到" + title + "测测便知。";

            Skeleton.component().shareFacade().openShare(this, title, summary, link, Skeleton.component().appNavigator().getResourcePrefixUrl() + "/images/logo.png", true, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_webview);
        webUrl = getIntent().getStringExtra(KEY_WEB_URL);
        webTitle = getIntent().getStringExtra(KEY_WEB_TITLE);
        id = getIntent().getLongExtra(KEY_ID, 0);
        // Both URLs come from the same id converted to a string, but through different NumberUtils
        // conversions. Like the share link, appending with "&" assumes webUrl already has a query.
        fullUrl = webUrl + "&s=" + NumberUtils.getStringTo24(id + "");
        shareUrl = webUrl + "&s=" + NumberUtils.getStringTo32(id + "");

        // initView must come first, because setupWebView uses the webView and progressBar fields
        // that initView looks up.
        initView();
        setupWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView when the activity is destroyed.
        WebViewHelper.destroy(webView);
    }
}
