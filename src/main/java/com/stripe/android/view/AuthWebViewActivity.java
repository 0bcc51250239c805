/*
 * Reads the auth and return URLs that AuthWebViewStarter put in the intent, attaches the redirect
 * and progress clients, then loads the auth URL.
 */
package com.stripe.android.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.stripe.android.R;

/**
 * Activity that loads the authorization url.
 */
public class AuthWebViewActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_web_view_layout);

        final String returnUrl = getIntent().getStringExtra(AuthWebViewStarter.RETURN_URL_KEY);
        final AuthWebView webView = findViewById(R.id.auth_web_view);
        // The layout must be set first because the progress bar is looked up in it, and clients go
        // on before loadUrl so the first redirect is caught.
        webView.attachClients(this, returnUrl);
        webView.loadUrl(getIntent().getStringExtra(AuthWebViewStarter.AUTH_URL_KEY));
    }

}
