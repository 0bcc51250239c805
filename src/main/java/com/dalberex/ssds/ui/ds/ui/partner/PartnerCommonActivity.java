/*
 * Shows one image or page in a WebView under a toolbar with a title. The intent carries a title
 * and a type; if it also has an EXTRA_IMAGE_URL string, that path is resolved to a full URL and
 * loaded directly. Otherwise requestData fetches an SsdsConfig for the type and loads the first
 * configured value. configureWebView must run before any load, so that the clients which switch
 * between the loading bar and the WebView are in place.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.MyWebView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

public class PartnerCommonActivity extends MainBaseActivity {

    private static final String EXTRA_TYPE_KEY = "EXTRA_TYPE";
    private Toolbar toolbar;
    private TextView titleView;
    private int type;
    private MyWebView webView;
    private ProgressBar loadingBar;
    private String imageUrl;

    /**
     * Builds the launch intent; it sets no EXTRA_IMAGE_URL, so activities started from it always
     * go through requestData, which only loads something for type 1 or 2.
     */
    public static Intent actionView(Context context, String title, int type) {
        Intent intent = new Intent(context, PartnerCommonActivity.class);
        intent.putExtra(EXTRA_TYPE_KEY, type);
        intent.putExtra(EXTRA_TITLE_KEY, title);
        return intent;
    }

    /**
     * This is a compile-time constant, so using it in actionView above works despite the
     * declaration order.
     */
    private static final String EXTRA_TITLE_KEY = "EXTRA_TITLE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_common);
        // A missing type defaults to 0, which requestData ignores.
        type = getIntent().getIntExtra(EXTRA_TYPE_KEY, 0);
        String title = getIntent().getStringExtra(EXTRA_TITLE_KEY);
        webView = findViewById(R.id.webView);
        loadingBar = findViewById(R.id.pbLoading);
        titleView = findViewById(R.id.appToolbarTitle);
        // An empty or missing title falls back to a fixed title text.
        if (TextUtils.isEmpty(title)) {
            titleView.setText("详情");
        } else {
            titleView.setText(title);
        }
        toolbar = findViewById(R.id.appToolbar);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        NavHelper.setupToolbarNav(this, toolbar);
        // Runs before either load path below; the webViewClient field it installs is already set
        // by its initializer, which runs before onCreate.
        configureWebView();

        String image = getIntent().getStringExtra("EXTRA_IMAGE_URL");
        if (TextUtils.isEmpty(image)) {
            requestData();
        } else {
            // The extra is a partial path that appNavigator turns into a full URL; imageUrl keeps
            // the result.
            imageUrl = Skeleton.component().appNavigator().getCompleteImageUrl(image);
            webView.loadUrl(imageUrl);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroys();
    }

    /**
     * Configure the web view widget
     */
    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void configureWebView() {
        webView.setWebViewClient(webViewClient);
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // speed up
        settings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 gives an 8 MiB app cache limit.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCacheEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true);
        settings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // No-cache mode makes every load fetch from the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持缩放，默认为true。是下面那个的前提
        settings.setSupportZoom(true);
        // 设置内置的缩放控件
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);

        WebChromeClient chromeClient = new WebChromeClient() {

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Every permission request from the page, such as for the camera or microphone, is
                // refused.
                request.deny();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the page is scrolled back to the top and the loading bar is hidden; any
                // lower value keeps the bar shown.
                if (newProgress == 100) {
                    webView.scrollTo(0, 0);
                    loadingBar.setVisibility(View.GONE);
                } else {
                    loadingBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                //不处理alert提示
                return true;
            }
        };
        webView.setWebChromeClient(chromeClient);
    }

    /**
     * Works together with the chrome client: a page start hides the WebView and shows the bar, a
     * finish reveals the WebView, and an error hides both, leaving the area blank.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            webView.setVisibility(View.GONE);
            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            loadingBar.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Defers to the default behavior, so links keep navigating inside this WebView.
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    private void requestData() {
        // Only types 1 and 2 have a config key; any other value returns without a request.
        if (type < 1 || type > 2) return;
        new ProgressDialogTask<Void, Void, SsdsConfig>(getSupportFragmentManager(), null) {
            @Override
            public SsdsConfig doTask(Void... voids) throws Exception {
                // Each type maps to one config key, and onSuccess reads the response field of the
                // same name.
                String key = "cp_introduce_make_money";
                if (PartnerCommonActivity.this.type == 1)
                    key = "cp_introduce_make_money";
                else if (PartnerCommonActivity.this.type == 2)
                    key = "cp_introduce_level_info";
                return DsModel.model().getSsdsConfig(key);
            }

            @Override
            public void onSuccess(SsdsConfig ssdsConfig) {
                super.onSuccess(ssdsConfig);
                if (ssdsConfig == null) return;
                String image = "";
                if (PartnerCommonActivity.this.type == 1) {
                    if (ssdsConfig.cp_introduce_make_money == null || ssdsConfig.cp_introduce_make_money.size() <= 0)
                        return;
                    image = ssdsConfig.cp_introduce_make_money.get(0).value;
                } else if (PartnerCommonActivity.this.type == 2) {
                    if (ssdsConfig.cp_introduce_level_info == null || ssdsConfig.cp_introduce_level_info.size() <= 0)
                        return;
                    image = ssdsConfig.cp_introduce_level_info.get(0).value;
                }
                // The image stays empty unless the list for the current type has a first entry
                // with a value, and then nothing is loaded.
                if (TextUtils.isEmpty(image)) return;
                // Resolved the same way as the direct path in onCreate, so both paths end in a
                // full URL loaded into the WebView.
                imageUrl = Skeleton.component().appNavigator().getCompleteImageUrl(image);
                webView.loadUrl(imageUrl);
            }
        }.executeOnDefaultThreadPool();
    }
}
