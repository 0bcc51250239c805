/*
 * Displays a contract or report page for one order in a WebView and adds download, edit-history
 * and terminate-contract actions around it. onCreate reads the intent extras, builds the views and
 * the WebView, then starts one of three ProgressDialogTask loaders. Each loader's onSuccess fills
 * the shared fields (url, downloadUrl, fileName, h5Url, updataStatus, contract) and loads the
 * page. When any page finishes, a five-second timer decides from the finished URL and the loaded
 * contract which buttons to show. Downloads run on a plain thread and report to messageHandler
 * with codes 0x101–0x103, and camera captures for page file inputs return through onActivityResult
 * to the stored WebView callback.
 */
package com.dalberex.ssds.ui.ds.ui.message;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.FileFactory;
import com.dalberex.ssds.common.util.Permissions;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.MyWebView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.Contract;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.event.MarketOrderEvent;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.contract.ContractManagementActivity;
import com.dalberex.ssds.ui.ds.ui.message.dialog.DownLoadFileDialog;
import com.dalberex.ssds.ui.ds.util.CountDownTimerUtil;
import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;

public class MethodGreatlyActivity extends MainBaseActivity implements View.OnClickListener{

    /**
     * Gson target for the JSON that page script passes to initOffLineWebView; only the nested data
     * object is read, so any other top-level keys are ignored.
     */
    public static class JavaScriptData implements Serializable {
        public ShareData data;
    }

    /**
     * Payload of the data key; setTitleValues reads its title to replace the toolbar title.
     */
    public static class ShareData implements Serializable {

        public String title;
        public String url;
    }

    private static final String TAG = MethodGreatlyActivity.class.getName();
    /**
     * Request code handed to PermissionUtil.ask and matched in onRequestPermissionsResult. The
     * same number is passed literally when opening the all-files access settings, but
     * onActivityResult only acts on REQUEST_IMAGE_CAPTURE.
     */
    private static final int REQUEST_PERMISSION = 101;  // 权限请求码
    /**
     * Links the capture intent started in openCamera to the branch in onActivityResult that
     * answers fileUploadCallback.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 17;

    private ImageView backButton;
    private ImageView closeButton;
    private TextView titleView;
    private TextView functionView;//修改资料
    private TextView downloadFileView;
    private EmptyView emptyView;
    private ProgressBar progressBar;
    private MyWebView webView;
    private LinearLayout loadingLayout;
    private TextView terminateContractView;//终止合同
    /**
     * Delay timer created by startUrlCheckTimer. stopTimer runs before each new one and in
     * onDestroy, so at most one is alive at a time.
     */
    private CountDownTimerUtil countDownTimerUtil;
    /**
     * Assigned in onCreate before any view, task or bridge callback can run, so every later use
     * sees the activity.
     */
    private MethodGreatlyActivity activityContext;
    /**
     * Replaced on each requestStoragePermission call and kept so onRequestPermissionsResult can
     * forward the system answer to the right callbacks.
     */
    private PermissionUtil.PermissionRequestObject permissionRequest;
    /**
     * Stored by onShowFileChooser, then answered and cleared in onActivityResult, so each chooser
     * gets exactly one reply.
     */
    private ValueCallback<Uri[]> fileUploadCallback;

    private Account account;
    /**
     * Output location given to the camera; it is also the result when the camera returns RESULT_OK
     * with no intent data.
     */
    private Uri captureUri;
    /**
     * Page intended for the WebView. The loaders overwrite it, and appendAuthParams appends query
     * parameters to it in place.
     */
    private String url;
    /**
     * Opened in WebOfflineActivity by functionView, and only when updataStatus is 5 or 6.
     */
    private String h5Url;//合同编辑地址
    /**
     * Base of the saved PDF name. It is set by the loaders or by the template-file dialog and read
     * later on the download thread.
     */
    private String fileName;
    /**
     * Source of downloadContractPdf. An empty value makes both the download and the download
     * button's visibility check fall through.
     */
    private String downloadUrl;
    /**
     * Set only by loadContractData. It gates the terminate dialog, both timer-driven buttons and
     * the template list in the download dialog.
     */
    private Contract contract;
    private DownLoadFileDialog downloadFileDialog;

