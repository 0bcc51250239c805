/*
 * Lets the user choose a new avatar from the gallery or the camera and returns its file path to
 * the caller. onCreate reads whether cropping is wanted and sets up the shared ImagePicker for one
 * square image sized to the screen width. The two text buttons then open ImageGridActivity, the
 * camera one with an extra asking it to open the camera directly. onActivityResult takes the first
 * chosen image, returns its path under "EXTRA_AVATAR_PATH" with RESULT_OK, and finishes.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.imageloader.GlideImageLoader;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.util.Utils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;

/**
 * 更换头像
 */
public class ChangeAvatarActivity extends MainBaseActivity {
    private static final int REQUEST_CODE_CROP_ALT = 1001;
    private static final int REQUEST_CODE_PICKER = 1002;
    private final int cameraMode = 1;
    private final int photoMode = 2;

    private ChangeAvatarActivity activity;

    private TextView cameraText;
    private TextView photoText;
    private TextView cancelText;

    private String pendingAvatarPath;
    private String avatarPath;

    private boolean cropEnabled = true;

    public static Intent actionView(Context context) {
        return new Intent(context, ChangeAvatarActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_change_avatar);
        activity = this;
        // Cropping stays on unless the caller passes false in this extra.
        cropEnabled = getIntent().getBooleanExtra("EXTRA_IS_CROP_PICTURE", true);
        initView();
        initImagePicker();

    }

    /**
     * 设置图片选择器参数
     */
    private void initImagePicker() {
        //设置尺寸
        int width = Utils.getWindowWidth(this);
        // getInstance hands back one shared picker, so these settings are still in place when
        // ImageGridActivity is started afterwards.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                     //显示拍照按钮
        imagePicker.setMultiMode(false);                      //是否多选
        imagePicker.setCrop(cropEnabled);                            //裁剪功能, 是否需要裁剪
        imagePicker.setSaveRectangle(true);                   //裁剪后保存直角剪裁区域
        imagePicker.setSelectLimit(1);                        //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // The crop box and the saved image are squares of the window width, e.g. 1080 x 1080
        // pixels on a screen 1080 pixels wide.
        imagePicker.setFocusWidth(width);                     //裁剪框的宽度
        imagePicker.setFocusHeight(width);                    //裁剪框的高度
        imagePicker.setOutPutX(width);                        //保存文件的宽度
        imagePicker.setOutPutY(width);                        //保存文件的高度
    }

    //从相册选择
    private void openGallery() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        // The limit is set again before each launch, so only one image can come back.
        imagePicker.setSelectLimit(1);
        Intent intent = new Intent(activity, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_PICKER);
    }

    //拍照
    private void openCamera() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(1);
        Intent takeIntent = new Intent(activity, ImageGridActivity.class);
        // Same screen as the gallery, but this extra asks it to open the camera at once. Both use
        // the same request code, so onActivityResult treats them alike.
        takeIntent.putExtra("TAKE", true); // 是否是直接打开相机
        startActivityForResult(takeIntent, REQUEST_CODE_PICKER);
    }


    private void initView() {
        cameraText = findViewById(R.id.tvCamera);
        photoText = findViewById(R.id.tvPhoto);
        cancelText = findViewById(R.id.tvCancel);

        cameraText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
        photoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity returns this instance, so Cancel closes the screen without setting a
                // result.
                getActivity(ChangeAvatarActivity.this).finish();
            }
        });
    }

    public static ChangeAvatarActivity getActivity(ChangeAvatarActivity activity) {
        return activity.activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reports its selection with result code 1004 rather than RESULT_OK; any other
        // code leaves this screen open.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == REQUEST_CODE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) { //不为空
                    // An empty list also leaves the screen open; otherwise only the first image's
                    // path is returned.
                    if (images.size() > 0) {
                        String path = images.get(0).path;
                        Intent intent = new Intent();
                        intent.putExtra("EXTRA_AVATAR_PATH", path);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        }
    }
}
