/*
 * Shows the captured tongue photo under a timed run of scanning messages while the same photo is
 * uploaded to Qiniu and then sent for analysis with calType 87. onCreate loads the cached item
 * config (or fetches it), then uploads right away if the intent brought a token and domain,
 * otherwise fetches a token first. When the upload completes, the processed image URL is stored,
 * uploadDone is set and requestData asks the server for a FaceResult. openResultPage then finds
 * config code 87 to build the H5 report URL, opens it, broadcasts TONGUE_FACE_ACTION and closes
 * this screen. Any failure along the upload path clears the flags and finishes.
 */
package com.dalberex.ssds.ui.ds.ui.tongue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.ImageConverterFactory;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.Calculate;
import com.dalberex.ssds.ui.ds.data.model.QiniuToken;
import com.dalberex.ssds.ui.ds.data.model.SingleUtilNew;
import com.dalberex.ssds.ui.ds.data.model.calNumberParams;
import com.dalberex.ssds.ui.ds.data.model.face.FaceResult;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.util.CountDownTimerUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 舌象分析
 */
public class TongueAnalysisActivity extends MainBaseActivity {

    private Toolbar toolbar;
    /**
     * Kept so the upload completion handler can show toasts against this activity.
     */
    private TongueAnalysisActivity currentActivity;
    private TongueAnalysisView tongueView;
    private TextView descText,subDescText;

    /**
     * Fixed file in the app's external pictures directory, read both for the on-screen image and
     * for the upload.
     */
    private File pictureFile;
    private CountDownTimerUtil countDownTimer;
    /**
     * Position in scanMessages of the message to show next; updateScanProgress advances it once
     * per call.
     */
    private int scanIndex = 0;
    private List<String> scanMessages;
    /**
     * Output of scaleImage for the view's measured size; only element 0 is ever shown.
     */
    private Bitmap[] faceBitmaps;
    private Calculate calculate;
    private Account account;
    private List<ConfigItem> configItems;

    /**
     * Set only after a successful upload with a non-empty key; cleared by resetAndFinish.
     */
    private boolean uploadDone = false;
    /**
     * Set once the last scan message has been shown; cleared by resetAndFinish.
     */
    private boolean analysisReady = false;

    /**
     * sanName comes from the intent; uploadToken and domain come from the intent or from
     * fetchQiniuToken; imageUrl is built in the upload callback.
     */
    private String sanName,uploadToken,domain,imageUrl;
    private int sanSex;

