/*
 * Launches AuthWebViewActivity from the given activity, passing the payment intent's redirect URL
 * and return URL as string extras under the two keys that the activity reads back.
 */
package com.stripe.android.view;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.stripe.android.model.PaymentIntent;

/**
 * 认证页面启动者
 */
public class AuthWebViewStarter {

    /**
     * Shared with AuthWebViewActivity, so a change to either key must be made on both sides.
     */
    public final static String AUTH_URL_KEY = "auth_url";
    public final static String RETURN_URL_KEY = "return_url";

    @NonNull
    private final Activity activity;

    public AuthWebViewStarter(@NonNull Activity activity) {
        this.activity = activity;
    }

    public void start(@NonNull PaymentIntent.RedirectData redirectData) {
        final Intent intent = new Intent(activity, AuthWebViewActivity.class)
                .putExtra(AUTH_URL_KEY, redirectData.url.toString())
                .putExtra(RETURN_URL_KEY, redirectData.returnUrl.toString());
        activity.startActivity(intent);
    }
}
