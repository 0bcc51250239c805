/*
 * Static helpers for WebView back navigation and teardown. canGoBack debounces repeated back
 * presses through a shared timestamp. destroy detaches and destroys the view, then wipes cookies
 * and web storage for the whole app, and destroy2 does only the wiping.
 */
package com.dalberex.ssds.common.webkit;

import android.os.Build;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

public class WebViewHelper {
    private static long lastGoBackTime;

    private WebViewHelper() {
    }

    public static boolean canGoBack(WebView webView) {
        long now = System.currentTimeMillis();
        // Calls within 300 ms of the last accepted one return false without asking the WebView and
        // leave the timestamp unchanged. For example, a call at 1000 ms is accepted, one at 1200
        // ms is refused, and one at 1300 ms is accepted.
        if (now < lastGoBackTime + 300) return false;
        lastGoBackTime = now;
        return webView.canGoBack();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void destroy(WebView webView) {
        webView.stopLoading();
        webView.removeAllViews();
        // Removing the view from its parent before destroy keeps the layout from holding a
        // destroyed WebView.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();

        // 清除cookie
        CookieSyncManager.createInstance(webView.getContext());
        CookieManager cm = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cm.removeSessionCookies(null);
            cm.removeAllCookie();
            cm.flush();
        } else {
            cm.removeSessionCookies(null);
            cm.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }

        // Clears storage for all origins through the shared WebStorage instance, not just this
        // view's.
        WebStorage.getInstance().deleteAllData();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void destroy2(WebView webView) {
        // 清除cookie
        CookieSyncManager.createInstance(webView.getContext());
        CookieManager cm = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cm.removeSessionCookies(null);
            cm.removeAllCookie();
            cm.flush();
        } else {
            cm.removeSessionCookies(null);
            cm.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }

        WebStorage.getInstance().deleteAllData();
    }
}
