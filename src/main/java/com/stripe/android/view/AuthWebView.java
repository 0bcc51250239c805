/*
 * Hosts an authentication page in a WebView and closes it once the page navigates to the caller's
 * return address. Every constructor path enables JavaScript and turns off content access.
 * attachClients then installs two clients: a chrome client that drives a progress bar found in the
 * host activity's layout, and a redirect client that checks each navigation against the return
 * URL. On a scheme-and-host match, the full URL is handed to the system as a VIEW intent and the
 * activity finishes, so attachClients must run before the first load.
 */
package com.stripe.android.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stripe.android.R;

/**
 * 认证页面
 */
public class AuthWebView extends WebView {

    public AuthWebView(@NonNull Context context) {
        // Delegates to the two-argument constructor, so this path also gets configureSettings.
        this(context, null);
    }

    public AuthWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        configureSettings();
    }

    public AuthWebView(@NonNull Context context,
                       @Nullable AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureSettings() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowContentAccess(false);
    }

    public void attachClients(@NonNull Activity activity,
                              @NonNull String returnUrl) {
        setWebViewClient(new RedirectWebViewClient(activity, returnUrl));
        setWebChromeClient(new ProgressWebChromeClient(activity));
    }

    public static class ProgressWebChromeClient extends WebChromeClient {

        @NonNull
        private final ProgressBar progressBar;

        public ProgressWebChromeClient(@NonNull Activity activity) {
            // The activity's content view must already contain this view; otherwise the lookup
            // yields null and the first progress update throws NullPointerException.
            progressBar = activity.findViewById(R.id.auth_web_view_progress_bar);
        }

        @Override
        public void onProgressChanged(@NonNull WebView view, int progress) {
            if (progress < 100) {
                if (progressBar.getVisibility() == GONE) {
                    progressBar.setVisibility(VISIBLE);
                }

                progressBar.setProgress(progress);
            } else if (progress == 100) {
                progressBar.setVisibility(GONE);
                progressBar.setProgress(0);
            }
        }
    }

    public static class RedirectWebViewClient extends WebViewClient {

        @NonNull
        private final Activity activity;
        @NonNull
        private final Uri returnUri;

        public RedirectWebViewClient(@NonNull Activity activity, @NonNull String returnUrl) {
            this.activity = activity;
            this.returnUri = Uri.parse(returnUrl);
        }

        private boolean isReturnUrl(@NonNull String url) {
            final Uri uri = Uri.parse(url);
            return returnUri.getScheme() != null
                    && returnUri.getScheme().equals(uri.getScheme())
                    && returnUri.getHost() != null
                    && returnUri.getHost().equals(uri.getHost());
        }

        @Override
        public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {

            if (isReturnUrl(url)) {
                // The intent carries the full loaded URL, query included, not the stored return
                // URL.
                activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
                activity.finish();
                // Returning true stops the WebView from loading the return URL itself.
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(@NonNull WebView view,
                                                @NonNull WebResourceRequest request) {
            // On API 21 and above the request form funnels into the string form, so both entry
            // points share one matching rule.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

    }
}
