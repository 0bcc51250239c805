/*
 * Screen that uploads a face photo, has it analysed remotely, then shows the analysis over the
 * photo step by step. Control runs as a chain: onCreate checks login, then either uses an upload
 * token and domain passed in the intent or fetches them. It then uploads the picture, builds
 * imageUrl from the returned key and requests the analysis, parsing its faceData JSON. Finally it
 * downloads the processed image into faceView. Bus events drive setFaceText per animation step and
 * open the web result page. The fields carry state between these asynchronous callbacks, so each
 * step relies on the previous one having stored its value.
 */
package com.dalberex.ssds.ui.ds.ui.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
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
import com.dalberex.ssds.ui.ds.data.model.face.Eyebrow;
import com.dalberex.ssds.ui.ds.data.model.face.Eyes;
import com.dalberex.ssds.ui.ds.data.model.face.FaceData;
import com.dalberex.ssds.ui.ds.data.model.face.FaceResult;
import com.dalberex.ssds.ui.ds.data.model.face.FiveEye;
import com.dalberex.ssds.ui.ds.data.model.face.Mouth;
import com.dalberex.ssds.ui.ds.data.model.face.Nose;
import com.dalberex.ssds.ui.ds.event.UpdateFaceResultViewEvent;
import com.dalberex.ssds.ui.ds.event.UpdateFaceTextEvent;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;

public class AnalysisActivity extends AppCompatActivity {
    private Handler handler;
    /**
     * Receives the downloaded bitmap together with faceData once both are available.
     */
    private FaceView faceView;
    private TextView faceValueText1;
    private TextView faceValueText2;
    private TextView faceValueText3;
    /**
     * Container for the three value texts; shown, refilled and re-animated on each progress step,
     * hidden on step 8.
     */
    private LinearLayout faceDataLayout;

    /**
     * Read in onCreate before anything else because its userId goes into the upload key and the
     * analysis request; refreshed in showResultPage.
     */
    private Account account;
    /**
     * Parsed config list, searched by getSingleUtilNew for the entry whose code is "84"; stays
     * null until cached or fetched config exists.
     */
    private List<ConfigItem> configItems;

    /**
     * Set only after a successful analysis; showResultPage does nothing while it is null.
     */
    private Calculate aiCalInfo;
    /**
     * Set by loadFaceData or requestData and read by loadImageAsync and setFaceText, which both
     * skip their work while it is null.
     */
    private FaceData faceData;

    /**
     * Becomes visible only after the image load attempt finishes.
     */
    private TextView jumpText;

    /**
     * Upload token and URL prefix, taken from the intent or from fetchQiniuToken; both must be set
     * before uploadFile runs.
     */
    private String token;
    private String domain;
    /**
     * Address of the processed uploaded image; used both for the analysis request and for
     * downloading the bitmap.
     */
    private String imageUrl;

    /**
     * Built once in initView and reused for every step animation of faceDataLayout.
     */
    private AnimationSet animationSet;

    /**
     * Alternative path that asks the server for FaceData by imageUrl directly; on a non-null
     * result it stores it and continues with the image download, on null it stops silently.
     */
    private void loadFaceData() {
        new ProgressDialogTask<Void, Void, FaceData>(getSupportFragmentManager(), null) {
            @Override
            public FaceData doTask(Void... voids) throws Exception {
                return DsModel.model().getFace(imageUrl);
            }

            @Override
            public void onSuccess(FaceData faceData) {
                super.onSuccess(faceData);
                if (faceData == null) {
                    return;
                }
                AnalysisActivity.this.faceData = faceData;
                loadImageAsync();
            }
        }.executeOnDefaultThreadPool();
    }


