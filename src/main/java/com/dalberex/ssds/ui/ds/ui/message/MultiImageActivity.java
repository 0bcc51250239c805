/*
 * Lets the user attach up to three photos to each of six image groups, and uploads them to fill
 * the matching URL lists of the order record before that record is submitted. The caller passes
 * the person record and any earlier image groups in the launch intent. For group i, the entries at
 * index i in imageGroups, recyclerViews, addLayouts and adapters all belong to the same section,
 * and the request codes 100+i (pick) and 110+i (preview) carry that index through the picker
 * activities. Every pick or preview result updates the group and refreshes its grid. It then
 * recompresses and reuploads the whole group and writes the returned URLs into personInfo. The
 * updated record and groups go into the result intent, and submitting sends personInfo to the
 * server and opens the order list.
 */
package com.dalberex.ssds.ui.ds.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.dialog.SelectDialog;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.Permissions;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.OrderInfoFsVO;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.ParamPersonInfo;
import com.dalberex.ssds.ui.ds.imageloader.GlideImageLoader;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.adapter.ImagePickerAdapter;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * Implements OnClickListener so that one onClick handles the section, example, submit and toolbar
 * taps.
 */
public class MultiImageActivity extends MainBaseActivity implements View.OnClickListener {

    /**
     * Request codes come in pairs, one pair per group: select codes run from 100 to 105 and
     * preview codes from 110 to 115. For example, group 2 uses 102 for picking and 112 for
     * previewing, and onActivityResult maps both back to index 2.
     */
    public static final int REQUEST_MAIN_SELECT = 100;
    public static final int REQUEST_MAIN_PREVIEW = 110;
    public static final int REQUEST_ANGLE_SELECT = 101;
    public static final int REQUEST_ANGLE_PREVIEW = 111;
    public static final int REQUEST_BALCONY_SELECT = 102;
    public static final int REQUEST_BALCONY_PREVIEW = 112;
    public static final int REQUEST_BEDROOM_SELECT = 103;
    public static final int REQUEST_BEDROOM_PREVIEW = 113;
    public static final int REQUEST_KITCHEN_SELECT = 104;
    public static final int REQUEST_KITCHEN_PREVIEW = 114;
    public static final int REQUEST_OTHER_SELECT = 105;
    public static final int REQUEST_OTHER_PREVIEW = 115;

    /**
     * Position value that the adapter's click listener reports for the add cell, as opposed to a
     * real image position of 0 or more.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    private TextView titleView;
    private ImageView funcView;
    private TextView contentView;
    private Toolbar mToolbar;
    private AppCompatActivity activity;

    private ParamPersonInfo personInfo;
    /**
     * One list per group, in the fixed order 0 to 5. Each inner list is passed to its adapter and
     * pushed again through setImages after every change.
     */
    private List<List<ImageItem>> imageGroups;
    /**
     * Index i holds the adapter bound to recyclerViews.get(i) and showing imageGroups.get(i).
     */
    private List<ImagePickerAdapter> adapters;

    private List<RecyclerView> recyclerViews;
    private LinearLayout mainLayout;
    private RecyclerView mainRecycler;
    private LinearLayout angleLayout;
    private RecyclerView angleRecycler;
    private LinearLayout balconyLayout;
    private RecyclerView balconyRecycler;
    private LinearLayout bedroomLayout;
    private RecyclerView bedroomRecycler;
    private LinearLayout kitchenLayout;
    private RecyclerView kitchenRecycler;
    private LinearLayout otherLayout;
    private RecyclerView otherRecycler;
    private OrderInfoFsVO orderInfo;
    private TextView submitView;

    private ImagePickerAdapter adapter;
    /**
     * Scratch reference that is reassigned to whichever group was touched last; no logic reads it
     * across calls.
     */
    private ArrayList<ImageItem> selectedItems;
    /**
     * Photo limit per group. It is also the grid's span count, so three images fill exactly one
     * row.
     */
    private int maxCount = 3;
    /**
     * Read from the cached account in initData. It stays 0 when no account is cached, and it is
     * used both as the upload refkey and as the submit user id.
     */
    private long userId;
    private Activity hostActivity;
    private List<LinearLayout> addLayouts;
    private int[] recyclerIds = {R.id.recyclerMain, R.id.recyclerAngle, R.id.recyclerBalcony,
            R.id.recyclerBedroom, R.id.recyclerKitchen, R.id.recyclerOther,};
    private TextView exampleView;
    private TextView example2View;
    private PermissionUtil.PermissionRequestObject permissionRequest;
    /**
     * Single result intent returned to the caller. Uploads and previews keep overwriting its
     * extras, so the last setResult carries the newest record and groups.
     */
    private Intent resultIntent = new Intent();
    /**
     * Holds the compression subscriptions so that onDestroy can dispose of them.
     */
    private CompositeDisposable disposables;

