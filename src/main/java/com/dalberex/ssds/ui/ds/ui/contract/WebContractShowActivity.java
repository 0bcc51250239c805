/*
 * Shows one contract page in a WebView and finishes once that page navigates to a contract-list
 * address. It also posts a ContractEvent on the UI bus, which makes every instance that receives
 * it close. When the page's file input asks for a file, the chooser callback is stored in
 * fileCallback. It is then answered once from the camera, gallery or video result in
 * onActivityResult, or with an empty array on cancel, and cleared. A confirm button and a cancel
 * button call the model with the contract id from the launching intent. The cancel button is only
 * shown five seconds after a signing page finishes loading, and only for status 2. The activity
 * registers on the UI bus in onCreate and unregisters in onDestroy.
 */
package com.dalberex.ssds.ui.ds.ui.contract;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.dialog.SelectDialog;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.FileFactory;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.MyWebView;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.event.AccountMessage;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.event.ContractEvent;
import com.dalberex.ssds.ui.ds.imageloader.GlideImageLoader;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebOfflineActivity;
import com.dalberex.ssds.ui.ds.util.CountDownTimerUtil;
import com.dalberex.ssds.ui.ds.util.WebViewConfigUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WebContractShowActivity extends MainBaseActivity {
    // ========================REQUEST CODE====================================
    private static final int REQUEST_CODE_IMAGE_GRID = 100;

    private static final int REQUEST_CODE_CAMERA = 0x11;

    private static final int REQUEST_CODE_VIDEO = 0x12;

    private static final int REQUEST_CODE_REFRESH_ACCOUNT = 0x13;
    /**
     * Max images picked per request; applied both in configureImagePicker and again before each
     * gallery launch.
     */
    private int selectLimit = 9;

    private String savedText;
    private WebContractShowActivity activity;
    private LinearLayout contentLayout;
    private ImageView backButton, closeButton;
    private MyWebView webView;
    private ProgressBar progressBar;
    private EmptyView emptyView;
    /**
     * Pending answer for the page's file input, set in onShowFileChooser. Each path that answers
     * it sets it back to null so that one request is never answered twice.
     */
    private ValueCallback<Uri[]> fileCallback;
    private Account account;
    private String url;
    /**
     * Target of the last camera capture, returned when the camera reports success without a result
     * URI.
     */
    private Uri cameraUri;
    /**
     * Read from EXTRA_STATUS, default 0; only the value 2 lets the cancel-contract button appear.
     */
    private int status;
    private TextView confirmButton, cancelContractButton;
    private CountDownTimerUtil timer;
    private long contractId;

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA) {
            Uri[] results = null;
            // On a non-OK camera result, results stays null and is passed to the callback as is.
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    // If there is not data, then we may have taken a photo
                    results = new Uri[]{cameraUri};
                } else {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();

                    // The clip-data list is built first, but a non-null data string replaces it
                    // with a single URI. cameraUri is the fallback only when neither exists.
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

                    if (results == null) {
                        results = new Uri[]{cameraUri};
                    }
                }
            }
            fileCallback.onReceiveValue(results);
            fileCallback = null;
        } else if (data != null && requestCode == REQUEST_CODE_IMAGE_GRID) {
            //添加图片返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            Uri[] results = new Uri[images.size()];
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    Uri uri = Uri.fromFile(new File(images.get(i).path));
                    results[i] = uri;
                }
            }
            fileCallback.onReceiveValue(results);
            fileCallback = null;

        } else if (requestCode == REQUEST_CODE_VIDEO) {
            Uri videoUri = null;
            //uri 回传视频地址
            if (data != null) {
                videoUri = data.getData(); //is file that has been created by this intent
            }
            // Any non-OK result discards the URI, so a cancelled recording answers with an empty
            // array instead of a partial file.
            if (resultCode != Activity.RESULT_OK) {
                videoUri = null; //make sure that if user did not captured anything, the result is empty
            }

            if (fileCallback != null) {
                if (resultCode == Activity.RESULT_OK) {
                    fileCallback.onReceiveValue(new Uri[]{videoUri});
                } else {
                    fileCallback.onReceiveValue(new Uri[]{}); //user canceled, the result is empty
                }
                fileCallback = null;
            }

        } else if (requestCode == REQUEST_CODE_REFRESH_ACCOUNT) {
            // Re-reads the cached account and loads the original URL again, so the page starts
            // over with the current login.
            account = AccountCache.getInstance().getAccount();
            webView.loadUrl(url);
        } else {
            // nothing received
            cancelFileChooser();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: activity must be set before setupWebView, which passes it to the bridge
        // and settings. initView must run first so that webView, progressBar and the buttons exist
        // before the page starts loading.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_show);
        DsModel.uiBus().register(this);

        account = AccountCache.getInstance().getAccount();
        // Missing extras give a null url, status 0 and contract id 0; the url is loaded as given.
        url = getIntent().getStringExtra("EXTRA_OFFLINE_PARAMS");
        status = getIntent().getIntExtra("EXTRA_STATUS", 0);
        contractId = getIntent().getLongExtra("CONTRACT_ID", 0);

        activity = this;

        initView();

        setupWebView();

        configureImagePicker();

        initEvent();

        webView.setActivity(activity);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Tears down the WebView before super.onDestroy, and cancels the timer so
            // onTimerFinish cannot touch the button after destruction.
            webView.destroys();
            webView = null;
        }
        stopTimer();
        super.onDestroy();
        DsModel.uiBus().unregister(this);
    }

    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * 触发个人信息（token和userId）到web
     */
    @Subscribe
    public void onEventAccountMessage(AccountMessage event) {
        if (event == null) {
            return;
        }
        if (!url.startsWith(SettingsManager.getH5Uclmt())) {
            String saveStr = event.token + "," + event.userId;
            webView.loadUrl("javascript:saveData(" + "\"" + saveStr + "\"" + ")");
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back is always consumed: it steps back in the WebView history and closes the activity
        // only when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Subscribe
    public void contractEvent(ContractEvent event) {
        if (event == null) {
            return;
        }
        finish();
    }

    public class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void initOffLineWebView(String bundle) {

        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // Drawing cache is turned off and the bridge is added before the first load, so the page
        // can see "android" as soon as its scripts run.
        registerForContextMenu(webView);
        webView.setDrawingCacheEnabled(false);
        webView.addJavascriptInterface(new JsBridge(activity), "android");

        webView.setWebViewClient(webViewClient);

        // Settings
        WebViewConfigUtil.setWebDefaultSetting(activity, webView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Page requests for device resources such as camera or microphone are handed to
                // WebArticleActivity.askPermission, which decides whether to grant them.
                WebArticleActivity.askPermission(activity, request);
            }

            /**
             * 获取进度条进度
             * 可以使用该进度改变进度条的进度
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度
                }
                progressBar.setProgress(newProgress);//设置进度值
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                fileCallback = filePathCallback;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                if (TextUtils.isEmpty(acceptTypes[0])) {
                    return false;
                }

                if ("image/*".equals(acceptTypes[0])) {
                    showMediaChooser();
                } else if ("video/*".equals(acceptTypes[0])) {
                    startVideoCapture();
                } else {
                    cancelFileChooser();
                }
                return true;
            }

        });

        // Load URL
        webView.loadUrl(url);

    }

    private void startVideoCapture() {
        // Quality 1 asks the camera app for high quality, and the duration limit is given in
        // seconds, so recordings stop at 10 seconds.
        Intent videoCapture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        videoCapture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        videoCapture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(videoCapture, REQUEST_CODE_VIDEO);
    }

    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every page load so the cancel button is recomputed for the new URL.
            Log.e("========", "url： " + url);
            //界面返回需要
            scheduleButtonRefresh(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Reaching a contract-list address means the flow is over, so the activity closes
            // before that page is shown.
            if (!TextUtils.isEmpty(url) && isContractListUrl(url)) {
                postEventAndFinish();
                return;
            }
            emptyView.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }


        // 证书校验失败时不继续加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Requests the page's close link through the bc-app-wy scheme by finishing the
            // activity. The return value still comes from the default client, so this method does
            // not mark the load as handled.
            if (view == null || TextUtils.isEmpty(url)) {
                return false;
            }

            if (url.contains("bc-app-wy://wanyan/closePage")) {
                finish();
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    private void postEventAndFinish() {
        // ContractEvent(1) is posted to the UI bus so that other subscribers, such as other
        // instances of this screen, close too.
        DsModel.model().postToUi(new ContractEvent(1));
        finish();
    }

    private boolean isContractListUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Plain substring checks anywhere in the URL: ".../contract/index?id=5" matches, but
        // ".../contract/detail" does not.
        return (url.contains("/mall/fdd/route/enterpriseDs")
                || url.contains("/contract/authenticationList")
                || url.contains("/contract/index"));
    }

    private void cancelFileChooser() {
        // An empty array tells the WebView that no file was chosen; the null check makes a second
        // call harmless.
        if (fileCallback != null) {
            fileCallback.onReceiveValue(new Uri[0]);
        }
        fileCallback = null;
    }

    private void openImageGrid() {
        // The limit is set on the shared ImagePicker instance again right before launch, not only
        // once in onCreate.
        ImagePicker.getInstance().setSelectLimit(selectLimit);
        Intent intent = new Intent(activity, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_IMAGE_GRID);
    }

    private SelectDialog showSelectDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // Not cancelable, so back or an outside tap cannot close it. The dialog's own cancel
        // button is the way out, and its listener answers the pending chooser. The dialog is not
        // shown once the activity is finishing.
        dialog.setCancelable(false);
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.setCancelListener(new SelectDialog.SelectDialogCancelListener() {
            @Override
            public void onCancelClick(View v) {
                cancelFileChooser();
            }
        });
        return dialog;
    }

    private void showCancelContractDialog() {
        // Only the positive button does anything; it starts the invalidation request.
        CommonDialogUtils.showCommonDialog(activity, "您确认作废此份合同？", "", "取消", "确定", new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                invalidateContract();
            }

            @Override
            public void clickNegative() {
            }
        });
    }

    private void showMediaChooser() {
        List<String> names = new ArrayList<>();
        names.add(getResources().getString(R.string.take_photo));
        names.add(getResources().getString(R.string.select_from_depot));
        showSelectDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of names: 0 is take photo and 1 is the gallery.
                switch (position) {
                    case 0:
                        takePhoto();
                        break;
                    case 1:
                        openImageGrid();
                        break;
                }
            }
        }, names);
    }

    private void scheduleButtonRefresh(final String url) {
        // Hides the button right away and replaces any running timer, so quick page changes leave
        // only the last URL's check. When the timer finishes, status 2 with a URL containing
        // "/mesign/sign" or "/mesign/tosign" shows the button. Status 2 on any other URL, or any
        // other status, keeps it hidden.
        cancelContractButton.setVisibility(View.GONE);
        stopTimer();
        timer = new CountDownTimerUtil(5 * 1000, 1000);
        timer.start();
        timer.setOnCountDownTimerListener(new CountDownTimerUtil.OnCountDownTimerListener() {
            @Override
            public void onStartTick(long millisUntilFinished, String noOffsetTimeStr, String days, String timeStr) {

            }

            @Override
            public void onTimerFinish() {
                cancelContractButton.setVisibility(status == 2 && (url.contains("/mesign/sign") || url.contains("/mesign/tosign")) ? View.VISIBLE : View.GONE);
                stopTimer();
            }
        });
    }


    private void takePhoto() {
        // With no storage path from FileFactory, nothing is launched and the method returns early.
        String filePath = FileFactory.getPath();
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // Named by the current time in milliseconds, for example 1700000000000.jpg, so each
        // capture gets a new file.
        File takePhotoFile = new File(filePath + "/" + System.currentTimeMillis() + ".jpg");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            cameraUri = FileProvider.getUriForFile(activity, getPackageName() + ".fileprovider", takePhotoFile);
        } else {
            cameraUri = Uri.fromFile(takePhotoFile);
        }

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app needs write permission on the content URI to save the photo into it.
        takePhotoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(takePhotoIntent, REQUEST_CODE_CAMERA);
    }

    private void initEvent() {
        // Close always finishes the activity, while back first walks the WebView history.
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
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmContract();
            }
        });
        cancelContractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelContractDialog();
            }
        });
    }

    private void initView() {
        backButton = findViewById(R.id.ivBack);
        closeButton = findViewById(R.id.icon_close);
        emptyView = findViewById(R.id.empty_view_offline);
        progressBar = findViewById(R.id.pb_web_offline);
        webView = findViewById(R.id.web_offline);
        contentLayout = findViewById(R.id.ll_layout);
        confirmButton = findViewById(R.id.tv_confirm);
        cancelContractButton = findViewById(R.id.tv_cancel_contract);

        emptyView.setVisibility(View.GONE);
        emptyView.setToDoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * 确认合同，并打开返回的链接
     */
    private void confirmContract() {
        // The model's confirmContract is called with contractId while a loading indicator shows. A
        // non-empty returned string is opened as a URL in WebOfflineActivity, an empty one does
        // nothing, and an exception becomes a toast.
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex);
            }

            @Override
            public String doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().confirmContract(contractId);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                startActivity(WebOfflineActivity.actionView(activity, result));
            }
        }.executeOnDefaultThreadPool();
    }

    private void invalidateContract() {
        // Finishes only when the model returns Boolean TRUE; false or null leaves the page open
        // with no message, and exceptions are shown as a toast.
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex);
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().invalidContract(contractId);
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                if (result != null && result) {
                    Toaster.show(activity, "取消合同成功~");
                    activity.finish();
                }
            }
        }.executeOnDefaultThreadPool();
    }

    public static Intent actionView(Context context, long contractId, String url, int status) {
        // The extra keys here must match the ones onCreate reads, or the screen gets null url,
        // status 0 and contract id 0.
        Intent intent = new Intent(context, WebContractShowActivity.class);
        intent.putExtra("CONTRACT_ID", contractId);
        intent.putExtra("EXTRA_OFFLINE_PARAMS", url);
        intent.putExtra("EXTRA_STATUS", status);
        return intent;
    }

    private void configureImagePicker() {
        // Sets up the shared picker for multi-select of up to selectLimit images, with no camera
        // tile in the grid and cropping turned off.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //图片加载
        imagePicker.setShowCamera(false);  //显示相机
        imagePicker.setMultiMode(true);    //多选
        imagePicker.setCrop(false);        //裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(selectLimit);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }
}
