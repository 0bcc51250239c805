/*
 * Shows a goods page in a WebView and turns the page's actions into native screens and events.
 * onViewCreated reads the goods id and order type from the arguments, registers the broadcast
 * receiver and the UI bus, then setupViews builds the URL, binds the views and configures and
 * loads the WebView. Links containing the app scheme go to handleJumpUrl, which starts an activity
 * chosen by the link's path; the "android" JavaScript bridge notifies the listener, sends a
 * broadcast or posts a seckill event. Account events, order events of type 2 and the receiver's
 * action rebuild or reload the page, and the hasError flag carries load failures from one
 * WebViewClient callback to the next.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.AppContext;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.MyWebView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.event.AccountInfoUpdate;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.event.GoodsSeckillEvent;
import com.dalberex.ssds.ui.ds.event.MarketOrderEvent;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ProductDetailFragment extends Fragment {

    /**
     * Argument key written by newInstance and read back in onViewCreated.
     */
    private static final String goodsIdExtraKey = "EXTRA_GOODS_ID";

    /**
     * Argument key for the order type; it differs from the EXTRA_GOODS_ORDER_TYPE name put on the
     * intents that handleJumpUrl starts.
     */
    private static final String orderTypeExtraKey = "ORDER_TYPE";
    private MyWebView webView;
    private ProgressBar progressBar;
    private EmptyView emptyView;
    /**
     * Cleared on each page start, set by a host lookup failure and read when the page finishes, so
     * it reflects only the latest load.
     */
    private boolean hasError;
    /**
     * Non-null once registerReceiver2 has run; onViewCreated and onDestroy unregister it through
     * this reference.
     */
    private ProductDetailBroadcastReceiver broadcastReceiver;

    private long goodsId;
    private int orderType;
    /**
     * Full page address rebuilt by buildUrl before every fresh load, so it always carries the
     * account as cached at that moment.
     */
    private String url;
    private Account account;
    /**
     * May be null; both call sites check it before use. It is not kept in the arguments, so a
     * recreated fragment has none until it is set again.
     */
    private ElemClickListener elemClickListener;
    /**
     * Both the bridge's gotoAllEvaluate and the /commentList link pass index 1; no other index is
     * sent here.
     */
    public interface ElemClickListener {
        void clickType(int index);
    }

    /**
     * Gson target for refreshGoodsDetail, filled from the JSON keys "id" and "type"; Gson can use
     * the private no-argument constructor.
     */
    public static class ProductGoodsDetail implements Serializable {
        public long id;
        public int type;

        private ProductGoodsDetail() {}
    }
    public class ProductDetailJsBridge {
        private ProductDetailJsBridge() {}

        @JavascriptInterface
        public void gotoAllEvaluate() {
            if (elemClickListener != null) {
                elemClickListener.clickType(1);
            }
        }

        /**
         * Parses the page's JSON into id and type and sends them as extras of a
         * MARKET_PURCHASE_GROUP_ACTION broadcast. The fragment must still be attached, because
         * getActivity() sends it.
         */
        @JavascriptInterface
        public void refreshGoodsDetail(String json) {
            ProductGoodsDetail productGoodsDetail = new Gson().fromJson(json, ProductGoodsDetail.class);
            Intent intent = new Intent();
            intent.putExtra("MARKET_REQUEST_GOODS_ID", productGoodsDetail.id);
            intent.putExtra("MARKET_GROUP_PURCHASE_TYPE", productGoodsDetail.type);
            intent.setAction("MARKET_PURCHASE_GROUP_ACTION");
            getActivity().sendBroadcast(intent);
        }

        @JavascriptInterface
        public void limitedTimeOffersBeginToBuy() {
            // Posted through the model so subscribers receive it on the UI thread, whatever thread
            // the bridge call arrives on.
            DsModel.model().postToUi(new GoodsSeckillEvent(0));
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The empty view replaces the page only if an error was flagged since the last page
            // start.
            emptyView.setVisibility(hasError ? View.VISIBLE : View.GONE);
            webView.setVisibility(hasError ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Resetting here lets a retry from the empty view show the page again once the reload
            // succeeds.
            hasError = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a failed host lookup flips to the empty view; other errors leave the page
            // showing. This callback also fires for subresources, so a failed lookup for an image
            // marks the whole page as failed.
            if (ERROR_HOST_LOOKUP == error.getErrorCode()) {
                emptyView.setView(5);
                hasError = true;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Every SSL error cancels that load instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL that contains the app scheme string anywhere, not only as a prefix, is
            // handled natively; returning true keeps the WebView from loading it.
            if (url.contains(Skeleton.component().appNavigator().getAppScheme())) {
                handleJumpUrl(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    private void handleJumpUrl(String url) {
        final Uri parse = Uri.parse(url);
        String cPath = parse.getEncodedPath();
        Log.e("=======", "jumpUrl: " + url);
        try {

            switch (cPath) {
                case "/commentList":
                    if (elemClickListener != null) {
                        elemClickListener.clickType(1);
                    }
                    break;
                // The id must be present and non-empty; goodsid is parsed as well and must be
                // numeric.
                case "/commentDetail": {// 评论详情
                    if (!TextUtils.isEmpty(parse.getQueryParameter("id"))) {
                        long id = Long.parseLong(parse.getQueryParameter("id"));
                        Intent intent = EvaluationDetailsActivity.actionView(getContext(), Long.parseLong(parse.getQueryParameter("goodsid")), id);
                        intent.putExtra("EXTRA_GOODS_ORDER_TYPE", orderType);
                        startActivity(intent);
                    }
                }
                break;
                // Only goodsid is needed here, with no emptiness check before it is parsed.
                case "/goodsQuestionList": {// 商品问题列表
                    Intent intent = GoodQuestionAnswerActivity.actionView(getContext(), Long.parseLong(parse.getQueryParameter("goodsid")));
                    intent.putExtra("EXTRA_GOODS_ORDER_TYPE", orderType);
                    startActivity(intent);
                }
                break;
                case "/goodsQuestionDetail": {// 详情
                    if (!TextUtils.isEmpty(parse.getQueryParameter("id"))) {
                        long id = Long.parseLong(parse.getQueryParameter("id"));
                        Intent intent = QADetailsActivity.actionView(getContext(), Long.parseLong(parse.getQueryParameter("goodsid")), id);
                        intent.putExtra("EXTRA_GOODS_ORDER_TYPE", orderType);
                        startActivity(intent);
                    }
                }
                break;
                // Also sets ACTION_FROM_DETAIL so the question screen knows it was opened from
                // this page.
                case "/publishQuestion":
                {// 提问
                    Intent intent = PostQuestionsActivity.actionView(getContext(), Long.parseLong(parse.getQueryParameter("goodsid")));
                    intent.putExtra("ACTION_FROM_DETAIL", true);
                    intent.putExtra("EXTRA_GOODS_ORDER_TYPE", orderType);
                        startActivity(intent);
                    }
                    break;
                    case "/publishComment":
                        // Opens the comment editor only when orderItemId is present, passing
                        // success type 5.
                        if (!TextUtils.isEmpty(parse.getQueryParameter("orderItemId"))) {
                            long id = Long.parseLong(parse.getQueryParameter("orderItemId"));
                            Intent intent = MarketCommentActivity.actionView(getContext(), id);
                            intent.putExtra("MARKET_COMMENT_SUCCESS_TYPE", 5);
                            startActivity(intent);
                        }
                        break;
                    case "/groupPurchaseGoodsMembers":
                        // Needs a numeric teamId query value, otherwise the parse throws and is
                        // caught below.
                        startActivity(TuxedoMembersActivity.actionView(getContext(), Long.parseLong(parse.getQueryParameter("teamId"))));
                        break;
                    }

                } catch (Exception e) {
                    // Failures are only logged, and the page stays as it was.
                    e.printStackTrace();
                }
            }

            /**
             * Order matters: initWebView loads url, so buildUrl must run first, and it uses
             * webView, which bindViews assigns.
             */
            private void setupViews (View v){
                buildUrl();
                bindViews(v);
                initWebView();
            }


            @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
            private void initWebView () {
                WebSettings webSettings = webView.getSettings();
                registerForContextMenu(webView);
                webView.setDrawingCacheEnabled(false);
                webSettings.setLoadWithOverviewMode(true);

                if (!TextUtils.isEmpty(url) && url.startsWith(SettingsManager.getSingleUrl())) {
                    Uri uri = Uri.parse(url);
                }
                // Registered before loadUrl because injected interfaces take effect on the next
                // page load.
                webView.addJavascriptInterface(new ProductDetailJsBridge(), "android");

                webView.setWebViewClient(webViewClient);
                webSettings.setJavaScriptEnabled(true);
                // A fixed 100 percent keeps the system font scale from resizing the page text.
                webSettings.setTextZoom(100);
                webSettings.setDomStorageEnabled(true);
                // Caps the application cache at 8 MB (1024 * 1024 * 8 bytes).
                webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
                webSettings.setAppCacheEnabled(true);
                // 获取路径
                if (isAdded() && getActivity() != null) {
                    // Cache path is set only while the fragment is attached, since getActivity()
                    // would be null otherwise.
                    String appCachePath =
                            getActivity().getApplication().getCacheDir().getAbsolutePath();

                    webSettings.setAppCachePath(appCachePath);
                }
                webSettings.setDatabaseEnabled(true);
                webSettings.setUseWideViewPort((true));
                // 应用可以访问文件
                webSettings.setAllowFileAccess(true);
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                // Loads from the network instead of the HTTP cache.
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // 禁用放缩
                webSettings.setSupportZoom(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setDisplayZoomControls(false);
                // Appends the app's version code to the default user agent so the page can
                // identify the caller.
                String ua = webSettings.getUserAgentString();
                // 追加ua标识
                webSettings.setUserAgentString(ua + "; Android_wanyan_V" + AndroidUtils.getVersionCode(getContext().getApplicationContext()));
                // js显示方法
                webView.setWebChromeClient(new WebChromeClient() {

                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        return super.onJsAlert(view, url, message, result);
                    }

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        // The bar stays visible at every progress value below 100.
                        progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                    }
                });

                webView.loadUrl(url);
            }

            /**
             * Registers with the activity context for the one group-purchase action; the caller
             * must unregister any earlier instance first.
             */
            private void registerReceiver2() {
                broadcastReceiver = new ProductDetailBroadcastReceiver();
                final IntentFilter filter = new IntentFilter();
                filter.addAction("MARKET_PURCHASE_GROUP_ACTION");
                getActivity().registerReceiver(broadcastReceiver, filter);
            }

            /**
             * The empty view starts hidden with style 5, and its button reloads the current page
             * instead of rebuilding the URL.
             */
            private void bindViews (View v){
                emptyView = v.findViewById(R.id.empty_view_article);
                progressBar = v.findViewById(R.id.pbWebArticle);
                webView = v.findViewById(R.id.webProductDetails);
                emptyView.setView(5);
                emptyView.setToDoListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.reload();
                    }
                });
                emptyView.setVisibility(View.GONE);
            }

            /**
             * Builds url from the H5 base, a path picked by orderType, the goods id and the device
             * id, adding account fields when an account is cached. Nickname, invite nickname and
             * avatar are URL-encoded; the other fields are appended as they are. Example:
             * orderType 3 and goodsId 42 with no account give base +
             * "/goodSeckillDetail?goodId=42&deviceId=" + device id.
             */
            private void buildUrl () {
                account = AccountCache.getInstance().getAccount();
                String nickName = "";
                String inviteNickName = "";
                String avatar = "";

                if (account != null) {
                    nickName = account.nickName;
                }
                if (account != null) {
                    inviteNickName = account.inviteNickName;
                    avatar = account.avatar;
                }

                try {
                    if (!TextUtils.isEmpty(nickName)) {
                        nickName = URLEncoder.encode(nickName, "utf-8");
                    }
                    if (!TextUtils.isEmpty(inviteNickName)) {
                        inviteNickName = URLEncoder.encode(inviteNickName, "utf-8");
                    }
                    if (!TextUtils.isEmpty(avatar)) {
                        avatar = URLEncoder.encode(avatar, "utf-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                String deviceId = AppContext.getAndroidId(getContext());
                String type = "/app-embed/shoppingDetail?goodId=";
                // Types 2 to 6 each select their own path; any other value, such as 0 or 1, keeps
                // the shoppingDetail default.
                if (orderType == 2) {
                    type = "/groupBuyGoodDetail?goodId=";
                } else if (orderType == 3) {
                    type = "/goodSeckillDetail?goodId=";
                } else if (orderType == 4) {
                    type = "/app-embed/live/detail?liveId=";
                } else if (orderType == 5) {
                    type = "/app-embed/shopIntegraDetail?modelCommonId=";
                } else if (orderType == 6) {
                    type = "/app-embed/shopHappyDetail?modelCommonId=";
                }

                // 执行页面
                url = Skeleton.component().appNavigator().getAppH5Url() + type + goodsId + "&deviceId=" + deviceId;

                // User fields are added only when an account is cached, so a logged-out user gets
                // just goodId and deviceId.
                if (this.account != null) {
                    url += "&userId=" + this.account.userId + "&token=" + this.account.token + "&nickname=" + nickName + "&inviteNickName=" + inviteNickName
                            + "&avatar=" + avatar + "&inviteCode=" + this.account.inviteCode + "&invitePhone=" + this.account.invitePhone
                            + "&inviteBy=" + this.account.inviteBy + "&phone=" + this.account.phone;
                }
            }

            /**
             * Values go into arguments so they survive fragment recreation, when onViewCreated
             * reads them again.
             */
            public static ProductDetailFragment newInstance ( final long goodsId,final int orderType){
                final ProductDetailFragment frag = new ProductDetailFragment();
                final Bundle args = new Bundle();
                args.putLong(goodsIdExtraKey, goodsId);
                args.putInt(orderTypeExtraKey, orderType);
                frag.setArguments(args);
                return frag;
            }

            public void setElemClickListener (ElemClickListener listener){
                elemClickListener = listener;
            }

            /**
             * Rebuilds the URL with the new account and reloads. It relies on webView being bound,
             * which holds because registration happens in onViewCreated.
             */
            @Subscribe
            public void accountChangeEvent (AccountInfoUpdate event){
                buildUrl();
                webView.loadUrl(url);
            }


            @Nullable
            @Override
            public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                @Nullable Bundle savedInstanceState){
                return inflater.inflate(R.layout.ds_fragment_product_detail, container, false);
            }

            /**
             * Unregisters the bus and the receiver and destroys the WebView. The activity is still
             * attached at this point, so getActivity() is available.
             */
            @Override
            public void onDestroy () {
                super.onDestroy();
                DsModel.uiBus().unregister(this);
                webView.onDestroy();
                if (broadcastReceiver != null) {
                    getActivity().unregisterReceiver(broadcastReceiver);
                }
            }

            @Override
            public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState){
                super.onViewCreated(view, savedInstanceState);
                final Bundle args = getArguments();
                // Without arguments nothing is registered or bound, and the WebView stays
                // unconfigured.
                if (args == null) {
                    return;
                }

                // When the view is recreated, the receiver from the previous view is unregistered
                // first so the action is not received twice.
                if (broadcastReceiver != null) {
                    getActivity().unregisterReceiver(broadcastReceiver);
                }
                registerReceiver2();

                goodsId = args.getLong(goodsIdExtraKey);
                orderType = args.getInt(orderTypeExtraKey);
                DsModel.uiBus().register(this);

                setupViews(view);
                // Runs after setupViews because webView is assigned there.
                webView.setActivity(getActivity());
            }

            @Subscribe
            public void orderChangeEvent (MarketOrderEvent event){
                if (event == null) {
                    return;
                }
                // Only order events of type 2 rebuild the URL and reload; other types are ignored.
                if (event.type == 2) {
                    buildUrl();
                    webView.loadUrl(url);
                }
            }

            /**
             * Reloads the page for MARKET_PURCHASE_GROUP_ACTION broadcasts whose request type is 1
             * or 2.
             */
            public class ProductDetailBroadcastReceiver extends BroadcastReceiver {

                @Override
                public void onReceive (Context context, Intent intent){
                    final String action = intent.getAction();
                    if (action == null) {
                        return;
                    }
                    if (action.equals("MARKET_PURCHASE_GROUP_ACTION")) {
                        // Defaults to 0 when the extra is absent, which leads to no reload.
                        final int requestType = intent.getIntExtra("MARKET_ORDER_REQUEST_TYPE", 0);

                        if (requestType == 1 || requestType == 2) {
                            // The receiver is registered before setupViews binds webView, so an
                            // early broadcast can find it null.
                            if (webView != null) {
                                webView.reload();
                            }
                        }
                    }
                }
            }
        }
