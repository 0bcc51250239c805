/*
 * Runs the screen where a user reviews one order item: it loads the item's picture, name and spec,
 * collects a star rating, text and up to six images, then publishes the review. Images go through
 * a chain: uploadSelectedImages collects paths, compressAndUpload shrinks them with Luban on the
 * io scheduler, and uploadImage sends them to Qiniu one at a time, each completion starting the
 * next. The upload token that uploadImage needs is requested by getQiniuToken from onCreate, so it
 * must have arrived before publishing. The comma-joined URLs, or an empty string when there are no
 * images, reach publishComment, which picks the endpoint from commentType and then opens a result
 * screen.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bc.ymwh.main.ui.market.MarketPaySuccessActivity;
import com.dalberex.ssds.common.dialog.SelectDialog;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.ClickHelper;
import com.dalberex.ssds.common.util.Permissions;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.common.widget.ContainsEmojiEditText;
import com.dalberex.ssds.common.widget.view.StarBar;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.CommentGoods;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.event.MarketOrderEvent;
import com.dalberex.ssds.ui.ds.imageloader.GlideImageLoader;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.market.adapter.MarketImagePickerAdapter;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tencent.TCModel;
import com.tencent.qcloud.xiaozhibo.data.LiveConfig;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import top.zibin.luban.Luban;

/**
 * Acts as the click listener for the back icon, publish button and empty add-image area, and as
 * the adapter's listener for tile taps and tile removal.
 */
public class MarketCommentActivity extends MainBaseActivity implements View.OnClickListener, MarketImagePickerAdapter.OnMarketItemClickListener {

    private ImageView backIcon;
    private TextView titleView;
    private TextView publishView;
    private ImageView goodsIcon;
    private TextView goodsNameView;
    private TextView goodsSpecView;
    private StarBar starBar;
    private TextView evaluationStatusView;
    private ContainsEmojiEditText contentEditText;
    private TextView fontCountView;
    /**
     * Used only as the denominator of the character counter, so twelve typed characters show
     * "12/50".
     */
    private int maxTextLength = 50;
    /**
     * Caps the picker and the adapter; before each picker launch the limit is lowered to the free
     * slots, so with two images chosen the picker allows four more.
     */
    private int maxImageCount = 6;
    private LinearLayout commonLayout;
    private RecyclerView commonRecyclerView;
    private MarketImagePickerAdapter imagePickerAdapter;
    /**
     * Position the adapter reports for its add tile; onItemClick treats it as a request for the
     * photo options instead of a preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Pairs with ImagePicker.RESULT_CODE_ITEMS in onActivityResult, where the picked items are
     * appended to the current selection.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Pairs with ImagePicker.RESULT_CODE_BACK in onActivityResult, where the returned list
     * replaces the whole selection.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    private SimpleTextWatcher textWatcher;
    /**
     * The same list instance is handed to the adapter and changed in place, and its order is the
     * order in which images are compressed and uploaded.
     */
    private ArrayList<ImageItem> selectedImages;
    private Account account;
    /**
     * Luban's output, indexed by uploadedCount to find the next file to upload.
     */
    private List<File> compressedFiles;
    /**
     * Holds the compression subscription started in compressAndUpload.
     */
    private CompositeDisposable disposables;
    private ProgressBar loadingProgress;
    // 已上传的个数
    private int uploadedCount = 0;
    // 上传总个数
    private int totalImageCount = 0;
    // 多张文件以逗号分割
    public StringBuilder uploadedUrls = new StringBuilder();
    /**
     * Zero when the launching intent has no item id; initData then skips loading the goods header.
     */
    private long orderItemId;
    /**
     * actionView never sets this extra, so intents built there get 0 and take the regular review
     * path; only the value 5 switches the layout and endpoint.
     */
    private int commentType;
    /**
     * Lets the anonymous tasks and callbacks pass the activity as a Context.
     */
    private MarketCommentActivity self;
    /**
     * Null until getQiniuToken succeeds; supplies both the upload token and the domain that
     * prefixes each stored key.
     */
    private LiveConfig uploadConfig;

