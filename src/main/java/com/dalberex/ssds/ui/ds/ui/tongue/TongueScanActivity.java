/*
 * Runs a camera screen that captures a tongue photo and hands it on for analysis. onCreate reads
 * the name and sex extras, wires the views, checks camera permission (which leads to startCamera
 * and then bindCamera), registers a broadcast receiver and requests an upload token in the
 * background. A capture writes a JPEG to app storage on a single-thread executor, then on the UI
 * thread the image is decoded, rotated and scaled into tongueFaceView, and the camera panel is
 * swapped for a confirm panel. Confirming starts TongueAnalysisActivity with the user data and
 * token, and a one-second timer then restores the preview; a TONGUE_FACE_ACTION broadcast with
 * type 1 closes the screen.
 */
package com.dalberex.ssds.ui.ds.ui.tongue;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.extensions.HdrImageCaptureExtender;
import androidx.camera.extensions.ImageCaptureExtender;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.ImageConverterFactory;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.QiniuToken;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.partner.material.NetworkConnectedUtil;
import com.dalberex.ssds.ui.ds.util.CountDownTimerUtil;
import com.dalberex.ssds.ui.ds.util.Utils;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every button is dispatched by view id in one onClick; lens and flash state live in useBackCamera
 * and flashOn and take effect only when bindCamera rebuilds the use cases.
 */
public class TongueScanActivity extends MainBaseActivity implements View.OnClickListener {

    /**
     * The same code is used by the direct request and by the dialog fragment, so
     * onRequestPermissionsResult recognizes both.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 1;
    private static final String DIALOG_TAG = "dialog";

    private Toolbar toolbar;
    private ImageView flashButton;
    private TextView takePhotoText;
    private ImageView takePictureIcon;
    private TextView switchCameraText;
    private TextView uploadText;
    private TextView retakeText;
    private ConstraintLayout cameraLayout;
    private ConstraintLayout takeLayout;
    private PreviewView previewView;
    private TongueFaceView tongueFaceView;
    private TongueFaceReceiver receiver;
    /**
     * Replaced on every bindCamera call, so takePhoto always captures with the current lens and
     * flash mode.
     */
    private ImageCapture imageCapture;
    /**
     * Set asynchronously by startCamera and null until that future completes; bindCamera does
     * nothing while it is null.
     */
    private ProcessCameraProvider cameraProvider;
    /**
     * Single background thread on which CameraX delivers capture callbacks; shut down in
     * onDestroy.
     */
    private ExecutorService executor;
    /**
     * Non-null only while the post-upload countdown is running.
     */
    private CountDownTimerUtil timer;
    
    /**
     * False by default, so the first bind uses the front lens.
     */
    private boolean useBackCamera;
    private boolean flashOn;
    private String userName;
    private int sex;
    /**
     * Filled by loadQiniuToken; they stay null if that request has not finished or returned null,
     * and are passed as they are to the analysis screen.
     */
    private String token;
    private String domain;
    /**
     * Always equal to this; used inside anonymous classes, where this refers to the inner object.
     */
    private TongueScanActivity activity;

