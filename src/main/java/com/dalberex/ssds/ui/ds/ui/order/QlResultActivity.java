/*
 * Shows a titled web page with a loading indicator and a tip banner the user can dismiss. onCreate
 * reads the URL and title from the launching Intent. initView finds the views and makes the close
 * icon hide the banner. setupWebView then attaches a client that toggles the progress bar and
 * loads the URL. Two static accessors expose the banner and progress bar of a given instance.
 */
package com.dalberex.ssds.ui.ds.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.webkit.AppWebViewClient;
import com.dalberex.ssds.common.webkit.WebViewHelper;
import com.dalberex.ssds.common.webkit.WebViewSettings;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

public class QlResultActivity extends MainBaseActivity {

    private Toolbar toolbar;
    private TextView titleView;
    private WebView webView;
    private ProgressBar progressBar;

    public static String KEY_WEB_URL = "web_url";
    private String url;
    public static String KEY_WEB_TITLE = "web_title";
    private String title;

    private TextView subtitleView;
    private ImageView closeButton;
    private RelativeLayout tipLayout;


    public static Intent actionView(Context context, String title, String url) {
        // onCreate reads these extras back under the same keys.
        return new Intent(context, QlResultActivity.class).putExtra(KEY_WEB_URL, url).putExtra(KEY_WEB_TITLE, title);
    }

    private void setupWebView() {
        // Only progress-bar visibility is added to the inherited client's behaviour; URL handling
        // stays with AppWebViewClient.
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
        });
        // Configuration is applied before loadUrl so the first load uses it.
        WebViewSettings.config(this, webView.getSettings());
        webView.loadUrl(url);
    }

    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);

        NavHelper.setupToolbarNav(this, toolbar);

        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText(title);

        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.pbLoading);
        tipLayout = findViewById(R.id.rlTip);
        closeButton = findViewById(R.id.ivClose);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes through the static accessor, which returns the same tipLayout field.
                // The banner stays hidden only for this activity instance.
                getTipLayout(QlResultActivity.this).setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_ql_result);
        url = getIntent().getStringExtra(KEY_WEB_URL);
        title = getIntent().getStringExtra(KEY_WEB_TITLE);

        // initView must run first, because setupWebView uses the webView and progressBar fields it
        // assigns.
        initView();
        setupWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView when the activity is destroyed.
        WebViewHelper.destroy(webView);
    }

    /**
     * Returns null until initView has run on that instance.
     */
    public static RelativeLayout getTipLayout(QlResultActivity activity) {
        return activity.tipLayout;
    }

    public static ProgressBar getProgressBar(QlResultActivity activity) {
        return activity.progressBar;
    }

}
