/*
 * Routes WebView navigations by URL scheme. ajb links with the hybrid authority go to hook methods
 * chosen by path, http and https links are loaded into the same WebView, and anything else is left
 * to the WebView. Subclasses override onHybridShare and onHybridMyShop, which here only log.
 */
package com.dalberex.ssds.common.webkit;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class AppWebViewClient extends WebViewClient {
    private static final String PATH_AD_PUBLISH = "/discount/ad/publish";
    private static final String PATH_ACTIVE_SHARE = "/discount/active/share";

    public static final String AUTHORITY = "hybrid";
    public static final String SCHEME = "ajb";
    public static final List<String> ALLOWED_SCHEMES = Arrays.asList("http", "https");

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme;
        String path;
        String authority;

        try {
            scheme = uri.getScheme();
            path = uri.getPath();
            authority = uri.getAuthority();
        } catch (Exception e) {
            Timber.v(e, "Invalid url");
            return super.shouldOverrideUrlLoading(view, url);
        }

        // Returning true tells the WebView the app handled the URL, while false lets the WebView
        // handle the URL itself.
        if (SCHEME.equals(scheme)) {
            return onLoadUrl(view, uri, path, authority);
        } else if (ALLOWED_SCHEMES.contains(scheme)) {
            return onLoadNormalUrl(view, uri);
        } else {
            Timber.v("Unknown scheme: %s", scheme);
            return false;
        }
    }

    public boolean onLoadUrl(WebView view, Uri uri, String path, String authority) {
        // Custom-scheme links are always consumed, even with a wrong authority or an unknown path,
        // so they never reach the WebView's own loader.
        if (!AUTHORITY.equals(authority)) {
            Timber.v("Unknown authority: %s", authority);
            return true;
        }

        if (PATH_ACTIVE_SHARE.equals(path)) {
            String shareDesc = uri.getQueryParameter("description");
            String shareUrl = uri.getQueryParameter("url");

            onHybridShare(view, uri, shareDesc, shareUrl);
        } else if (PATH_AD_PUBLISH.equals(path)) {
            onHybridMyShop(view, uri);
        } else {
            Timber.v("Unknown path: %s", path);
        }

        return true;
    }

    public boolean onLoadNormalUrl(WebView view, Uri uri) {
        Timber.v("onLoadNormalUrl: %s", uri);

        // Loading the URL explicitly and returning true keeps http and https navigation inside
        // this WebView.
        view.loadUrl(uri.toString());

        return true;
    }

    public void onHybridShare(WebView view, Uri uri, String shareDesc, String shareUrl) {
        Timber.v("onHybridShare: %s", uri);
    }

    public void onHybridMyShop(WebView view, Uri uri) {
        Timber.v("onHybridMyShop: %s", uri);
    }
}