    /**
     * Callers add EXTRA_TONGUE_SAN_NAME and EXTRA_TONGUE_SAN_SEX, which onCreate reads with
     * defaults of null and 0.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, TongueScanActivity.class);
    }

    /**
     * All buttons share this activity as their listener and are told apart by id in onClick; must
     * run after initView, or the view fields are still null.
     */
    private void initEvent() {
        takePhotoText.setOnClickListener(this);
        takePictureIcon.setOnClickListener(this);
        switchCameraText.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        uploadText.setOnClickListener(this);
        retakeText.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Lets another screen close this one by broadcasting TONGUE_FACE_ACTION; the registration is
     * paired with unregisterReceiver in onDestroy.
     */
    private void initReceiver() {
        receiver = new TongueFaceReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("TONGUE_FACE_ACTION");
        registerReceiver(receiver, intentFilter);
    }

    /**
     * Must run before anything that reads the view fields; it also creates the capture executor.
     */
    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        TextView toolbarTitle = findViewById(R.id.appToolbarTitle);
        flashButton = findViewById(R.id.appToolbarFunc);
        takePhotoText = findViewById(R.id.tv_take_photo);
        takePictureIcon = findViewById(R.id.icon_take_picture);
        switchCameraText = findViewById(R.id.tv_switch_camera);
        uploadText = findViewById(R.id.tv_determine_upload);
        retakeText = findViewById(R.id.tv_re_take_pictures);
        cameraLayout = findViewById(R.id.constrain_camera);
        takeLayout = findViewById(R.id.constrain_take);
        previewView = findViewById(R.id.previewView);
        tongueFaceView = findViewById(R.id.tongue_face_view);

        toolbarTitle.setText("上传舌象");
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        flashButton.setImageResource(R.drawable.common_icon_light_off);
        executor = Executors.newSingleThreadExecutor();
        // Putting the overlay surface on top with a translucent format lets it draw over the
        // camera preview.
        tongueFaceView.setZOrderOnTop(true);
        tongueFaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    /**
     * Rebuilds preview, analysis and capture use cases from the current useBackCamera and flashOn;
     * called on first start and after every lens switch or flash toggle, and does nothing until
     * cameraProvider is set.
     */
    private void bindCamera() {
        if (cameraProvider == null) {
            return;
        }
        Preview preview = new Preview.Builder().build();

        CameraSelector cameraSelector;
        if (useBackCamera) {
            cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
        } else {
            cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build();
        }

        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().build();

        ImageCapture.Builder builder = new ImageCapture.Builder();
        // The extender configures the builder, so it has to be applied before build(); HDR is
        // enabled only when the selected lens reports support for it.
        ImageCaptureExtender hdrImageCaptureExtender = HdrImageCaptureExtender.create(builder);

        if (hdrImageCaptureExtender.isExtensionAvailable(cameraSelector)) {
            hdrImageCaptureExtender.enableExtension(cameraSelector);
        }

        // Rotation comes from the current display so the saved JPEG records its orientation, which
        // takePhoto later reads back with getBitmapDegree.
        imageCapture = builder.setTargetRotation(getWindowManager().getDefaultDisplay().getRotation()).build();

        if (flashOn) {
            imageCapture.setFlashMode(ImageCapture.FLASH_MODE_ON);
        } else {
            imageCapture.setFlashMode(ImageCapture.FLASH_MODE_OFF);
        }
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        // Unbinding first releases the previous use cases so a rebind with another lens does not
        // conflict; bindToLifecycle then starts and stops the camera with this activity.
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis);
    }

