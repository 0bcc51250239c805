/*
 * Shows one web page in a WebView, with the URL and header title taken from the intent extras set
 * by actionView. JavaScript is turned on and a suffix is added to the user agent before the page
 * loads. A progress bar is visible from page start to page finish. The back and close icons both
 * just finish the activity, and the web view is handed to WebViewHelper.destroy after the activity
 * is destroyed.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberex.ssds.common.webkit.AppWebViewClient;
import com.dalberex.ssds.common.webkit.WebViewHelper;
import com.dalberex.ssds.common.webkit.WebViewSettings;
import com.dalberex.ssds.common.widget.MyWebView;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

/**
 * 网页加载Activity
 */
public class WebViewActivity extends MainBaseActivity {
    /**
     * Extra keys that actionView writes and onCreate reads; both sides must use the same fields.
     */
    public static String KEY_WEB_URL = "web_url";
    public static String KEY_WEB_TITLE = "web_title";

    private ImageView backButton;
    private ImageView closeButton;
    private TextView titleText;
    private MyWebView webView;
    private ProgressBar progressBar;
    private String url;
    private String title;
    private RelativeLayout rootLayout;

    public static Intent actionView(Context context, String title, String url) {
        return new Intent(context, WebViewActivity.class).putExtra(
                KEY_WEB_URL, url).putExtra(KEY_WEB_TITLE, title);
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        //支持JS
        webSettings.setJavaScriptEnabled(true);
        String userAgentString = webSettings.getUserAgentString();
        // Appends to the existing user agent instead of replacing it, so the page sees the default
        // string plus the suffix.
        webSettings.setUserAgentString(userAgentString + "; Android_wanyan_V");
        webView.setWebViewClient(new AppWebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                // Hides the progress bar on every page finish, including redirects, before the
                // base client handles the event.
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(webView, s, bitmap);
            }
        });
        WebViewSettings.config(this, webView.getSettings());
        // The client is installed before loading, so the first page already toggles the progress
        // bar.
        webView.loadUrl(url);
    }

    private void initView() {
        backButton = findViewById(R.id.ivBack);
        closeButton = findViewById(R.id.icon_close);
        titleText = findViewById(R.id.tvTitle);
        // The title must be read from the intent before initView runs, which onCreate does.
        titleText.setText(title);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.pbLoading);
        setImmerseLayout(rootLayout);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon closes the activity and does not step back through web history.
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_webview);
        url = getIntent().getStringExtra(KEY_WEB_URL);
        title =  getIntent().getStringExtra(KEY_WEB_TITLE);
        initView();
        initWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class has finished its own teardown.
        WebViewHelper.destroy(webView);
    }
}
