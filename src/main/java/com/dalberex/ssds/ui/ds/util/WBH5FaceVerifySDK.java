/*
 * The H5 face-verification helper of the contract web page. It prepares the WebView the way the
 * verification page needs (JavaScript, DOM storage, media without a tap, the face-verify marker
 * in the user agent). The page's camera recording is a device service that this app does not
 * start, so no verification result is ever pending and onActivityResult is never taken over.
 */
package com.dalberex.ssds.ui.ds.util;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WBH5FaceVerifySDK {
    private static WBH5FaceVerifySDK instance;

    public static synchronized WBH5FaceVerifySDK getInstance() {
        if (instance == null) {
            instance = new WBH5FaceVerifySDK();
        }
        return instance;
    }

    public void setWebViewSettings(WebView webView, Context context) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        String ua = settings.getUserAgentString();
        if (ua == null || !ua.contains(";webank/h5face")) {
            settings.setUserAgentString((ua == null ? "" : ua) + ";webank/h5face;webank/1.0");
        }
    }

    /** True when the result belonged to a face-verification recording: never, see above. */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
