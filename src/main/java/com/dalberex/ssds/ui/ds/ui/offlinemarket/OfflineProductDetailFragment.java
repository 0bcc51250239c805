/*
 * Shows one goods item's detail page in a WebView and links that page to native screens.
 * buildProductUrl picks the page path from the order type and builds the URL from the goods id,
 * the device id and, when an account is cached, the account fields. initWebView then loads it.
 * Links whose URL contains the app scheme are routed by navigateByUrl to activities or to the
 * ElemClickListener, and page script calls JsBridge under the name "android". The page is reloaded
 * by the MARKET_PURCHASE_GROUP_ACTION broadcast, and rebuilt and reloaded on an account update or
 * a type 2 MarketOrderEvent. onViewCreated must read the arguments before initView, because the
 * URL is built from goodsId and orderType.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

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

/**
 * 地摊商品详情
 */
public class OfflineProductDetailFragment extends Fragment {

  /**
   * Argument keys written by newInstance and read in onViewCreated; the order type is later
   * forwarded to other screens under the different extra name EXTRA_GOODS_ORDER_TYPE.
   */
  private static final String GOODS_ID_KEY = "EXTRA_GOODS_ID";
  private static final String ORDER_TYPE_KEY = "ORDER_TYPE";
  /**
   * Registered on the host activity in onViewCreated and unregistered in onDestroy; kept in a
   * field so a second onViewCreated can drop the earlier registration first.
   */
  private ProductDetailBroadcastReceiver receiver;
  private Account account;

  private MyWebView webView;
  private ProgressBar progressBar;
  private EmptyView emptyView;
  private String productUrl;
  /**
   * Cleared when each page starts and set by one error code; onPageFinished reads it to decide
   * whether the empty view or the web view is shown.
   */
  private boolean loadFailed;
  private long goodsId;
  /**
   * Chooses the page path in buildProductUrl (2 group buy, 3 seckill, anything else plain
   * shopping) and is passed on as EXTRA_GOODS_ORDER_TYPE to every detail activity opened from
   * here.
   */
  private int orderType;

  private ElemClickListener elemClickListener;