    /**
     * Set to 1 each time shouldOverrideUrlLoading lets a link through.
     */
    private int navigationType = 0;
    /**
     * Copied from ltgyUpdataStatus. A value of 5 or 6 makes functionView visible with a matching
     * label, and both values open h5Url on click.
     */
    private int updataStatus;
    /**
     * Reset in onPageStarted, set in onReceivedError and read in onPageFinished to choose between
     * the empty view and the web view.
     */
    private boolean pageError = false;
    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x101:
                    loadingLayout.setVisibility(View.VISIBLE);
                    break;
                case 0x102:
                    loadingLayout.setVisibility(View.GONE);
                    File flieObj = (File) msg.obj;
                    // A missing or absent file ends handling here, after the loading layout is
                    // already hidden, so nothing is shared.
                    if (flieObj == null||!flieObj.exists()) return;
                    // Passes the absolute path with a wildcard MIME type to the share facade.
                    Skeleton.component().shareFacade().systemSharePlatformAssignWX
                            (activityContext, "", flieObj.getAbsolutePath(), "*/*");
                    break;
                case 0x103:
                    loadingLayout.setVisibility(View.GONE);
                    Toaster.show(activityContext, "服务器错误！！！");
                    break;
            }
        }
    };
    /**
     * Read from EXTRA_ORDER_NUMBER with a default of 0 and passed unchanged to every loader and to
     * terminateContract.
     */
    private long orderNumber;
    /**
     * When true, loadContractData sends 2 as its second argument, and the timer may show the
     * terminate button.
     */
    private boolean terminateContractFlag = false;//终止合同标识
    /**
     * Exposed to page script under the name "android" by setupWebView.
     */
    public class OfflineWebBridge {
        private Context context;

        public OfflineWebBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void initOffLineWebView(String shareJson) {
            ShareData shareData = parseShareData(shareJson);
            if (shareData != null) {
                setTitleValues(shareData);
            }
        }
    }
    /**
     * Client that swaps between the page and the empty view on errors and starts the button timer
     * after every page load.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String s) {
            super.onPageFinished(view, s);
            Log.e("=============",""+s);
            if (pageError) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setView(5);
                webView.setVisibility(View.GONE);
            }else{
                emptyView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
            startUrlCheckTimer(s);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            emptyView.setVisibility(View.GONE);
            pageError = false;
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (!request.isForMainFrame()) return;
            if (error.getErrorCode() == ERROR_UNKNOWN) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setView(5);
                webView.setVisibility(View.GONE);
            }
            pageError = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView iWebView, String s) {
            if (iWebView == null || TextUtils.isEmpty(s)) return false;
            if (s.contains("bc-app-wy://wanyan/closePage")) finish();
            if (s.contains(Skeleton.component().appNavigator().getAppScheme())) return true;
            navigationType = 1;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                iWebView.loadUrl(s);
                return true;
            }
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_method_greatly);
        account = AccountCache.getInstance().getAccount();
        orderNumber = getIntent().getLongExtra("EXTRA_ORDER_NUMBER", 0);
        // Selects the loader below: 1 runs loadLtgyParticulars, 2 runs loadChangeShipmentContract,
        // 3 runs loadContractData, and any other value loads no data. The download button's click
        // path branches on the same values.
        luckyReportType = getIntent().getIntExtra("EXTRA_ORDER_LUCKY_REPORT", 0);
        terminateContractFlag = getIntent().getBooleanExtra("EXTRA_TERMINATE_CONTRACT", false);
        // Subscribes contractEvent to the UI bus; the matching unregister is in onDestroy.
        DsModel.uiBus().register(this);
        activityContext = this;
        initView();
        appendAuthParams();
        setupWebView();
        // Stays hidden unless loadChangeShipmentContract later sees status 5 or 6.
        functionView.setVisibility(View.GONE);
        if(luckyReportType == 1){
            loadLtgyParticulars(orderNumber);
        }else if(luckyReportType == 2){
            loadChangeShipmentContract(orderNumber);
        }else if(luckyReportType == 3){
            loadContractData();
        }
        initEvent();
        webView.setActivity(activityContext);

    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroys();
            webView = null;
        }
        stopTimer();
        super.onDestroy();
        DsModel.uiBus().unregister(this);
        messageHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                if (data == null || (data.getDataString() == null && data.getClipData() == null)) {
                    results = new Uri[]{captureUri};
                } else {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // Clearing the callback after answering lets the next chooser start fresh.
            fileUploadCallback.onReceiveValue(results);
            fileUploadCallback = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(permissionRequest != null) permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Used by the empty view's retry action; safe after onDestroy because of the null check.
     */
    public void reload() {
        if (webView != null) webView.reload();
    }

    /**
     * The back arrow first walks WebView history and closes the screen only when there is nothing
     * to go back to; the close icon always finishes.
     */
    private void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Callers must set downloadUrl and fileName before calling. Full grant starts the download.
     * Any denial shows a toast and opens this app's system settings page so the user can grant
     * storage access by hand.
     */
    private void requestStoragePermission() {
        permissionRequest = PermissionUtil.with(this)
                .request(Permissions.STORAGE)
                .onAllGranted(new Func() {
                    @Override
                    public void call() {
                        downloadContractPdf();
                    }
                })
                .onAnyDenied(new Func() {
                    @Override
                    public void call() {  // 权限被拒绝时的回调
                        Toaster.show(activityContext, "请打开手机读写权限");
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .ask(REQUEST_PERMISSION);  // 请求码，用于在onRequestPermissionsResult中回调处理
    }

    /**
     * Returns at once without a URL. Otherwise it fetches downloadUrl on a new thread and writes
     * it to a PDF named from fileName, or a default prefix, plus a minute-resolution timestamp.
     * Example: fileName "Report" at 14:05 gives "Report-<yyyy-MM-dd> 14-05.pdf" appended directly
     * to FileFactory.getPath(). An IOException removes the partial file and sends 0x103 to the handler.
     */
    private void downloadContractPdf() {
        if (TextUtils.isEmpty(downloadUrl)) return;  // 如果下载链接为空，直接返回
        new Thread(new Runnable() {  // 创建一个新线程，用于下载
            @Override
            public void run() {
                HttpURLConnection connection = null;
                FileOutputStream outputStream = null;
                File pdf = null;
                try {
                    URL url = new URL(downloadUrl);  // 将下载链接转换为URL对象
                    connection = (HttpURLConnection) url.openConnection();  // 打开连接
                    connection.setRequestMethod("GET");  // 设置请求方法为GET
                    connection.setConnectTimeout(5000);  // 设置连接超时为5秒
                    connection.setRequestProperty("Accept-Language", "zh-CN,zh;q=0.9");  // 设置请求头
                    connection.setRequestProperty("Accept-Encoding", "gzip, deflate, br");
                    connection.setRequestProperty("accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9");
                    connection.setRequestProperty("ucer_agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Safari/537.36");
                    connection.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
                    // setRequestProperty replaces an earlier value for the same key, so identity
                    // is the Accept-Encoding actually sent, and the body arrives uncompressed.
                    connection.setRequestProperty("Accept-Encoding", "identity");
                    connection.setDoInput(true);
                    connection.setDoOutput(false);
                    connection.connect();
                    long time = System.currentTimeMillis();  // 获取当前时间戳
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH-mm");
                    String date = format.format(time);  // 格式化日期时间
                    String mName = fileName ;
                    if (TextUtils.isEmpty(fileName)) {
                        mName = "合同签署-" + date;
                    }else {
                        mName = fileName + "-" + date;
                    }

                    pdf = new File(FileFactory.getPath() + mName + ".pdf");  // 创建文件对象，指定下载路径和文件名
                    outputStream = new FileOutputStream(pdf);  // 创建文件输出流
                    // Only HTTP 200 streams the body. Any other code sends 0x103 and writes no
                    // bytes.
                    int code = connection.getResponseCode();  // 获取响应码
                    if (code == 200) {  // 如果响应码为200，表示请求成功
                        // getContentLength gives -1 when the server sends no length; the value is
                        // only logged.
                        long length = connection.getContentLength();  // 获取下载文件大小
                        Log.i(TAG, "下载文件大小：" + length);
                        Message msg = Message.obtain();  // 创建消息对象
                        msg.what = 0x101;  // 消息类型为0x101，表示下载状态信息
                        msg.obj = "";  // 消息参数为空
                        messageHandler.sendMessage(msg);//开启加载条

                        InputStream stream = connection.getInputStream();  // 创建输入流，读取数据
                        BufferedInputStream bis = new BufferedInputStream(stream);  // 创建缓冲输入流，提高读取效率
                        int len;  // 定义变量，用于存储读取到的数据长度
                        byte[] buffer = new byte[1024];  // 定义缓冲区
                        int total = 0;  // 定义变量，用于存储已下载的数据总长度
                        // Copies the body in 1024-byte chunks and flushes after each one; total
                        // only feeds the log.
                        while ((len = bis.read(buffer)) != -1) {  // 循环读取数据，直到读取完毕
                            total += len;  // 将已下载的数据总长度加上当前读取到的数据长度
                            outputStream.write(buffer, 0, len);  // 将读取到的数据写入文件
                            Log.i(TAG, "当前下载大小：" + total);
                            outputStream.flush();  // 刷新输出流，保证数据完整性
                        }
                        outputStream.close();  // 关闭文件输出流
                        stream.close();  // 关闭输入流
                        bis.close();  // 关闭缓冲输入流
                        Message msg1 = Message.obtain();  // 创建消息对象
                        msg1.what = 0x102;  // 消息类型为0x102，表示下载完成
                        msg1.obj = pdf;  // 消息参数为下载的文件对象
                        // The File travels in the message so sharing and view changes happen on
                        // the main thread in messageHandler.
                        messageHandler.sendMessage(msg1);
                    }else {
                        outputStream.close();
                        pdf.delete();
                        Message msg1 = Message.obtain();  // 创建消息对象
                        msg1.what = 0x103;  // 消息类型为0x103，表示服务器错误
                        msg1.obj = pdf;  // 消息参数为下载的文件对象
                        messageHandler.sendMessage(msg1);
                    }
                } catch (IOException e) {  // 捕获IO异常
                    e.printStackTrace();  // 打印异常信息
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException ignored) {
                        }
                        pdf.delete();
                    }
                    messageHandler.sendEmptyMessage(0x103);
                } finally {
                    if (connection != null) connection.disconnect();
                }
            }
        }).start();  // 启动线程
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_terminate_contract) {//不能多次终止合同
            if(null != contract && contract.status == 0) showTerminateDialog();
            else {
                Toaster.show(activityContext, "您尚有“终止合同”流程在进行中，不能再次发起。");
            }
        }
    }
    /**
     * Confirming shows a toast and starts terminateContract; cancelling does nothing.
     */
    private void showTerminateDialog() {
        CommonDialogUtils.showCommonDialog(activityContext, "该合同尚在有效期内，确定向对方发起“终止合同”吗？", "", "取消", "确定", new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                Toaster.show(activityContext, "已发起，请等待对方签约");
                terminateContract();
            }

            @Override
            public void clickNegative() {}
        });
    }

    /**
     * The intent carries no extras, so unless the caller adds them, orderNumber is 0,
     * luckyReportType is 0 and no loader runs.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, MethodGreatlyActivity.class);
    }

    private void loadChangeShipmentContract(long orderNumber) {
        // Fetches the change-shipment contract off the UI thread. A null result leaves every field
        // unchanged. previewUrl is loaded as returned, without appendAuthParams. Statuses other
        // than 5 or 6 leave functionView as it was, which matters when contractEvent reruns this
        // loader.
        new ProgressDialogTask<Void, Void, Contract>(getSupportFragmentManager(), null) {

            @Override
            public Contract doTask(Void... parameters) throws Exception {
                return DsModel.model().getChangeShipmentContractData(orderNumber);
            }
            @Override
            public void onSuccess(Contract result) {
                super.onSuccess(result);
                if(null == result) return;
                downloadUrl = result.downloadUrl;
                // Shows the download button only when the result supplied a download URL.
                refreshDownloadButton();
                fileName = result.fileName;
                h5Url = result.h5url;
                updataStatus = result.ltgyUpdataStatus;
                url = result.previewUrl;
                if (!TextUtils.isEmpty(url))  webView.loadUrl(url);
                if(updataStatus == 5){
                    functionView.setVisibility(View.VISIBLE);
                    functionView.setText("修改资料");
                }else if(updataStatus == 6){
                    functionView.setVisibility(View.VISIBLE);
                    functionView.setText("资料修改历史");
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activityContext, e, "");
            }

        }.executeOnDefaultThreadPool();
    }

    private void loadLtgyParticulars(long orderNumber) {
        // Ignores the fetched contract's URL and builds the page from the app H5 base. Example:
        // base B, order 42 and account U/T give
        // B/contract/luckyReportPdf?id=42&masterId=U&token=T&userId=U. previewUrl becomes the
        // download source instead.
        new ProgressDialogTask<Void, Void, Contract>(getSupportFragmentManager(), null) {
            @Override
            public Contract doTask(Void... parameters) throws Exception {
                return DsModel.model().getLtgyParticulars(orderNumber);
            }

            @Override
            public void onSuccess(Contract result) {
                super.onSuccess(result);
                if(null == result) return;
                url = Skeleton.component().appNavigator().getAppH5LmtUcUrl() + "/contract/luckyReportPdf?id=" + orderNumber;
                appendAuthParams();
                webView.loadUrl(url); 
                fileName = result.fileName;
                downloadUrl = result.previewUrl;
                refreshDownloadButton();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activityContext, e, "");
            }
        }.executeOnDefaultThreadPool();
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        registerForContextMenu(webView);
        webView.setDrawingCacheEnabled(false);
        // Page script reaches OfflineWebBridge as window.android, for example
        // android.initOffLineWebView(json).
        webView.addJavascriptInterface(new OfflineWebBridge(activityContext), "android");
        webView.setWebViewClient(webViewClient);
        webSettings.setLoadWithOverviewMode(true);//适应屏幕
        webSettings.setJavaScriptEnabled(true);//启用JavaScript
        webSettings.setTextZoom(100);//设置文本缩放为100%
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//布局
        webSettings.setDomStorageEnabled(true);//设置localStorage可用
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);//设置H5缓存大小
        webSettings.setAppCacheEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");//默认UTF-8
        webSettings.setAllowContentAccess(true);//允许访问Content Provider
        webSettings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());//设置H5缓存路径
        webSettings.setDatabaseEnabled(true);//开启DatabaseStorage(数据库存储API)功能
        webSettings.setUseWideViewPort(true);//压缩至合适宽度(内容过大)
        webSettings.setAllowFileAccess(true);//直接访问手机文件
        webSettings.setAllowFileAccessFromFileURLs(false);//不允许通过file url加载的Javascript读取其他的本地文件
        webSettings.setAllowUniversalAccessFromFileURLs(false);//不允许通过file url加载的Javascript访问其他的源
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//混合内容按兼容模式加载
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//启用内置缩放
        // Appends the app's version code to the default user agent so pages can recognise the app
        // and its build.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; Android_wanyan_V" + AndroidUtils.getVersionCode(getApplicationContext()));
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
        // LOAD_NO_CACHE makes every load go to the network even though app-cache storage is
        // configured above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setDisplayZoomControls(false);//不显示缩放按钮
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                String[] resources = request.getResources();//经用户确认后授予网页请求的权限
                String origin = request.getOrigin() == null ? "" : request.getOrigin().toString();
                CommonDialogUtils.showCommonDialog(activityContext, "网页 " + origin + " 请求使用摄像头或麦克风，是否允许？", "", "取消", "确定", new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {
                        request.grant(resources);
                    }

                    @Override
                    public void clickNegative() {
                        request.deny();
                    }
                });
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);//进度条
                progressBar.setProgress(newProgress);//设置进度
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (TextUtils.isEmpty(FileFactory.getPath())) return false;
                fileUploadCallback = filePathCallback;
                openCamera();
                return true;
            }
        });
        webView.loadUrl(url);
    }
    /**
     * Returns null for empty input or a JSON body whose data object is missing, and callers then
     * skip the title update.
     */
    private ShareData parseShareData(String shareJson) {
        if (TextUtils.isEmpty(shareJson)) return null;
        JavaScriptData javaScriptData = new Gson().fromJson(shareJson, JavaScriptData.class);
        ShareData shareData = javaScriptData.data;
        if (shareData == null) return null;
        return shareData;
    }
    /**
     * Skips URLs containing the fixed host marker checked first. Otherwise it appends masterId,
     * token and userId: "p" becomes "p?masterId=U&token=T&userId=U" and "p?a=1" becomes
     * "p?a=1&masterId=U&...". Each call appends again, so it must run once per newly assigned url.
     */
    private void appendAuthParams() {
        if (!TextUtils.isEmpty(url) && url.contains("esign.cn")) return;
        if (account != null && !TextUtils.isEmpty(url)) {
            if(url.contains("?")){
                url = url + "&masterId=" + account.userId;
            }else{
                url = url + "?masterId=" + account.userId;
            }
            url = url + "&token=" + account.token+"&userId="+account.userId;
        }
    }

    private void loadContractData() {
        // A wallet value of 2 is sent only when the terminate flag is set; otherwise null is
        // passed.
        final Integer mWallet;
        if(terminateContractFlag){
            mWallet = 2;
        }else{
            mWallet = null;
        }
        // Stores the contract for the button checks and marks the terminate view selected when
        // status is 0. previewUrl is loaded as returned, without auth parameters.
        new ProgressDialogTask<Void, Void, Contract>(getSupportFragmentManager(), null) {
            @Override
            public Contract doTask(Void... parameters) throws Exception {
                return DsModel.model().getContractData(orderNumber,mWallet);
            }

            @Override
            public void onSuccess(Contract result) {
                super.onSuccess(result);
                if(null == result) return;
                contract = result;
                terminateContractView.setSelected(result.status == 0);
                h5Url = result.h5url;
                url = result.previewUrl;
                if (!TextUtils.isEmpty(url)) webView.loadUrl(url);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activityContext, e);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Visible only when downloadUrl is non-empty.
     */
    private void refreshDownloadButton(){
        downloadFileView.setVisibility(!TextUtils.isEmpty(downloadUrl) ? View.VISIBLE : View.GONE);
    }
    /**
     * 页面加载完成后延时根据url显示按钮
     *
     * @param url 当前页面地址
     */
    private void startUrlCheckTimer(String url) {
        // Both buttons are hidden at the start of every page finish, so they reappear only through
        // the timer's final check on the latest URL.
        terminateContractView.setVisibility(View.GONE);
        downloadFileView.setVisibility(View.GONE);
        stopTimer();
        // 5000 ms total with 1000 ms ticks. Ticks are ignored, and a later page finish cancels
        // this timer, so quick redirects evaluate only the last URL.
        countDownTimerUtil = new CountDownTimerUtil(5000, 1000);
        countDownTimerUtil.start();
        countDownTimerUtil.setOnCountDownTimerListener(new CountDownTimerUtil.OnCountDownTimerListener() {
            @Override
            public void onTimerFinish() {
                // Example: flag set, contract type 3, URL containing /mesign/tosign makes the
                // button visible; type 5 or a null contract keeps it hidden.
                boolean visible = terminateContractFlag && contract != null && contract.type != 5 && (url.contains("/mesign/sign") || url.contains("/mesign/tosign"));//终止合同按钮(终止合同流程发起且合同类型不为5 且是合同签署页面)
                terminateContractView.setVisibility(visible ? View.VISIBLE : View.GONE);
                // Example: two template files on a signing URL show the button; an empty list, a
                // null list or a non-signing URL hides it.
                visible = contract != null && contract.tempLateFileVos != null && contract.tempLateFileVos.size() > 0 && (url.contains("/mesign/sign") || url.contains("/mesign/tosign"));//下载按钮(有合同模板文件且是合同签署页面)
                if (luckyReportType == 1 || luckyReportType == 2) visible = !TextUtils.isEmpty(downloadUrl);
                downloadFileView.setVisibility(visible ? View.VISIBLE : View.GONE);
                stopTimer();
            }

            @Override
            public void onStartTick(long millisUntilFinished, String hours, String minutes, String seconds){

            }
        });
    }

    /**
     * Cancels and drops the timer; safe to call when none exists.
     */
    private void stopTimer() {
        if (countDownTimerUtil != null) {
            countDownTimerUtil.cancel();
            countDownTimerUtil = null;
        }
    }

    /**
     * An empty title keeps the current one. A non-empty title is posted to the UI thread because
     * the bridge calls this from WebView's background thread.
     */
    private void setTitleValues(ShareData shareData) {
        if (!TextUtils.isEmpty(shareData.title)) {
            MethodGreatlyActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    titleView.setText(shareData.title);
                }
            });
        }
    }

    /**
     * Returns without launching when FileFactory.getPath() is empty. The file name comes from
     * the wall-clock time in milliseconds.
     */
    private void openCamera() {
        final String mFilePath = FileFactory.getPath();
        if (TextUtils.isEmpty(mFilePath)) return;
        final File imageStorageDir = new File(mFilePath + "/" + System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24, file URIs cannot be passed to other apps, so a FileProvider URI under
            // the package's ".fileprovider" authority is used; older versions pass a plain file
            // URI.
            captureUri = FileProvider.getUriForFile(activityContext, getPackageName() + ".fileprovider", imageStorageDir);
        } else {
            captureUri = Uri.fromFile(imageStorageDir);
        }
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Write permission lets the camera app store the photo at captureUri.
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        startActivityForResult(captureIntent, REQUEST_IMAGE_CAPTURE);
    }

    //发起终止合同流程
    private void terminateContract (){
        // Asks the server to start termination for this order. A non-empty result is parsed as a
        // long id for ContractManagementActivity, with 1 as the extra argument, and this screen
        // then finishes. An empty result leaves the screen open after the earlier toast.
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activityContext, e);
            }

            @Override
            public String doTask(Void... parameters) throws Exception {
                return DsModel.model().terminateContract(orderNumber);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(TextUtils.isEmpty(result)) return;
                startActivity(ContractManagementActivity.actionView(activityContext,Long.parseLong(result),1));
                finish();
            }
        }.executeOnDefaultThreadPool();
    }

    private void initEvent() {
        // Wires the toolbar, download, function and terminate controls; called from onCreate after
        // initView so the views exist.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackOrFinish();
            }
        });
        downloadFileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On Android 11 and later without all-files access, this opens the settings screen
                // but still continues into the download path below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //判断当前系统版本是否不低于Android 11
                    if(!Environment.isExternalStorageManager()){//是否已授权
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:"+getPackageName()));
                        startActivityForResult(intent,101);
                    }
                }
                // Types 1 and 2 download the URL their loader already set. Type 3 lists the
                // contract's template files in a dialog that is created once and reused; it
                // returns if no contract has loaded yet.
                if(luckyReportType == 1 || luckyReportType == 2) {
                    requestStoragePermission();
                }else if(luckyReportType == 3){//sale list -> contract
                    if (downloadFileDialog == null) downloadFileDialog = new DownLoadFileDialog(activityContext);
                    if(contract == null) return;
                    downloadFileDialog.show();
                    downloadFileDialog.setData(contract.tempLateFileVos);//模板文件
                    downloadFileDialog.setOnDownLoadFileListener(new DownLoadFileDialog.OnDownLoadFileListener() {
                        @Override
                        public void downloadFileClick(Contract.TempLateFileVo data) {
                            if (data == null || TextUtils.isEmpty(data.fileUrl)) {
                                Toaster.show(activityContext, "当前文件无法下载");
                                return;
                            }
                            // The chosen template file replaces the current download source and
                            // name before the permission flow starts the download.
                            downloadUrl = data.fileUrl;
                            fileName = data.fileName;
                            requestStoragePermission();
                        }
                    });
                }
            }
        });
        functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Other status values make the click do nothing.
                if (updataStatus == 5||updataStatus == 6){
                    if(TextUtils.isEmpty(h5Url)){
                        Toaster.show(activityContext, "地址为空，请退出重新进入");
                        return;
                    }
                    startActivity(WebOfflineActivity.actionView(activityContext, h5Url));
                }
            }
        });
        // Routed to the activity's onClick, which checks the contract status before offering
        // termination.
        terminateContractView.setOnClickListener(this);
    }

    private void initView() {
        // Binds every view field; anything that touches these views must run after this method.
        backButton = findViewById(R.id.ivBack);
        closeButton = findViewById(R.id.icon_close);
        titleView = findViewById(R.id.tvTitle);
        functionView = findViewById(R.id.tvFunction);
        downloadFileView = findViewById(R.id.tv_download_file);
        emptyView = findViewById(R.id.empty_view_offline);
        progressBar = findViewById(R.id.pb_web_offline);
        webView = findViewById(R.id.web_offline);
        loadingLayout = findViewById(R.id.ll_loading);
        terminateContractView = findViewById(R.id.tv_terminate_contract);
        emptyView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        // The empty view's retry action reloads the current page.
        emptyView.setToDoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
    }
    /**
     * Set once in onCreate from EXTRA_ORDER_LUCKY_REPORT and read by the download button to pick
     * its path.
     */
    private int luckyReportType;

    @Subscribe
    public void contractEvent(MarketOrderEvent event) {
        if (event == null) return;
        loadChangeShipmentContract(orderNumber);
    }
}
