/*
 * The WebView settings every in-app web page uses: JavaScript and DOM storage on, pages fit the
 * screen, zoom controls hidden, mixed content in compatibility mode (plain-transport scripts and
 * frames blocked).
 */
package com.dalberex.ssds.common.webkit;

import android.content.Context;
import android.webkit.WebSettings;

public class WebViewSettings {

    public static void config(Context context, WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setDefaultTextEncodingName("utf-8");
    }
}