  /**
   * Reloads the current page only for MARKET_PURCHASE_GROUP_ACTION with MARKET_ORDER_REQUEST_TYPE
   * 1 or 2; a missing extra reads as 0, so no reload happens then.
   */
  public class ProductDetailBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      final String action = intent.getAction();
      if (action == null) {
        return;
      }
      switch (action) {
        case "MARKET_PURCHASE_GROUP_ACTION":
          final int type = intent.getIntExtra("MARKET_ORDER_REQUEST_TYPE", 0);

          if (type == 1 || type == 2) {
            if (webView != null) {
              webView.reload();
            }
          }

          break;
        default:
          break;
      }
    }
  }

  private WebViewClient webViewClient = new WebViewClient() {
    @Override
    public void onPageStarted(WebView view, String url, Bitmap f) {
      super.onPageStarted(view, url, f);
      // Clearing here lets a reload after a failure, for example from the empty view's button,
      // show the web view again once it finishes.
      loadFailed = false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
      int code = error.getErrorCode();
      // Only error code -2 marks the load as failed; any other error leaves loadFailed false, and
      // the web view stays visible.
      if (-2 == code) {
        emptyView.setView(5);
        loadFailed = true;
      }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Matches the scheme anywhere in the URL, not only as a prefix; returning true keeps the
      // WebView from loading the link itself.
      if (url.contains(Skeleton.component().appNavigator().getAppScheme())) {
        navigateByUrl(url);
        return true;
      } else {
        return super.shouldOverrideUrlLoading(view, url);
      }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // Any certificate error cancels the load, so that resource is never fetched.
      handler.cancel();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // the page url carries the account token in its query, so only the path is logged
      Log.e("=======", (url == null ? null : Uri.parse(url).getPath()) + "");
      // Visibility is switched only here, after loading ends, so a failure shows the empty view
      // once the page has finished.
      emptyView.setVisibility(loadFailed ? View.VISIBLE : View.GONE);
      webView.setVisibility(loadFailed ? View.GONE : View.VISIBLE);
    }
  };

  /**
   * Routes on the encoded path only. For example, a link with path /offlineCommentDetail and query
   * goodsid=12&id=5 opens evaluation details for goods 12 and comment 5. A missing or non-numeric
   * goodsid, id or teamId makes Long.parseLong throw, and so does a null path in the switch; the
   * catch below absorbs it and nothing opens.
   */
  private void navigateByUrl(String jumpUrl) {
    Uri jumpUri = Uri.parse(jumpUrl);

    String jumpData = jumpUri.getEncodedPath();

    Log.e("=======", "jumpUrl: "+jumpUrl);
    try {
      switch (jumpData) {
        case "/offlineCommentList":
          // Type 1 is the same signal that JsBridge.gotoAllEvaluate sends, so the host handles
          // both the same way.
          if (elemClickListener != null) {
            elemClickListener.clickType(1);
          }
          break;
        case "/offlineGoodsQuestionList":
          Intent intent = OfflineGoodQuestionAnswerActivity.actionView(getContext(),
              Long.parseLong(jumpUri.getQueryParameter("goodsid")));
          intent.putExtra("EXTRA_GOODS_ORDER_TYPE", orderType);
          startActivity(intent);
          break;
        case "/offlineCommentDetail":
          // An empty id skips the jump; a missing goodsid still throws and is caught.
          if (!TextUtils.isEmpty(jumpUri.getQueryParameter("id"))) {
            long id = Long.parseLong(jumpUri.getQueryParameter("id"));
            Intent intentCommentDetail = OfflineEvaluationDetailsActivity
                .actionView(getContext(), Long.parseLong(jumpUri.getQueryParameter("goodsid")),
                    id);
            intentCommentDetail.putExtra("EXTRA_GOODS_ORDER_TYPE",
                orderType);
            startActivity(intentCommentDetail);
          }
          break;
        case "/offlineGoodsQuestionDetail":
          if (!TextUtils.isEmpty(jumpUri.getQueryParameter("id"))) {
            long id = Long.parseLong(jumpUri.getQueryParameter("id"));
            Intent intentQuestionDetail = OfflineQADetailsActivity
                .actionView(getContext(), Long.parseLong(jumpUri.getQueryParameter("goodsid")), id);
            intentQuestionDetail.putExtra("EXTRA_GOODS_ORDER_TYPE",
                orderType);
            startActivity(intentQuestionDetail);
          }
          break;
        case "/offlinePublishQuestion":
          Intent intentPublishQuestion = OfflinePostQuestionsActivity
              .actionView(getContext(), Long.parseLong(jumpUri.getQueryParameter("goodsid")));
          intentPublishQuestion.putExtra("ACTION_FROM_DETAIL", true);
          intentPublishQuestion.putExtra("EXTRA_GOODS_ORDER_TYPE", orderType);
          startActivity(intentPublishQuestion);
          break;
        case "/offlineGroupPurchaseGoodsMembers":// 拼团成员页面
          startActivity(OfflineTuxedoMembersActivity.actionView(getContext(),
              Long.parseLong(jumpUri.getQueryParameter("teamId"))));
        default:
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * bindViews must come before initWebView, which uses webView, progressBar and emptyView, and
   * buildProductUrl must come first because initWebView loads productUrl.
   */
  private void initView(View view) {
    buildProductUrl();
    bindViews(view);
    initWebView();
  }

  @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
  private void initWebView() {
    WebSettings webSettings = webView.getSettings();
    registerForContextMenu(webView);
    this.webView.setDrawingCacheEnabled(false);
    webSettings.setLoadWithOverviewMode(true);

    String url = productUrl;

    if (!TextUtils.isEmpty(url) && url.startsWith(SettingsManager.getSingleUrl())) {
      Uri uri = Uri.parse(url);
    }

    webView.addJavascriptInterface(new JsBridge(), "android");
    webView.setWebViewClient(webViewClient);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setTextZoom(100);
    //开启DOM storage API功能：HTML 5 提供了一种标准的接口，如果保存一些数据。 在 localStorage 出现以前，要实现本地存储的功能，通常的做法还是通过cookie解决。
    // 但cookie并不适合大量数据的存储，因为它们由每个对服务器的请求来传递，这使得cookie的速度很慢而且效率也不高。在HTML5中，数据不是由每个服务器请求传递的，而是只有在请求时使用数据。
    // 它使在不影响网站性能的情况下存储大量数据成为可能。它提供一个在本地存储session和数据的机制。
    webSettings.setDomStorageEnabled(true);//启用或禁用DOM缓存
    // The application cache size and path are set together; the path is set only while the
    // fragment is attached to an activity.
    webSettings.setAppCacheMaxSize(8 * 1024 * 1024);// 设置缓冲大小，我们设定8M
    webSettings.setAppCacheEnabled(true);
    if (isAdded() && getActivity() != null) {
      String appCachePath = getActivity().getApplication().getCacheDir().getAbsolutePath();
      webSettings
          .setAppCachePath(appCachePath);//启用或禁用缓存访问。启用或禁用应用程序的缓存API。注意，无论这个设置，缓存将API需要配置缓存路径和最大缓存大小同时，
      // 除非有支持的数据库和Dom存储使用这个功能。
    }
    webSettings.setDatabaseEnabled(true);//启用或禁用应用程序底层SQLite数据库abase API
    webSettings.setUseWideViewPort(true);
    webSettings.setAllowFileAccess(true);//启用或禁用WebView中的文件访问
    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);  // 5.0以上按兼容模式加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 默认禁止的
    // Every load goes to the network instead of the cache, so a reload always shows fresh product
    // data.
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    webSettings.setSupportZoom(false); //缩放 true 开启  false关闭
    webSettings.setBuiltInZoomControls(true);
    webSettings.setDisplayZoomControls(false);
    String appUa = webSettings.getUserAgentString();
    // Appends "; " and a marker ending in the app's version code to the WebView's default user
    // agent, so the page can detect the app.
    String addUa = "Android_wanyan_V" + AndroidUtils
        .getVersionCode(getContext().getApplicationContext());
    appUa = appUa + "; " + addUa;
    webSettings.setUserAgentString(appUa);

    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public boolean onJsAlert(WebView view, String url, String message,
          JsResult result) {
        return super.onJsAlert(view, url, message, result);
      }

      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The bar stays visible for every progress value below 100.
        progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
      }
    });

    // This is the first load; later loads come from reload or from the event handlers that rebuild
    // productUrl.
    webView.loadUrl(productUrl);
  }

  private void registerJumpReceiver() {
    receiver = new ProductDetailBroadcastReceiver();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("MARKET_PURCHASE_GROUP_ACTION");
    // Registered on the activity, not the fragment, so it must be unregistered through
    // getActivity() as well.
    getActivity().registerReceiver(receiver, intentFilter);
  }

  private void bindViews(View view) {
    emptyView = view.findViewById(R.id.empty_view_article);
    progressBar = view.findViewById(R.id.pbWebArticle);
    webView = view.findViewById(R.id.webProductDetails);

    // Preset to state 5 and hidden. Its action button reloads the web view, which acts as a retry
    // after a failed load.
    emptyView.setView(5);
    emptyView.setToDoListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            webView.reload();
          }
        });
    emptyView.setVisibility(View.GONE);
  }

  private void buildProductUrl() {

    // The account is read from the cache on each call, so a rebuild after an account update picks
    // up the new fields.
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
      // Only the nickname, invite nickname and avatar are URL-encoded, and only when non-empty;
      // the other account fields are appended as they are.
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
    String goodsDetailsUrl;
    // For example, orderType 3 and goodsId 42 give the H5 base URL followed by
    // /app-embed/offlineGoodSeckillDetail?goodId=42&deviceId= and the device id.
    goodsDetailsUrl = orderType == 2 ?
        "/app-embed/offlineGroupBuyGoodDetail?goodId="
        :
        orderType == 3 ? "/app-embed/offlineGoodSeckillDetail?goodId="
            :
            "/app-embed/offlineShoppingDetail?goodId=";
    productUrl =
        Skeleton.component().appNavigator().getAppH5Url() + goodsDetailsUrl
            + goodsId
            + "&" + "deviceId=" + deviceId;

    // Without a cached account the URL ends after deviceId.
    if (account != null) {

      productUrl +=
          "&userId=" + account.userId + "&token=" + account.token
              + "&nickname=" + nickName
              + "&inviteNickName=" + inviteNickName
              + "&avatar=" + avatar + "&inviteCode=" + account.inviteCode + "&invitePhone="
              + account.invitePhone + "&inviteBy=" + account.inviteBy + "&phone=" + account.phone;
    }

  }

  public class JsBridge {

    private JsBridge() {
    }

    @JavascriptInterface
    public void gotoAllEvaluate() {
      if (elemClickListener != null) {
        elemClickListener.clickType(1);
      }
    }

    @JavascriptInterface
    public void refreshGoodsDetail(String data) {
      Gson gson = new Gson();
      ProductGoodsDetail refreshGoodsDetail = gson.fromJson(data, ProductGoodsDetail.class);
      Intent intent = new Intent();
      intent.putExtra("MARKET_REQUEST_GOODS_ID", refreshGoodsDetail.id);
      intent.putExtra("MARKET_GROUP_PURCHASE_TYPE", refreshGoodsDetail.type);
      intent.setAction("MARKET_PURCHASE_GROUP_ACTION");
      //发送广播
      getActivity().sendBroadcast(intent);
    }

    @JavascriptInterface
    public void limitedTimeOffersBeginToBuy() {
      // Tells listeners on the UI bus that a limited-time purchase has started.
      DsModel.model().postToUi(new GoodsSeckillEvent(0));
    }
  }

  /**
   * Gson target for refreshGoodsDetail; Gson fills the fields from the JSON keys "id" and "type".
   */
  public static class ProductGoodsDetail implements Serializable {

    public long id;
    public int type;

    private ProductGoodsDetail() {
    }
  }

  public static OfflineProductDetailFragment newInstance(long goodsId, int orderType) {
    OfflineProductDetailFragment actionFragment = new OfflineProductDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putLong(GOODS_ID_KEY, goodsId);
    bundle.putInt(ORDER_TYPE_KEY, orderType);
    actionFragment.setArguments(bundle);
    return actionFragment;
  }

  /**
   * Rebuilds the URL so the query carries the updated account fields, then loads it; it is
   * subscribed only after onViewCreated registers the fragment on the bus.
   */
  @Subscribe
  public void accountChangeEvent(AccountInfoUpdate event) {
    buildProductUrl();
    webView.loadUrl(productUrl);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.ds_fragment_product_detail, container, false);
  }

  /**
   * Undoes the setup in onViewCreated: bus registration, the receiver and the web view. This runs
   * in onDestroy, not onDestroyView.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    DsModel.uiBus().unregister(this);
    webView.onDestroy();
    if (receiver != null) {
      getActivity().unregisterReceiver(receiver);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle == null) {
      return;
    }
    // Drops the earlier registration so a recreated view leaves only one receiver on the activity.
    if (receiver != null) {
      getActivity().unregisterReceiver(receiver);
    }
    registerJumpReceiver();
    // These must be read before initView, whose buildProductUrl uses both values.
    goodsId = bundle.getLong(GOODS_ID_KEY);
    orderType = bundle.getInt(ORDER_TYPE_KEY);
    DsModel.uiBus().register(this);
    initView(view);
    webView.setActivity(getActivity());
  }

  @Subscribe
  public void orderChangeEvent(MarketOrderEvent event) {
    if (event == null) {
      return;
    }

    switch (event.type) {
      case 2:
        buildProductUrl();
        webView.loadUrl(productUrl);
        break;
      default:
        break;
    }
  }

  /**
   * The listener may stay null; both callers check it before calling clickType(1).
   */
  public void setElemClickListener(ElemClickListener elemClickListener) {
    this.elemClickListener = elemClickListener;
  }

  public interface ElemClickListener {

    void clickType(int type);
  }
}