    /**
     * Stores the pending permission request so that onRequestPermissionsResult can forward the
     * user's answer to it.
     */
    private void checkCamera() {
        permissionRequest = PermissionUtil.with(this).request(Permissions.CAMERA).ask(2);
    }

    /**
     * Target folder for the compressed copies, under external storage. mkdirs creates it when it
     * is missing, and the same path is returned whether or not it already existed.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/baiyibao/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * Builds the launch intent. The extra keys must match the ones initData reads, and the group
     * list must be serializable for the extra to be stored.
     */
    public static Intent actionView(Activity context, ParamPersonInfo personInfo, List<List<ImageItem>> imageGroups) {
        Intent intent = new Intent(context, MultiImageActivity.class);
        intent.putExtra("EXTRA_PARAM_PERSON", personInfo);
        intent.putExtra("EXTRA_LIST_IMAGE_ITEM", (Serializable) imageGroups);
        return intent;
    }

    /**
     * Routes all taps to onClick. It must run after initView has looked up the views, or these
     * calls would act on null references.
     */
    private void initEvent() {
        NavHelper.setupToolbarNav(activity, mToolbar);
        mainLayout.setOnClickListener(this);
        angleLayout.setOnClickListener(this);
        balconyLayout.setOnClickListener(this);
        bedroomLayout.setOnClickListener(this);
        kitchenLayout.setOnClickListener(this);
        otherLayout.setOnClickListener(this);
        submitView.setOnClickListener(this);
        contentView.setOnClickListener(this);
        exampleView.setOnClickListener(this);
        example2View.setOnClickListener(this);
    }

    /**
     * Looks up every view first, then builds the data and wires events; the order matters because
     * initData reads the looked-up views.
     */
    private void initView() {
        titleView = findViewById(R.id.appToolbarTitle);
        funcView = findViewById(R.id.appToolbarFunc);
        contentView = findViewById(R.id.appToolbarContent);
        mToolbar = findViewById(R.id.appToolbar);
        // Shows the toolbar text action, which onClick treats the same as the submit button.
        contentView.setVisibility(View.VISIBLE);

        mainLayout = findViewById(R.id.llMain);
        mainRecycler = findViewById(R.id.recyclerMain);
        angleLayout = findViewById(R.id.llAngle);
        angleRecycler = findViewById(R.id.recyclerAngle);
        balconyLayout = findViewById(R.id.llBalcony);
        balconyRecycler = findViewById(R.id.recyclerBalcony);
        bedroomLayout = findViewById(R.id.llBedroom);
        bedroomRecycler = findViewById(R.id.recyclerBedroom);
        kitchenLayout = findViewById(R.id.llKitchen);
        kitchenRecycler = findViewById(R.id.recyclerKitchen);
        otherLayout = findViewById(R.id.llOther);
        otherRecycler = findViewById(R.id.recyclerOther);
        exampleView = findViewById(R.id.tvExample);
        exampleView.getPaint().setAntiAlias(true);
        exampleView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        example2View = findViewById(R.id.tvExample2);
        example2View.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        example2View.getPaint().setAntiAlias(true);
        submitView = findViewById(R.id.tvSubmit);
        titleView.setText(getResources().getString(R.string.feng_shui_calculates));
        contentView.setText(getString(R.string.jump));

        // initData builds the per-group view lists from the fields assigned above, so it cannot
        // run any earlier.
        initData();
        initEvent();
    }

