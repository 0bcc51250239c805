/*
 * Lets a signed-in user rate and review one offline-market order item with a star rating, text and
 * up to six photos, then submits the review. onCreate reads the order item id from the intent,
 * starts background loads for the goods summary and a Qiniu upload token, and wires the views.
 * Publishing follows a fixed chain: validate input, compress the chosen images with Luban on an
 * RxJava io thread, upload them one at a time to Qiniu, join their URLs with commas, then send the
 * comment and move to the option screen. The picked images live in selectedImages, which the grid
 * adapter also shows, and every add, preview or removal refreshes both.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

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

import com.dalberex.ssds.common.dialog.SelectDialog;
import com.dalberex.ssds.common.task.ProgressDialogTask;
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
import com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter.OfflineMarketImagePickerAdapter;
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
 * Acts as the click listener for its own header, placeholder and publish views, and as the
 * callback target for add, preview and remove taps on the image grid tiles.
 */
public class OfflineMarketCommentActivity extends MainBaseActivity implements View.OnClickListener,
        OfflineMarketImagePickerAdapter.OnMarketItemClickListener {

    private ImageView iconBack;
    private TextView titleView;
    private TextView publishView;
    private ImageView goodsIcon;
    private TextView goodsNameView;
    private TextView goodsSpecView;
    private StarBar starBar;
    private TextView evaluationStatusView;
    private ContainsEmojiEditText contentEditText;
    private TextView fontCountView;
    private LinearLayout commonLayout;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private OfflineMarketImagePickerAdapter pickerAdapter;

    private CompositeDisposable disposables;
    private SimpleTextWatcher textWatcher;
    private OfflineMarketCommentActivity activity;

    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private PermissionUtil.PermissionRequestObject permissionRequest;

    /**
     * Caps the total across several picks: before each pick the picker's limit is set to the slots
     * still free, e.g. 6 minus 4 already chosen leaves 2.
     */
    private int maxImageCount = 6;
    private ArrayList<ImageItem> selectedImages;

    /**
     * Used here only as the denominator of the character counter, e.g. "12/50" after twelve
     * characters.
     */
    private int maxContentLength = 50;
    private Account account;
    /**
     * Comes from the intent extra and is 0 when the extra is absent; initData loads no goods
     * summary unless it is positive.
     */
    private long orderItemId;
    /**
     * Holds the upload token and the domain prefix for uploaded keys; it stays null until
     * getQiniuToken succeeds, and uploadImage will not upload while it is null.
     */
    private LiveConfig uploadConfig;
    /**
     * Compressed files in upload order; uploadIndex points at the file now uploading and
     * uploadTotal is their count, so the chain ends when the index reaches the total.
     */
    private List<File> imageFiles;
    private int uploadIndex = 0;
    private int uploadTotal = 0;
    /**
     * Collects "url," for each finished upload; the trailing comma is stripped before submitting.
     */
    public StringBuilder uploadedUrls = new StringBuilder();

    /**
     * Position the adapter reports for the add tile; onItemClick sends it to the photo options
     * instead of to the preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * The extra key written here must match the one onCreate reads, or the order item id falls
     * back to 0.
     */
    public static Intent actionView(Context context, long orderItemId) {

        Intent intent = new Intent(context, OfflineMarketCommentActivity.class);
        intent.putExtra("MARKET_ORDER_ITEM_ID", orderItemId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews must run before initData, initImagePicker and initEvent because they all use
        // the view fields, and the account is read first because initData checks it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_market_comment);
        account = AccountCache.getInstance().getAccount();
        disposables = new CompositeDisposable();
        orderItemId = getIntent().getLongExtra("MARKET_ORDER_ITEM_ID", 0);

        activity = this;
        initViews();
        initData();
        initImagePicker();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the account so that a login done on the screen opened from onClick is seen on
        // return.
        account = AccountCache.getInstance().getAccount();
    }

    /**
     * Fetches the upload token in a ProgressDialogTask and stores it on success; a null result
     * leaves any earlier uploadConfig unchanged, and exceptions go only to the base handler.
     */
    private void getQiniuToken() {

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

                if (config == null) {
                    return;
                }

                uploadConfig = config;
            }

        }.executeOnDefaultThreadPool();
    }

    /**
     * The token fetch starts even without an account, but the goods summary is requested only with
     * an account and a positive order item id; a null summary leaves the goods views empty.
     */
    private void initData() {

        getQiniuToken();
        if (account == null) {
            return;
        }
        if (orderItemId <= 0) {
            return;
        }
        new ProgressDialogTask<Void, Void, CommentGoods>(getSupportFragmentManager(), null) {

            @Override
            public CommentGoods doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getOfflineCommentGoods(orderItemId);
            }

            @Override
            public void onSuccess(CommentGoods commentGoods) {
                super.onSuccess(commentGoods);

                if (commentGoods == null) {
                    return;
                }

                Skeleton.component().appNavigator().loadUrlToImageView(goodsIcon,
                        activity, commentGoods.goodsImgUrl);
                goodsNameView.setText(commentGoods.goodsName);
                goodsSpecView.setText(commentGoods.goodsSpecText);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
            }

        }.executeOnDefaultThreadPool();
    }

    /**
     * Configures the shared ImagePicker singleton for multi-select without a camera tile or
     * cropping, so the crop and output sizes have no effect while crop is off.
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

        // The same list instance is handed to the adapter, and every later change is pushed to it
        // again through setImages.
        selectedImages = new ArrayList<>();
        pickerAdapter = new OfflineMarketImagePickerAdapter(this, selectedImages, maxImageCount);
        pickerAdapter.setOnMarketItemClickListener(this);
        // Lays the picked images out in three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(pickerAdapter);
    }

    private void initViews() {

        iconBack = findViewById(R.id.icon_back);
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
        recyclerView = findViewById(R.id.rv_common);
        progressBar = findViewById(R.id.progressBar);
        titleView.setText("发表评价");
    }

    private void initEvent() {

        iconBack.setOnClickListener(this);
        commonLayout.setOnClickListener(this);
        publishView.setOnClickListener(this);
        // Updates the counter after every edit; onDestroy removes this watcher again.
        textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                int inputLength = s.length();
                fontCountView.setText(inputLength + "/" + maxContentLength);
            }
        };
        contentEditText.addTextChangedListener(textWatcher);
        // The rating starts at five and the label is set at once, so the label matches the stars
        // before any tap; the click listener rereads the mark after each tap.
        starBar.setIntegerMark(true);
        starBar.setRating(5);
        setEvaluationStatus((int) starBar.getStarMark());
        starBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int starMark = (int) starBar.getStarMark();
                setEvaluationStatus(starMark);
            }
        });
    }

    /**
     * Maps 1 to 5 onto labels running from worst to best; any other value, e.g. 0, sets the label
     * to the empty string.
     */
    private void setEvaluationStatus(int starLevel) {

        String status = "";
        if (starLevel == 1) {
            status = "非常差";
        } else if (starLevel == 2) {
            status = "差";
        } else if (starLevel == 3) {
            status = "一般";
        } else if (starLevel == 4) {
            status = "好";
        } else if (starLevel == 5) {
            status = "非常好";
        }
        evaluationStatusView.setText(status);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        contentEditText.removeTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.icon_back) {
            finish();
        } else if (v.getId() == R.id.tv_publish) {
            // Publishing checks content first and stars second, so empty text with zero stars
            // shows only the content message.
            int starLevel = (int) starBar.getStarMark();
            String content = contentEditText.getText().toString();
            if (TextUtils.isEmpty(content)) {
                Toaster.show(activity, "评价内容不能为空");
                return;
            }
            if (starLevel <= 0) {
                Toaster.show(activity, "评价至少是一颗星哦~");
                return;
            }

            // Only the image path needs the account here, since the upload names files by user id;
            // without images submitComment is called with an empty list of URLs and returns there
            // if no one is logged in.
            if (selectedImages != null && selectedImages.size() > 0) {
                if (account == null) {
                    startActivity(Skeleton.component().dsNavigator().goToLogin());
                    return;
                }
                uploadImages();
            } else {
                submitComment("");
            }
        } else if (v.getId() == R.id.ll_common) {
            // A tap on the empty-grid placeholder asks for permissions and then offers camera or
            // gallery.
            checkCamera();
        }
    }

    /**
     * Turns the picked items into file paths and shows the progress bar, which stays visible until
     * the upload chain ends or compression fails.
     */
    private void uploadImages() {

        if (selectedImages == null || selectedImages.size() <= 0) {
            return;
        }
        showLoading();
        uploadIndex = 0;
        uploadedUrls.setLength(0);
        ArrayList<String> paths = new ArrayList<>();
        for (ImageItem image : selectedImages) {
            paths.add(image.path);
        }
        compressImages(paths);
    }

    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the same directory string whether mkdirs created it or it already existed; the
     * compressor writes its output files there.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/baiyibao/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * Flowable.just emits the whole list once, the map runs Luban synchronously on an io thread,
     * and the result is observed on the main thread; the subscription is kept in disposables.
     */
    private <T> void compressImages(List<T> uncompressList) {
        disposables.add(Flowable.just(uncompressList)
                .observeOn(Schedulers.io())
                .map(new Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<T> list) throws Exception {

                        // Luban leaves files under 600 KB uncompressed and returns one output file
                        // per input in the same order.
                        return Luban.with(activity)
                                .setTargetDir(getPath())
                                .ignoreBy(600)
                                .load(list)
                                .get();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e("====", throwable.getMessage());
                        hideLoading();
                        Toaster.show(activity, "上传图片失败，请重试！");
                    }
                })
                .onErrorResumeNext(Flowable.<List<File>>empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> files) {
                        if (files.size() <= 0) {
                            return;
                        }
                        // Stores the files and their count, then starts the upload chain at the
                        // first file; later files are started from the upload completion handler.
                        imageFiles = files;
                        uploadTotal = imageFiles.size();
                        uploadImage(imageFiles.get(0).getPath());
                        for (File f : files) {
                            Log.i("====", f.getAbsolutePath());
                        }
                    }
                }));
    }

    /**
     * Uploads one file and, on success, starts the next from the completion handler, so uploads
     * run strictly one after another; e.g. with three files the indexes run 0, 1, 2, and when the
     * index reaches 3 the URLs "a,b,c," become "a,b,c" and are submitted.
     */
    private void uploadImage(String path) {

        // Without an upload token, fetch one and let the user publish again
        if (uploadConfig == null) {
            hideLoading();
            getQiniuToken();
            return;
        }
        File f = new File(path);
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(60)
                .recorder(null)
                .recorder(null, null)
                .build();
        UploadManager uploadManager = new UploadManager(config, 3);
        // The object key joins the user id with the current time in milliseconds; account is
        // non-null here because onClick checks it before starting uploads.
        String name = "android_" + account.userId + "_" + System.currentTimeMillis() + ".jpg";
        uploadManager.put(f, name, uploadConfig.token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {

                if (info.isOK()) {
                    // An OK response with an empty key counts as a failure, because the URL is
                    // built from the key.
                    if (TextUtils.isEmpty(key)) {
                        hideLoading();
                        Toaster.show(activity, "上传图片失败，请重试！");
                        return;
                    }
                    // The domain and key are joined directly, so no separator is added between
                    // them.
                    String url = uploadConfig.domain + key;
                    uploadedUrls.append(url).append(",");
                    uploadIndex++;
                    if (uploadIndex < uploadTotal) {
                        uploadImage(imageFiles.get(uploadIndex).getPath());
                    } else {
                        // The index is reset to zero so a later publish starts from the first file
                        // again.
                        uploadIndex = 0;
                        hideLoading();
                        String urls = uploadedUrls.toString();
                        if (urls.endsWith(",")) {
                            urls = urls.substring(0, urls.length() - 1);
                        }
                        submitComment(urls);
                    }
                } else {
                    // Any response that is not OK shows a toast and ends the chain at this file.
                    hideLoading();
                    Toaster.show(activity, "上传图片失败，请重试！");
                }
            }
        }, null);
    }

    /**
     * Rereads the rating and text at send time; images is the comma-joined URL list, or empty when
     * no photos were picked.
     */
    private void submitComment(String images) {

        int starLevel = (int) starBar.getStarMark();
        String content = contentEditText.getText().toString();
        if (account == null) {
            return;
        }
        sendComment(content, starLevel, images);
    }

    /**
     * Posts the comment in a background task; on success it toasts, opens the option screen with
     * the returned comment id or 0 if none came back, and posts a MarketOrderEvent with value 2
     * through DsModel.postToUi.
     */
    private void sendComment(final String content, final int starLevel, final String images) {

        new ProgressDialogTask<Void, Void, CommentGoods>(getSupportFragmentManager(), null) {

            @Override
            public CommentGoods doTask(Void... params) throws Exception {
                showIndeterminate(com.tencent.qcloud.xiaozhibo.R.string.common__loading);
                return DsModel.model().addOfflineGoodsComment(orderItemId, content, starLevel, images);
            }

            @Override
            public void onSuccess(CommentGoods success) {
                super.onSuccess(success);

                Toaster.show(activity, "评价成功~");
                if (success == null) {
                    openOptionView(0);
                } else {
                    openOptionView(success.id);
                }

                DsModel.model().postToUi(new MarketOrderEvent(2));
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);

                // Shows the exception through Toaster with an empty fallback text; the user stays
                // on this screen and can publish again.
                Toaster.show(activity, exception, "");
            }

        }.executeOnDefaultThreadPool();
    }

    /**
     * Opens the option screen with mode 3, overwrites the MARKET_ORDER_ITEM_ID extra with the
     * comment id, clears activities above it and finishes this one.
     */
    private void openOptionView(long commentId) {

        Intent intent = OfflineMarketOptionActivity.actionView(OfflineMarketCommentActivity.this, 3);
        intent.putExtra("MARKET_ORDER_ITEM_ID", commentId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void openCamera() {
        // The camera and gallery paths both return under REQUEST_CODE_SELECT, so onActivityResult
        // treats their results the same way.
        ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());
        Intent intent = new Intent(activity, ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否立即调用相机拍照
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    private void openGallery() {

        ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());
        Intent intent = new Intent(activity, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * Requests the camera permission through PermissionUtil with request code 2 and, on Android 11
     * and later without all-files access, opens the system settings screen with request code 257,
     * which onActivityResult does not handle. The options dialog is shown straight away, without
     * waiting for either result.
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

    /**
     * Position 0 of the dialog opens the camera and position 1 the gallery, matching the order the
     * two strings are added.
     */
    private void showPhotoOptions() {
        List<String> options = new ArrayList<>();
        String takePhoto = getResources().getString(R.string.take_photo);
        String selectFromDepot = getResources().getString(R.string.select_from_depot);
        options.add(takePhoto);
        options.add(selectFromDepot);
        showSelectDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:
                        openCamera();
                        break;
                    case 1:
                        openGallery();
                        break;
                    default:
                        break;
                }
            }
        }, options);
    }

    /**
     * The dialog is not shown while the activity is finishing, which avoids showing a window on a
     * closing activity; it is returned either way.
     */
    private SelectDialog showSelectDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New picks arrive with RESULT_CODE_ITEMS and are appended to the selection, while the
        // preview screen returns RESULT_CODE_BACK with the full list, possibly shortened, which
        // replaces the selection. Both branches then refresh the adapter and the visibility; other
        // result codes are ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {

                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selectedImages.addAll(images);
                    pickerAdapter.setImages(selectedImages);
                    refreshImageList();
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> previews = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (previews != null) {
                    selectedImages.clear();
                    selectedImages.addAll(previews);
                    pickerAdapter.setImages(selectedImages);
                    refreshImageList();
                }
            }
        }
    }

    /**
     * Passes the adapter's current list and the tapped position; images removed in the preview
     * come back through the RESULT_CODE_BACK branch of onActivityResult.
     */
    private void previewImage(int position) {

        Intent intent = new Intent(this, ImagePreviewDelActivity.class);
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) pickerAdapter.getImages());
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    @Override
    public void onItemClick(View view, int position) {

        // The add tile reports IMAGE_ITEM_ADD, and every other position is an index into the
        // selected images.
        switch (position) {
            case IMAGE_ITEM_ADD:
                showPhotoOptions();
                break;

            default:
                previewImage(position);
                break;
        }
    }

    @Override
    public void onItemCloseClick(View view, int position) {
        // Removes by position from the same list the adapter shows, so the positions line up with
        // the tiles.
        selectedImages.remove(position);
        pickerAdapter.setImages(selectedImages);
        refreshImageList();
    }

    /**
     * Shows the grid when at least one image is picked and otherwise shows the placeholder layout,
     * whose tap starts checkCamera.
     */
    private void refreshImageList() {

        if (selectedImages != null && selectedImages.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            commonLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            commonLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @androidx.annotation.NonNull String[] permissions,
                                           @androidx.annotation.NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the request object created in checkCamera, so that method must have
        // run before any permission result arrives.
        permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