    /**
     * Three outcomes: already granted starts the camera; a previously declined permission shows an
     * explanation dialog whose OK button requests it; otherwise it is requested directly. Request
     * results arrive in onRequestPermissionsResult.
     */
    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            ConfirmationDialogFragment
                    .newInstance(R.string.camera_permission_confirmation,
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_CODE_CAMERA_PERMISSION,
                            R.string.camera_permission_not_granted)
                    .show(getSupportFragmentManager(), DIALOG_TAG);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA_PERMISSION);
        }
    }

    /**
     * Returns to capture mode by showing the preview and camera controls and hiding the confirm
     * panel; used by retake, by a capture error and by the end of the timer.
     */
    private void showPreview() {
        previewView.setVisibility(View.VISIBLE);
        takeLayout.setVisibility(View.GONE);
        cameraLayout.setVisibility(View.VISIBLE);
        tongueFaceView.issPauseAnimation(true);
    }

    /**
     * 获取域名配置并保存
     */
    private void loadDomainConfig() {
        new ProgressDialogTask<Void, Void, SsdsConfig>(getSupportFragmentManager(), null) {
            @Override
            public SsdsConfig doTask(Void... params) throws Exception {
                return DsModel.model().getSsdsConfig("domains");
            }

            @Override
            public void onSuccess(SsdsConfig ssdsConfig) {
                super.onSuccess(ssdsConfig);
                // Codes are tested in order, the first two by exact match and the last two by
                // suffix, so each item is saved at most once; the explanation page opens only when
                // at least one domain item arrived.
                if (ssdsConfig != null) {
                    List<ConfigItem> domains = ssdsConfig.domains;
                    if (domains != null && domains.size() > 0) {
                        for (ConfigItem configItem : ssdsConfig.domains) {
                            if (configItem.code.equals("h5_uclmt")) {
                                SettingsManager.saveH5Uclmt(configItem.value);
                            } else if (configItem.code.equals("appcs_baiee")) {
                                SettingsManager.saveSingleUrl(configItem.value);
                            } else if (configItem.code.endsWith("dp_proxy")) {
                                SettingsManager.saveDpProxyRul(configItem.value);
                            } else if (configItem.code.endsWith("wg")) {
                                SettingsManager.saveWgDomain(configItem.value);
                            }
                        }
                        //打开舌象上传说明
                        openUploadExplain();
                    }
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
            }
        }.executeOnDefaultThreadPool();
    }

    private void loadQiniuToken() {
        // The token is only stored, and nothing waits for it, so pressing upload before this
        // finishes sends null token and domain.
        new ProgressDialogTask<Void, Void, QiniuToken>(getSupportFragmentManager(), null) {
            @Override
            public QiniuToken doTask(Void... params) throws Exception {
                return DsModel.model().getQiniuToken("by-fs");
            }

            @Override
            public void onSuccess(QiniuToken qiniuToken) {
                super.onSuccess(qiniuToken);
                if (qiniuToken != null) {
                    token = qiniuToken.token;
                    domain = qiniuToken.domain;
                }
            }
        }.executeOnDefaultThreadPool();
    }

    private void startCamera() {
        // The listener runs on the main executor, so bindCamera touches views and the lifecycle on
        // the UI thread; failures are only printed, which leaves cameraProvider null.
        final ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        future.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    cameraProvider = future.get();
                    bindCamera();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void openUploadExplain() {
        // Appends a fixed path to the app's H5 base URL taken from the navigator.
        String url = Skeleton.component().appNavigator().getAppH5Url() + "/ai/sz/szUploadExplain";
        startActivity(WebArticleActivity.actionView(activity, url));
    }

    private void startTimer() {
        // Cancelling first means repeated uploads never leave two timers running; a 1000 ms total
        // with a 1000 ms interval finishes about one second after start.
        stopTimer();
        timer = new CountDownTimerUtil(1000, 1000);
        timer.start();
        timer.setOnCountDownTimerListener(new CountDownTimerUtil.OnCountDownTimerListener() {
            @Override
            public void onTimerFinish() {
                // Clears the field and restores capture mode, so on returning from the analysis
                // screen the camera is shown again.
                stopTimer();
                showPreview();
            }

            @Override
            public void onStartTick(long startTick, String ticks, String minutes, String hours) {

            }
        });
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void takePhoto() {
        // Window size is read before the asynchronous capture so the scaling in the callback uses
        // these same values.
        final int windowWidth = Utils.getWindowWidth(activity);
        final int windowHeight = Utils.getWindowHeight(activity);
        // Fixed file name, so each capture overwrites the previous one.
        final File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "picture.jpg");
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(file).build();
        if (imageCapture == null) {
            CommonDialogUtils.hideLoading();
            return;
        }
        // CameraX calls these callbacks on executor, not on the UI thread.
        imageCapture.takePicture(outputFileOptions, executor, new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                exception.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonDialogUtils.hideLoading();
                        showPreview();
                    }
                });
            }

            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                // Decoding and every view change below run on the UI thread through runOnUiThread.
                runOnUiThread(new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Reopens the same path the capture just wrote.
                        File imageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "picture.jpg");
                        if (imageFile.exists()) {
                            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
                            // The rotation angle read from the saved file's EXIF data turns the
                            // bitmap upright before it is shown.
                            int bitmapDegree = ImageConverterFactory.getBitmapDegree(imageFile.getPath());
                            final Bitmap bitmap1 = ImageConverterFactory.rotateBitmapByDegree(bitmap, bitmapDegree);
                            if (bitmap1 != null) {
                                // The unscaled bitmap is shown first and the panels are swapped;
                                // final scaling waits for the pre-draw pass so the new layout is
                                // measured.
                                tongueFaceView.issPauseAnimation(false);
                                tongueFaceView.setFaceBitmap(bitmap1);

                                CommonDialogUtils.hideLoading();
                                takeLayout.setVisibility(View.VISIBLE);
                                cameraLayout.setVisibility(View.GONE);
                                previewView.setVisibility(View.GONE);

                                tongueFaceView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                                    @Override
                                    public boolean onPreDraw() {
                                        // Removing the listener first makes this a one-shot hook;
                                        // returning true lets the frame draw.
                                        tongueFaceView.getViewTreeObserver().removeOnPreDrawListener(this);
                                        int bitmapHeight;
                                        //缩放图片
                                        if (bitmap1.getWidth() > windowWidth) {
                                            float multiple = (float) bitmap1.getWidth() / (float) windowWidth;
                                            bitmapHeight = (int) (bitmap1.getHeight() / multiple);
                                        } else {
                                            float multiple = (float) windowWidth / (float) bitmap1.getWidth();
                                            bitmapHeight = (int) (bitmap1.getHeight() * multiple);
                                        }

                                        int statusBarHeight = AndroidUtils.getStateBarHeight(activity);
                                        // Toolbar height is taken as a fixed 48dp converted to
                                        // pixels.
                                        int toolbarHeight = (int) AndroidUtils.dp2px(activity, 48);

                                        //Bitmap[]：第一个就是最新的Bitmap
                                        final Bitmap[] bitmap2 = ImageConverterFactory.scaleImage(bitmap1, windowWidth, bitmapHeight);
                                        if (bitmap2 != null && bitmap2[0] != null) {
                                            tongueFaceView.setFaceBitmap(bitmap2[0]);

                                            // The confirm panel gets the vertical space left below
                                            // the image: window 1600, status bar 72, toolbar 144
                                            // (48dp at density 3) and image 960 leave 424.
                                            int takeLayHeight = windowHeight - statusBarHeight - toolbarHeight - bitmap2[0].getHeight();
                                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) takeLayout.getLayoutParams();
                                            layoutParams.height = takeLayHeight;
                                            takeLayout.setLayoutParams(layoutParams);
                                        }
                                        return true;
                                    }
                                });
                            }
                        }
                    }
                }));
            }
        });
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.icon_take_picture) {
            // This loading dialog is hidden in takePhoto once the decoded bitmap is shown, or when
            // there is no capture or it fails.
            CommonDialogUtils.showLoading(this, "拍照中，请勿随意移动...");
            takePhoto();

        } else if (resId == R.id.tv_switch_camera) {
            // Lens and flash changes take effect only through the full rebind.
            useBackCamera = !useBackCamera;
            bindCamera();

        } else if (resId == R.id.appToolbarFunc) {
            flashOn = !flashOn;
            flashButton.setImageResource(flashOn ? R.drawable.common_icon_light_on : R.drawable.common_icon_light_off);
            bindCamera();
        } else if (resId == R.id.tv_take_photo) {
            openUploadExplain();

        } else if (resId == R.id.tv_determine_upload) {
            // Connectivity is checked before leaving; token and domain may still be null here.
            if (NetworkConnectedUtil.isNetworkConnected(activity)) {
                Intent intent = TongueAnalysisActivity.actionView(activity);
                intent.putExtra("EXTRA_TONGUE_SAN_NAME", userName);
                intent.putExtra("EXTRA_TONGUE_SAN_SEX", sex);
                intent.putExtra("TOKEN", token);
                intent.putExtra("DOMAIN", domain);
                startActivity(intent);
                // The timer brings back the preview about one second after the analysis screen is
                // launched.
                startTimer();
            } else {
                Toaster.show(activity, "当前无网络，请重试！！！");
            }

        } else if (resId == R.id.tv_re_take_pictures) {
            showPreview();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongue_scan);

        // Defaults are null and 0 when the caller sent no extras.
        userName = getIntent().getStringExtra("EXTRA_TONGUE_SAN_NAME");
        sex = getIntent().getIntExtra("EXTRA_TONGUE_SAN_SEX",0);
        
        activity = this;
        
        initView();

        // initView has to come first, because startCamera binds the preview to previewView.
        checkCameraPermission();

        initReceiver();

        loadQiniuToken();

        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the overlay; unregistering matches initReceiver.
        if (tongueFaceView != null) {
            tongueFaceView.destroyView();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

        if (executor != null) {
            // shutdown lets a pending capture task finish but accepts no new ones; the field is
            // then cleared.
            executor.shutdown();
            executor = null;
        }

        // Cancelling here keeps the timer from calling showPreview after the activity is
        // destroyed.
        stopTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles both the direct request and the one sent from the dialog, since both use this
        // code; only one permission is requested, so any other result count is thrown as an error.
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            if (permissions.length != 1 || grantResults.length != 1) {
                throw new RuntimeException("Error on requesting camera permission.");
            }
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Denial only shows a toast, and the camera stays unbound.
                Toast.makeText(this, R.string.camera_permission_not_granted, Toast.LENGTH_SHORT).show();
            } else {
                startCamera();
            }
        }
    }

    /**
     * Shows OK/Cancel confirmation dialog about camera permission.
     */
    public static class ConfirmationDialogFragment extends DialogFragment {

        /**
         * Keys into the arguments bundle, which the framework keeps when it recreates the
         * fragment.
         */
        private static final String MESSAGE_KEY = "message";
        private static final String PERMISSIONS_KEY = "permissions";
        private static final String REQUEST_CODE_KEY = "request_code";
        private static final String NOT_GRANTED_MESSAGE_KEY = "not_granted_message";

        // 创建对话框
        public static ConfirmationDialogFragment newInstance(@StringRes int message,
                                                             String[] permissions, int requestCode,
                                                             @StringRes int notGrantedMessage) {
            // Values go into arguments rather than fields so the dialog can be rebuilt after a
            // configuration change.
            ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
            Bundle args = new Bundle();
            args.putInt(MESSAGE_KEY, message);
            args.putStringArray(PERMISSIONS_KEY, permissions);
            args.putInt(REQUEST_CODE_KEY, requestCode);
            args.putInt(NOT_GRANTED_MESSAGE_KEY, notGrantedMessage);
            dialog.setArguments(args);
            return dialog;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Assumes the fragment was created through newInstance, which sets these arguments.
            final Bundle args = getArguments();
            return new AlertDialog.Builder(getActivity())
                    .setMessage(args.getInt(MESSAGE_KEY))
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {// 确定按钮“Ok”的监听事件
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request result goes to the hosting activity's
                            // onRequestPermissionsResult; a bundle without the array throws.
                            String[] permissions = args.getStringArray(PERMISSIONS_KEY);
                            if (permissions == null) {
                                throw new IllegalArgumentException();
                            }
                            ActivityCompat.requestPermissions(getActivity(), permissions, args.getInt(REQUEST_CODE_KEY));// 申请权限
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() { // 取消按钮“Cancel”的监听事件
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only shows a toast; no permission request is made and the
                            // camera stays off.
                            Toast.makeText(getActivity(),
                                    args.getInt(NOT_GRANTED_MESSAGE_KEY),
                                    Toast.LENGTH_SHORT).show();
                        }
                    })// 创建并返回对话框
                    .create();
        }
    }

    /**
     * Non-static inner class so it can call finish on the enclosing activity.
     */
    public class TongueFaceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals("TONGUE_FACE_ACTION")) {
                // Missing type defaults to 0; only type 1 closes the screen, and other values are
                // ignored.
                int type = intent.getIntExtra("TONGUE_FACE_TYPE", 0);
                if (type == 1) {
                    //退出界面
                    finish();
                }
            }
        }
    }
}
