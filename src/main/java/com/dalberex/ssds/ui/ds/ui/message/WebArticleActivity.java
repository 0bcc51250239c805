/*
 * Shows an H5 page in a WebView, with the logged-in user's details added to its URL, and connects
 * the page's scripts to native share, payment, order, login, file-picking and full-screen video
 * flows. onCreate reads the intent extras, appends the user parameters to articleUrl and loads it.
 * webViewClient then sends app-scheme links to handleUriScheme, tel: links to a dial prompt and
 * off-site http links to an external viewer. Script calls arrive through JsBridge and store share
 * fields (pageTitle, imgUrl, shareUrl, shareIntroduction, shareId). toShare, appendShareParams and
 * the share helpers read those fields back to build the link and open a share panel. Screens
 * started for a result report back in onActivityResult by request code. The WebView's file-chooser
 * callback, kept in filePathCallback, is answered and cleared there or in cancelFileChooser.
 */
package com.dalberex.ssds.ui.ds.ui.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.bc.ymwh.main.manager.TCIMManager;
import com.bc.ymwh.main.ui.pay.PaymentActivity;
import com.dalberex.ssds.common.data.ShareData;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.dialog.SelectDialog;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AppContext;
import com.dalberex.ssds.common.util.ClickHelper;
import com.dalberex.ssds.common.util.ImageConverterFactory;
import com.dalberex.ssds.common.util.Permissions;
import com.dalberex.ssds.common.util.ZXingUtils;
import com.dalberex.ssds.common.webkit.WebViewHelper;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.MyWebView;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.CommonPreOrder;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.ConfigSubItem;
import com.dalberex.ssds.skeleton.data.CourseOrderParam;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.event.AccountMessage;
import com.dalberex.ssds.skeleton.model.OrderResponse;
import com.dalberex.ssds.skeleton.model.OrderTypeEnum;
import com.dalberex.ssds.skeleton.model.ParamOrderConfirm;
import com.dalberex.ssds.skeleton.model.Product;
import com.dalberex.ssds.skeleton.model.partner.CPOrderResponse;
import com.dalberex.ssds.skeleton.model.preorder.McOrderOutVO;
import com.dalberex.ssds.skeleton.pay.AliPayFacade;
import com.dalberex.ssds.skeleton.pay.WxPayFacade;
import com.dalberex.ssds.skeleton.share.ShareFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.CreateSingleOrder;
import com.dalberex.ssds.ui.ds.data.model.OrderData;
import com.dalberex.ssds.ui.ds.data.model.PayData;
import com.dalberex.ssds.ui.ds.data.model.WechatData;
import com.dalberex.ssds.ui.ds.data.model.ZeJiGoodType;
import com.dalberex.ssds.ui.ds.event.UpdateQuesListEvent;
import com.dalberex.ssds.ui.ds.imageloader.GlideImageLoader;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.order.OrderPaymentActivity;
import com.dalberex.ssds.ui.ds.ui.partner.generate.GeneratePosterActivity;
import com.dalberex.ssds.ui.ds.util.DialogUtils;
import com.dalberex.ssds.ui.ds.util.WebViewConfigUtil;
import com.dalberex.ssds.ui.ds.util.WebViewFixSoftInputUtils;
import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.squareup.otto.Subscribe;
import com.tencent.TCModel;
import com.tencent.qcloud.xiaozhibo.data.LiveOrderParam;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * 文章页面
 */
public class WebArticleActivity extends MainBaseActivity {

    //web参数
    public static final String EXTRA_ARTICLE_PARAMS = "article";
    /**
     * Intent extra key for a fixed title; when present, getDataByJsoup shows it instead of parsing
     * one from the page HTML.
     */
    public static final String EXTRA_ARTICLE_TITLE = "title";

    /**
     * Request codes told apart in onActivityResult: the gallery and video codes answer the page's
     * file chooser, while the partner, course and login codes reload or rebuild the page.
     */
    private static final int REQUEST_CODE_GALLERY = 100;
    private static final int REQUEST_CODE_VIDEO_CAPTURE = 18;
    private static final int REQUEST_CODE_FILE_CHOOSER = 17;
    private static final int REQUEST_CODE_COURSE_PAY = 1011;
    private static final int REQUEST_CODE_PARTNER_ORDER = 111;

    /**
     * orderId, typeParam, infoId and goodsCode are filled together by parseShareUrl and read by
     * createOrderToShare; typeParam stays empty until a share URL carrying type, infoId and
     * orderId arrives.
     */
    private long orderId;
    private String typeParam = "";
    private String goodsCode;
    private String infoId;
    /**
     * Taken from the SINGLE_PRODUCT_ID extra (default 0) and forwarded on every intent built by
     * openUriIntent.
     */
    private long singleProductId;
    private Uri parsedUri;

    /**
     * Starts as the intent's URL; appendUserParams then appends the account's query parameters to
     * it, and onNewIntent replaces it with a new intent's URL.
     */
    private String articleUrl;// url
    private String articleTitle; //标题
    private String pageTitle = "";// 标题(分享页面的)
    private String shareUrl = "";// 分享链接
    private String goodType; //商品类型
    private long articleId; //文章Id
    /**
     * Read in onCreate from the extra stored under EXTRA_CODE_TYPE; a positive value lets toShare
     * create a share order, and 1 turns on share reporting in shareToPlatforms.
     */
    private int shareType;
    /**
     * Request code for login started by startLoginForResult; its result rebuilds articleUrl with
     * the new account and loads it again.
     */
    private static final int REQUEST_CODE_LOGIN = 1222;
    /**
     * Also gates the first-load reload in onPageFinished; setShareData can only clear it, while
     * setIsReloadWeb sets it either way from the page's notReload flag.
     */
    private boolean reloadOnResume = true; //onResume reload
    private boolean isFirstLoad = true; //首次加载完成时上报点击并刷新
    /**
     * Set from EXTRA_IS_SHOW_SHARE and consumed once by refreshShareButton, which then starts the
     * share without a tap.
     */
    private boolean showShareState = false; //显示分享按钮时是否直接分享

    private ShareData shareData;

    private Account account;
    /**
     * Pending answer for the page's file input, stored by onShowFileChooser; it is answered and
     * nulled in onActivityResult or cancelFileChooser.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * True after a main-frame host lookup failure; onPageFinished then hides the page and shows
     * the empty view. onPageStarted resets it to false, and initView sets it to false first so
     * onPageFinished can unbox it.
     */
    private Boolean loadingState;

    /**
     * Key under which the codeType overload of actionView stores shareType and onCreate reads it
     * back.
     */
    public static final String EXTRA_CODE_TYPE = "";

    private RelativeLayout toolbar;
    private ProgressBar progressBar;
    private TextView titleView;
    /**
     * Hidden at start; shown once the page sends share data, and hidden again by hideShareData or
     * on pages whose URL contains paySelectDayIndex.
     */
    private ImageView shareButton;
    private ImageView backButton;
    private ImageView closeButton;
    private TextView suggestionsText;

    private MyWebView webView;
    private TextView toBeNowButton;
    /**
     * Shown in place of the WebView after a main-frame load error; its action button calls
     * reload().
     */
    private EmptyView getEmptyViewField;
    /**
     * Parent of the WebView; onShowCustomView removes the WebView and puts the video view here,
     * and onHideCustomView swaps them back.
     */
    private FrameLayout webViewContainer;
    private FrameLayout fullVideoLayout;

    /**
     * Registered in initReceiver and unregistered in onDestroy.
     */
    private ActionReceiver receiver;

    private int selectLimit = 9; //图片选择器一次最多张
    /**
     * Returned to the file chooser when the chooser result is RESULT_OK but carries no intent.
     */
    private Uri cameraImageUri;

    private String currentUrl; //网页的url
    private String imgUrl; //分享图片的url

    private String posterUrl; //海报图片URL
    private String shareTitle; //分享时的title
    private String shareIntroduction; //分享时的文本
    private String shareArticleUrl; //分享的链接,不改动页面地址 articleUrl
    /**
     * Parsed from the cached single-product config by loadSingleConfig, which substitutes an empty
     * list for null; reportShareEvent searches it by goodType.
     */
    private List<ConfigItem> configItems; //配置信息

    /**
     * Sent by the page in setShareDataNew and passed with shareTypeNew and shareId to
     * shareFacade().share.
     */
    private String shareVariable;
    /**
     * 0 shows the record-list label and 1 the new-entry label; a tap flips it and sends the new
     * value to the page's complaintAndSuggest function.
     */
    private int suggestType = 0; //反馈类型
    /**
     * Not assigned in this class, so with its default 0 a tap on the suggestions button sends
     * logged-out users to login.
     */
    private int loginMode;
    /**
     * Parsed with Long.parseLong when sharing, so until the page calls setShare this empty default
     * throws NumberFormatException, which the share paths catch.
     */
    private String shareId = ""; //分享ID
    private int shareTypeNew = 0; // 分享类型
    /**
     * Kept so onRequestPermissionsResult can hand the permission result back to the library object
     * that asked.
     */
    private PermissionUtil.PermissionRequestObject permissionRequest; //权限相关
    /**
     * Set when the share button sends a logged-out user to login; onEventAccountMessage then
     * rebuilds articleUrl and reloads once, and clears it.
     */
    private boolean pendingAccountRefresh = false; //登录后是否需要重新加载页面

    /**
     * Opens the share panel with the fields appendShareParams prepared; cancel, failure and
     * success all report share event 1 the same way, so callers must run appendShareParams first.
     */
    private void shareWithDefault() {
        Skeleton.component().shareFacade().openShare(activity,
                shareTitle, shareIntroduction,
                shareArticleUrl, imgUrl, false,
                new ShareFacade.ResultCallback() {
                    @Override
                    public void onCancel() {
                        reportShareEvent(1);
                    }

                    @Override
                    public void onFailure(String msg) {
                        reportShareEvent(1);
                    }

                    @Override
                    public void onSuccess() {
                        reportShareEvent(1);
                    }

                    @Override
                    public void onExtraType(int flags) {

                    }
                });
    }