    /**
     * Opens the gallery picker limited to the room left in the group. With maxCount 3 and one
     * image already present, the limit becomes 2. The request code encodes the group so that the
     * result lands in the right list.
     */
    private void launchGallery(int page) {
        // The picker is a shared singleton, so this limit stays in force until the next call
        // changes it.
        ImagePicker.getInstance().setSelectLimit(maxCount - imageGroups.get(page).size()); //改变选中上限
        Intent intent = new Intent(activity, ImageGridActivity.class);
        switch (page) {
            case 0:
                startActivityForResult(intent, REQUEST_MAIN_SELECT);
                break;
            case 1:
                startActivityForResult(intent, REQUEST_ANGLE_SELECT);
                break;
            case 2:
                startActivityForResult(intent, REQUEST_BALCONY_SELECT);
                break;
            case 3:
                startActivityForResult(intent, REQUEST_BEDROOM_SELECT);
                break;
            case 4:
                startActivityForResult(intent, REQUEST_KITCHEN_SELECT);
                break;
            case 5:
                startActivityForResult(intent, REQUEST_OTHER_SELECT);
                break;
            default:
        }
    }

    /**
     * Keeps the record's URL list for one group in step with its images. A non-empty group is
     * recompressed and reuploaded in full, and its URL list is replaced once the upload succeeds.
     * An empty group has its URL field set to null at once.
     */
    private void clearUrlAt(int position) {
        // The cast holds for the groups built in initData; groups that arrive through the intent
        // must also be ArrayLists.
        selectedItems = (ArrayList<ImageItem>) imageGroups.get(position);
        if (selectedItems != null && selectedItems.size() > 0) {
            ArrayList<String> images = new ArrayList<>();
            // Only the file paths are passed on, because compression reads the images from disk by
            // path.
            for (ImageItem item : selectedItems) {
                images.add(item.path);
            }
            compressImages(images, position);
        } else {
            // Each index owns one URL field. The success handler in uploadImages uses the same
            // mapping, and the two must stay identical.
            switch (position) {
                case 0:
                    personInfo.orderInfoFsVO.designUrl = null;
                    break;
                case 1:
                    personInfo.orderInfoFsVO.degreeNumUrl = null;
                    break;
                case 2:
                    personInfo.orderInfoFsVO.environmentUrl = null;
                    break;
                case 3:
                    personInfo.orderInfoFsVO.masterBedroomUrl = null;
                    break;
                case 4:
                    personInfo.orderInfoFsVO.kitchenUrl = null;
                    break;
                case 5:
                    personInfo.orderInfoFsVO.elseUrl = null;
                    break;
                default:
            }
        }
    }