    private TextView happyLotteryView;
    private TextView happyLotteryLuckView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_comment);
        // Read again in onResume, so a login made in another screen is seen when this one returns.
        account = AccountCache.getInstance().getAccount();
        disposables = new CompositeDisposable();
        orderItemId = getIntent().getLongExtra("MARKET_ORDER_ITEM_ID", 0);
        commentType = getIntent().getIntExtra("MARKET_COMMENT_SUCCESS_TYPE", 0);
        self = this;
        // initViews must run after the extras are read, because it reads commentType, and before
        // initData, whose success callback writes into the views it finds.
        initViews();
        initData();
        initImagePicker();
        initEvent();
    }

    private void initViews() {
        backIcon = findViewById(R.id.icon_back);
        titleView = findViewById(R.id.tv_title);
        publishView = findViewById(R.id.tv_publish);
        goodsIcon = findViewById(R.id.icon_goods);
        goodsNameView = findViewById(R.id.tv_goods_desc);
        goodsSpecView = findViewById(R.id.tv_label);
        starBar = findViewById(R.id.star_bar);
        evaluationStatusView = findViewById(R.id.tv_evaluation_status);
        contentEditText = findViewById(R.id.etContent);
        fontCountView = findViewById(R.id.tvFontCount);
        commonLayout = findViewById(R.id.ll_common);
        commonRecyclerView = findViewById(R.id.rv_common);
        loadingProgress = findViewById(R.id.progressBar);

        TextView descView = findViewById(R.id.tv_desc);
        LinearLayout starBarLayout = findViewById(R.id.ll_star_bar);
        TextView hintView = findViewById(R.id.tv_hint);
        LinearLayout happyLayout = findViewById(R.id.ll_happy);
        happyLotteryView = findViewById(R.id.tv_happy_lottery);
        happyLotteryLuckView = findViewById(R.id.tv_happy_lottery_luck);

        // commentType 5 shows an alternate layout: a different title, no description or star bar,
        // and a hint plus two quick-text rows.
        titleView.setText(commentType == 5 ? "晒单" : "发表评价");
        descView.setVisibility(commentType == 5 ? View.GONE : View.VISIBLE);
        starBarLayout.setVisibility(commentType == 5 ? View.GONE : View.VISIBLE);
        hintView.setVisibility(commentType == 5 ? View.VISIBLE : View.GONE);
        happyLayout.setVisibility(commentType == 5 ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        // The token request runs before the account and id checks, so it is issued even when the
        // goods header is not loaded.
        getQiniuToken();

        if (account == null) {
            return;
        }
        if (orderItemId <= 0) {
            return;
        }
        // The task's result is handed to onSuccess, which fills the header; a null result leaves
        // the views as laid out, and exceptions only reach the base handler.
        new ProgressDialogTask<Void, Void, CommentGoods>(getSupportFragmentManager(), null) {

            @Override
            public CommentGoods doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getCommentGoods(orderItemId);
            }

            @Override
            public void onSuccess(CommentGoods goods) {
                super.onSuccess(goods);
                if (goods == null) {
                    return;
                }
                Skeleton.component().appNavigator().loadUrlToImageView(goodsIcon, self, goods.goodsImgUrl);
                goodsNameView.setText(goods.goodsName);
                goodsSpecView.setText(goods.goodsSpecText);

            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);

            }
        }.executeOnDefaultThreadPool();
    }

    private void initEvent() {
        backIcon.setOnClickListener(this);
        commonLayout.setOnClickListener(this);
        publishView.setOnClickListener(this);
        textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // surplus holds the typed length, not the room left.
                int surplus = s.length();
                fontCountView.setText(surplus + "/" + maxTextLength);
            }
        };
        contentEditText.addTextChangedListener(textWatcher);

        // Whole-star marks and a default of five, so the status label starts at the top level
        // before the user touches the bar.
        starBar.setIntegerMark(true);
        starBar.setRating(5);
        showEvaluationStatus((int) starBar.getStarMark());

        // The label is refreshed only on a click of the bar; getStarMark is truncated to an int,
        // which with integer marks keeps the value between one and five.
        starBar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int starMark = (int) starBar.getStarMark();
                showEvaluationStatus(starMark);
            }
        });

        // The quick-text rows, visible only for commentType 5, copy their own text into the editor
        // and replace whatever was typed.
        happyLotteryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = happyLotteryView.getText().toString();
                contentEditText.setText(content);
            }
        });

        happyLotteryLuckView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = happyLotteryLuckView.getText().toString();
                contentEditText.setText(content);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        account = AccountCache.getInstance().getAccount();
    }

    /**
     * ImagePicker is a shared singleton, so these settings also apply to later uses elsewhere; the
     * select limit set here is the full six and is lowered again before each launch.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImageCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);

        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
        selectedImages = new ArrayList<>();
        // The adapter receives the activity's own list and the image cap, and reports taps back
        // through onItemClick and onItemCloseClick.
        imagePickerAdapter = new MarketImagePickerAdapter(MarketCommentActivity.this, selectedImages, maxImageCount);
        imagePickerAdapter.setOnMarketItemClickListener(this);
        commonRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        commonRecyclerView.setHasFixedSize(true);
        commonRecyclerView.setAdapter(imagePickerAdapter);

    }

    private void takePhotoFromCamera() {
        // Free slots only; with four images chosen the picker allows two. This differs from the
        // album path only by the "TAKE" extra.
        ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());
        Intent intent = new Intent(self, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    private void pickImagesFromAlbum() {
        ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());
        Intent intent = new Intent(self, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    private void submitComment() {
        // Checks text before stars, so an empty text box is reported even when the rating is also
        // zero.
        int starMark = (int) starBar.getStarMark();
        // Stays empty on the no-image path and is passed as the image-URL string; with images,
        // publishComment is later called from the upload chain instead.
        String comment = "";
        if (TextUtils.isEmpty(contentEditText.getText().toString())) {
            Toaster.show(self, "评价内容不能为空");
            return;
        } else if (starMark <= 0) {
            Toaster.show(self, "评价至少是一颗星哦~");
            return;
        }
        // A login is required before uploading because the upload key includes account.userId;
        // without images, publishComment returns silently when account is null.
        if (selectedImages != null && selectedImages.size() > 0) {
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            } else {
                uploadSelectedImages();
            }
        } else {
            publishComment(comment);
        }
    }

    /**
     * Shared end point of both paths: comment is either empty or the comma-joined image URLs, and
     * content and stars are read again from the views at this moment.
     */
    private void publishComment(String comment) {
        int starMark = (int) starBar.getStarMark();
        String content = contentEditText.getText().toString();
        if (account == null) {
            return;
        }
        if (commentType == 5) {
            submitHappyBuyComment(content, comment);
        } else {
            submitGoodsComment(content, starMark, comment);
        }
    }

    private void submitGoodsComment(String content, int starMark, String comment) {
        // The returned goods id, or 0 when the result is null, becomes the MARKET_ORDER_ITEM_ID of
        // the result screen, and an order event is posted after that screen is launched.
        new ProgressDialogTask<Void, Void, CommentGoods>(getSupportFragmentManager(), null) {

            @Override
            public CommentGoods doTask(Void... voids) throws Exception {
                showIndeterminate(com.tencent.qcloud.xiaozhibo.R.string.common__loading);
                return DsModel.model().addGoodsComment(orderItemId, content, starMark, comment);
            }

            @Override
            public void onSuccess(CommentGoods goods) {
                super.onSuccess(goods);
                Toaster.show(self, "评价成功~");
                if (goods == null) {
                    openOrderResult(0);
                } else {
                    openOrderResult(goods.id);
                }
                DsModel.model().postToUi(new MarketOrderEvent(2));
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(self, exception, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * The Boolean result is not examined; any return without an exception is treated as success
     * and the result screen gets id 0.
     */
    private void submitHappyBuyComment(String content, String comment) {
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(self, exception);
            }

            @Override
            public Boolean doTask(Void... voids) throws Exception {
                return DsModel.model().addHappyBuyComment(orderItemId, content, comment);
            }

            @Override
            public void onSuccess(Boolean success) {
                super.onSuccess(success);
                Toaster.show(self, "评价成功~");
                openOrderResult(0);
                DsModel.model().postToUi(new MarketOrderEvent(2));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Sets only the item id, so a screen opened through this intent is always in the regular
     * review mode.
     */
    public static Intent actionView(Context context, long orderItemId) {
        Intent intent = new Intent(context, MarketCommentActivity.class);
        intent.putExtra("MARKET_ORDER_ITEM_ID", orderItemId);
        return intent;
    }

    /**
     * The parameter shadows the field: for commentType 5 the field goes out as
     * EXTRA_MODEL_COMMON_ID and the parameter as MARKET_ORDER_ITEM_ID, and CLEAR_TOP plus finish
     * keep this screen out of the back stack.
     */
    private void openOrderResult(long orderItemId) {
        Intent intent;
        if (commentType == 5) {
            intent = MarketPaySuccessActivity.actionPaySuccessActivity(this, 7);
            intent.putExtra("EXTRA_MODEL_COMMON_ID", this.orderItemId);
        } else {
            intent = MarketOptionActivity.actionView(this, 3);
        }
        intent.putExtra("MARKET_ORDER_ITEM_ID", orderItemId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private PermissionUtil.PermissionRequestObject permissionRequest;

    /**
     * Dialog positions follow the order the options are added: 0 is the camera, 1 the album.
     */
    private void showPhotoOptions() {
        List<String> options = new ArrayList<>();
        options.add(getResources().getString(R.string.take_photo));
        options.add(getResources().getString(R.string.select_from_depot));
        showSelectDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // 拍照
                        takePhotoFromCamera();
                        break;
                    case 1:
                        //选择照片
                        pickImagesFromAlbum();
                        break;
                }
            }
        }, options);
    }

    /**
     * 弹出选择对话框
     */
    private SelectDialog showSelectDialog(SelectDialog.SelectDialogListener selectDialogListener, List<String> names) {
        // The dialog is built and returned even when the activity is finishing, but only shown
        // otherwise.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, selectDialogListener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Asks for the camera permission, on Android 11 and later opens the all-files-access settings
     * when that access is missing, then shows the photo options at once without waiting for either
     * answer.
     */
    public void checkCamera() {
        permissionRequest = PermissionUtil.with(this).request(Permissions.CAMERA).ask(2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 257);
            }
        }
        showPhotoOptions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results append to the selection, while preview results replace it, because the
        // preview screen returns the list left after deletions.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selectedImages.addAll(images);
                    imagePickerAdapter.setImages(selectedImages);
                    refreshImageVisibility();
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selectedImages.clear();
                    selectedImages.addAll(images);
                    imagePickerAdapter.setImages(selectedImages);
                    refreshImageVisibility();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to the request object created in checkCamera so PermissionUtil can deliver the
        // grant result.
        permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.icon_back) {
            finish();
        } else if (view.getId() == R.id.tv_publish) {
            // submitComment runs only when ClickHelper.noRepidClick returns true.
            if (ClickHelper.noRepidClick(view, getString(R.string.do_not_touch))) {
                submitComment();
            }
        } else if (view.getId() == R.id.ll_common) {
            checkCamera();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the counter watcher that was added in initEvent.
        contentEditText.removeTextChangedListener(textWatcher);
        disposables.dispose();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any real tile position opens the preview; only the add tile opens the options.
        if (position != IMAGE_ITEM_ADD) {
            previewImage(position);
        } else {
            // 弹出选择

            showPhotoOptions();
        }
    }

    @Override
    public void onItemCloseClick(View view, int position) {
        // Removal is by index, after which the adapter is given the list again and the placeholder
        // returns if the list became empty.
        selectedImages.remove(position);
        imagePickerAdapter.setImages(selectedImages);
        refreshImageVisibility();
    }

    private void previewImage(int position) {
        Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
        // The cast relies on getImages returning the ArrayList handed to the adapter.
        intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) imagePickerAdapter.getImages());
        intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
    }

    /**
     * Shows either the grid or the empty add-image area, never both.
     */
    private void refreshImageVisibility() {
        if (selectedImages != null && selectedImages.size() > 0) {
            commonRecyclerView.setVisibility(View.VISIBLE);
            commonLayout.setVisibility(View.GONE);
        } else {
            commonRecyclerView.setVisibility(View.GONE);
            commonLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks 1 to 5 map to five levels from worst to best; any other value clears the label.
     */
    private void showEvaluationStatus(int starMark) {
        String evaluationLevel = "";
        if (starMark == 1) {
            evaluationLevel = "非常差";
        } else if (starMark == 2) {
            evaluationLevel = "差";
        } else if (starMark == 3) {
            evaluationLevel = "一般";
        } else if (starMark == 4) {
            evaluationLevel = "好";
        } else if (starMark == 5) {
            evaluationLevel = "非常好";
        }
        evaluationStatusView.setText(evaluationLevel);
    }

    /**
     * 获取七牛token
     */
    private void getQiniuToken() {
        // A null result keeps uploadConfig null and exceptions only reach the base handler, so a
        // failed fetch shows up later as uploadImage requesting a token again.
        new ProgressDialogTask<Void, Void, LiveConfig>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);

            }

            @Override
            public LiveConfig doTask(Void... params) throws Exception {
                showIndeterminate(com.tencent.qcloud.xiaozhibo.R.string.common__loading);
                return TCModel.model().getQiniuUploadToken("by-fs");
            }

            @Override
            public void onSuccess(LiveConfig config) {
                super.onSuccess(config);
                if (config == null) return;
                uploadConfig = config;
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 上传文件到七牛
     *
     * @param path 本地图片的绝对路径
     */
    private void uploadImage(String path) {
        // Without a token the chain stops, the spinner is hidden and a new token is requested; the
        // user must publish again, and uploadSelectedImages then resets the counters.
        if (uploadConfig == null) {
            hideProgress();
            getQiniuToken();
            return;
        }
        File imageFile = new File(path);
        // Timeouts for connecting and for the server reply, HTTPS upload hosts, and no recorder
        // for resumable chunked uploads.
        Configuration config = new Configuration.Builder().connectTimeout(10) // 链接超时
                .useHttps(true) // 是否https上传域名
                .responseTimeout(60) // 服务器响应超时
                .recorder(null) // 分片上传时，已上传片记录器
                .recorder(null, null) // 分片上传时的记录器及标识符生成器
                .build();
        UploadManager uploadManager = new UploadManager(config, 3);
        // Unique per user and millisecond, for example user 42 at time 1234 gives
        // "android_42_1234.jpg".
        String key = "android_" + account.userId + "_" + System.currentTimeMillis() + ".jpg";
        uploadManager.put(imageFile, key, uploadConfig.token, new UpCompletionHandler() {

            @Override
            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                // s is the stored key that comes back; an OK response with an empty key still
                // counts as a failed upload.
                if (responseInfo.isOK()) {
                    if (TextUtils.isEmpty(s)) {
                        //上传图片失败
                        hideProgress();
                        Toaster.show(self, "上传图片失败，请重试！");
                    } else {
                        //上传图片成功
                        final String originalUrl = uploadConfig.domain + s;
                        // Every URL gets a trailing comma; the last one is removed before
                        // publishing.
                        uploadedUrls.append(originalUrl).append(",");
                        uploadedCount++;

                        // With three files, the first completion sets the count to 1 and uploads
                        // index 1, the second uploads index 2, and the third reaches 3 and
                        // publishes "a,b,c".
                        if (uploadedCount < totalImageCount) {
                            // 继续上传下一个文件
                            uploadImage(compressedFiles.get(uploadedCount).getPath());
                        } else {
                            // Only the counter is reset here; the URL builder is cleared at the
                            // start of the next submission.
                            uploadedCount = 0;

                            // 图片上传成功
                            hideProgress();
                            String uploadUrls = uploadedUrls.toString();
                            if (uploadUrls.endsWith(",")) {
                                uploadUrls = uploadUrls.substring(0, uploadUrls.length() - 1);
                            }
                            publishComment(uploadUrls);
                        }
                    }

                } else {
                    // A failure at any step stops the chain; URLs already appended stay until the
                    // next submission clears them.
                    hideProgress();
                    Toaster.show(self, "上传图片失败，请重试！");
                }
            }
        }, null);
    }

    /**
     * 上传图片
     */
    private void uploadSelectedImages() {
        // Returns without showing the spinner when nothing is selected.
        if (selectedImages == null || selectedImages.size() <= 0) {
            return;
        }
        // 每次提交重新开始上传
        uploadedUrls.setLength(0);
        // Both reset together so a retry after a failure starts again from the first file.
        uploadedCount = 0;
        showProgress();
        // Paths are collected in selection order, which fixes the order of the compressed files
        // and URLs.
        ArrayList<String> files = new ArrayList<>();
        for (ImageItem image : selectedImages) {
            files.add(image.path);
        }
        compressAndUpload(files);
    }

    private void showProgress() {
        loadingProgress.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        loadingProgress.setVisibility(View.GONE);
    }

    /**
     * Returns the same directory path whether mkdirs created it now or it already existed.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/" + "baiyibao" + "/image/";
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }

    /**
     * Generic so the list of path strings can be handed straight to Luban's load.
     */
    private <T> void compressAndUpload(final List<T> pFile) {
        // observeOn(Schedulers.io()) moves the map, and so the compression, off the main thread;
        // ignoreBy(600) is the size threshold below which Luban skips compressing a file.
        disposables.add(Flowable.just(pFile)
                .observeOn(Schedulers.io())
                .map(new Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<T> list) throws Exception {
                        return Luban.with(self)
                                .setTargetDir(getPath())
                                .ignoreBy(600)
                                .load(list)
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e("====", throwable.getMessage());
                        hideProgress();
                        Toaster.show(self, "上传图片失败，请重试！");
                    }
                })
                .onErrorResumeNext(Flowable.<List<File>>empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> list) {
                        // An empty result starts no upload.
                        if (list.size() <= 0) {
                            return;
                        }
                        compressedFiles = list;
                        totalImageCount = compressedFiles.size();
                        // 先上传第一张图片
                        uploadImage(compressedFiles.get(0).getPath());
                        // The paths are logged after the first upload has been started.
                        for (File file : list) {
                            Log.i("====", file.getAbsolutePath());
                        }
                    }
                })
        );
    }
}