    /**
     * Shows the poster dialog and routes the chosen target. Positions 1 and 2 share a link card
     * when shareData.type is 3 and the rendered bitmap otherwise. Position 4 shares the bitmap,
     * position 5 saves it to the gallery, and any other position does nothing.
     */
    private void showSharePoster(final ShareData shareData) {
        DialogUtils.showSharePosterDialog(activity, shareData, new DialogUtils.OnDialogSharePosterListener() {
            @Override
            public void clickNegative() {

            }

            @Override
            public void clickSharePosterBitmap(Bitmap bitmap, int position) {
                switch (position) {
                    case 1:
                        // type is an Integer; handleSharePicture replaces a null with 0 before
                        // this dialog opens, so unboxing here does not fail.
                        if (shareData.type == 3) {
                            Skeleton.component().shareFacade().shareToOnePlatform(1, activity, shareData.title,
                                    shareData.introduction, shareData.QRUrl, shareData.imgUrl);

                        } else {
                            Skeleton.component().shareFacade().shareToOnePlatform(1, activity, bitmap, null);
                        }

                        break;
                    case 2:
                        if (shareData.type == 3) {
                            Skeleton.component().shareFacade().shareToOnePlatform(2, activity, shareData.title,
                                    shareData.introduction, shareData.QRUrl, shareData.imgUrl);
                        } else {
                            Skeleton.component().shareFacade().shareToOnePlatform(2, activity, bitmap, null);
                        }
                        break;
                    case 4:
                        Skeleton.component().shareFacade().shareToOnePlatform(4, activity, bitmap, null);
                        break;
                    case 5:
                        // Saving reports back through the callback, and each outcome shows a
                        // toast.
                        ZXingUtils.saveImageToGallery(activity, bitmap, new ZXingUtils.onVoidFinish() {
                            @Override
                            public void onFailure() {
                                Toaster.show(activity, getResources().getString(com.tencent.qcloud.xiaozhibo.R.string.save_fail));
                            }

                            @Override
                            public void onSuccess() {
                                Toaster.show(activity, getResources().getString(com.tencent.qcloud.xiaozhibo.R.string.success_save));
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Handles the four actions added in initReceiver: three reload the page, and FINISH_WEB_ARTCLE
     * closes the activity.
     */
    public class ActionReceiver extends BroadcastReceiver { //广播接收器
        private ActionReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A broadcast without an action is ignored, so the string comparisons below never see
            // null.
            if (action == null) {
                return;
            }
            if (action.equals("ZEJI_ORDER_REFRESH_ACTION") //刷新页面,重新加载网页
                    || action.equals("RELOAD_WEB_ARTCLE")
                    || action.equals("TONGUE_FACE_ACTION")
            ) {
                // Pages under these two paths ignore the reload broadcasts and keep their current
                // state.
                if (articleUrl.contains("app-embed/activity/lighting")) {
                    return;
                }
                if (articleUrl.contains("app-embed/assistantship")) {
                    return;
                }
                webView.reload();
            } else if (action.equals("FINISH_WEB_ARTCLE")) { //关闭当前页面
                finish();
            }
        }
    }

    /**
     * Creates a share order on a worker thread from the values parseShareUrl extracted. toShare
     * calls this only when typeParam is set, and typeParam is only set together with infoId and
     * orderId, so infoId is present. A result with debloking equal to 3 reloads the page.
     */
    private void createOrderToShare() {
        new ProgressDialogTask<Void, Void, CreateSingleOrder>(getSupportFragmentManager(), null) {
            @Override
            public CreateSingleOrder doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().createNormalSingleOrderToShare(goodsCode, Long.parseLong(infoId), orderId, true);
            }

            @Override
            public void onSuccess(CreateSingleOrder result) {
                super.onSuccess(result);
                if (result.debloking == 3) {
                    webView.reload();
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * /ai/ 页面的分享,可生成海报
     */
    private void shareAiPoster() {

        // The panel may report an extra choice through onExtraType; flag 1 opens the poster share,
        // but only when goodType is known, and other flags are ignored.
        Skeleton.component().shareFacade().openShare(this, shareTitle, shareIntroduction, shareArticleUrl, imgUrl, false,
                1
                , new ShareFacade.ResultCallback() {
                    @Override
                    public void onCancel() {
                        reportShareEvent(1);
                    }

                    @Override
                    public void onFailure(String msg) {
                        reportShareEvent(1);
                    }

                    @Override
                    public void onSuccess() {
                        reportShareEvent(1);
                    }

                    @Override
                    public void onExtraType(int flags) {
                        if (flags == 1) {
                            if (TextUtils.isEmpty(goodType)) {
                                Toaster.show(WebArticleActivity.this, "生成海报失败");
                                return;
                            }
                            showPosterDialog();
                        }
                    }
                });

    }

    /**
     * Reports the share only for shareType 1 or links containing today_report; success also calls
     * reportShareGuessResult, which reloads the page when the server answers.
     */
    private void shareToPlatforms() {
        Skeleton.component().shareFacade().openShare(this, shareTitle, shareIntroduction, shareArticleUrl, imgUrl, false, new ShareFacade.ResultCallback() {
            @Override
            public void onCancel() {
                if (shareType == 1 || shareArticleUrl.contains("today_report")) {
                    reportShareEvent(3);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (shareType == 1 || shareArticleUrl.contains("today_report")) {
                    reportShareEvent(3);
                }
            }

            @Override
            public void onSuccess() {
                if (shareType == 1 || shareArticleUrl.contains("today_report")) {
                    reportShareEvent(3);
                    reportShareGuessResult();
                }
            }

            @Override
            public void onExtraType(int flags) {

            }
        });
    }

    /**
     * 解析分享页面的参数
     * @param shareUrl 分享页面的url
     */
    private void parseShareUrl(String shareUrl) {

        // A null or empty URL leaves every share field unchanged.
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        // Strips the /v1.0.1 segment before storing, e.g. a link with /v1.0.1/page becomes /page.
        if (shareUrl.contains("/v1.0.1")) {
            shareUrl = shareUrl.replace("/v1.0.1", "");
        }
        // shareUrl is stored even when the order parameters are missing; only the order fields
        // below need type, infoId and orderId all present.
        this.shareUrl = shareUrl;
        parsedUri = Uri.parse(shareUrl);
        if (parsedUri.getQueryParameter("type") == null || parsedUri.getQueryParameter("infoId") == null || parsedUri.getQueryParameter("orderId") == null) {
            return;
        }
        typeParam = parsedUri.getQueryParameter("type");
        infoId = parsedUri.getQueryParameter("infoId");
        // A non-numeric orderId makes Long.parseLong throw, which leaves this method after
        // typeParam and infoId have already been set.
        orderId = Long.parseLong(parsedUri.getQueryParameter("orderId"));
        // Maps type to a goods code, e.g. "71" gives "100200", "77" gives "100600" and "78" gives
        // "101100"; any type not listed gives null.
        goodsCode = "77".equals(typeParam) ? "100600" : "78".equals(typeParam) ? "101100"
                : "71".equals(typeParam) ? "100200" : "72".equals(typeParam) ? "100300" : "73".equals(typeParam) ? "100400"
                : "74".equals(typeParam) ? "100700" : "75".equals(typeParam) ? "100800" : "76".equals(typeParam) ? "100900" : null;
    }

    /**
     * Confirms the number before dialing; the negative button just closes the dialog.
     */
    private void showCallDialog(final String phone) {
        CommonDialogUtils.showCommonDialog(activity, "呼叫", phone, "取消", "呼叫", new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                dialPhone(phone);
            }

            @Override
            public void clickNegative() {

            }
        });
    }

    /**
     * Exposed to page scripts as window.android. The WebView calls these methods on its own
     * background thread, so the ones that touch views post to the UI thread with runOnUiThread,
     * and several only write fields that later UI code reads.
     */
    public class JsBridge {

        private JsBridge() {
        }

        @JavascriptInterface
        public void refreshAppUserInfo() { //js刷新用户信息
            // Only logged-in users are refreshed; the fresh account is pushed back to the page by
            // refreshAccount.
            refreshAccount();
        }

        /**
         * Expects JSON with numeric orderId and orderType; a missing or wrong key throws
         * JSONException, which is printed, and no payment screen opens.
         */
        @JavascriptInterface
        public void quzhifu(String params) {
            try {
                JSONObject jsonObject;
                jsonObject = new JSONObject(params);
                long orderID = jsonObject.getLong("orderId");
                int orderType = jsonObject.getInt("orderType");
                startActivity(PaymentActivity.Companion.actionView(activity, orderID, orderType));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void setShare(String params) {
            setShareDataNew(params);
        }

        /**
         * Shows the share button and records the share URL along with any order parameters in its
         * query.
         */
        @JavascriptInterface
        public void getshareUrl(String url) {
            refreshShareButton();
            parseShareUrl(url);
        }

        @JavascriptInterface
        public void getUserKey(String params) {
        }

        /**
         * Without goodType it shows a failure toast instead of opening the poster share.
         */
        @JavascriptInterface
        public void showPoster(String params) {
            if (TextUtils.isEmpty(goodType)) {
                Toaster.show(WebArticleActivity.this, "生成海报失败");
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showPosterDialog();
                }
            });
        }

        @JavascriptInterface
        public void groupPurchaseGoodsHistory() {

        }

        @JavascriptInterface
        public void groupPurchaseGoodsDetail(String params) {

        }

        /**
         * Also reveals the share button, as do getTitle and getIntroduction below.
         */
        @JavascriptInterface
        public void getImageUrl(String url) {
            refreshShareButton();
            imgUrl = url;
        }

        @JavascriptInterface
        public void getTitle(String tit) {
            refreshShareButton();
            pageTitle = tit;
        }

        @JavascriptInterface
        public void getPosterUrl(String url) {
            posterUrl = url;
        }

        @JavascriptInterface
        public void getIntroduction(String introduction) {
            refreshShareButton();
            shareIntroduction = introduction;
        }

        @JavascriptInterface
        public void closeCurrentPage() { //关闭当前页面
            finish();
        }

        /**
         * Stores the page's share fields through setShareData; if the activity was opened with
         * EXTRA_IS_SHOW_SHARE, refreshShareButton also starts the share at once.
         */
        @JavascriptInterface
        public void shareData(String params) { //准备分享数据
            refreshShareButton();
            setShareData(params);
        }

        /**
         * true opens the full share panel with the user's parameters added; shareToWechat below
         * passes false and shares straight to platform 1.
         */
        @JavascriptInterface
        public void shareWechatData(String params) {
            shareWithUrl(params, true);
        }

        @JavascriptInterface
        public void shareToWechat(String params) {
            shareWithUrl(params, false);
        }

        @JavascriptInterface
        public void partnerPay() {
            partnerOrderPay();
        }

        /**
         * type "0" picks the online mini-program name from settings, and any other value picks the
         * offline one; a missing key throws and nothing opens.
         */
        @JavascriptInterface
        public void jumpApplet(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String xcxUrl = jsonObject.getString("xcxUrl");
                String type = jsonObject.getString("type"); //0 对应在线小程序，其它对应线下小程序
                String appName = "0".equals(type) ? SettingsManager.getOnlineName() : SettingsManager.getOfflineName();
                Skeleton.component().wxPayComponent().wxMiniProgramPay(activity, appName, xcxUrl, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Only URLs whose scheme is alipays, compared without case, are launched; anything else is
         * dropped silently.
         */
        @JavascriptInterface
        public void jumpZFBApplet(String data) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String xcxUrl = jsonObject.getString("xcxUrl");
                Uri xcxUri = Uri.parse(xcxUrl);
                if (!"alipays".equalsIgnoreCase(xcxUri.getScheme())) {
                    return;
                }
                startActivity(new Intent("android.intent.action.VIEW", xcxUri));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void pageTitle(String params) {
            setLMTCourseTitle(params);
        }

        /**
         * Overloaded by argument count: with JSON this opens a plain share panel, and the
         * no-argument form below opens the poster share.
         */
        @JavascriptInterface
        public void shareAction(final String params) {
            shareSimpleJson(params);
        }

        @JavascriptInterface
        public void shareAction() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showPosterDialog();
                }
            });
        }

        @JavascriptInterface
        public void hideShareData() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareButton.setVisibility(View.GONE);
                }
            });
        }

        /**
         * The url argument is not used; the call opens the customer-service chat.
         */
        @JavascriptInterface
        public void consult(String url) { //打开IM
            TCIMManager.Companion.get().gotoMarketCS(null);
        }

        /**
         * sharePosterData below goes through the same handleSharePicture path.
         */
        @JavascriptInterface
        public void sharePictureData(String data) {
            handleSharePicture(data);
        }

        /**
         * Parsed with Gson on the bridge thread; only the payment handling moves to the UI thread.
         */
        @JavascriptInterface
        public void orderData(String params) {
            if (!TextUtils.isEmpty(params)) {
                final OrderData orderData = new Gson().fromJson(params, OrderData.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleOrderData(orderData);
                    }
                });
            }
        }

        /**
         * Opens the poster screen, or login when the cached account is null.
         */
        @JavascriptInterface
        public void inviteFriends(String url) { //邀请好友,打开海报页面
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openPosterActivity();
                }
            });
        }

        @JavascriptInterface
        public void isReloadWeb(String params) { //设置是否重新加载标志位
            setIsReloadWeb(params);
        }

        @JavascriptInterface
        public void sharePosterData(String params) {
            handleSharePicture(params);
        }

        /**
         * A missing or non-numeric suggestType throws before setVisibility, so the button stays as
         * it was.
         */
        @JavascriptInterface
        public void complaintAndSuggestData(String params) { //显示建议反馈按钮
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(params);
                        suggestType = jsonObject.getInt("suggestType");
                        suggestionsText.setText(suggestType == 0 ? "记录列表" : "新建");
                        suggestionsText.setVisibility(View.VISIBLE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * The share panel is opened directly from the bridge thread with the page's title,
         * description, link and image.
         */
        @JavascriptInterface
        public void otherPayData(String params) {
            if (!TextUtils.isEmpty(params)) {
                OtherPayData otherPayData = new Gson().fromJson(params, OtherPayData.class);
                shareOtherPay(otherPayData);
            }
        }

        @JavascriptInterface
        public void limitedTimeOffersGoodsDetail(String params) {

        }

        @JavascriptInterface
        public void offlineGroupPurchaseGoodsHistory() {

        }

        @JavascriptInterface
        public void offlineGroupPurchaseGoodsDetail(String params) {

        }

        @JavascriptInterface
        public void offlineLimitedTimeOffersGoodsDetail(String params) {

        }

        @JavascriptInterface
        public void commonShare(String params) { //通用分享功能
            handleShareData(params);
        }

        @JavascriptInterface
        public void zejiCommitPreorder(String params) {
            handleZejiOrder(params);
        }

    }

    /**
     * Empty params fall back to the fields the page sent earlier; otherwise the JSON replaces them
     * entirely. No invite code is added and no result callback is given.
     */
    private void shareSimpleJson(String params) {
        ShareData shareData;
        if (TextUtils.isEmpty(params)) {
            shareData = new ShareData();
            shareData.title = pageTitle;
            shareData.imgUrl = imgUrl;
            shareData.shareUrl = shareUrl;
            shareData.introduction = shareIntroduction;
        } else {
            shareData = new Gson().fromJson(params, ShareData.class);
        }
        Skeleton.component().shareFacade().openShare(activity, shareData.title, shareData.introduction,
                shareData.shareUrl, shareData.imgUrl, false, null);
    }

    /**
     * Gson target for the otherPayData bridge call; its fields mirror the JSON keys title, desc,
     * link and imgUrl.
     */
    public class OtherPayData implements Serializable {
        public String title; //标题
        public String desc; //描述
        public String link; //链接
        public String imgUrl; //图片

        private OtherPayData() {
        }
    }

    private void shareOtherPay(OtherPayData otherPayData) {
        Skeleton.component().shareFacade().openShare(this, otherPayData.title, otherPayData.desc, otherPayData.link, otherPayData.imgUrl, 1);
    }

    /**
     * 运营承包页面跳转支付页面
     */
    private void partnerOrderPay() {
        // Logged-out users go to login; the partner payment is not resumed after login.
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(new Intent(activity, LoginActivity.class)); //登录
            return;
        }
        new ProgressDialogTask<Void, Void, CPOrderResponse>(getSupportFragmentManager(), null) {
            @Override
            public CPOrderResponse doTask(Void... params) throws Exception {
                // Order type comes from the launching intent and defaults to 2; the remaining
                // argument is passed to the model as -1.
                int orderType = getIntent().getIntExtra("EXTRA_CITY_PARTNER_ORDER_TYPE", 2);
                return DsModel.model().createCPOrder(account.userId, orderType, -1);
            }

            @Override
            public void onSuccess(CPOrderResponse partnerOrderResponse) {
                super.onSuccess(partnerOrderResponse);
                Intent intent = OrderPaymentActivity.actionView(activity, partnerOrderResponse, false);
                // The payment screen's result arrives as REQUEST_CODE_PARTNER_ORDER, and RESULT_OK
                // reloads the page.
                startActivityForResult(intent, REQUEST_CODE_PARTNER_ORDER);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Parses on the UI thread; empty or "null" JSON gives a null object and nothing is shown.
     */
    private void handleSharePicture(final String params) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareData shareData = new Gson().fromJson(params, ShareData.class);
                if (shareData == null)
                    return;
                // Defaults type to 0 so showSharePoster can compare it without unboxing a null.
                shareData.type = shareData.type == null ? 0 : shareData.type;
                showSharePoster(shareData);
            }
        });
    }

    /**
     * Runs on the UI thread. It shows the share button and, if EXTRA_IS_SHOW_SHARE was set, starts
     * sharing at once. showShareState is cleared before sharing, so later calls from the page only
     * show the button.
     */
    private void refreshShareButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (shareButton != null) { //显示分享按钮
                    shareButton.setVisibility(View.VISIBLE);
                }
                if (showShareState) {
                    showShareState = false;
                    toShare();
                }
            }
        });
    }

    /**
     * Builds the share link, then picks the panel by the WebView's current URL. URLs containing
     * /ai/ get the poster-capable panel and take goodType from their type parameter; all others
     * use shareToPlatforms. Afterwards a share order is created only when shareType is positive
     * and typeParam is set and is not 40, 50, 79 or 61.
     */
    private void toShare() {
        appendShareParams(); //处理分享链接参数
        String url = webView.getUrl(); //当前URl

        if (!TextUtils.isEmpty(url) && url.contains("/ai/")) {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return;
            }
            String type = uri.getQueryParameter("type");
            if (!TextUtils.isEmpty(type)) {
                // An empty or missing type keeps the goodType found earlier, for example from the
                // launch URL in initWebView.
                goodType = type;
            }
            shareAiPoster();
        } else {
            shareToPlatforms();
        }
        if (shareType <= 0)
            return;
        if (TextUtils.isEmpty(typeParam) || typeParam.equals("40") || typeParam.equals("50") || typeParam.equals("79") || typeParam.equals("61")) {
            return;
        }
        //创建分享订单
        createOrderToShare();
    }

    /**
     * 给分享链接追加邀请码参数
     */
    private void appendShareParams() {
        account = AccountCache.getInstance().getAccount();
        // pageTitle replaces shareTitle only when non-empty, so a title that loadTitleFromHtml
        // parsed from the article survives.
        if (!TextUtils.isEmpty(pageTitle)) {
            shareTitle = pageTitle;
        }
        // Without a share URL from the page, the article URL is used with token, phone,
        // invitePhone and deviceId removed; appendUserParams had added those for the page itself.
        if (!TextUtils.isEmpty(shareUrl)) {
            shareArticleUrl = shareUrl;
        } else {
            shareArticleUrl = removeQueryParams(articleUrl, "token", "phone", "invitePhone", "deviceId");
        }
        if (account == null) { //返回
            return;
        }
        if (shareArticleUrl.contains("?") && shareArticleUrl.contains("=")) {
            shareArticleUrl += "&sc=" + account.inviteCode + "&shareCode=" + account.inviteCode;
        } else {
            shareArticleUrl += "?sc=" + account.inviteCode + "&shareCode=" + account.inviteCode;
        }
    }

    /**
     * Asks the user before a page gets the camera or microphone it requests.
     */
    public static void askPermission(Context context, PermissionRequest request) {
        // The prompt names the requesting origin; allow grants exactly the resources the page
        // asked for, and refuse denies the whole request.
        CommonDialogUtils.showCommonDialog(context, "提示", "网页 " + request.getOrigin() + " 请求使用相机或麦克风，是否允许？", "拒绝", "允许", new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                request.grant(request.getResources());
            }

            @Override
            public void clickNegative() {
                request.deny();
            }
        });
    }

    /**
     * Whether the url is one of the app's own pages: under its H5 server's address or one of the
     * H5 addresses the server names.
     */
    static boolean isAppPage(String url) {
        // Checks up to three bases, skipping any that are null or empty.
        for (String base : new String[]{Skeleton.component().appNavigator().getAppH5Url(), SettingsManager.getSingleUrl(), SettingsManager.getH5Uclmt()}) {
            if (url != null && !TextUtils.isEmpty(base) && (url + "/").startsWith(base.endsWith("/") ? base : base + "/")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drops each query pair whose name (the text before the first =) is in names and keeps the
     * rest in order, still encoded. For example, removing token from a?token=t&id=5 gives a?id=5,
     * and when nothing is left the ? goes too. A URL without a query is returned unchanged.
     */
    static String removeQueryParams(String url, String... names) {
        Uri uri = Uri.parse(url);
        String query = uri.getEncodedQuery();
        if (query == null) {
            return url;
        }
        StringBuilder kept = new StringBuilder();
        for (String pair : query.split("&")) {
            if (!Arrays.asList(names).contains(pair.split("=", 2)[0])) {
                if (kept.length() > 0) {
                    kept.append('&');
                }
                kept.append(pair);
            }
        }
        return uri.buildUpon().encodedQuery(kept.length() == 0 ? null : kept.toString()).build().toString();
    }

    /**
     * Encodes the inviter's nickname as UTF-8 for use as a query value; a missing account or
     * nickname gives an empty string.
     */
    private String getEncodeInviteNickName() {
        if (account == null) {
            return "";
        }
        String nick = account.inviteNickName == null ? "" : account.inviteNickName;
        try {
            nick = URLEncoder.encode(nick, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return nick;
    }

    /**
     * After the share data is chosen, a logged-in user's id, full avatar URL, invite codes and
     * encoded nickname are appended with &, so the page's share URL is expected to carry a query
     * already. Avatars without http are completed through the app navigator.
     */
    private void shareWithUrl(String params, boolean flag) { //flag 为 true 时打开分享面板
        ShareData shareData;
        if (TextUtils.isEmpty(params)) {
            shareData = new ShareData();
            shareData.title = pageTitle;
            shareData.imgUrl = imgUrl;
            shareData.shareUrl = shareUrl;
            shareData.introduction = shareIntroduction;
        } else {
            shareData = new Gson().fromJson(params, ShareData.class);
        }
        account = AccountCache.getInstance().getAccount();
        String shareUrl = shareData.shareUrl;
        if (account != null) {
            String userImg = account.avatar;
            if (userImg == null || TextUtils.isEmpty(userImg)) {
                userImg = "";
            } else {
                userImg = userImg.contains("http") ? account.avatar : Skeleton.component().appNavigator().getCompleteImageUrl(account.avatar);
            }
            shareUrl += "&accountid=" + account.userId + "&avatar=" + userImg + "&sc=" + account.inviteCode + "&shareCode=" + account.inviteCode + "&nickName=" + getEncodeNickName();
        }
        // Panel mode passes option 3 and no callback; direct mode sends a link card to platform 1.
        if (flag) {
            Skeleton.component().shareFacade().openShare(activity, shareData.title, shareData.introduction,
                    shareUrl, shareData.imgUrl, false, 3, null);
        } else {
            Skeleton.component().shareFacade().shareToOnePlatform(1, activity, shareData.title, shareData.introduction,
                    shareUrl, shareData.imgUrl);
        }
    }

    /**
     * Copies the page's share fields, then dispatches on type, treating null as 1. Types 0 and 1
     * build the invite link and open the panel with and without option 3, and 2 goes through
     * toShare, which can also create a share order. Any other type only stores the fields.
     */
    private void handleShareData(final String params) {
        if (TextUtils.isEmpty(params)) {
            return;
        }
        ShareData shareData = new Gson().fromJson(params, ShareData.class);
        if (shareData == null)
            return;
        imgUrl = shareData.imgUrl;
        pageTitle = shareData.title;
        shareUrl = shareData.shareUrl;
        shareIntroduction = shareData.introduction;
        if (shareData.type == null) {
            shareData.type = 1;
        }

        if (shareData.type == 0) {
            appendShareParams();
            shareWithType3();
        } else if (shareData.type == 1) {
            appendShareParams();
            shareWithDefault();
        } else if (shareData.type == 2) {
            toShare();
        }
    }

    /**
     * Same as shareWithDefault except that option 3 is passed to the panel; every outcome reports
     * share event 1.
     */
    private void shareWithType3() {
        Skeleton.component().shareFacade().openShare(activity,
                shareTitle, shareIntroduction, shareArticleUrl, imgUrl, false,
                3
                , new ShareFacade.ResultCallback() {
                    @Override
                    public void onCancel() {
                        reportShareEvent(1);
                    }

                    @Override
                    public void onFailure(String msg) {
                        reportShareEvent(1);
                    }

                    @Override
                    public void onSuccess() {
                        reportShareEvent(1);
                    }

                    @Override
                    public void onExtraType(int flags) {

                    }
                });
    }

    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links carrying the app's own scheme are handled natively and are never loaded in the
            // page.
            if (url.contains(Skeleton.component().appNavigator().getAppScheme())) {
                handleUriScheme(url);
                return true;
            }
            if (currentUrl != null && currentUrl.equals(url)) { //与当前页面url一致时重新加载
                view.loadUrl(url);
            }
            if (url.contains("byzx/list")) { //关闭页面
                finish();
            } else if (url.startsWith("tel://")) { //拨打电话
                try {
                    String phone = url.split("tel://", url.length())[1];
                    showCallDialog(phone);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Only http and https links outside the app's own pages leave the WebView; other
            // schemes continue below.
            if (url.startsWith("http") && !isAppPage(url)) { //别的网站的网页用浏览器打开,不在带桥接的页面里
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // Before Android O the client loads the URL itself and reports it handled; from O on,
            // returning false lets the WebView load it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                view.loadUrl(url);
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 只记录路径,链接参数中带有用户 token
            Log.e("========url", activity + ":" + (url == null ? null : Uri.parse(url).getPath()));

            // loadingState is true only after a main-frame lookup failure, so in that case the
            // page stays hidden and the empty view shows instead.
            if (loadingState.booleanValue()) {
                webView.setVisibility(View.GONE);
            } else {
                webView.setVisibility(View.VISIBLE);
            }

            getEmptyViewField.setVisibility(loadingState.booleanValue() ? View.VISIBLE : View.GONE);

            if (loadingState) {
                return;
            }
            account = AccountCache.getInstance().getAccount();
            // For a logged-in user with reloading enabled, the first finished load reports the
            // article click and reloads once; isFirstLoad stops this from repeating on the next
            // finish.
            if (reloadOnResume && account != null) {
                reloadIfNeeded();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new page clears the error flag, so a later successful load shows the WebView
            // again.
            loadingState = false;
            currentUrl = url;
            if (url.contains("paySelectDayIndex")) {
                shareButton.setVisibility(View.GONE);
            }
        }

        @Override
        @SuppressLint({"NewApi"})
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a main-frame failure with code -2 (WebViewClient.ERROR_HOST_LOOKUP) switches to
            // the empty view; sub-resource errors and other codes leave the page shown.
            if (-2 == error.getErrorCode() && request.isForMainFrame()) {
                getEmptyViewField.setView(5);
                loadingState = true;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the request instead of continuing the load.
            handler.cancel();
        }
    };

    /**
     * 打开系统电话拨号界面
     */
    private void dialPhone(String phone) {
        // ACTION_DIAL only fills in the dialer; the user still places the call.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Dispatches on the encoded path of an app-scheme link; the listed paths are handled here and
     * any other path is forwarded by openUriIntent.
     */
    private void handleUriScheme(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getEncodedPath();
        Log.i("======", "newAgreement  : " + path);
        switch (path) {
            case "/offlineGroupPurchaseGoodsMembers":
            case "/groupPurchaseGoodsMembers":
                break;
            case "/singleutil":
                // Goes to the home screen with the argument 1.
                Skeleton.component().appNavigator().gotoHome(activity, 1);
                break;
            case "/loginNew":
            case "/login":
                // An already logged-in user's login link is consumed with no further action.
                if (account == null) {
                    startLoginForResult();
                    return;
                }
                break;
            case "/liveOrder":
                handleLiveOrder(uri);
                break;
            case "/courseOrder":
                handleCourseOrder(uri);
                break;
            case "/activityRecharge":
                if (account == null) {
                    startLoginForResult();
                    return;
                }
                try {
                    // type 1 pays through the WeChat route and any other number through Alipay; a
                    // missing or non-numeric parameter is ignored.
                    payOrder(Long.parseLong(uri.getQueryParameter("orderId")),
                            Integer.parseInt(uri.getQueryParameter("type")));
                } catch (Exception e) {
                    // 参数无效时忽略
                }
                break;
            default:
                openUriIntent(url, path);
                break;
        }
    }

    /**
     * Re-sends the link as ACTION_VIEW so a screen registered for the scheme can handle it,
     * passing singleProductId along; /orderList also closes this page.
     */
    private void openUriIntent(String url, String path) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.putExtra("SINGLE_PRODUCT_ID", singleProductId);
        intent.setAction("android.intent.action.VIEW");
        startActivity(intent);
        if ("/orderList".equals(path)) {
            finish();
        }
    }

    private void startLoginForResult() {
        startActivityForResult(LoginActivity.actionView(activity), REQUEST_CODE_LOGIN);
    }

    /**
     * Uses the cached account field. A missing or non-numeric courseId, subId or type makes
     * parsing throw, and the link is ignored; name and channel may be null. The pay screen answers
     * with REQUEST_CODE_COURSE_PAY.
     */
    private void handleCourseOrder(Uri uri) {
        if (account == null) {
            startLoginForResult();
            return;
        }
        try {
            CourseOrderParam param = new CourseOrderParam();
            param.courseId = Long.parseLong(uri.getQueryParameter("courseId"));
            param.subId = Long.parseLong(uri.getQueryParameter("subId"));
            param.name = uri.getQueryParameter("name");
            param.type = Integer.parseInt(uri.getQueryParameter("type"));
            param.channel = uri.getQueryParameter("channel");
            startActivityForResult(Skeleton.component().dsNavigator().gotoCoursePay(param), REQUEST_CODE_COURSE_PAY);
        } catch (Exception e) {
            // 参数无效时忽略
        }
    }

    /**
     * A missing or non-numeric id makes parsing throw, and the link is ignored.
     */
    private void handleLiveOrder(Uri uri) {
        if (account == null) {
            startLoginForResult();
            return;
        }
        try {
            createLiveOrder(Long.parseLong(uri.getQueryParameter("id")));
        } catch (Exception e) {
            // 参数无效时忽略
        }
    }

    /**
     * An id of 0 or a missing account does nothing. On success the live id is copied into the
     * pre-order, and live payment opens with request code 125, whose RESULT_OK reloads the page.
     */
    private void createLiveOrder(long liveId) {
        if (liveId == 0) {
            return;
        }
        if (account == null) {
            return;
        }
        LiveOrderParam param = new LiveOrderParam();
        param.liveId = liveId;
        new ProgressDialogTask<Void, Void, CommonPreOrder>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e,
                        getResources().getString(com.tencent.qcloud.xiaozhibo.R.string.common__error_toast));
            }

            @Override
            public CommonPreOrder doTask(Void... params) throws Exception {
                showIndeterminate(com.tencent.qcloud.xiaozhibo.R.string.common__loading);
                return TCModel.model().livePlayPreOrder(param);
            }

            @Override
            public void onSuccess(CommonPreOrder order) {
                super.onSuccess(order);
                if (order == null) {
                    return;
                }
                order.liveId = liveId;
                startActivityForResult(Skeleton.component().dsNavigator()
                        .gotoLivePay(order, OrderTypeEnum.LIVE.getValue()), 125);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * A positive orderId opens payment directly with the order objects the page sent. Otherwise
     * the product is fetched for that id, and payment opens with a new OrderResponse holding the
     * id, the product's display name and price, with coupons hidden.
     */
    private void handleZejiOrder(String params) {
        if (TextUtils.isEmpty(params)) {
            return;
        }

        ZeJi zeJi = new Gson().fromJson(params, ZeJi.class);
        long id = Long.parseLong(zeJi.orderId);
        if (id > 0) {
            // The display name comes from the cached type list, e.g. product 5 with a listed name
            // X gives the base name, a dash, then X.
            String name = getZejiGoodTypeName(zeJi.params.product.productId);
            startActivity(OrderPaymentActivity.actionView(activity, zeJi.params, zeJi.data, OrderTypeEnum.ZEJI.getValue(), name, name));
        } else {
            new ProgressDialogTask<Void, Void, Product>(getSupportFragmentManager(),null){
                @Override
                public Product doTask(Void... voids) throws Exception {
                    return DsModel.model().getOrderParam(id);
                }
                @Override
                public void onSuccess(Product product) {
                    super.onSuccess(product);
                    OrderResponse orderResponse=new OrderResponse();
                    orderResponse.orderId=id;
                    orderResponse.orderId=id;
                    orderResponse.orderProduct=getZejiGoodTypeName(product.productId);
                    orderResponse.payPrice=product.price;
                    Intent intent = OrderPaymentActivity.actionView(activity, orderResponse,orderResponse.orderProduct,product.productType);
                    intent.putExtra("EXTRA_HIDDEN_COUPON",true);
                    startActivity(intent);
                }
            }.executeOnDefaultThreadPool();
        }
    }

    private final WebChromeClient chromeClient = new WebChromeClient() {
        // The full-screen view currently shown, or null; onHideCustomView restores the WebView
        // only when it is set.
        View customView;

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The callback is stored first, so whichever path follows (dialog, picker, recorder,
            // denial) can answer it later.
            WebArticleActivity.this.filePathCallback = filePathCallback;
            String acceptTypes[] = fileChooserParams.getAcceptTypes();
            // An empty first accept type returns false, which tells the WebView this app shows no
            // chooser.
            if (TextUtils.isEmpty(acceptTypes[0])) {
                return false;
            }
            requestCameraPermission(acceptTypes[0]);
            return true;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            askPermission(activity, request);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
            // The dialog cannot be dismissed, so the only way out is OK, which confirms the alert
            // and lets the page's script go on.
            AlertDialog.Builder builder = new AlertDialog.Builder(WebArticleActivity.this);
            builder.setTitle(getResources().getString(R.string.just_a_reminder));
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    });
            builder.setCancelable(false);
            builder.create().show();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // When loading completes the page scrolls to the top and the progress bar hides.
            if (newProgress == 100) {
                webView.scrollTo(0, 0);
            }
            progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            // Toolbar items are chosen from the launch URL in articleUrl, not the page now shown,
            // on every progress update.
            if (articleUrl.contains("/article")) {
                shareButton.setVisibility(View.VISIBLE);
            } else if (articleUrl.contains("active/partnerShareCoupon")) {
                titleView.setVisibility(View.GONE);
            }
            if (articleUrl.contains("/complaintAndSuggest")) {
                suggestionsText.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Takes the WebView out of its parent, shows the video view in the container, hides
            // the toolbar and switches to landscape full screen.
            super.onShowCustomView(view, callback);

            ((ViewGroup) webView.getParent()).removeView(webView);
            webViewContainer.addView(view);
            fullVideoLayout.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            fullVideoLayout.bringToFront();
            customView = view;

            setFullScreen(true);
        }

        @Override
        public void onHideCustomView() {
            // Reverses onShowCustomView in the opposite order and returns to portrait; a second
            // call without a shown view does nothing.
            super.onHideCustomView();
            if (customView != null) {
                fullVideoLayout.removeAllViews();
                webViewContainer.removeView(customView);
                webViewContainer.addView(webView);
                fullVideoLayout.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                customView = null;

                setFullScreen(false);
            }
        }
    };

    /**
     * Sets the toolbar title from the JSON's title on the UI thread; empty or unparsable input
     * leaves the title unchanged.
     */
    private void setLMTCourseTitle(final String params) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(params))
                        return;
                    ShareData shareData = new Gson().fromJson(params, ShareData.class);
                    if (shareData == null)
                        return;
                    if (titleView != null) {
                        titleView.setText(shareData.title);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the bridge thread and posts only the title change to the UI thread. notReload true
     * turns reloadOnResume off, but false leaves it as it was.
     */
    private void setShareData(String params) {
        if (TextUtils.isEmpty(params)) {
            return;
        }
        final ShareData shareData = new Gson().fromJson(params, ShareData.class);
        imgUrl = shareData.imgUrl;
        pageTitle = shareData.title;
        this.shareUrl = shareData.shareUrl;
        this.shareData = shareData;
        shareIntroduction = shareData.introduction;
        if (shareData.notReload) {
            this.reloadOnResume = false;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty singlename keeps the title already shown.
                if (titleView == null || TextUtils.isEmpty(shareData.singlename)) {
                    return;
                } else {
                    titleView.setText(shareData.singlename);
                }
            }
        });
    }

    /**
     * Two separate parses: a missing shareId skips shareType and the share button but still reads
     * variable, and a missing variable keeps what the first parse stored.
     */
    private void setShareDataNew(String params) { //分享数据来源
        try {
            JSONObject jsonObject = new JSONObject(params);
            shareId = jsonObject.getString("shareId"); //分享目标id
            shareTypeNew = jsonObject.getInt("shareType");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareButton.setVisibility(View.VISIBLE);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(params);
            shareVariable = jsonObject.getString("variable");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setIsReloadWeb(String params) {
        if (TextUtils.isEmpty(params)) {
            return;
        }
        ShareData shareData = new Gson().fromJson(params, ShareData.class);
        // Unlike setShareData, this sets reloadOnResume both ways, e.g. notReload false turns
        // reloading back on.
        this.reloadOnResume = !shareData.notReload;
    }

    /**
     * Checks the cached account field without re-reading it.
     */
    private void openPosterActivity() {
        if (account == null) {
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        startActivity(GeneratePosterActivity.actionView(activity, 500, null));
    }

    /**
     * Fetches a fresh account on a worker thread and passes its JSON to the page's
     * refreshAccountInfo, wrapped in single quotes.
     */
    private void refreshAccount() {
        account = AccountCache.getInstance().getAccount();
        if (account == null)
            return;
        new ProgressDialogTask<Void, Void, Account>(getSupportFragmentManager(), null) {
            @Override
            public Account doTask(Void... params) throws Exception {
                return DsModel.model().refreshAccount(account.userId);
            }

            @Override
            public void onSuccess(Account account) {
                super.onSuccess(account);
                String json = new Gson().toJson(account);
                webView.loadUrl("javascript:refreshAccountInfo('" + json + "')");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * The confirm button opens this app's system settings page, where the camera permission can be
     * granted.
     */
    private void showCameraPermissionDialog() {
        CommonDialogUtils.showCommonDialog(activity, "提示", "需要申请相机权限， 是否跳转到设置界面开启", "取消", "确定", new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                startActivity(intent);
            }

            @Override
            public void clickNegative() {

            }
        });
    }

    /**
     * Answers with an empty array instead of leaving the page's file input waiting, then clears
     * the field so the same callback is not answered twice.
     */
    private void cancelFileChooser() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[0]);
        }
        filePathCallback = null;
    }

    /**
     * Appends the user's identity parameters to articleUrl for logged-in users and does nothing
     * when logged out. It adds to whatever articleUrl currently holds.
     */
    private void appendUserParams() {
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            return;
        }

        String userImg = account.avatar;
        // Users without an avatar get the default avatar under the file base URL.
        if (userImg == null || TextUtils.isEmpty(userImg)) {
            userImg = Skeleton.component().appNavigator().getFileBaseUrl() + "/utils/default/avatar.png";
        } else {
            userImg = userImg.contains("http") ? account.avatar : Skeleton.component().appNavigator().getCompleteImageUrl(account.avatar);
        }

        String androidId = AppContext.getAndroidId(activity);
        if (articleUrl.contains("?") && articleUrl.contains("=")) {
            articleUrl += "&userId=" + account.userId;
        } else {
            articleUrl += "?userId=" + account.userId;
        }
        // Only the two nicknames are URL-encoded; every other value is appended as it is.
        articleUrl += "&token=" + account.token + "&avatar=" + userImg + "&inviteCode="
                + account.scaleUserId + "&invitePhone=" + account.invitePhone + "&inviteBy="
                + account.refereeId + "&phone=" + account.phone + "&nickname=" + getEncodeNickName() + "&inviteNickName=" + getEncodeInviteNickName()
                + "&sc=" + account.scaleUserId + "&shareCode=" + account.scaleUserId + "&deviceId=" + androidId + "&itc=" + account.itc
                + "&headerVersion=A112";
    }

    private String getEncodeNickName() {
        if (account == null) {
            return "";
        }
        String nick = account.nickName == null ? "" : account.nickName;
        try {
            nick = URLEncoder.encode(nick, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return nick;
    }

    /**
     * Starts from the base name; a matching id in the cached type list gives the base name, a dash
     * and that type's name, and with duplicate ids the last match wins. No cached list keeps the
     * base name.
     */
    private String getZejiGoodTypeName(long productId) {
        String typeJson = SettingsManager.getGoodType();
        String goodType = "八字择吉";
        if (!TextUtils.isEmpty(typeJson)) {
            Type type = new TypeToken<List<ZeJiGoodType>>() {
            }.getType();
            List<ZeJiGoodType> list = new Gson().fromJson(typeJson, type);
            if (list != null && list.size() > 0) {
                for (ZeJiGoodType zeJiGoodType : list) {
                    if (productId == zeJiGoodType.id) {
                        goodType = "八字择吉-" + zeJiGoodType.name;
                    }
                }
            }
        }
        return goodType;
    }

    /**
     * Gson target for zejiCommitPreorder; orderId arrives as text and is parsed to a long by
     * handleZejiOrder.
     */
    public class ZeJi implements Serializable {
        public ParamOrderConfirm params;
        public McOrderOutVO data;
        public String orderId;
    }

    private void setFullScreen(boolean enable) { //切换横屏和竖屏
        if (enable) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Portrait clears full screen and forces it off, landscape does the reverse, and other
     * orientations change nothing.
     */
    private void updateFullScreenFlags(Configuration configuration) {
        int orientation = configuration.orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Calls the page's setAppInfoFn(type, info) by loading a javascript: URL; both values are
     * placed inside single quotes as they are.
     */
    private void callJsSetAppInfo(String info, String type) {
        webView.loadUrl("javascript:setAppInfoFn('" + type + "', '" + info + "')");
    }

    /**
     * Re-reads the cached account into the field, then sends its JSON; with no account Gson
     * produces the literal null.
     */
    private void callJsUserInfo() { //把用户信息传给网页
        account = AccountCache.getInstance().getAccount();
        String account = new Gson().toJson(this.account);
        callJsSetAppInfo(account, "userInfo");
    }

    /**
     * Order matters: initView must run before getDataByJsoup, which writes the title, and
     * appendUserParams must run before initWebView makes the first load. The bus registration here
     * is paired with unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        singleProductId = getIntent().getLongExtra("SINGLE_PRODUCT_ID", 0);
        articleUrl = getIntent().getStringExtra(EXTRA_ARTICLE_PARAMS);
        articleTitle = getIntent().getStringExtra(EXTRA_ARTICLE_TITLE);
        // shareType is read under the EXTRA_CODE_TYPE key and defaults to 0, which keeps toShare
        // from creating a share order.
        shareType = getIntent().getIntExtra(EXTRA_CODE_TYPE, 0);
        articleId = getIntent().getLongExtra("EXTRA_ARTICLE_ID", 0);
        showShareState = getIntent().getBooleanExtra("EXTRA_IS_SHOW_SHARE", false);
        setContentView(R.layout.ds_activity_webarticle);
        WebViewFixSoftInputUtils.assistActivity(activity);

        initView();
        account = AccountCache.getInstance().getAccount();
        appendUserParams();
        initImagePicker();
        getDataByJsoup();

        initWebView();
        initReceiver();
        DsModel.uiBus().register(this);
        loadSingleConfig();
        initEvent();
        webView.setActivity(activity);
    }

    /**
     * Wires the close, back, share and suggestion buttons; back behaves like the system back key
     * through handleBack.
     */
    private void initEvent() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // noRepidClick filters repeated taps before any share or login starts.
                if (ClickHelper.noRepidClick(v)) {
                    if (AccountCache.getInstance().isLogin()) {
                        try {
                            // Throws NumberFormatException until the page has sent a numeric
                            // shareId; it is caught and the tap does nothing.
                            Skeleton.component().shareFacade().share(activity, shareTypeNew, Long.parseLong(shareId), shareVariable);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        pendingAccountRefresh = true;
                        startActivity(Skeleton.component().dsNavigator().goToLogin());
                    }
                }
            }
        });

        suggestionsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With loginMode at 0, logged-out users are sent to login and the label does not
                // change.
                if (loginMode == 0 && !AccountCache.getInstance().isLogin()) {
                    startActivity(Skeleton.component().dsNavigator().goToLogin());
                    return;
                }
                // Flips between 0 and 1, updates the label, then tells the page the new type.
                suggestType = suggestType == 0 ? 1 : 0;
                suggestionsText.setText(suggestType == 0 ? "记录列表" : "新建");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("suggestType", suggestType);
                            webView.loadUrl("javascript:complaintAndSuggest('" + jsonObject.toString() + "')");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Listens for the same four actions that ActionReceiver handles; unregistered in onDestroy.
     */
    private void initReceiver() {
        receiver = new ActionReceiver(); //广播接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction("ZEJI_ORDER_REFRESH_ACTION");
        filter.addAction("FINISH_WEB_ARTCLE");
        filter.addAction("RELOAD_WEB_ARTCLE");
        filter.addAction("TONGUE_FACE_ACTION");
        registerReceiver(receiver, filter);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        registerForContextMenu(webView); //注册上下文菜单
        webView.setDrawingCacheEnabled(false);

        String url = articleUrl;
        // Launch URLs under the single-product address give goodType from their type parameter,
        // which poster sharing and event reporting need.
        if (!TextUtils.isEmpty(url) && url.startsWith(SettingsManager.getSingleUrl())) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                goodType = uri.getQueryParameter("type");
            }
        }
        // Added before loadUrl so the first page already sees window.android.
        webView.addJavascriptInterface(new JsBridge(), "android");

        WebViewConfigUtil.setWebDefaultSetting(activity, webView);
        webView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);

        webView.loadUrl(articleUrl);
    }

    /**
     * Title priority: a fixed string for sx.example URLs, then an explicit title from the intent,
     * then the title parsed from the HTML for /article pages. Other pages keep the layout's title.
     */
    private void getDataByJsoup() { //设置标题
        if (articleUrl.contains("sx.example")) {
            titleView.setText(getResources().getString(R.string.paipan_sxys));
            return;
        }
        if (articleTitle != null && !TextUtils.isEmpty(articleTitle)) {
            titleView.setText(articleTitle);
            return;
        }
        if (articleUrl.contains("/article")) { //从网页中解析标题
            loadTitleFromHtml();
        }
    }

    /**
     * Fetches the article HTML on a new thread with a 10-second timeout and takes the div.title
     * text inside each div.contain, the last one winning. The main thread shows it, and the value
     * also becomes shareTitle for later shares. When no title is found nothing is emitted, and
     * fetch errors end in the empty onError.
     */
    private void loadTitleFromHtml() {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Integer> emitter) throws Exception { //子线程
                org.jsoup.nodes.Document doc = Jsoup.connect(articleUrl).timeout(10000).get();
                for (Element element : doc.select("div.contain")) { //标题
                    shareTitle = element.select("div.title").text();
                }
                if (!TextUtils.isEmpty(shareTitle)) {
                    if (!shareTitle.equals("")) {
                        emitter.onNext(1);
                    } else {
                        emitter.onNext(3);
                    }
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer value) { //主线程
                if (value == 1) {
                    titleView.setText(shareTitle);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initView() {
        // Set before any page loads so onPageFinished can unbox it.
        loadingState = false;
        toBeNowButton = findViewById(R.id.btToBeNow);
        toBeNowButton.setVisibility(View.GONE);
        getEmptyViewField = findViewById(R.id.emptyviewarticle);
        getEmptyViewField.setVisibility(View.GONE);
        getEmptyViewField.setToDoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        titleView = findViewById(R.id.tvTitle);
        titleView.setMaxEms(10);

        shareButton = findViewById(R.id.ivShare);
        shareButton.setImageResource(R.drawable.common_icon_share_black);
        shareButton.setVisibility(View.GONE); //默认隐藏
        toolbar = findViewById(R.id.rlToolbar);
        progressBar = findViewById(R.id.pbWebArticle);
        webView = findViewById(R.id.wvWebArticle);
        backButton = findViewById(R.id.ivBack);
        closeButton = findViewById(R.id.icon_close);

        suggestionsText = findViewById(R.id.tv_suggestions);

        webViewContainer = findViewById(R.id.fl_web_view);
        fullVideoLayout = findViewById(R.id.fl_full_video);
        // Applies the immersive layout to the toolbar.
        setImmerseLayout(toolbar);
    }

    /**
     * Quality 1 (high) and a 10-second limit; the clip comes back as REQUEST_CODE_VIDEO_CAPTURE
     * and is passed to the page's file input.
     */
    private void recordVideo() {
        Intent videoCaptureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        videoCaptureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        videoCaptureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(videoCaptureIntent, REQUEST_CODE_VIDEO_CAPTURE);
    }

    /**
     * Configures the shared ImagePicker instance once; takePhotoFromGrid and pickImageFromGrid
     * later change its select limit for each use.
     */
    private void initImagePicker() { //初始化图片选择器
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setMultiMode(true);               //多选
        imagePicker.setCrop(false);                        //不进行裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(selectLimit);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * With no cached config it starts a fetch whose success saves the result and runs this method
     * again. Meanwhile the empty JSON parses to null, so configItems becomes an empty list.
     */
    private void loadSingleConfig() {
        String configJson = SettingsManager.getSingleConfig();
        if (TextUtils.isEmpty(configJson)) {
            fetchSsdsConfig();
        }
        Type type = new TypeToken<List<ConfigItem>>() {
        }.getType();
        configItems = new Gson().fromJson(configJson, type);
        if (configItems == null) {
            configItems = new ArrayList<>();
        }
    }

    /**
     * Position 0 takes a photo through the picker and 1 picks from the gallery; the dialog's
     * cancel button answers the file chooser with no files.
     */
    private void showImageSourceDialog() {
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.take_photo));
        list.add(getResources().getString(R.string.select_from_depot));

        showSelectDialog((AdapterView<?> parent, View view, int position, long id) -> {

            switch (position) {
                case 0:
                    takePhotoFromGrid();
                    break;
                case 1:
                    pickImageFromGrid();
                    break;
            }
        }, list);
    }

    /**
     * Tells the server a guess result was shared, then reloads the page on success.
     */
    private void reportShareGuessResult() {
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                return DsModel.model().shareGuessResult();
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                if (webView != null) {
                    WebArticleActivity.this.reload();
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Type 1 asks the server for WeChat pay data and any other number for Alipay data. The
     * returned payload goes to the matching pay SDK, whose success reloads the current URL with
     * appOrderNo added.
     */
    private void payOrder(long orderId, int payType) {
        String payTypeSign = payType == 1 ? "weixin" : "alipay";
        if (TextUtils.isEmpty(payTypeSign)) {
            return;
        }
        new ProgressDialogTask<Void, Void, PayData>(getSupportFragmentManager(), null) {
            @Override
            public PayData doTask(Void... params) throws Exception {
                return DsModel.model().pay(orderId, payTypeSign);
            }

            @Override
            public void onSuccess(PayData payData) {
                super.onSuccess(payData);
                if (payType == 1) {
                    if (payData != null) {
                        payWithWechat(payData.wechatData, orderId);
                    }
                } else if (payData != null) {
                    payWithAlipay(payData.alipayData, orderId);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * True when some installed activity handles the alipays scheme.
     */
    private boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        return new Intent("android.intent.action.VIEW", uri).resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * payType "1" warns when no Alipay handler resolves, still launches toPath, then calls the
     * page's payCallback at once. Its request code 1 matches no case in onActivityResult and ends
     * in cancelFileChooser. payType "2" builds a mini-program path from the order fields, and a
     * successful payment reloads the page. Any other payType does nothing.
     */
    private void handleOrderData(OrderData orderData) {
        long orderId = orderData.orderId;
        String productType = orderData.productType;
        String userId = orderData.userId;
        String appId = orderData.appId;
        String token = orderData.token;
        String test = orderData.test;
        String goodsName = orderData.goodsName;
        String orderPrice = orderData.orderPrice;
        String payUrl = orderData.payUrl;
        String payType = orderData.payType;
        String toPath = orderData.toPath;
        String courseType = orderData.courseType;
        if ("1".equals(payType)) { //支付宝
            if (!checkAliPayInstalled(this)) {
                Toasts.show(activity, getString(R.string.alipay_install_remind));
            }
            startActivityForResult(new Intent("android.intent.action.VIEW", Uri.parse(toPath)), 1);
            webView.loadUrl("javascript:payCallback()");
        } else if ("2".equals(payType)) { //微信小程序支付
            String path = "pages/index/index?orderId=" + orderId + "&productType=" + productType + "&userId=" + userId
                    + "&appId=" + appId + "&token=" + token + "&test=" + test + "&goodsName=" + goodsName
                    + "&orderPrice=" + orderPrice;
            Skeleton.component().wxPayComponent().wxMiniProgramPay(activity, orderData.appName, path, new WxPayFacade.OnPayCallBack() {
                @Override
                public void onCancel() {
                    Log.e("=====", "onCancel");
                }

                @Override
                public void onFailure() {
                    Log.e("=====", "onFailure");
                }

                @Override
                public void onSuccess() {
                    reload();
                }
            });
            webView.loadUrl("javascript:payCallback()");
        }
    }

    /**
     * Runs the first-load work once; clearing isFirstLoad before reload stops the next
     * onPageFinished from repeating it.
     */
    private void reloadIfNeeded() {
        if (isFirstLoad) {
            reportArticleClick();
            isFirstLoad = false;
            webView.reload();
        }
    }

    /**
     * Returns 1 in every case; only pages launched with a positive EXTRA_ARTICLE_ID report the
     * click to the server.
     */
    private void reportArticleClick() {
        new ProgressDialogTask<Void, Void, Integer>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(WebArticleActivity.this, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public Integer doTask(Void... params) throws Exception {
                if (articleId > 0) {
                    DsModel.model().ClickPushArticle(articleId);
                }
                return 1;
            }

            @Override
            public void onSuccess(Integer result) {
                super.onSuccess(result);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Reports poster event 2 before the login check, so the event is logged even when the user is
     * sent to login.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void showPosterDialog() {
        reportShareEvent(2);
        if (!AccountCache.getInstance().isLogin()) {
            startActivity(LoginActivity.actionView(activity));
            return;
        }
        try {
            Skeleton.component().shareFacade().share(activity, shareTypeNew, Long.parseLong(shareId), shareVariable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bus callback on account changes. A pending refresh rebuilds articleUrl and reloads once;
     * every event also pushes the current user to the page.
     */
    @Subscribe
    public void onEventAccountMessage(AccountMessage m) {
        if (m != null) {
            if (pendingAccountRefresh) {
                appendUserParams();
                webView.loadUrl(articleUrl);
                pendingAccountRefresh = false;
            }
            callJsUserInfo();
        }
    }


    /**
     * Positions 1 and 2 log a product event using the config entry whose code equals goodType as
     * text (a null goodType matches the code "null"); 1 logs a share and 2 a poster. The first
     * entry that parses ends the search. Position 3 logs yunshi_share with no properties, and
     * other positions log nothing.
     */
    private void reportShareEvent(int position) {
        if (position <= 2) {
            for (ConfigItem i : configItems) {
                if (i.code.equals(goodType + "")) {
                    ConfigSubItem item = new Gson().fromJson(i.value, ConfigSubItem.class);
                    if (item != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("title", item.text);
                        map.put("caltype", String.valueOf(goodType));
                        MobclickAgent.onEventObject(activity, position == 1 ? "danpin_share" : "danping_poster", map);
                        return;
                    }
                }
            }
        } else if (position == 3) {
            MobclickAgent.onEvent(activity, "yunshi_share");
        }
    }


    /**
     * Long-pressing an image adds one save item; base64 data and ordinary image URLs build the
     * same menu and pass the hit-test extra to downloadAndSaveImage.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE
                || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            if (hitTestResult.getExtra().contains("base64")) {
                menu.setHeaderTitle(getResources().getString(R.string.save_to_depot));
                menu.add(0, 1, 0, getResources().getString(R.string.click_to_save)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        //保存图片
                        String url = hitTestResult.getExtra();
                        downloadAndSaveImage(url);
                        return false;
                    }
                });
            } else {
                menu.setHeaderTitle(getResources().getString(R.string.save_to_depot));
                menu.add(0, 1, 0, getResources().getString(R.string.click_to_save)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        //保存图片
                        String url = hitTestResult.getExtra();
                        downloadAndSaveImage(url);
                        return false;
                    }
                });
            }

        }
    }

    /**
     * The downloaded bitmap is handed to the WebView's saveZXingBitmap.
     */
    private void downloadAndSaveImage(String url) {
        ImageConverterFactory.downloadBitmapSave(activity, url, new ImageConverterFactory.OnSaveDownloadListener() {
            @Override
            public void saveBitmap(Bitmap bitmap) {
                webView.saveZXingBitmap(bitmap);
            }
        });
    }

    /**
     * On success reloads the current URL with appOrderNo appended after &, e.g. .../pay?id=1
     * becomes .../pay?id=1&appOrderNo=42 for order 42; failure and waiting are only logged.
     */
    private void payWithAlipay(String payInfo, long payOrderId) {
        if (payInfo == null) {
            return;
        }
        Skeleton.component().aliPayComponent().pay(activity, payInfo, new AliPayFacade.OnPayCallBack() {
            @Override
            public void onFailure(String s) {
                Log.e("=====", s);
            }

            @Override
            public void onSuccess() {
                webView.loadUrl(webView.getUrl() + "&appOrderNo=" + payOrderId);
            }

            @Override
            public void onWaiting() {
                Log.e("=====", "onWaitting");
            }
        });
    }

    /**
     * Missing pay data returns before the SDK call; success reloads the current URL with
     * appOrderNo appended, as in payWithAlipay.
     */
    private void payWithWechat(WechatData wechatData, long payOrderId) {
        if (wechatData == null) {
            return;
        }
        Skeleton.component().wxPayComponent().pay(activity, wechatData.appId, wechatData.partnerId, wechatData.prepayId, "Sign=WXPay"
                , wechatData.nonceStr, String.valueOf(wechatData.timeStamp), wechatData.sign, new WxPayFacade.OnPayCallBack() {
                    @Override
                    public void onCancel() {
                        Log.e("=====", "onCancel");
                    }

                    @Override
                    public void onFailure() {
                        Log.e("=====", "onFailure");
                    }

                    @Override
                    public void onSuccess() {
                        webView.loadUrl(webView.getUrl() + "&appOrderNo=" + payOrderId);
                    }
                });
    }

    /**
     * The back key cannot dismiss the dialog; its cancel button answers the file chooser with no
     * files. It is shown only while the activity is not finishing.
     */
    private SelectDialog showSelectDialog(SelectDialog.SelectDialogListener selectDialogListener, List<String> list) {
        final SelectDialog selectDialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                selectDialogListener, list);
        selectDialog.setCancelable(false);
        if (!this.isFinishing()) {
            selectDialog.show();
        }
        selectDialog.setCancelListener(new SelectDialog.SelectDialogCancelListener() {
            @Override
            public void onCancelClick(View v) {
                cancelFileChooser();
            }
        });
        return selectDialog;
    }

    /**
     * Posts a question-list refresh event, then steps back in the page history or closes when
     * there is none.
     */
    private void handleBack() {
        DsModel.model().postToUi(new UpdateQuesListEvent(1));
        if (webView.canGoBack()) { //webView 返回上一个页面
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Replaces articleUrl with the new intent's URL, appends the user parameters and loads it; the
     * title, shareType and other extras keep their old values.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        articleUrl = intent.getStringExtra(EXTRA_ARTICLE_PARAMS);
        appendUserParams();
        webView.loadUrl(articleUrl);
    }

    /**
     * Passes the result on to the object that made the camera request, which runs its granted or
     * denied callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequest != null) {
            permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Restores full window opacity, then reloads. superPartner URLs load articleUrl fresh,
     * groupBuyList pages always reload, and others reload only when reloadOnResume is set.
     * onResume also follows onCreate, so the first load can be followed at once by a reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params);

        if (articleUrl.contains("superPartner")) {
            webView.loadUrl(articleUrl);
        } else if (articleUrl.contains("groupBuyList")) {
            reload();
        } else {
            if (reloadOnResume) {
                reload();
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Calls WebViewHelper.destroy2 on the WebView, then loads the given URL in it.
     */
    public void reload(String article) {
        WebViewHelper.destroy2(webView);
        webView.loadUrl(article);

    }

    /**
     * Releases the WebView, the bus registration and the receiver set up in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroys();

        DsModel.uiBus().unregister(this);

        unregisterReceiver(receiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) { //文件选择结果
            Uri[] result = null;
            if (resultCode == Activity.RESULT_OK) { //返回结果为 -1
                if (intent == null) {
                    // 如果 data 为空时, 可能是通过摄像头拍照
                    result = new Uri[]{cameraImageUri};
                } else {
                    // 通过文件选择器选择文件的 处理方式
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    // When both clip data and a data string are present, the single data URI wins
                    // because it is assigned last.
                    if (clipData != null) {
                        result = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            result[i] = item.getUri();
                        }
                    }
                    if (dataString != null) {
                        result = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // A cancelled chooser sends null, which the page receives as no selection.
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        } else if (intent != null && requestCode == REQUEST_CODE_GALLERY) { //图片选择
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            Uri[] results = new Uri[images == null ? 0 : images.size()];
            for (int i = 0; i < results.length; i++) {
                // Each picked item is returned as a file URI built from its local path.
                results[i] = Uri.fromFile(new File(images.get(i).path));
            }
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        } else if (requestCode == REQUEST_CODE_VIDEO_CAPTURE) { //视频拍摄
            Uri results = null;
            if (intent != null && resultCode == Activity.RESULT_OK) {
                results = intent.getData();
            }
            // Ends here if the file chooser was already answered.
            if (filePathCallback == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                filePathCallback.onReceiveValue(new Uri[]{results});
            } else {
                filePathCallback.onReceiveValue(new Uri[0]);
            }
            filePathCallback = null;
        } else if (requestCode == REQUEST_CODE_PARTNER_ORDER) { //合伙人订单支付结果
            if (resultCode == Activity.RESULT_OK) {
                webView.reload();
            }
        } else if (requestCode == REQUEST_CODE_COURSE_PAY) { //课程支付结果
            if (resultCode == Activity.RESULT_OK) {
                // Reloads the current page with the paid course order's id added as appOrderNo,
                // e.g. order 42 adds &appOrderNo=42.
                long orderId = intent.getLongExtra("EXTRA_COURSE_ORDER_ID",0);
                String articleUrl = webView.getUrl() + "&appOrderNo=" + orderId;
                webView.loadUrl(articleUrl);
            }
        } else if (requestCode == REQUEST_CODE_LOGIN) { //登录结果
            // Rebuilds articleUrl from the refreshed account and reloads, whatever the login
            // result.
            account = AccountCache.getInstance().getAccount();
            appendUserParams();
            webView.loadUrl(articleUrl);
        } else if (125 == requestCode) { //直播支付结果
            if (resultCode == Activity.RESULT_OK) {
                webView.reload();
            }
        } else {
            // Unmatched request codes, including code 1 from handleOrderData, release any pending
            // file chooser with no files.
            cancelFileChooser();
        }
    }

    private void requestCameraPermission(String acceptType) {
        permissionRequest = PermissionUtil.with(this)
                .request(Permissions.CAMERA)
                .onAllGranted(new Func() {
                    @Override
                    public void call() {
                        if ("image/*".equals(acceptType)) {
                            showImageSourceDialog();
                        } else if ("video/*".equals(acceptType)) {
                            recordVideo();
                        } else {
                            cancelFileChooser();
                        }
                    }
                }).onAnyDenied(new Func() {
                    @Override
                    public void call() {
                        cancelFileChooser();
                        showCameraPermissionDialog();
                    }
                }).ask(REQUEST_PERMISSION_STORAGE);
    }

    /**
     * Request code for the camera permission prompt; results arrive in onRequestPermissionsResult
     * and are passed on to permissionRequest.
     */
    public static final int REQUEST_PERMISSION_STORAGE = 1;

    /**
     * Limits the shared picker to one image for this use, and the photo comes back as
     * REQUEST_CODE_GALLERY.
     */
    private void takePhotoFromGrid() { //拍摄,跳转到图片选择页面
        ImagePicker.getInstance().setSelectLimit(1);
        Intent intent = new Intent(activity, ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * Sets the limit back to selectLimit, since takePhotoFromGrid lowered it to 1 on the shared
     * picker.
     */
    private void pickImageFromGrid() { //从相册中选择
        ImagePicker.getInstance().setSelectLimit(selectLimit);
        Intent intent = new Intent(activity, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * Uses the same path as the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        handleBack();

    }

    /**
     * 加载配置信息
     */
    private void fetchSsdsConfig() {
        // A non-empty dp_metas list is cached as JSON and parsed again; an empty result or a
        // failure leaves configItems as it was.
        new ProgressDialogTask<Void, Void, SsdsConfig>(getSupportFragmentManager(), null) {
            @Override
            public SsdsConfig doTask(Void... params) throws Exception {
                return DsModel.model().getSsdsConfig("dp_metas");
            }

            @Override
            public void onSuccess(SsdsConfig ssdsConfig) {
                super.onSuccess(ssdsConfig);
                if (ssdsConfig != null && ssdsConfig.dp_metas != null && ssdsConfig.dp_metas.size() > 0) {
                    SettingsManager.saveSingleConfig(new Gson().toJson(ssdsConfig.dp_metas));
                    loadSingleConfig();
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Does nothing when the WebView has not been set up yet.
     */
    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Extras not set here take onCreate's defaults: shareType 0, no title (so getDataByJsoup may
     * parse one) and no auto-share.
     */
    public static Intent actionView(Context context, String article) {
        Intent intent = new Intent(context, WebArticleActivity.class);
        intent.putExtra(EXTRA_ARTICLE_PARAMS, article);
        return intent;
    }

    public static Intent actionView(Context context, String article, String title) {
        Intent intent = new Intent(context, WebArticleActivity.class);
        intent.putExtra(EXTRA_ARTICLE_PARAMS, article);
        intent.putExtra(EXTRA_ARTICLE_TITLE, title);
        return intent;
    }

    /**
     * codeType becomes shareType in onCreate, so a positive value allows share orders and 1
     * enables share reporting.
     */
    public static Intent actionView(Context context, String article, String title, int codeType) {
        Intent intent = new Intent(context, WebArticleActivity.class);
        intent.putExtra(EXTRA_ARTICLE_PARAMS, article);
        intent.putExtra(EXTRA_ARTICLE_TITLE, title);
        intent.putExtra(EXTRA_CODE_TYPE, codeType);
        return intent;
    }

    /**
     * singleProductId is forwarded by openUriIntent when the page opens app-scheme links.
     */
    public static Intent actionView(Context context, long singleProductId, String article, String title) {
        Intent intent = new Intent(context, WebArticleActivity.class);
        intent.putExtra("SINGLE_PRODUCT_ID", singleProductId);
        intent.putExtra(EXTRA_ARTICLE_PARAMS, article);
        intent.putExtra(EXTRA_ARTICLE_TITLE, title);
        return intent;
    }
}
