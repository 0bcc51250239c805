/*
 * Shows a web page from the app's H5 base URL plus a fixed path in a WebView inside a fragment.
 * onViewCreated runs initView, initWebView and initEvent in that order, then registers on the UI
 * bus, so the views and WebView clients exist before the first load. Links that contain the app
 * scheme or "article" open activities instead of loading in place. Two pull-to-refresh layouts
 * reload the page. A logout event reloads it and sets isFromLogout, so the next finished page gets
 * a saveData JavaScript call.
 */
package com.dalberex.ssds.ui.ds.ui.message;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.baoyz.widget.PullRefreshLayout;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.webkit.WebViewHelper;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.event.OnOutLogin;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.squareup.otto.Subscribe;

public class WebMessageFragment extends Fragment {
    public WebView wvMessage;
    private EmptyView emptyView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView hintView;
    private ImageView iconView;
    private LinearLayout headerLayout;

    private PullRefreshLayout webRefreshLayout;
    private PullRefreshLayout emptyRefreshLayout;

    private String message;
    private String extra;
    private Account account;
    /**
     * Boxed flag that onPageFinished reads; initView must set it before any page callback, or
     * unboxing throws. initView and onPageStarted both set it to false.
     */
    private Boolean loading;

    private boolean hasPhoneStatePermission;

    /**
     * Boxed like loading: initEvent sets it false before the first load, the logout event sets it
     * true, and onPageFinished reads and clears it.
     */
    private Boolean isFromLogout;

    /**
     * Handles page lifecycle and link routing for wvMessage; initWebView installs it.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // While loading is false, a finished page swaps the empty view for the WebView.
            if (!loading) {
                wvMessage.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                if (isFromLogout) {
                    isFromLogout = false;
                    // A javascript: URL runs script in the current page, so the page must define
                    // saveData and JavaScript must be on; the argument is the literal string
                    // "false,false".
                    wvMessage.loadUrl("javascript:saveData(\"" + "false,false" + "\")");
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loading = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors that arrive after the fragment is detached from its activity are ignored.
            if (!isAdded()) {
                return;
            }
            if (Skeleton.app() != null && Skeleton.app().getSystemService(Context.CONNECTIVITY_SERVICE) == null) {
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // This is a substring test, so a URL that has the app scheme anywhere, even in a query
            // string, goes to the system as an ACTION_VIEW intent. Returning true stops the
            // WebView from loading it.
            if (url.contains(Skeleton.component().appNavigator().getAppScheme())) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
                Log.e("EncodedPath", Uri.parse(url).getEncodedPath());
                return true;
            } else if (url.contains("article")){
                startActivity(WebArticleActivity.actionView(getContext(), url));
                return true;
            } else {
                // Every other URL gets default handling, so it loads inside the WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }

        }
    };

    /**
     * Must run after initView has found wvMessage. setMixedContentMode is why it needs API 21. The
     * app cache cap is 1024 * 1024 * 8 = 8,388,608 bytes, but LOAD_NO_CACHE still sends every load
     * to the network.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initWebView() {
        registerForContextMenu(wvMessage);
        wvMessage.setDrawingCacheEnabled(false);
        wvMessage.setWebViewClient(webViewClient);
        WebSettings webSettings = wvMessage.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextZoom(100);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCachePath(getActivity().getApplication().getCacheDir().getAbsolutePath());
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Appends a marker and the app's version code to the default user agent, so requests from
        // this app and build can be told apart.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; Android_wanyan_V" + AndroidUtils.getVersionCode(getContext().getApplicationContext()));
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Pinch zoom stays on through the built-in controls, while the on-screen zoom buttons stay
        // hidden.
        webSettings.setDisplayZoomControls(false);
        wvMessage.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Grants what the page asks for only when the origin matches the app's H5 base URL
                // by scheme and host. Every other origin is denied.
                if (isAppOrigin(request.getOrigin())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // Replaces the default alert with a dialog that can't be cancelled. result.confirm
            // runs only on OK, so the page's script waits until the user taps it. Returning true
            // tells the WebView the alert is handled.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
                b.setTitle(getResources().getString(R.string.just_a_reminder));
                b.setMessage(message);
                b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                b.setCancelable(false);
                b.create().show();
                return true;
            }
        });
    }

    private boolean isAppOrigin(Uri origin) {
        if (origin == null) {
            return false;
        }
        Uri appUri = Uri.parse(Skeleton.component().appNavigator().getAppH5Url());
        return appUri.getScheme() != null && appUri.getScheme().equalsIgnoreCase(origin.getScheme())
                && appUri.getHost() != null && appUri.getHost().equalsIgnoreCase(origin.getHost());
    }

    /**
     * Clears the logout flag, reads the cached account and starts the first load of the base URL
     * plus "/byzx".
     */
    public void initEvent() {
        isFromLogout = false;
        account = AccountCache.getInstance().getAccount();
        String url = Skeleton.component().appNavigator().getAppH5Url() + "/byzx";
        wvMessage.loadUrl(url);
    }