    /**
     * The returned intent carries no extras, so sanName is null, sanSex is 0 and onCreate takes
     * the token-fetch path.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, TongueAnalysisActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongue_analysis);

        pictureFile = new File(getExternalFilesDir(
                Environment.DIRECTORY_PICTURES), "picture.jpg");

        // A missing sex extra falls back to 0.
        sanName = getIntent().getStringExtra("EXTRA_TONGUE_SAN_NAME");
        sanSex = getIntent().getIntExtra("EXTRA_TONGUE_SAN_SEX",0);

        uploadToken = getIntent().getStringExtra("TOKEN");
        domain = getIntent().getStringExtra("DOMAIN");
        account = AccountCache.getInstance().getAccount();

        currentActivity = this;
        initView();

        // Runs before the upload starts; when nothing is cached, configItems is filled only after
        // the asynchronous fetch succeeds.
        loadSingleConfig();

        // Both values are needed to upload, so if either is missing a fresh token is fetched,
        // which supplies both.
        if(!TextUtils.isEmpty(uploadToken) && !TextUtils.isEmpty(domain)){
            startUpload();
        }else {
            fetchQiniuToken();
        }

        // Must follow initView, because initData uses tongueView and the description TextViews.
        initData();
        initEvent();

    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetAndFinish();
            }
        });
    }

    /**
     * Decodes the photo, rotates it by the degree reported for the file and shows it at once, then
     * rescales it to the view's size after layout and starts the scanning messages.
     */
    private void initData() {

        if (pictureFile == null) {
            return;
        }
        Bitmap decodedBitmap = BitmapFactory.decodeFile(pictureFile.getPath());
        int degree = ImageConverterFactory.getBitmapDegree(pictureFile.getPath());
        final Bitmap faceBitmap = ImageConverterFactory.rotateBitmapByDegree(decodedBitmap, degree);

        tongueView.setFaceAnalysisBitmap(faceBitmap);

        // Width and height are only known once layout is done, so scaling waits for the first
        // pre-draw; the listener removes itself so the scaling runs only once.
        tongueView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tongueView.getViewTreeObserver().removeOnPreDrawListener(this);

                int width = tongueView.getWidth();
                int height = tongueView.getHeight();
                faceBitmaps = ImageConverterFactory.scaleImage(faceBitmap, width, height);
                if (faceBitmaps != null &&
                        faceBitmaps[0] != null) {
                    tongueView.setFaceAnalysisBitmap(faceBitmaps[0]);
                }
                // Returning true lets the current frame draw.
                return true;
            }
        });

        // The order matters: updateScanProgress shows entry i as the main line and entry i+1 as
        // the subtitle.
        scanMessages = new ArrayList<>();
        scanMessages.add("正在扫描舌苔状态...");
        scanMessages.add("正在扫描舌体颜色...");
        scanMessages.add("正在扫描裂纹与齿痕...");
        scanMessages.add("正在扫描点刺状态...");
        scanMessages.add("正在生成健康报告...");

        updateScanProgress();
    }

    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        TextView centerTitle = findViewById(R.id.appToolbarTitle);
        tongueView = findViewById(R.id.tongue_analysis_view);

        descText = findViewById(R.id.tv_analysis_desc);
        subDescText = findViewById(R.id.tv_analysis_desc_sub);

        centerTitle.setText("上传舌象");
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);

    }

    /**
     * Both guards return silently and leave the screen open. This is called only from the upload
     * callback after uploadDone is set, so the flag check passes there.
     */
    private void requestData() {
        if (account == null) {
            return;
        }

        if (!(analysisReady || uploadDone)) {
            return;
        }
        calNumberParams params = new calNumberParams();
        params.userId = account.userId;
        // 87 is the same code openResultPage looks up in configItems to pick the report path.
        params.calType = 87;
        params.imgUrl = imageUrl;
        params.mediaId = "";
        params.name = sanName;
        params.sex = sanSex;

        new ProgressDialogTask<Void, Void, FaceResult>(getSupportFragmentManager(),
                null) {
            @Override
            public FaceResult doTask(Void... voids) throws Exception {
                return DsModel.model().getFace(params);
            }

            @Override
            public void onSuccess(FaceResult result) {
                super.onSuccess(result);
                // A null result returns here, so nothing is opened and the screen stays up.
                if (result == null) {
                    return;
                }
                calculate = result.aiCalInfoVo;
                openResultPage();
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                // A failed analysis shows the error and closes the screen.
                Toaster.show(TongueAnalysisActivity.this, ex, "");
                resetAndFinish();
            }
        }.executeOnDefaultThreadPool();

    }

    /**
     * Clears both progress flags before closing; the toolbar, the back key and every failure path
     * go through here.
     */
    private void resetAndFinish(){
        uploadDone = false;
        analysisReady = false;
        finish();
    }

    /**
     * Each timer is one-shot: when it finishes, updateScanProgress shows the next message and
     * starts a new timer. Calling stopTimer first keeps at most one timer alive.
     */
    private void startTimer() {
        stopTimer();
        countDownTimer = new CountDownTimerUtil(500, 1000);
        countDownTimer.start();

        countDownTimer.setOnCountDownTimerListener(new CountDownTimerUtil.OnCountDownTimerListener() {
            @Override
            public void onStartTick(long millisUntilFinished, String minutes, String second, String minSecond) {

            }

            @Override
            public void onTimerFinish() {
                stopTimer();

                updateScanProgress();
            }
        });

    }

    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Needs calculate and a logged-in account. calculate.id is passed as the article id, while
     * aiCalId fills both infoId and orderId in the URL.
     */
    private void openResultPage() {
        if (calculate == null) {
            return;
        }
        long id = calculate.id;
        String reportName = calculate.name;

        // Re-read from the cache rather than trusting the copy taken in onCreate; with no account,
        // the login screen opens and this screen stays.
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(LoginActivity.actionView(TongueAnalysisActivity.this));
            return;
        }

        String codeStr = "";
        // Uses the first item whose code is "87", parsing its value JSON as SingleUtilNew; that
        // name becomes the path segment, e.g. name "x" and aiCalId 12 give base +
        // "/ai/result/x?type=87&infoId=12&orderId=12".
        for (ConfigItem item : configItems != null ? configItems : new ArrayList<ConfigItem>()) {

            if (item.code.equals(87 + "")) {
                SingleUtilNew baziUtil = new Gson().fromJson(item.value, SingleUtilNew.class);
                codeStr = baziUtil.name;
                break;
            }

        }
        // No matching or named item means the config is unusable, so the user is told to restart
        // the app and the screen stays open.
        if (TextUtils.isEmpty(codeStr)) {
            Toaster.show(TongueAnalysisActivity.this, R.string.kill_app_reenter);
            return;
        }

        String url = Skeleton.component().appNavigator().getAppH5Url()
                + "/ai/result/" + codeStr + "?type=87"
                + "&infoId=" + calculate.aiCalId
                + "&orderId=" + calculate.aiCalId;

        startActivity(WebArticleActivity.actionView(TongueAnalysisActivity.this, id, url, reportName));

        // Lets receivers registered for TONGUE_FACE_ACTION know a tongue result (type 1) was
        // opened.
        Intent intent = new Intent();
        intent.putExtra("TONGUE_FACE_TYPE", 1);
        intent.setAction("TONGUE_FACE_ACTION");
        TongueAnalysisActivity.this.sendBroadcast(intent);

        finish();
    }

    /**
     * With five messages: call 1 shows message 0 and hides the subtitle; calls 2 to 4 show message
     * i with i+1 as the subtitle; call 5 shows message 4 and hides the subtitle. The scanIndex < 4
     * guard keeps get(scanIndex + 1) within bounds.
     */
    private void updateScanProgress() {
        if (scanIndex == 0) {
            descText.setText(scanMessages.get(scanIndex));
            subDescText.setVisibility(View.GONE);
        } else {
            descText.setText(scanMessages.get(scanIndex));
            if (scanIndex < 4) {
                subDescText.setText(scanMessages.get(scanIndex + 1));
                subDescText.setVisibility(View.VISIBLE);
            }else{
                subDescText.setVisibility(View.GONE);
            }
        }

        scanIndex++;
        // After the fifth call scanIndex is 5, which equals the list size, so no timer is started
        // and analysisReady is set.
        if (scanIndex < scanMessages.size()) {
            startTimer();
        } else {
            stopTimer();
            analysisReady = true;
        }
    }

    /**
     * Reads the config list from SettingsManager as JSON; when nothing is cached, it fetches the
     * list, and a successful fetch saves the JSON and calls this method again, which then takes
     * the parse branch.
     */
    private void loadSingleConfig(){
        String value = SettingsManager.getSingleConfig();
        if(TextUtils.isEmpty(value)){
            fetchDpMetas();
        }else {
            Type type = new TypeToken<List<ConfigItem>>(){}.getType();
            configItems = new Gson().fromJson(value,type);
        }
    }

    private void fetchDpMetas() {
        new ProgressDialogTask<Void,Void,SsdsConfig>(getSupportFragmentManager(),
                null){

            @Override
            public SsdsConfig doTask(Void... voids) throws Exception {
                return DsModel.model().getSsdsConfig("dp_metas");
            }

            @Override
            public void onSuccess(SsdsConfig ssdsConfig) {
                super.onSuccess(ssdsConfig);
                if(ssdsConfig == null)return;
                // Only a non-empty list is cached, so an empty response leaves configItems unset
                // and avoids calling this path again.
                if(ssdsConfig.dp_metas != null && ssdsConfig.dp_metas.size() > 0){
                    String json = new Gson().toJson(ssdsConfig.dp_metas);
                    SettingsManager.saveSingleConfig(json);
                    loadSingleConfig();
                }
            }

            @Override
            public void onException(Exception ex) {
                // Failures are swallowed, so configItems stays as it was.
                super.onException(ex);

            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Fetches a token and domain for the "by-fs" key; a null reply shows an error and closes the
     * screen, otherwise the upload starts with the new values.
     */
    private void fetchQiniuToken() {
        new ProgressDialogTask<Void,Void,QiniuToken>(getSupportFragmentManager(),
                null){

            @Override
            public QiniuToken doTask(Void... voids) throws Exception {
                return DsModel.model().getQiniuToken("by-fs");
            }

            @Override
            public void onSuccess(QiniuToken qiniuToken) {
                super.onSuccess(qiniuToken);
                if(qiniuToken == null){
                    Toaster.show(TongueAnalysisActivity.this,"数据分析失败，请重试！");
                    resetAndFinish();
                    return;
                }

                domain = qiniuToken.domain;
                uploadToken = qiniuToken.token;
                startUpload();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Closes the screen if there is no file or path; otherwise uploads from a File built from the
     * same path.
     */
    private void startUpload() {

        if(pictureFile == null){
            resetAndFinish();
            return;
        }

        String filePath = pictureFile.getPath();
        if(TextUtils.isEmpty(filePath)){
            Toaster.show(TongueAnalysisActivity.this,"上传图片失败，请重试！");
            resetAndFinish();
            return;
        }

        File file = new File(filePath);
        uploadFile(file);
    }

    /**
     * Needs an account because the userId goes into the object key; without one it returns and
     * nothing is uploaded. Uploads over HTTPS to fixed zone2, with a 10 s connect timeout, a 60 s
     * response timeout and no resume recorder.
     */
    private void uploadFile(File file) {
        if(account == null){
            return;
        }

        Configuration config = new Configuration.Builder()
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(60)
                .recorder(null)

                .recorder(null, null)
                .zone(FixedZone.zone2)
                .build();

        UploadManager uploadManager = new UploadManager(config,3);

        // Time-based keys keep uploads distinct, e.g. userId 42 at millis 1700000000000 gives
        // "android_42_1700000000000.jpg".
        String name = "android_"+account.userId+"_"+System.currentTimeMillis()+".jpg";

        uploadManager.put(file, name, uploadToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // A success needs both an OK response and a non-empty returned key; either
                        // failure shows a toast and closes the screen.
                        if(info.isOK()) {
                            if(TextUtils.isEmpty(key)){
                                Toasts.show(currentActivity,"上传图片失败，请重试！");
                                resetAndFinish();
                            }
                            else {
                                // The URL is domain + key followed by an image-processing query,
                                // so domain must already end in whatever separator the key needs.
                                imageUrl = domain+key+"?imageMogr2/auto-orient/thumbnail/!50p/format/jpg/blur/1x0/quality/50|imageslim";
                                Log.e("======",imageUrl);

                                uploadDone = true;
                                // uploadDone must be set first, or requestData returns early.
                                requestData();
                                Log.i("qiniu", "Upload Success");
                            }
                        } else {
                            Log.i("qiniu", "Upload Fail");
                            Toasts.show(currentActivity,"上传图片失败，请重试！");
                            resetAndFinish();

                        }

                    }
                }, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stopping the timer here keeps a pending finish callback from updating views after the
        // activity is destroyed.
        tongueView.destroyView();
        stopTimer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so that it goes through resetAndFinish, as the toolbar arrow
        // does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            resetAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