    /**
     * Sets the global picker options and then attaches each group's adapter to its grid. It must
     * run after initData has built the adapters.
     */
    private void configurePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
        // Pairs the i-th grid with the i-th adapter, relying on both lists having been filled in
        // the same order.
        for (int i = 0; i < recyclerViews.size(); i++) {
            RecyclerView recyclerView = recyclerViews.get(i);
            recyclerView.setLayoutManager(new GridLayoutManager(this, maxCount));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapters.get(i));
        }
    }

    /**
     * Builds the parallel per-group lists, restores or creates the image groups, creates one
     * adapter per group and reads the user id.
     */
    private void initData() {
        recyclerViews = new ArrayList<>();
        recyclerViews.add(mainRecycler);
        recyclerViews.add(angleRecycler);
        recyclerViews.add(balconyRecycler);
        recyclerViews.add(bedroomRecycler);
        recyclerViews.add(kitchenRecycler);
        recyclerViews.add(otherRecycler);

        addLayouts = new ArrayList<>();
        addLayouts.add(mainLayout);
        addLayouts.add(angleLayout);
        addLayouts.add(balconyLayout);
        addLayouts.add(bedroomLayout);
        addLayouts.add(kitchenLayout);
        addLayouts.add(otherLayout);

        // These keys are the ones actionView writes.
        personInfo = (ParamPersonInfo) getIntent().getSerializableExtra("EXTRA_PARAM_PERSON");
        imageGroups = (List<List<ImageItem>>) getIntent().getSerializableExtra("EXTRA_LIST_IMAGE_ITEM");

        adapters = new ArrayList<>();
        // When the caller passes no groups (null or empty), six empty groups are created, one per
        // grid. A non-empty list must hold at least six groups, because the loop below reads
        // indexes 0 to 5.
        if (imageGroups == null || imageGroups.size() <= 0) {
            imageGroups = new ArrayList<>();
            for (int i = 0; i < recyclerViews.size(); i++) {
                ArrayList<ImageItem> images = new ArrayList<>();
                selectedItems = images;
                imageGroups.add(selectedItems);
            }
        }
        for (int i = 0; i < recyclerViews.size(); i++) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) imageGroups.get(i);
            selectedItems = images;
            // Copied into a final local so that each listener remembers its own group index.
            final int index = i;
            adapter = new ImagePickerAdapter(activity, selectedItems, maxCount);
            adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The add cell opens the photo source dialog; a real image opens the preview
                    // at its position.
                    if (position != IMAGE_ITEM_ADD) {
                        openPreview(index, position);
                    } else {
                        showSourceDialog(index);
                    }
                }
            });
            adapter.setImages(selectedItems);
            // Shows either the grid or the add layout, depending on whether the group starts with
            // any images.
            updatePlaceholder(i);
            adapters.add(adapter);
        }
        configurePicker();

        // With no cached account the method returns early and userId stays 0. The views and
        // adapters are already set up at that point, so the screen still works.
        Account account = AccountCache.getInstance().getAccount();
        if (account == null) {
            return;
        }
        userId = account.userId;
    }

    /**
     * Uses the same limit and request codes as launchGallery, but adds the "TAKE" flag so the
     * picker takes a photo instead of browsing. Results come back through the same select branch
     * of onActivityResult.
     */
    private void launchCamera(int page) {
        ImagePicker.getInstance().setSelectLimit(maxCount - imageGroups.get(page).size());
        Intent intent = new Intent(activity, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        switch (page) {
            case 0:
                startActivityForResult(intent, REQUEST_MAIN_SELECT);
                break;
            case 1:
                startActivityForResult(intent, REQUEST_ANGLE_SELECT);
                break;
            case 2:
                startActivityForResult(intent, REQUEST_BALCONY_SELECT);
                break;
            case 3:
                startActivityForResult(intent, REQUEST_BEDROOM_SELECT);
                break;
            case 4:
                startActivityForResult(intent, REQUEST_KITCHEN_SELECT);
                break;
            case 5:
                startActivityForResult(intent, REQUEST_OTHER_SELECT);
                break;
            default:
        }
    }

    /**
     * Skips show() while the activity is finishing, so no dialog window is attached to a closing
     * activity; the dialog is returned either way.
     */
    private SelectDialog showSelectDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Runs the submission on a background pool behind a loading indicator. On success it shows the
     * server's message, signals the order list, closes FillMessageActivity, opens the order list
     * for this user and finishes. personInfo holds only the URLs from uploads that completed
     * before this call.
     */
    private void submitOrder() {
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                dismissProgress();
                // On failure the progress dialog is dismissed and an error toast is shown; the
                // user stays on this screen and can submit again.
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().submitOrderPersonInfo(userId, personInfo);
            }

            @Override
            public void onSuccess(String response) {
                dismissProgress();
                Toaster.show(activity, response);
                Skeleton.component().userNavigator().sendOrderListEvent();
                Skeleton.component().dsNavigator().destroyActivity(FillMessageActivity.class.getName());
                MultiImageActivity.this.startActivity(Skeleton.component().userNavigator().gotoOrderList(userId, 2, 0));
                MultiImageActivity.this.finish();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Dialog item 0 takes a photo and item 1 picks from the gallery. index is final so that the
     * listener opens the picker for the tapped group.
     */
    private void showSourceDialog(final int index) {
        List<String> names = new ArrayList<>();
        names.add(getResources().getString(R.string.take_photo));
        names.add(getResources().getString(R.string.select_from_depot));
        SelectDialog.SelectDialogListener listener = new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position) {
                    case 0:
                        launchCamera(index);
                        break;
                    case 1:
                        launchGallery(index);
                        break;
                    default:
                }
            }
        };
        showSelectDialog(listener, names);
    }

    /**
     * Opens the preview-with-delete screen on the adapter's current images, starting at the tapped
     * position. The preview code 110+index lets onActivityResult replace that group with whatever
     * images the user kept.
     */
    private void openPreview(int index, int position) {
        Intent intent = new Intent(this, ImagePreviewDelActivity.class);
        intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapters.get(index).getImages());
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        switch (index) {
            case 0:
                startActivityForResult(intent, REQUEST_MAIN_PREVIEW);
                break;
            case 1:
                startActivityForResult(intent, REQUEST_ANGLE_PREVIEW);
                break;
            case 2:
                startActivityForResult(intent, REQUEST_BALCONY_PREVIEW);
                break;
            case 3:
                startActivityForResult(intent, REQUEST_BEDROOM_PREVIEW);
                break;
            case 4:
                startActivityForResult(intent, REQUEST_KITCHEN_PREVIEW);
                break;
            case 5:
                startActivityForResult(intent, REQUEST_OTHER_PREVIEW);
                break;
            default:
        }
    }

    /**
     * Shows either the grid or the add layout for a group: an empty or null group shows only the
     * add layout, and any images show only the grid.
     */
    private void updatePlaceholder(int index) {
        if (imageGroups.get(index) == null || imageGroups.get(index).size() <= 0) {
            recyclerViews.get(index).setVisibility(View.GONE);
            addLayouts.get(index).setVisibility(View.VISIBLE);
        } else {
            recyclerViews.get(index).setVisibility(View.VISIBLE);
            addLayouts.get(index).setVisibility(View.GONE);
        }
    }

    /**
     * Sends all compressed files of one group in a single multipart form. On success it replaces
     * that group's URL list with the returned URLs and refreshes the result intent, so the caller
     * gets the updated record even if the user leaves without submitting.
     */
    private void uploadImages(List<File> files, final int position) {
        // The fixed form fields come first. refkey is the user id as text, which is "0" when no
        // account was cached.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("bucket", "ssds")
                .addFormDataPart("group", "mc-info")
                .addFormDataPart("refkey", userId + "")
                .addFormDataPart("update", "true");
        for (File file : files) {
            // Every file is sent under the same "file" field name, each labelled image/png.
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("file", file.getName(), body);
        }
        //构建图片上传
        final RequestBody requestBody = builder.build();

        new ProgressDialogTask<Void, Void, ArrayList<String>>(getSupportFragmentManager(), null) {
            @Override
            public ArrayList<String> doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().uploadMultiImg(requestBody);
            }

            @Override
            public void onSuccess(ArrayList<String> images) {
                super.onSuccess(images);
                dismissProgress();
                orderInfo = personInfo.orderInfoFsVO;
                switch (position) {
                    case 0:
                        orderInfo.designUrl = images;
                        break;
                    case 1:
                        orderInfo.degreeNumUrl = images;
                        break;
                    case 2:
                        orderInfo.environmentUrl = images;
                        break;
                    case 3:
                        orderInfo.masterBedroomUrl = images;
                        break;
                    case 4:
                        orderInfo.kitchenUrl = images;
                        break;
                    case 5:
                        orderInfo.elseUrl = images;
                        break;
                    default:
                }
                personInfo.orderInfoFsVO = orderInfo;
                // Both the record and all groups are written into the result, so the caller can
                // relaunch this screen with the same state.
                resultIntent.putExtra("EXTRA_PARAM_PERSON", personInfo);
                resultIntent.putExtra("EXTRA_LIST_IMAGE_ITEM", (Serializable) imageGroups);
                setResult(RESULT_OK, resultIntent);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                dismissProgress();
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Compression runs on the io scheduler and the upload starts on the main thread. A failure is
     * logged, shown to the user as an error toast and turned into an empty stream, so nothing is
     * uploaded. Because the subscription is kept in disposables, destroying the activity cancels a
     * pending compression.
     */
    private <T> void compressImages(List<T> list, final int index) {
        disposables.add(Flowable.just(list).observeOn(Schedulers.io())
                .map(new Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<T> list) throws Exception {
                        // Loads the given paths and writes compressed copies into the getPath
                        // folder, blocking this io thread until the files are ready.
                        return Luban.with(activity)
                                .setTargetDir(getPath())
                                .load(list)
                                .get();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e("====", throwable.getMessage());
                        Toaster.show(activity, getResources().getString(R.string.common__error_toast));
                    }
                })
                .onErrorResumeNext(Flowable.empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> files) {
                        // The whole compressed list for the group goes into one upload.
                        uploadImages(files, index);
                        for (File file : files) {
                            Log.i("====", file.getAbsolutePath());
                        }
                    }
                }));
    }

    /**
     * Maps the request code back to a group index, updates that group, refreshes its grid and
     * placeholder, and starts a reupload through clearUrlAt.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1004 is handled as a picker selection: the new items arrive under
        // "extra_result_items" and are appended to the group.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // Reverses the mapping used by launchGallery and launchCamera, from request
                    // code back to group index.
                    int index = 0;
                    switch (requestCode) {
                        case REQUEST_MAIN_SELECT:
                            index = 0;
                            break;
                        case REQUEST_ANGLE_SELECT:
                            index = 1;
                            break;
                        case REQUEST_BALCONY_SELECT:
                            index = 2;
                            break;
                        case REQUEST_BEDROOM_SELECT:
                            index = 3;
                            break;
                        case REQUEST_KITCHEN_SELECT:
                            index = 4;
                            break;
                        case REQUEST_OTHER_SELECT:
                            index = 5;
                            break;
                        default:
                    }
                    // Example: group 1 holds one image and the user picks two more. The group
                    // grows to three, the adapter and placeholder refresh, and clearUrlAt
                    // recompresses and uploads all three, so degreeNumUrl ends up with the URLs
                    // returned for those three files.
                    imageGroups.get(index).addAll(images);
                    adapters.get(index).setImages(imageGroups.get(index));
                    updatePlaceholder(index);
                    clearUrlAt(index);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null) {
                // A result code of 1005 is a return from the preview screen. Its list is what the
                // user kept, so it replaces the group's contents instead of being appended to
                // them.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    int index = 0;
                    switch (requestCode) {
                        case REQUEST_MAIN_PREVIEW:
                            index = 0;
                            break;
                        case REQUEST_ANGLE_PREVIEW:
                            index = 1;
                            break;
                        case REQUEST_BALCONY_PREVIEW:
                            index = 2;
                            break;
                        case REQUEST_BEDROOM_PREVIEW:
                            index = 3;
                            break;
                        case REQUEST_KITCHEN_PREVIEW:
                            index = 4;
                            break;
                        case REQUEST_OTHER_PREVIEW:
                            index = 5;
                            break;
                        default:
                    }
                    // The list is cleared and refilled in place, so the list object inside
                    // imageGroups stays the same. If every image was deleted, the group becomes
                    // empty and clearUrlAt sets the group's URL field to null.
                    imageGroups.get(index).clear();
                    imageGroups.get(index).addAll(images);
                    adapters.get(index).setImages(imageGroups.get(index));
                    updatePlaceholder(index);
                    clearUrlAt(index);
                    // The groups are stored in the result immediately; the record itself is added
                    // when the upload succeeds.
                    resultIntent.putExtra("EXTRA_LIST_IMAGE_ITEM", (Serializable) imageGroups);
                    setResult(RESULT_OK, resultIntent);
                }
            }
        }
    }

    /**
     * Each section layout first asks for camera permission and then opens the source dialog for
     * its group. The example links open fixed dialogs, and the submit button and toolbar text both
     * submit the order.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.llMain) {
            /**
             * 主图添加
             */
            checkCamera();
            showSourceDialog(0);

        } else if (id == R.id.tvExample) {
            /**
             * 显示示例弹窗1
             */
            CommonDialogUtils.showImageDialog1(activity);

        } else if (id == R.id.tvExample2) {
            /**
             * 显示示例弹窗2
             */
            CommonDialogUtils.showImageDialog2(activity);

        } else if (id == R.id.llAngle) {
            /**
             * 角度添加
             */
            checkCamera();
            showSourceDialog(1);

        } else if (id == R.id.llBalcony) {
            /**
             * 阳台风貌
             */
            checkCamera();
            showSourceDialog(2);

        } else if (id == R.id.llBedroom) {
            /**
             * 主卧添加
             */
            checkCamera();
            showSourceDialog(3);

        } else if (id == R.id.llKitchen) {
            /**
             * 厨房添加
             */
            checkCamera();
            showSourceDialog(4);

        } else if (id == R.id.llOther) {
            /**
             * 其他添加
             */
            checkCamera();
            showSourceDialog(5);

        } else if (id == R.id.tvSubmit) {
            /**
             * 提交信息
             */
            submitOrder();

        } else if (id == R.id.appToolbarContent) {
            submitOrder();

        }
    }

    /**
     * activity must be assigned and disposables created before initView, because the adapters
     * receive activity and compression adds its subscription to disposables.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        DsModel.uiBus().register(this);
        disposables = new CompositeDisposable();
        setContentView(R.layout.activity_mulit_image);
        initView();
    }

    /**
     * Unregisters from the UI bus to match the registration in onCreate. Clearing disposables
     * cancels any pending compression, so its upload never starts.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
        disposables.clear();
    }

    /**
     * Forwards permission answers to the request object that checkCamera stored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions,
                                           @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
