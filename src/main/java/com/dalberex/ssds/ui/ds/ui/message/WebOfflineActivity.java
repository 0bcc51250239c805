/*
 * Hosts an in-app web page in a WebView and bridges it to native features: payment, login,
 * sharing, photo and video upload, and contract-signing flows. onCreate reads the start URL from
 * the intent, appends account query parameters, sets up a WebViewClient that reroutes navigations
 * and exposes a JsBridge to page scripts as "android", then loads the page. Page scripts call
 * JsBridge methods, which parse JSON with Gson and move to the UI thread when they touch views.
 * Native results go back to the page as javascript: URLs, reloads, or an appOrderNo parameter
 * appended to the current URL. A file-chooser request parks filePathCallback until
 * onActivityResult or cancelFileChooser answers and clears it, and the needReload flag decides
 * whether onResume reloads the page.
 */
package com.dalberex.ssds.ui.ds.ui.message;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.dialog.SelectDialog;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.AppContext;
import com.dalberex.ssds.common.util.FileFactory;
import com.dalberex.ssds.common.util.Permissions;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.MyWebView;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.CommonPreOrder;
import com.dalberex.ssds.skeleton.data.CourseOrderParam;
import com.dalberex.ssds.skeleton.event.AccountMessage;
import com.dalberex.ssds.skeleton.model.OrderTypeEnum;
import com.dalberex.ssds.skeleton.pay.AliPayFacade;
import com.dalberex.ssds.skeleton.pay.WxPayFacade;
import com.dalberex.ssds.skeleton.share.ShareFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.PayData;
import com.dalberex.ssds.ui.ds.data.model.ServiceLogInfo;
import com.dalberex.ssds.ui.ds.data.model.WechatData;
import com.dalberex.ssds.ui.ds.event.ContractEvent;
import com.dalberex.ssds.ui.ds.event.MarketOrderEvent;
import com.dalberex.ssds.ui.ds.imageloader.GlideImageLoader;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.offline.OfflinePaymentActivity;
import com.dalberex.ssds.ui.ds.util.Utils;
import com.dalberex.ssds.ui.ds.util.WBH5FaceVerifySDK;
import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.squareup.otto.Subscribe;
import com.tencent.TCModel;
import com.tencent.qcloud.xiaozhibo.data.LiveOrderParam;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WebOfflineActivity extends MainBaseActivity {
    /**
     * URLs starting with this prefix are caught in shouldOverrideUrlLoading, which shows the
     * signing result and finishes the activity.
     */
    public static final String SCHEMA_SIGN = "wygx://weboffline/signBack";
    /**
     * URLs starting with this prefix are caught in shouldOverrideUrlLoading and, when they carry
     * the authentication tag, passed to checkContract.
     */
    public static final String SCHEMA_REAL = "wygx://weboffline/realBack";
    /**
     * Request code given to PermissionUtil when handleFileChooser asks for the camera permission;
     * onRequestPermissionsResult forwards results back to that request.
     */
    public static final int REQUEST_PERMISSION_STORAGE = 1;
    /**
     * The activity itself, used as the Context inside anonymous listeners and tasks, where a bare
     * this would mean the inner object.
     */
    private WebOfflineActivity self;
    private ImageView backButton;
    private ImageView closeButton;
    private EmptyView emptyView;
    private ProgressBar progressBar;
    private MyWebView webView;
    private Account account;
    private TextView titleView;
    /**
     * Taken from the REQUEST_SERVICE_LOGINFO extra and sent to the page as JSON by getCodeInfo;
     * when it is null, getCodeInfo does nothing.
     */
    private ServiceLogInfo serviceLogInfo;
    private String title;
    private ImageView shareButton;
    private ImageView greatlyButton;
    /**
     * Share fields are filled by setShareData from page JSON and read by toShare and
     * applyShareInfo.
     */
    private String shareImgUrl;
    /**
     * Starts as an empty string so applyShareInfo keeps the current title until the page supplies
     * one.
     */
    private String shareTitle = "";
    /**
     * Starts as an empty string so applyShareInfo builds the share URL from the page URL until the
     * page supplies a share link.
     */
    private String shareLink = "";
    private String shareIntroduction;
    /**
     * Current page URL. appendUserParams, onPageFinished (on the contract host) and the pre-O
     * branch of shouldOverrideUrlLoading replace it, while toShare only changes it for a moment.
     * It must be set, because onResume and backClickEvent call contains on it.
     */
    private String url;
    private static final int REQUEST_IMAGE_PICK = 100;
    private static final int REQUEST_CAMERA = 8;
    /**
     * Output location handed to the camera app; onActivityResult returns it to the page when the
     * camera result carries no URI of its own.
     */
    private Uri cameraImageUri;
    /**
     * Pending WebView file-chooser callback. Each path that answers it (onActivityResult,
     * cancelFileChooser) sets it to null afterwards.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private int loadState = 0;
    /**
     * Upper bound for gallery multi-select, applied both in initImagePicker and again before each
     * launch in openImagePicker.
     */
    private int maxSelectCount = 9;
    /**
     * 是否加载失败
     */
    private boolean loadError = false;
    /**
     * 是否是法大大界面
     */
    private boolean fadadaPage = false;
    /**
     * Contract index page URL built in onCreate. navigateBack and shouldOverrideUrlLoading test
     * containment both ways, so a URL that is a prefix of it also matches.
     */
    private String contractIndexUrl;
    /**
     * From the SINGLE_PRODUCT_ID extra, with 0 when missing; routeNativeUrl forwards it on every
     * intent it hands to other apps.
     */
    private long singleProductId;
    /**
     * Time of the last accepted share click in milliseconds, with 0 meaning no share yet; the
     * share button uses it to debounce clicks.
     */
    private long lastShareClickTime = 0l;
    /**
     * Kept so onRequestPermissionsResult can pass the system's answer to the pending
     * PermissionUtil request.
     */
    private PermissionUtil.PermissionRequestObject permissionRequest;
    /**
     * onResume reloads H5 pages only while this is true. Returning from pickers, the camera or a
     * permission denial clears it, and only isReloadWeb can set it back to true.
     */
    private boolean needReload = true;
    /**
     * Remembers a contract URL seen in shouldOverrideUrlLoading, so later navigations also end the
     * activity through onContractSigned.
     */
    private String pendingUrl;
    private static final int REQUEST_VIDEO_CAPTURE = 18;
    private static final int REQUEST_LOGIN = 19;
    private static final int REQUEST_COURSE_PAY = 20;
    private static final int REQUEST_OFFLINE_PAYMENT = 21;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_offline);

        // Registers with the UI bus so onEventAccountMessage receives account events; onDestroy
        // unregisters.
        DsModel.uiBus().register(this);

        account = AccountCache.getInstance().getAccount();
        url = getIntent().getStringExtra("EXTRA_OFFLINE_PARAMS");
        title = getIntent().getStringExtra("EXTRA_ARTICLE_OFFLINE_TITLE");
        singleProductId = getIntent().getLongExtra("SINGLE_PRODUCT_ID", 0);
        // The contract index is derived from the navigator's H5 base URL plus "/contract/index".
        contractIndexUrl = Skeleton.component().appNavigator().getAppH5LmtUcUrl() + "/contract/index";
        serviceLogInfo = (ServiceLogInfo) getIntent().getSerializableExtra("REQUEST_SERVICE_LOGINFO");
        self = this;
        initView();
        appendUserParams();
        initWebView();
        initData();
        initImagePicker();
        initEvent();
        webView.setActivity(self);

    }

    @Subscribe
    public void onEventAccountMessage(AccountMessage event) {
        if (event == null) {
            return;
        }

        if (!url.startsWith(SettingsManager.getH5Uclmt())) {
            String token = event.token + "," + event.userId;
            webView.loadUrl("javascript:saveData(\"" + token + "\")");
        }
    }

    /**
     * Chrome client that drives the progress bar, answers file-input requests and passes web
     * permission requests on.
     */
    public class OfflineChromeClient extends WebChromeClient {

        private OfflineChromeClient() {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            if (url.contains(SettingsManager.getH5Uclmt())) {
                shareButton.setVisibility(View.GONE);
            }

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // 检查权限然后启动相机
            WebOfflineActivity.this.filePathCallback = filePathCallback;
            handleFileChooser(fileChooserParams);
            return true;
        }


        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                WebArticleActivity.askPermission(self, request);
            }
        }
    }

    private void showExitSignDialog() {
        CommonDialogUtils.showCommonDialog(self, "提示",
                "您将退出合同签署流程，如后续想完成签署可前往“商城订单”签署合同。", "取消", "确定", new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {
                        finish();
                    }

                    @Override
                    public void clickNegative() {

                    }
                });
    }


    /**
     * 展示权限设置弹窗
     */
    private void showPermissionSettingsDialog() {
        CommonDialogUtils.showCommonDialog(self, "提示",
                "需要申请相机权限， 是否跳转到设置界面开启", "取消", "确定", new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + self.getPackageName()));
                        startActivity(intent);
                    }

                    @Override
                    public void clickNegative() {

                    }
                });
    }

    private void launchCamera() {
        String storagePath = FileFactory.getPath();
        if (TextUtils.isEmpty(storagePath)) {
            return;
        }
        File imageFile = new File(storagePath + "/" + System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraImageUri = FileProvider.getUriForFile(self,
                    getPackageName() + ".fileprovider",
                    imageFile);
        } else {
            cameraImageUri = Uri.fromFile(imageFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        startActivityForResult(intent, REQUEST_CAMERA);

    }

    /**
     * Starts WeChat app payment from the server-issued fields. On success the current URL is
     * reloaded with the order id appended, for example ".../pay?id=1" and order 42 become
     * ".../pay?id=1&appOrderNo=42". Failure and cancel are only logged.
     */
    private void payWithWechat(WechatData wechatData, long orderId) {
        if (wechatData == null) {
            return;
        }

        Skeleton.component().wxPayComponent().pay(self, wechatData.appId, wechatData.partnerId, wechatData.prepayId,
                "Sign=WXPay", wechatData.nonceStr, String.valueOf(wechatData.timeStamp), wechatData.sign, new WxPayFacade.OnPayCallBack() {
                    @Override
                    public void onSuccess() {
                        webView.loadUrl(webView.getUrl() + "&appOrderNo=" + orderId);
                    }

                    @Override
                    public void onFailure() {
                        Log.e("=====", "onFailure");
                    }

                    @Override
                    public void onCancel() {
                        Log.e("=====", "onCancel");
                    }
                });
    }

    /**
     * Opens the payment mini program. payCallback is sent to the page at once, without waiting for
     * the outcome, and a success later reloads the page.
     */
    private void payWithMiniProgram(PayData payData) {
        Skeleton.component().wxPayComponent().wxMiniProgramPay(self, payData.oriAppId, payData.path, new WxPayFacade.OnPayCallBack() {
            @Override
            public void onSuccess() {
                reload();
            }

            @Override
            public void onFailure() {
                Log.e("=====", "onFailure");
            }

            @Override
            public void onCancel() {
                Log.e("=====", "onCancel");
            }
        });

        webView.loadUrl("javascript:payCallback()");
    }

    /**
     * Hands the signed order string to the Alipay SDK; on success the page reloads with appOrderNo
     * appended, as in payWithWechat.
     */
    private void payWithAlipay(String alipayData, long orderId) {
        if (alipayData == null) {
            return;
        }
        Skeleton.component().aliPayComponent().pay(self, alipayData, new AliPayFacade.OnPayCallBack() {
            @Override
            public void onSuccess() {
                webView.loadUrl(webView.getUrl() + "&appOrderNo=" + orderId);
            }

            @Override
            public void onWaiting() {
                Log.e("=====", "onWaitting");
            }

            @Override
            public void onFailure(String code) {
                Log.e("=====", code);
            }
        });
    }

    /**
     * Back handling for the contract flow: a page on the contract host, or the contract index
     * page, finishes the activity. Otherwise the WebView steps back in its history and the
     * activity finishes once there is no history left.
     */
    private void navigateBack() {
        if (fadadaPage) {
            fadadaPage = false;
            finish();
        }
        String url = webView.getUrl();
        if (!TextUtils.isEmpty(url)
                && (url.contains(contractIndexUrl) || contractIndexUrl.contains(url))) {
            finish();
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * An empty array tells the WebView the choice was cancelled. The file input will not open
     * again until the callback has been answered.
     */
    private void cancelFileChooser() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[0]);
        }
        filePathCallback = null;
    }

    /**
     * Builds the launch intent. Only the URL extra is set, so title, product id and service info
     * take their empty defaults in onCreate.
     */
    public static Intent actionView(Context context, String path) {
        Intent intent = new Intent(context, WebOfflineActivity.class);
        intent.putExtra("EXTRA_OFFLINE_PARAMS", path);
        return intent;
    }

    /**
     * Confirms the contract state on a background thread with a progress dialog. The full callback
     * URL from shouldOverrideUrlLoading arrives as flowId. On success ContractEvent(1) is posted
     * and the activity finishes, whatever Boolean comes back.
     */
    private void checkContract(final String flowId) {
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public Boolean doTask(Void... voids) throws Exception {
                return DsModel.model().checkAndUpdateByFlowId(flowId);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                DsModel.model().postToUi(new ContractEvent(1));
                finish();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Shared by the toolbar back arrow and the hardware back key. On an H5Uclmt page whose title
     * reads as payment success, the activity finishes so the user cannot step back into the paid
     * form.
     */
    private void backClickEvent() {
        if (url.contains(SettingsManager.getH5Uclmt()) && "支付成功".equals(titleView.getText().toString())) {
            finish();
        } else {
            navigateBack();
        }
    }

    /**
     * The ImagePicker instance is shared, so the select limit is set again before the gallery
     * opens; the result arrives under REQUEST_IMAGE_PICK.
     */
    private void openImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(maxSelectCount);
        Intent intent = new Intent(self, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_IMAGE_PICK);
    }

    /**
     * True when some installed activity resolves the alipays scheme, which means an app is there
     * to take the payment URL.
     */
    private boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }


    /**
     * Opens live-stream payment. A zero id or no account returns at once. Otherwise a pre-order is
     * created on a background thread and the pay screen is started with request code 125, which
     * onActivityResult answers with a reload when the result is OK.
     */
    private void openLivePay(final long liveId) {

        if (liveId == 0) return;
        if (account == null) return;

        LiveOrderParam param = new LiveOrderParam();
        param.liveId = liveId;

        new ProgressDialogTask<Void, Void, CommonPreOrder>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(self, e, getResources().getString(com.tencent.qcloud.xiaozhibo.R.string.common__error_toast));
            }

            @Override
            public CommonPreOrder doTask(Void... voids) throws Exception {
                showIndeterminate(com.tencent.qcloud.xiaozhibo.R.string.common__loading);
                return TCModel.model().livePlayPreOrder(param);
            }

            @Override
            public void onSuccess(CommonPreOrder commonPreOrder) {
                super.onSuccess(commonPreOrder);
                if (commonPreOrder == null) return;
                commonPreOrder.liveId = liveId;
                Intent intent = Skeleton.component().dsNavigator().gotoLivePay(commonPreOrder, OrderTypeEnum.LIVE.getValue());
                startActivityForResult(intent, 125);


            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Opens the native offline order manager in place of the web order list, picking the tab from
     * the URL's status parameter. Status 4 maps to tab 0, status 9 to tab 4, and any other value
     * is used as is, so status=2 gives tab 2. The home screen starts on tab 4 with the target
     * activity name, and this page finishes.
     */
    private void openOfflineOrderManager(String url) {
        int curIndex = 0;
        ArrayMap<String, String> orderIndex = Utils.getUrlParams(url);
        if (orderIndex != null && orderIndex.containsKey("status")) {
            int index = Integer.valueOf(orderIndex.get("status"));
            if (index == 4) {
                curIndex = 0;
            } else if (index == 9) {
                curIndex = 4;
            } else {
                curIndex = index;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_SELECT_TAB", 4);
        bundle.putString("EXTRA_TARGET_ACTIVITY_NAME", "com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineOrderManagerActivity");
        bundle.putInt("EXTRA_ORDER_MANAGER_TAB", curIndex);
        Skeleton.component().appNavigator().gotoHomeWithParams(self, bundle);
        finish();
    }
    /**
     * Same status-to-tab mapping as openOfflineOrderManager (4 gives 0, 9 gives 4, others
     * unchanged), but the target is the market order manager.
     */
    private void openMarketOrderManager(String url) {
        int curIndex = 0;
        ArrayMap<String, String> orderIndex = Utils.getUrlParams(url);
        if (orderIndex != null && orderIndex.containsKey("status")) {
            int index = Integer.valueOf(orderIndex.get("status"));
            if (index == 4) {
                curIndex = 0;
            } else if (index == 9) {
                curIndex = 4;
            } else {
                curIndex = index;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_SELECT_TAB", 4);
        bundle.putString("EXTRA_TARGET_ACTIVITY_NAME", "com.dalberex.ssds.ui.ds.ui.market.OrderManagerActivity");
        bundle.putInt("EXTRA_ORDER_MANAGER_TAB", curIndex);
        Skeleton.component().appNavigator().gotoHomeWithParams(self, bundle);
        finish();
    }

    /**
     * Pays a recharge order: type 1 selects "weixin" and any other value "alipay". The server
     * returns PayData on a background thread, and onSuccess sends it to payWithWechat or
     * payWithAlipay to match the type.
     */
    private void payRecharge(final long orderId, final int type) {
        final String payType;
        if (type == 1) {
            payType = "weixin";
        } else {
            payType = "alipay";
        }

        if (TextUtils.isEmpty(payType)) {
            return;
        }


        new ProgressDialogTask<Void, Void, PayData>(getSupportFragmentManager(), null) {
            @Override
            public PayData doTask(Void... voids) throws Exception {
                return DsModel.model().pay(orderId, payType);
            }

            @Override
            public void onSuccess(PayData balancePayCertResponse) {
                super.onSuccess(balancePayCertResponse);
                if (type == 1) {
                    if (balancePayCertResponse != null) {
                        payWithWechat(balancePayCertResponse.wechatData, orderId);
                    }
                } else {
                    String alipayData = balancePayCertResponse.alipayData;
                    payWithAlipay(alipayData, orderId);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(self, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * URL-encodes the nickname as UTF-8 so it can sit in a query string, for example "A B" becomes
     * "A+B". It returns "" when there is no account.
     */
    private String getEncodeNickName() {
        String nickName = "";
        if (account == null) return nickName;
        nickName = account.nickName;
        try {
            nickName = URLEncoder.encode(nickName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return nickName;
    }

    /**
     * Login runs for a result; onActivityResult rereads the account under REQUEST_LOGIN, appends
     * user parameters and reloads.
     */
    private void startLogin() {
        Intent intent = LoginActivity.actionView(self);
        startActivityForResult(intent, REQUEST_LOGIN);
    }

    /**
     * Opens the share sheet with the title, description, link and image the page supplied.
     */
    private void openShareFromData(OtherPayData data) {
        Skeleton.component().shareFacade().openShare(this, data.title, data.desc, data.link, data.imgUrl, 1);
    }

    /**
     * A title from the intent replaces the layout's default; the page can still change it later
     * through pageTitle or initOffLineWebView.
     */
    private void initData() {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * Share clicks are debounced. The first click shares at once, and a later click shares only if
     * more than 2000 ms have passed since the last accepted one. For example, clicks at T, T+1500
     * and T+2600 share, show a warning toast, then share again, because the rejected click does
     * not move the timestamp.
     */
    private void initEvent() {

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backClickEvent();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lastShareClickTime == 0) {
                    SettingsManager.saveHadShare(true);
                    toShare();
                    lastShareClickTime = new Date().getTime();
                } else {
                    long currentTime = new Date().getTime();
                    System.out.println(getResources().getString(R.string.twice_interval) + (currentTime - lastShareClickTime));
                    if ((currentTime - lastShareClickTime) > 2000) {
                        lastShareClickTime = currentTime;
                        SettingsManager.saveHadShare(true);
                        toShare();
                    } else {
                        Toaster.show(self, getResources().getString(R.string.do_not_touch));
                    }
                }
            }
        });
    }

    /**
     * The share button and empty view start hidden. Tapping the empty view's action reloads the
     * page after a failed load.
     */
    private void initView() {
        backButton = findViewById(R.id.ivBack);
        closeButton = findViewById(R.id.icon_close);
        titleView = findViewById(R.id.tvTitle);
        shareButton = findViewById(R.id.icon_share);
        greatlyButton = findViewById(R.id.iv_method_greatly);
        emptyView = findViewById(R.id.empty_view_offline);
        progressBar = findViewById(R.id.pb_web_offline);
        webView = findViewById(R.id.web_offline);
        shareButton.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        emptyView.setToDoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
    }

    /**
     * Dispatches a page order by payType. "1" opens toPath in an external app, warning first when
     * no Alipay app is installed, and then calls the page's payCallback. Request code 1 lands in
     * the final else of onActivityResult. "2" fetches mini-program pay info on a background thread
     * and passes it to payWithMiniProgram. Other values do nothing.
     */
    private void payWithOrderData(final OrderData orderData) {
        if ("1".equals(orderData.payType)) {
            if (!checkAliPayInstalled(self)) {
                Toasts.show(self, getString(R.string.alipay_install_remind));
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(orderData.toPath));
            startActivityForResult(intent, 1);
            webView.loadUrl("javascript:payCallback()");
        } else if ("2".equals(orderData.payType)) {
            new ProgressDialogTask<Void, Void, PayData>(getSupportFragmentManager(), null) {
                @Override
                public PayData doTask(Void... voids) throws Exception {
                    return DsModel.model().getPayGainWXJSInfo(orderData.orderId, orderData.orderPrice, orderData.goodsName, 30);
                }

                @Override
                public void onSuccess(PayData payData) {
                    super.onSuccess(payData);
                    if (payData == null) {
                        return;
                    }
                    payWithMiniProgram(payData);
                }

                @Override
                public void onException(Exception e) {
                    super.onException(e);
                    Toaster.show(self, e);
                }
            }.executeOnDefaultThreadPool();
        }

    }

    /**
     * Unlike parseShareData, the JSON here is read as a bare ShareData object with no "data"
     * wrapper; only its orderId is used to open the offline payment screen.
     */
    private void openOfflinePayment(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        ShareData shareData;
        shareData = new Gson().fromJson(json, ShareData.class);
        if (shareData == null) {
            return;
        }

        Intent intent = OfflinePaymentActivity.actionView(self, shareData.orderId, 1);
        startActivityForResult(intent, REQUEST_OFFLINE_PAYMENT);

    }

    /**
     * Configures the shared picker: multi-select up to maxSelectCount, no camera tile and no
     * cropping. Because crop is off, the crop-size settings below take no part in this flow.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //是否显示拍照按钮
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(false);           //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxSelectCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }


    /**
     * Every file request first needs the camera permission. Once granted, a capture request whose
     * first accept type starts with "image" offers camera or gallery, "video" records a clip, and
     * an empty or other type cancels. A non-capture request opens the gallery picker whatever the
     * accept types. On denial the callback is cancelled, the next reload is suppressed and the
     * settings dialog is offered.
     */
    private void handleFileChooser(final WebChromeClient.FileChooserParams fileChooserParams) {
        permissionRequest = PermissionUtil.with(self).request(Permissions.CAMERA)
                .onAllGranted(new Func() {
                    @Override
                    public void call() {
                        //启动拍照
                        if (fileChooserParams.isCaptureEnabled()) {
                            String[] acceptTypes = fileChooserParams.getAcceptTypes();
                            if (TextUtils.isEmpty(acceptTypes[0])) {
                                cancelFileChooser();
                                return;
                            }
                            if (acceptTypes[0].startsWith("image")) {
                                showImageSourceDialog();
                            } else if (acceptTypes[0].startsWith("video")) {
                                startVideoCapture();
                            } else {
                                cancelFileChooser();
                            }
                        } else {
                            openImagePicker();
                        }
                    }
                }).onAnyDenied(new Func() {
                    @Override
                    public void call() {
                        needReload = false;
                        cancelFileChooser();
                        showPermissionSettingsDialog();
                    }
                }).ask(REQUEST_PERMISSION_STORAGE);

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        registerForContextMenu(this.webView);
        this.webView.setDrawingCacheEnabled(false);
        this.webView.addJavascriptInterface(new JsBridge(self), "android");
        this.webView.setWebViewClient(webViewClient);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setTextZoom(100);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCacheEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true);
        settings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUserAgentString(settings.getUserAgentString() + "; Android_wanyan_V" + AndroidUtils.getVersionCode(getApplicationContext()));
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDisplayZoomControls(false);
        this.webView.setWebChromeClient(new OfflineChromeClient());
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(webView, getApplicationContext());

        this.webView.loadUrl(this.url);
    }

    /**
     * Navigation router. Most branches return true to keep the WebView from loading the URL
     * itself; the contract branches and the O-and-later fallback return false to let it load.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (webView == null || TextUtils.isEmpty(url)) {
                return false;
            }
            Log.e("======UrlLoading" , url);

            Uri parse = Uri.parse(url);
            if (parse.getScheme().equals("http") || parse.getScheme().equals("https")) {
                webView.loadUrl(url);
                return true;
            }
            if (parse.getScheme().equals("js") || parse.getScheme().equals("jsbridge")) {
                // Reports the signing result from either a boolean signResult or a tsignCode,
                // where "0" means success, for example tsignCode=0 shows the success text. The
                // activity finishes in both cases.
                if (parse.getAuthority().equals("signCallback")) {
                    if (url.contains("signResult")) {
                        boolean signResult = parse.getBooleanQueryParameter("signResult", false);
                        Toaster.show(self, "签署结果：  signResult = " + signResult);
                    } else {
                        String tsignCode = parse.getQueryParameter("tsignCode");
                        String str = "0".equals(tsignCode) ? "签署成功" : "签署失败";
                        Toaster.show(self, "签署结果： " + str);
                    }
                    finish();
                }
                // Real-name callback: only status=true shows the success toast, posts
                // ContractEvent(1) and finishes; any other status leaves the page open.
                if (parse.getAuthority().equals("tsignRealBack")) {
                    String verifycode = null;
                    if (parse.getQueryParameter("verifycode") != null) {
                        verifycode = parse.getQueryParameter("verifycode");
                    }
                    boolean status = parse.getBooleanQueryParameter("status", false);
                    if (status) {
                        Toaster.show(self, "认证成功");
                        DsModel.model().postToUi(new ContractEvent(1));
                        finish();
                    }
                }
                return true;
            }
            if (url.startsWith(SCHEMA_REAL)) {
                if (url.contains("person_company_authentication_tag")) {
                    checkContract(url);
                }
                return true;
            }

            if (url.startsWith(SCHEMA_SIGN)) {
                if (url.contains("signResult")) {
                    boolean signResult = parse.getBooleanQueryParameter("signResult", false);
                    Toaster.show(self, "签署结果：  signResult = " + signResult);
                } else {
                    String tsignCode = parse.getQueryParameter("tsignCode");
                    String str = "0".equals(tsignCode) ? "签署成功" : "签署失败";
                    Toaster.show(self, "签署结果： " + str);
                }
                finish();
                return true;
            }

            // Alipay links are handed to an external app through ACTION_VIEW. If starting it
            // throws, false lets the WebView try the URL itself.
            if (url.contains("alipays")) {
                try {
                    if (!checkAliPayInstalled(self)) {
                        Toasts.show(self, getString(R.string.alipay_install_remind));
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return false;
                }
            }

            if (url.contains("bc-app-wy://wanyan/closePage")) {
                finish();
            }
            // A contract path is recorded in pendingUrl, reported and loaded by the WebView while
            // the activity finishes. Once pendingUrl holds such a path, the next branch reports
            // every later navigation the same way.
            if (isContractPath(url)) {
                pendingUrl = url;
                onContractSigned(url);
                return false;
            } else if (isContractPath(pendingUrl)) {
                onContractSigned(url);
                return false;
            } else if (url.contains(Skeleton.component().appNavigator().getAppScheme())) {
                routeNativeUrl(url);
                return true;
            } else {
                // Below Android O the URL is loaded by hand. A contract index URL first becomes
                // the url field and gets user parameters appended, so the page receives the
                // account data. From O on, false lets the WebView load it.
                loadState = 1;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    if (url.contains(contractIndexUrl) || contractIndexUrl.contains(url)) {
                        WebOfflineActivity.this.url = url;
                        appendUserParams();
                        webView.loadUrl(WebOfflineActivity.this.url);
                        return true;
                    }
                    webView.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
            if (!TextUtils.isEmpty(url)) {
                if (isContractPath(url)) {
                    onContractSigned(url);
                    return;
                }
                if (isShopOrderList(url)) {
                    openMarketOrderManager(url);
                } else if (isOfflineShopOrderList(url)) {
                    openOfflineOrderManager(url);
                }
            }
            emptyView.setVisibility(View.GONE);
            loadError = false;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            Log.e("========", "url： " + url);
            if (loadError) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setView(5);
                WebOfflineActivity.this.webView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                WebOfflineActivity.this.webView.setVisibility(View.VISIBLE);
            }

            if (url.contains(".fadada.com")) {
                WebOfflineActivity.this.fadadaPage = true;
                WebOfflineActivity.this.url = null;
                WebOfflineActivity.this.url = WebOfflineActivity.this.contractIndexUrl;
            } else {
                WebOfflineActivity.this.fadadaPage = false;
            }

            if (!TextUtils.isEmpty(url) && isContractPath(url)) {
                onContractSigned(url);
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            sslErrorHandler.cancel();
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            if (webResourceRequest.isForMainFrame()) {
                loadError = true;
            }
        }
    };

    /**
     * Tells listeners the contract flow is done by posting ContractEvent(1), then finishes; the
     * url argument is not read.
     */
    private void onContractSigned(String url) {
        DsModel.model().postToUi(new ContractEvent(1));
        finish();
    }

    private boolean isShopOrderList(String url) {
        return (url.contains("/toShopOrderList"));
    }

    /**
     * Null or empty input gives false; otherwise true when any of the three contract path
     * fragments appears anywhere in the URL.
     */
    private boolean isContractPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return (url.contains("/mall/fdd/route/enterpriseDs") || url.contains("/contract/authenticationList") || url.contains("/contract/index"));
    }

    private boolean isOfflineShopOrderList(String url) {
        return (url.contains("/toOfflineShopOrderList"));
    }

    /**
     * Rereads the cached account and returns without one. Otherwise it refreshes the account on a
     * background thread and passes its Gson JSON to the page's refreshAccountInfo, wrapped in
     * single quotes.
     */
    private void refreshAccount() {
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            return;
        }

        new ProgressDialogTask<Void, Void, Account>(getSupportFragmentManager(), null) {
            @Override
            public Account doTask(Void... voids) throws Exception {
                return DsModel.model().refreshAccount(account.userId);
            }

            @Override
            public void onSuccess(Account acc) {
                super.onSuccess(acc);
                String json = new Gson().toJson(acc);
                webView.loadUrl("javascript:refreshAccountInfo('" + json + "')");
            }
        }.executeOnDefaultThreadPool();

    }

    public class JsBridge {

        private Context context;

        public JsBridge(Context mContext) {
            context = mContext;
        }

        /**
         * 获取分享数据
         *
         * @param json
         */
        @JavascriptInterface
        public void shareData(String json) {
            ShareData shareData = parseShareData(json);
            if (shareData == null) {
                return;
            }
            setShareData(shareData);
        }

        @JavascriptInterface
        public void orderData(String json) {
            if (!TextUtils.isEmpty(json)) {
                final OrderData orderData = new Gson().fromJson(json, OrderData.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        payWithOrderData(orderData);
                    }
                });
            }
        }

        @JavascriptInterface
        public void offlineOrderPay(String json) {
            openOfflinePayment(json);
        }

        @JavascriptInterface
        public void otherPayData(String json) {
            if (!TextUtils.isEmpty(json)) {
                OtherPayData otherPayData = new Gson().fromJson(json, OtherPayData.class);
                openShareFromData(otherPayData);
            }
        }

        /**
         * 通知刷新订单列表
         *
         * @param json
         */
        @JavascriptInterface
        public void refreshOrderList(String json) {
            DsModel.model().postToUi(new MarketOrderEvent(0));
        }

        @JavascriptInterface
        public void pageTitle(String title) {
            setTitleValues(title);
        }

        @JavascriptInterface
        public void refreshAppUserInfo() {
            refreshAccount();
        }


        @JavascriptInterface
        public void getCodeInfo(String json) {
            if (account == null || serviceLogInfo == null) {
                return;
            }
            final String infoJson = new Gson().toJson(serviceLogInfo);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:offlineWebParams('" + infoJson + "')");
                }
            });
        }

        @JavascriptInterface
        public void initOffLineWebView(String json) {
            ShareData shareData = parseShareData(json);
            if (shareData != null) {
                setTitleValues(shareData.title);
            }
        }

        @JavascriptInterface
        public void closeCurrentPage(String json) {

            finish();

        }

        @JavascriptInterface
        public void isReloadWeb(String json) {
            ShareData shareData = parseShareData(json);
            if (shareData != null) {
                needReload = !shareData.notReload;
            }
        }
    }

    /**
     * Filled by Gson, which can use the private no-arg constructor through reflection.
     */
    public static class OtherPayData implements Serializable {
        public String title;
        public String link;
        public String desc;
        public String imgUrl;

        private OtherPayData() {
        }
    }

    /**
     * Page order payload filled by Gson; this activity reads only payType, toPath, orderId,
     * orderPrice and goodsName.
     */
    public static class OrderData implements Serializable {
        public String appId;
        public String productType;
        public String payType;
        public String orderPrice;
        public long orderId;
        public String goodsName;
        public String appName;
        public String userId;
        public String token;
        public String test;
        public String courseType;
        public String payUrl;
        public String toPath;

        private OrderData() {
        }
    }

    /**
     * Payload shared by several bridge methods, each of which reads only some fields. notReload is
     * false and the numbers are 0 when the JSON omits them.
     */
    public static class ShareData implements Serializable {

        public long orderId;
        public String title;
        public String url;
        public String imgUrl;
        public int luckyReportType;
        public String shareUrl;
        public String introduction;
        public Integer type;
        public boolean notReload;
    }

    /**
     * Wrapper matching the {"data":{...}} shape that parseShareData expects.
     */
    public static class JavaScriptData implements Serializable {
        public ShareData data;
    }

    /**
     * Empty input or a missing data object gives null. For example {"data":{"title":"T"}} gives a
     * ShareData titled T, and {} gives null.
     */
    private ShareData parseShareData(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        JavaScriptData shareData;
        shareData = new Gson().fromJson(value, JavaScriptData.class);
        if (shareData.data == null) {
            return null;
        }

        return shareData.data;
    }

    /**
     * Empty or null titles are dropped so the current title stays; otherwise the text is set on
     * the UI thread.
     */
    private void setTitleValues(final String title) {
        if (!TextUtils.isEmpty(title)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    titleView.setText(title);
                }
            });
        }
    }

    /**
     * Routes app-scheme URLs by encoded path. Paths that need an account start login when there is
     * none. For example /courseOrder?courseId=5&subId=6&name=x&type=1&channel=c builds a
     * CourseOrderParam and opens course payment. A missing or non-numeric parameter throws inside
     * the try, and the link is silently dropped.
     */
    private void routeNativeUrl(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getEncodedPath();
        switch (path) {
            case "/loginNew":
                // With an account already present, /loginNew does nothing.
                if (account == null) {
                    startLogin();
                }
                break;
            case "/courseOrder":
                if (account == null) {
                    startLogin();
                } else {
                    try {
                        CourseOrderParam param = new CourseOrderParam();
                        param.courseId = Long.parseLong(uri.getQueryParameter("courseId"));
                        param.subId = Long.parseLong(uri.getQueryParameter("subId"));
                        param.name = uri.getQueryParameter("name");
                        param.type = Integer.parseInt(uri.getQueryParameter("type"));
                        param.channel = uri.getQueryParameter("channel");
                        Intent intent = Skeleton.component().dsNavigator().gotoCoursePay(param);
                        startActivityForResult(intent, REQUEST_COURSE_PAY);
                    } catch (Exception e) {
                        // 参数不合法时忽略
                    }
                }
                break;

            case "/liveOrder":
                if (account == null) {
                    startLogin();
                } else {
                    try {
                        openLivePay(Long.parseLong(uri.getQueryParameter("id")));
                    } catch (Exception e) {
                        // 参数不合法时忽略
                    }
                }

                break;
            case "/activityRecharge":
                if (account == null) {
                    startLogin();
                } else {
                    try {
                        payRecharge(Long.parseLong(uri.getQueryParameter("orderId")),
                                Integer.parseInt(uri.getQueryParameter("type")));
                    } catch (Exception e) {
                        // 参数不合法时忽略
                    }
                }
                break;

            // Unknown paths go to whichever activity handles the URL, with the product id
            // attached; /orderList also closes this page.
            default:
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.putExtra("SINGLE_PRODUCT_ID", singleProductId);
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
                if ("/orderList".equals(path)) {
                    finish();
                }
                break;
        }
    }

    /**
     * Stores the page's share metadata. notReload here can only clear needReload, never set it,
     * unlike isReloadWeb.
     */
    private void setShareData(ShareData shareData) {
        shareImgUrl = shareData.imgUrl;
        shareTitle = shareData.title;
        shareLink = shareData.shareUrl;
        shareIntroduction = shareData.introduction;
        if (shareData.notReload) {
            needReload = false;
        }
    }

    /**
     * 打开分享界面
     */
    private void toShare() {
        String pageUrl = url;
        applyShareInfo();
        String shareUrl = url;
        url = pageUrl;
        //检测地址是否是单品页，是的话直接分享单品页面
        String currentUrl = webView.getUrl();
        if (!TextUtils.isEmpty(currentUrl) && currentUrl.startsWith(SettingsManager.getSingleUrl())) {
            Uri uri = Uri.parse(currentUrl);
            if (uri == null) {
                return;
            }
            Skeleton.component().shareFacade().openShare(this, title, shareIntroduction, shareUrl, shareImgUrl, false, 1, new ShareFacade.ResultCallback() {

                @Override
                public void onExtraType(int type) {
                }

                @Override
                public void onSuccess() {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onFailure(String code) {
                }
            });
        }
    }

    /**
     * Used when the activity is reused. A data URI with realnameUrl loads that URL after decoding
     * it. Without data, a url starting with "alipay" goes to an external app, and any other url,
     * not reread from the new intent's extras, is loaded again.
     */
    private void loadIntentUrl() {
        Uri uri = this.getIntent().getData();
        if (uri != null) {
            String realnameUrl = uri.getQueryParameter("realnameUrl");
            if (!TextUtils.isEmpty(realnameUrl)) {
                try {
                    this.webView.loadUrl(URLDecoder.decode(realnameUrl, "utf-8"));
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            if (url.startsWith("alipay")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return;
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            this.webView.loadUrl(url);
        }
    }

    /**
     * The result arrives under REQUEST_VIDEO_CAPTURE, with the duration extra asking for at most
     * 10 seconds of recording.
     */
    private void startVideoCapture() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);// 设置拍摄视频图像质量值为 1,也就是最高质量,效果最好
        // 设置临时读取权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1); // 调用前置摄像头
        intent.putExtra("android.intent.extra.durationLimit", 10); // 设置最大录制时长
        startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);
    }

    private void applyShareInfo() {

        account = AccountCache.getInstance().getAccount();
        if (!TextUtils.isEmpty(shareTitle)) {
            title = shareTitle;
        }
        if (!TextUtils.isEmpty(shareLink)) {
            url = shareLink;
        } else {
            url = WebArticleActivity.removeQueryParams(url, "token", "deviceId");
        }
        if (account != null) {
            if (url.contains("?") && url.contains("=")) {
                url += "&sc=" + account.inviteCode + "&shareCode=" + account.inviteCode;
            } else {
                url += "?sc=" + account.inviteCode + "&shareCode=" + account.inviteCode;
            }
        }

    }

    private void appendUserParams() {
        if (!TextUtils.isEmpty(url) && url.contains("esign.cn")) {
            return;
        }
        if (url.contains("token")) {
            return;
        }
        if (account == null) {
            return;
        }
        if (url.contains("?")) {
            url += "&masterId=" + account.userId;
        } else {
            url += "?masterId=" + account.userId;
        }
        String avatar = "";

        if (!TextUtils.isEmpty(account.avatar)) {
            if (account.avatar.contains("http")) {
                avatar = account.avatar;
            } else {
                avatar = Skeleton.component().appNavigator().getCompleteImageUrl(account.avatar);
            }
        }

        String deviceId = AppContext.getAndroidId(self);
        url += "&token=" + account.token + "&offlineId=" + account.userId + "&userId=" + account.userId
                + "&avatar=" + avatar + "&deviceId=" + deviceId + "&nickname=" + getEncodeNickName();
    }

    /**
     * The dialog is not cancelable, so back and outside touches cannot dismiss it. Leaving is
     * limited to its cancel button, which answers the pending file callback, or an item choice. It
     * is shown only while the activity is not finishing.
     */
    private SelectDialog showSelectDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog sd = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        sd.setCancelable(false);
        if (!isFinishing()) {
            sd.show();
        }
        sd.setCancelListener(new SelectDialog.SelectDialogCancelListener() {
            @Override
            public void onCancelClick(View v) {
                cancelFileChooser();
            }
        });
        return sd;
    }

    /**
     * Index 0 takes a photo with launchCamera and index 1 opens the gallery picker; both answer
     * the pending file callback through onActivityResult.
     */
    private void showImageSourceDialog() {
        List<String> list = new ArrayList<String>();
        list.add(getResources().getString(R.string.take_photo));
        list.add(getResources().getString(R.string.select_from_depot));
        showSelectDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        launchCamera();
                        break;
                    case 1:
                        openImagePicker();
                        break;
                }
            }
        }, list);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data)) {
            return;
        } else if (requestCode == REQUEST_CAMERA) {
            Uri result[] = null;
            if (resultCode == RESULT_OK) {
                // A camera result with no data or no URIs means the photo went to cameraImageUri.
                // Clip data gives every item, and a data string, when present, replaces the clip
                // list. A result other than OK sends null, which the WebView treats as a cancel.
                if (data == null || (data.getDataString() == null && data.getClipData() == null)) {
                    result = new Uri[]{cameraImageUri};
                } else {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        result = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            Uri uri = item.getUri();
                            result[i] = uri;
                        }
                    }
                    if (dataString != null)
                        result = new Uri[]{Uri.parse(dataString)};
                }
            }
            needReload = false;
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        } else if (data != null && requestCode == REQUEST_IMAGE_PICK) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            Uri[] imagesArray = new Uri[images == null ? 0 : images.size()];
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    imagesArray[i] = Uri.fromFile(new File(images.get(i).path));
                }
            }
            needReload = false;
            filePathCallback.onReceiveValue(imagesArray);
            filePathCallback = null;
        } else if (requestCode == REQUEST_VIDEO_CAPTURE) {
            Uri uri = null;

            if (data != null && resultCode == RESULT_OK) {
                uri = data.getData();
            }

            // 不论有没有成功录制视频，都必须调用onReceiveValue()

            if (filePathCallback != null) {
                // 回调给网页
                if (resultCode == RESULT_OK) {
                    filePathCallback.onReceiveValue(new Uri[]{uri});
                } else {
                    filePathCallback.onReceiveValue(new Uri[0]);
                }
                needReload = false;
                filePathCallback = null;
            }
        } else if (requestCode == REQUEST_LOGIN) {
            account = AccountCache.getInstance().getAccount();
            appendUserParams();
            webView.loadUrl(url);
        } else if (requestCode == REQUEST_COURSE_PAY) {
            if (resultCode == RESULT_OK) {
                long orderId = data.getLongExtra("EXTRA_COURSE_ORDER_ID", 0);
                webView.loadUrl(webView.getUrl() + "&appOrderNo=" + orderId);
            }
        } else if (requestCode == 125) {
            if (resultCode == RESULT_OK) {
                reload();
            }
        } else if (requestCode == REQUEST_OFFLINE_PAYMENT) {
            webView.reload();
        } else {
            // Remaining codes, such as request code 1 from payWithOrderData, only release any
            // pending file callback.
            cancelFileChooser();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequest != null) {
            permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        this.loadIntentUrl();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClickEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroys();
            webView = null;
        }
        super.onDestroy();
        DsModel.uiBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            String url = webView.getUrl();
            if (!TextUtils.isEmpty(url) && url.contains(".fadada.com")) {
                return;
            }
        }
        if ((this.url.contains(SettingsManager.getH5Uclmt())) && needReload && !url.contains("esign.cn")) {
            reload();
        }
    }

    /**
     * Null check because onDestroy clears webView while callbacks may still arrive.
     */
    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }
}