    /**
     * Network access runs on a plain thread because Android forbids it on the main thread; the
     * result is handed back through runOnUiThread so views are touched only there.
     */
    private void loadImageAsync() {
        if (AnalysisActivity.this.faceData == null){
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = downloadBitmapFromUrl();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            // Decoded bitmaps are immutable, so a mutable ARGB_8888 copy is passed
                            // on.
                            faceView.setData(bitmap.copy(Bitmap.Config.ARGB_8888,true), faceData);
                        }
                        // Shown even when the download failed, so the user can still reach the
                        // result page.
                        jumpText.setVisibility(View.VISIBLE);
                        Log.d("",">>>>>>>>>>>>>>>> 加载图片完成");
                    }
                });
            }
        }).start();
    }

    /**
     * Requests a fresh upload token; on null the screen ends, otherwise token and domain are
     * stored before continuing to prepareUploadFile.
     */
    private void fetchQiniuToken() {

        new ProgressDialogTask<Void, Void, QiniuToken>(getSupportFragmentManager(), null) {
            @Override
            public QiniuToken doTask(Void... voids) throws Exception {
                return DsModel.model().getQiniuToken("by-fs");
            }

            @Override
            public void onSuccess(QiniuToken qiniuToken) {
                super.onSuccess(qiniuToken);
                if (qiniuToken == null) {
                    Toaster.show(AnalysisActivity.this, "数据分析失败，请重试！");
                    finish();
                    return;
                }
                domain = qiniuToken.domain;
                token = qiniuToken.token;
                prepareUploadFile();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Picks the picture to upload: the path from the EXTRA_FACE_PICTURE extra, or else picture.jpg
     * in the app's external pictures directory.
     */
    private void prepareUploadFile() {
        Utils.getWindowWidth(AnalysisActivity.this);
        File cacheFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "picture.jpg");

        String fromImagePage = getIntent().getStringExtra("EXTRA_FACE_PICTURE");
        String path = cacheFile.getPath();
        if (TextUtils.isEmpty(fromImagePage)) {
            fromImagePage = path;
        }

        if (TextUtils.isEmpty(fromImagePage)) {
            Toaster.show(AnalysisActivity.this, "上传图片失败，请重试！");
            finish();
            return;
        }

        File file = new File(fromImagePage);
        uploadFile(file);
    }

    /**
     * 上传到七牛，拿到返回信息，拼处到域名去请求数据
     */
    private void uploadFile(File file) {
        CommonDialogUtils.showLoading(this, "加载中...");
        // Ten seconds to connect, sixty to respond, HTTPS and a fixed zone; no resume recorder is
        // used.
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(60)
                .recorder(null)
                .recorder(null, null)
                .zone(FixedZone.zone2)
                .build();
        UploadManager uploadManager = new UploadManager(config, 3);
        // The key embeds user id and current millis, e.g. user 42 at 123456789 gives
        // "android_42_123456789.jpg", so repeated uploads by one user get distinct names.
        uploadManager.put(file, "android_" + account.userId + "_" + System.currentTimeMillis() + ".jpg", token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // The callback runs after the upload ends; an OK response with an empty key is
                // still treated as failure because the image address cannot be built without it.
                if (info.isOK()) {
                    if (TextUtils.isEmpty(key)) {
                        Toasts.show(AnalysisActivity.this, "上传图片失败，请重试！");
                        finish();
                        return;
                    }
                    // domain is used as a literal prefix before the key, so it must already end
                    // where the key begins; the appended query asks the storage service for a
                    // processed, smaller image.
                    imageUrl = domain + key + "?imageMogr2/auto-orient/thumbnail/!50p/format/jpg/blur/1x0/quality/50|imageslim";
                    Log.e("======",imageUrl);
                    // Starts the analysis only now, since requestData needs imageUrl.
                    requestData();

                    Log.i("qiniu", "Upload Success");
                    CommonDialogUtils.hideLoading();
                } else {
                    Log.i("qiniu", "Upload Fail");
                    Toasts.show(AnalysisActivity.this, "上传图片失败，请重试！");
                    finish();
                    CommonDialogUtils.hideLoading();
                }
            }
        }, null);
    }

    /**
     * Must run before any step text or image load, because those use the views and animationSet
     * set here.
     */
    private void initView() {
        faceView = findViewById(R.id.faceView);
        faceDataLayout = findViewById(R.id.llFaceData);
        faceValueText1 = findViewById(R.id.tvFaceValue1);
        faceValueText2 = findViewById(R.id.tvFaceValue2);
        faceValueText3 = findViewById(R.id.tvFaceValue3);

        jumpText = findViewById(R.id.tvJump);
        jumpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the result page first; the drawing flag is cleared afterwards so faceView
                // stops drawing as the screen leaves.
                showResultPage();
                faceView.setIsDraw(false);
            }
        });

        // Grows from nothing to full size around the view's centre over one second, combined with
        // a fade-in of the same length; the true argument makes both share one interpolator.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1.0f,
                0, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1.0f);
        alphaAnimation.setDuration(1000);

        animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
    }

    /**
     * Sends the uploaded image address with calType 84, the same code later matched in the config
     * list and passed as type in the result URL.
     */
    private void requestData() {
        calNumberParams params = new calNumberParams();
        params.userId = account.userId;
        params.calType = 84;
        params.imgUrl = imageUrl;
        params.mediaId = "";

        new ProgressDialogTask<Void, Void, FaceResult>(getSupportFragmentManager(), null) {
            @Override
            public FaceResult doTask(Void... voids) throws Exception {
                showIndeterminate("面相分析中...");
                return DsModel.model().getFace(params);
            }

            @Override
            public void onSuccess(FaceResult faceResult) {
                super.onSuccess(faceResult);
                // Covers a null result, a missing info object and an empty faceData string in one
                // check; any of them ends the screen.
                if (faceResult == null || faceResult.aiCalInfoVo == null || TextUtils.isEmpty(faceResult.aiCalInfoVo.faceData)) {
                    Toaster.show(AnalysisActivity.this, "获取面相数据失败，请重试！");
                    finish();
                    return;
                }
                aiCalInfo = faceResult.aiCalInfoVo;
                if (aiCalInfo == null || aiCalInfo.faceData == null) {
                    Toaster.show(AnalysisActivity.this, "获取面相数据失败，请重试！");
                    finish();
                    return;
                }
                // faceData arrives as a JSON string inside the result and is parsed here into
                // FaceData before the image is loaded.
                faceData = new Gson().fromJson(aiCalInfo.faceData, FaceData.class);
                loadImageAsync();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(AnalysisActivity.this, e, "获取面相数据失败，请重试！");
                finish();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Matches only the suffix of the result string; any unknown suffix gets the same label as
     * "_normal".
     */
    private String getFiveEyeLabel(String key) {
        if (key.endsWith("_normal")) {
            return "适中";
        }
        if (key.endsWith("_long")) {
            return "偏空";
        }
        if (key.endsWith("_short")) {
            return "偏窄";
        }
        return "适中";
    }

    /**
     * Unknown keys keep the default label; a null key would throw in the string switch, so callers
     * test for empty text first.
     */
    private String getEyesTypeLabel(String key) {
        String name = "标准眼";
        switch (key) {
            case "thin_eyes":
                name = "细长眼";
                break;
            case "big_eyes":
                name = "大眼";
                break;
            case "small_eyes":
                name = "小眼";
                break;
            case "round_eyes":
                name = "圆眼";
                break;
        }
        return name;
    }

    /**
     * Same scheme as the eye labels: seven known keys, anything else gives the default label.
     */
    private String getEyebrowTypeLabel(String key) {
        String name = "标准眉";
        switch (key) {
            case "bushy_eyebrows":
                name = "粗眉";
                break;
            case "thin_eyebrows":
                name = "细眉";
                break;
            case "straight_eyebrows":
                name = "一字眉";
                break;
            case "raise_eyebrows":
                name = "上挑眉";
                break;
            case "round_eyebrows":
                name = "拱形眉";
                break;
            case "eight_eyebrows":
                name = "八字眉";
                break;
            case "arch_eyebrows":
                name = "柳叶眉";
                break;
        }
        return name;
    }

    /**
     * Four known mouth keys; others fall back to the default label.
     */
    private String getMouthTypeLabel(String key) {
        String name = "标准唇";
        switch (key) {
            case "thick_lip":
                name = "厚唇";
                break;
            case "smile_lip":
                name = "微笑唇";
                break;
            case "upset_lip":
                name = "态度唇";
                break;
            case "thin_lip":
                name = "薄唇";
                break;
        }
        return name;
    }

    /**
     * Two known nose keys; others fall back to the default label.
     */
    private String getNoseTypeLabel(String key) {
        String name = "标准鼻";
        switch (key) {
            case "thick_nose":
                name = "宽鼻";
                break;
            case "thin_nose":
                name = "窄鼻";
                break;
        }
        return name;
    }

    /**
     * Bus subscriber, delivered only between registration in onCreate and unregistration in
     * onDestroy.
     */
    @Subscribe
    public void gotoResultPage(UpdateFaceResultViewEvent event) {
        if (event == null){
            return;
        }

        showResultPage();
    }

    /**
     * Each call clears all three texts first so a previous step's values never linger. Steps 2, 3,
     * 6 and 7 fill them from faceData and replay the animation, and step 8 hides the layout. Any
     * other step leaves it visible and empty without animating.
     */
    private void setFaceText(int progress) {
        if (faceData == null) {
            return;
        }

        faceDataLayout.setVisibility(View.VISIBLE);
        faceValueText1.setText("");
        faceValueText2.setText("");
        faceValueText3.setText("");

        switch (progress) {
            case 2: // 三庭
                // Returns after the layout was already cleared and shown, leaving it empty for
                // this step.
                if (faceData.three_parts == null) {
                    return;
                }
                faceValueText1.setText("三庭比例");
                faceValueText2.setText(faceData.three_parts.parts_ratio);
                faceDataLayout.startAnimation(animationSet);
                break;
            case 3: // 五眼
                FiveEye five_eyes = faceData.five_eyes;
                if (five_eyes == null) {
                    return;
                }
                faceValueText1.setText("五眼比例");
                faceValueText2.setText(five_eyes.eyes_ratio);
                // The side-by-side text is written only when the first, third and fifth segments
                // all have a result.
                if (five_eyes.eye_one != null && !TextUtils.isEmpty(five_eyes.eye_one.result)
                        && five_eyes.eye_three != null && !TextUtils.isEmpty(five_eyes.eye_three.result)
                        && five_eyes.eye_five != null && !TextUtils.isEmpty(five_eyes.eye_five.result)) {
                    faceValueText3.setText(
                            "右眼外侧" + getFiveEyeLabel(five_eyes.eye_one.result) + "\n" +
                                    "内眼角间距" + getFiveEyeLabel(five_eyes.eye_three.result) + "\n" +
                                    "左眼外侧" + getFiveEyeLabel(five_eyes.eye_five.result));
                }
                faceDataLayout.startAnimation(animationSet);
                break;
            case 6: // 眉眼
                Eyebrow eyebrow = faceData.eyebrow;
                if (eyebrow != null && !TextUtils.isEmpty(eyebrow.eyebrow_type)) {
                    Eyes eyes = faceData.eyes;
                    if (eyes != null && !TextUtils.isEmpty(eyes.eyes_type)) {
                        // The angle is shown with two decimals, e.g. 12.3456 becomes "12.35".
                        faceValueText1.setText(
                                getEyesTypeLabel(faceData.eyes.eyes_type) + "\n" +
                                        "内眼角度数：" + String.format("%.2f", faceData.eyes.angulus_oculi_medialis) + "\n" +
                                        getEyebrowTypeLabel(faceData.eyebrow.eyebrow_type));
                    }
                }
                faceDataLayout.startAnimation(animationSet);
                break;
            // Both mouth and nose types must be present; otherwise the layout animates with empty
            // texts.
            case 7: // 口鼻
                Mouth mouth = faceData.mouth;
                if (mouth != null && !TextUtils.isEmpty(mouth.mouth_type)) {
                    Nose nose = faceData.nose;
                    if (nose != null && !TextUtils.isEmpty(nose.nose_type)) {
                        faceValueText1.setText(
                                getMouthTypeLabel(faceData.mouth.mouth_type) + "\n" +
                                        getNoseTypeLabel(faceData.nose.nose_type));
                    }
                }
                faceDataLayout.startAnimation(animationSet);
                break;
            case 8:
                faceDataLayout.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Linear search for the entry whose code equals "84"; its value is JSON whose name becomes the
     * result page path segment. It returns "" when the list is missing, empty or has no match.
     */
    private String getSingleUtilNew() {
        if (configItems == null || configItems.isEmpty())
            return "";

        for (ConfigItem c : configItems) {
            if (c.code.equals(84 + "")) {
                SingleUtilNew singleUtilNew = new Gson().fromJson(c.value, SingleUtilNew.class);
                return singleUtilNew.name;
            }
        }
        return "";
    }
    /**
     * 跳转到结果报告页面
     */

    private void showResultPage() {
        if (aiCalInfo == null) {
            return;
        }
        long id = aiCalInfo.id;
        String title = aiCalInfo.name;
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(LoginActivity.actionView(this));
            return;
        }
        String name = getSingleUtilNew();
        if (TextUtils.isEmpty(name)) {
            Toaster.show(this, R.string.kill_app_reenter);
            return;
        }
        startActivity(WebArticleActivity.actionView(AnalysisActivity.this,
                id,
                Skeleton.component().appNavigator().getAppH5Url() +"/ai/result/"+name+ "?type=84"+"&infoId="+aiCalInfo.aiCalId+"&orderId="+aiCalInfo.aiCalId,
                title));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis);

        DsModel.uiBus().register(this);

        // 获取登陆用户信息
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(LoginActivity.actionView(this));
            finish();
            return;
        }

        // When the caller supplies both values the token request is skipped.
        token = getIntent().getStringExtra("TOKEN");
        domain = getIntent().getStringExtra("DOMAIN");

        initView();
        loadConfigItems();

        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(domain)) {
            prepareUploadFile();
        } else {
            fetchQiniuToken();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate so the bus stops delivering events to a
        // destroyed screen.
        DsModel.uiBus().unregister(this);
    }

    @Subscribe
    public void updateFaceText(UpdateFaceTextEvent event) {
        if (event == null)
            return;
        int progress = event.progress;
        if (progress <= 0) {
            return;
        }
        setFaceText(progress);
    }

    /**
     * Uses the cached config string when present; on a cache miss it fetches, saves and calls
     * itself again, which then finds the saved value.
     */
    private void loadConfigItems(){
        String config = SettingsManager.getSingleConfig();
        if(TextUtils.isEmpty(config)){
            fetchSsdsConfig();
            return;
        }
        Type type = new TypeToken<List<ConfigItem>>() {
        }.getType();
        configItems = new Gson().fromJson(config, type);
    }

    /**
     * Returns null when the connection fails or the stream cannot be decoded; the caller treats
     * null as "no picture".
     */
    private Bitmap downloadBitmapFromUrl() {
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }
    /**
     * Saves the fetched list only when it is non-empty, so an empty answer leaves configItems null
     * instead of calling loadConfigItems again.
     */
    private void fetchSsdsConfig() {
        new ProgressDialogTask<Void, Void, SsdsConfig>(getSupportFragmentManager(), null) {
            @Override
            public SsdsConfig doTask(Void... voids) throws Exception {
                return DsModel.model().getSsdsConfig("dp_metas");
            }

            @Override
            public void onSuccess(SsdsConfig SsdsConfig) {
                super.onSuccess(SsdsConfig);
                if (SsdsConfig == null || SsdsConfig.dp_metas == null || SsdsConfig.dp_metas.size() <= 0) {
                    return;
                }
                SettingsManager.saveSingleConfig( new Gson().toJson(SsdsConfig.dp_metas));
                loadConfigItems();
            }
        }.executeOnDefaultThreadPool();
    }
}
