/*
 * Applies one fixed WebSettings profile to a WebView, covering JavaScript, DOM and database
 * storage, file and content access, zoom, windows, mixed content, caching and a custom user agent.
 * It needs the Activity only for its cache directory path and the app version code.
 */
package com.dalberex.ssds.ui.ds.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dalberex.ssds.common.util.AndroidUtils;

public class WebViewConfigUtil {
    /**
     * Enables JavaScript, which this lint annotation would otherwise flag.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setWebDefaultSetting(Activity activity, WebView webView) {
        WebSettings webSettings = webView.getSettings();
        //以概览模式加载网页
        webSettings.setLoadWithOverviewMode(true);
        //设置是否支持js交互
        webSettings.setJavaScriptEnabled(true);
        //设置WebView 文字缩放百分比
        webSettings.setTextZoom(100);
        //设置布局的算法
        webSettings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //dom storge api
        webSettings.setDomStorageEnabled(true);
        //webview应用缓存最大值
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);//8M的缓存大小
        //App 缓存 api
        webSettings.setAppCacheEnabled(true);
        //设置默认文本编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        //是否允许访问内容提供器
        webSettings.setAllowContentAccess(true);
        //设置应用缓存文件的所在路径
        webSettings.setAppCachePath(activity.getApplication().getCacheDir().getAbsolutePath());
        //webview db 功能
        webSettings.setDatabaseEnabled(true);
        /*
         * 是否使用宽视图端口(viewport)
         */
        webSettings.setUseWideViewPort(true);
        //设置WebView是否允许使用File协议
        webSettings.setAllowFileAccess(true);
        /*
         * 设置以file协议展开的页面能否访问其他file协议的内容
         */
        webSettings.setAllowFileAccessFromFileURLs(false);
        /*
         * 设置以file协议展开的页面能否访问任意来源
         */
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        /*
         * HTTPS页面以兼容模式混合加载HTTP内容（图片、媒体等）
         */
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 设置支持多窗口
        webSettings.setSupportMultipleWindows(true);
        // Geolocation also needs the app's location permission and a WebChromeClient that grants
        // the page's request.
        webSettings.setGeolocationEnabled(true);
        webSettings.setSupportZoom(true);
        // Pinch zoom stays active, and the on-screen zoom buttons are hidden further down.
        webSettings.setBuiltInZoomControls(true);
        //设置自定义ua
        String userAgent = webSettings.getUserAgentString() + "; " + ("Android_" + "demoapp" + "_V") + AndroidUtils.getVersionCode(activity.getApplicationContext());
        webSettings.setUserAgentString(userAgent);
        // Together with multiple-window support, a window opened by script is handed to the
        // WebChromeClient's onCreateWindow.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//能够打开页面窗口
        //支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        //设置缓存模式：不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        webSettings.setDisplayZoomControls(false);
        // Pages cannot start audio or video until the user interacts.
        webSettings.setMediaPlaybackRequiresUserGesture(true);
    }
}