    /**
     * Finds the views and wires up refresh and close behaviour. The empty view starts hidden.
     */
    public void initView(View v) {
        loading = false;
        emptyView = v.findViewById(R.id.emptyview);
        emptyView.setVisibility(View.GONE);
        titleView = v.findViewById(R.id.tvTitle);
        wvMessage = v.findViewById(R.id.wvMessage);
        emptyRefreshLayout = v.findViewById(R.id.pullemptyweb);
        webRefreshLayout = v.findViewById(R.id.pullweb);
        int statusHeight = 0;
        // The title is pushed down by the status bar height only on API levels below 14 or above
        // 22. On 14 through 22 it keeps its layout margin.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH || Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            statusHeight = AndroidUtils.getStateBarHeight(getContext());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            layoutParams.topMargin = statusHeight;
            titleView.setLayoutParams(layoutParams);
        }
        // Four copies of opaque black, so the refresh indicator stays one colour throughout.
        int[] color = new int[]{0xFF000000, 0xFF000000, 0xFF000000, 0xFF000000};
        webRefreshLayout.setColorSchemeColors(color);
        emptyRefreshLayout.setColorSchemeColors(color);
        // Pulling on the empty view loads the full base URL again instead of reloading. The
        // spinner stops at once rather than waiting for the page.
        emptyRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                String url = Skeleton.component().appNavigator().getAppH5Url() + "/byzx";
                wvMessage.loadUrl(url);
                emptyRefreshLayout.setRefreshing(false);
            }
        });
        // Reloads whatever page the WebView is on now, which may be a page the user reached from
        // the base URL.
        webRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                wvMessage.reload();
                webRefreshLayout.setRefreshing(false);
            }
        });

        // Tapping the title finishes the whole hosting activity, not just this fragment.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish(); 
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.ds_fragment_webmessage, container, false);
    }

    /**
     * clearCache(true) also deletes disk cache files. Unregistering from the bus stops logout
     * events from reaching the WebView after destroy() has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        wvMessage.clearCache(true);
        WebViewHelper.destroy(wvMessage);
        wvMessage.destroy();
        DsModel.uiBus().unregister(this);
    }

    /**
     * Otto delivers this only while the fragment is registered, between onViewCreated and
     * onDestroy. loadUrl returns before the page finishes, so setting the flag afterwards still
     * reaches onPageFinished.
     */
    @Subscribe
    public void onEventMainThread(OnOutLogin onOutLogin) {
        String url = Skeleton.component().appNavigator().getAppH5Url() + "/byzx";
        wvMessage.loadUrl(url);
        isFromLogout = true;
    }

    /**
     * The order matters: initWebView needs the views from initView, and initEvent's load needs the
     * client from initWebView. Bus registration comes last, so a logout event never finds
     * wvMessage unset.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hasPhoneStatePermission = PermissionUtil.with(this).has(Manifest.permission.READ_PHONE_STATE);
        initView(view);
        initWebView();
        initEvent();
        DsModel.uiBus().register(this);
    }
}
