/*
 * Shows an image full-screen in a dialog and lets the user save it to the gallery. showImageDialog
 * loads the image into a zoomable PhotoView, makes taps close the dialog and the save button call
 * savePicture, then shows it through showDialogInCenter. savePicture downloads the image on a new
 * thread, decodes it to a Bitmap and moves back to the UI thread to store it and toast the result.
 * One static timestamp, shared by every dialog, throttles save clicks.
 */
package com.tencent.qcloud.xiaozhibo.audience;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.util.ZXingUtils;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.utils.Toaster;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class SavePictureUtils {

    /**
     * Time in milliseconds of the last accepted save click; zero means no save has been accepted
     * since the class loaded.
     */
    private static long savePhotoTime = 0;

    /**
     * The stored path is first turned into a complete address by the app navigator, so the path
     * passed in need not already be a full URL.
     */
    private static void savePicture(String imgPath, Activity activity) {
        String completeUrl = Skeleton.component().appNavigator().getCompleteImageUrl(imgPath);
        URL url = null;
        try {
            url = new URL(completeUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Text that does not form a valid URL ends here with a save-failed toast, and no thread is
        // started.
        if (url == null) {
            Toaster.show(activity, "保存失败");
            return;
        }
        URL finalImageUrl = url;
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The download runs on this worker thread because Android does not allow
                    // network access on the main thread.
                    if (finalImageUrl != null && finalImageUrl.openConnection() != null) {
                        HttpURLConnection conn = (HttpURLConnection) finalImageUrl.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        // A response that does not decode to an image, or a null activity, ends
                        // with no toast.
                        if (bitmap != null) {
                            if (activity != null) {
                                // Saving to the gallery and showing toasts touch the UI, so they
                                // are posted back to the activity's main thread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ZXingUtils.saveImageToGallery(activity, bitmap, new ZXingUtils.onVoidFinish() {
                                            @Override
                                            public void onFailure() {
                                                Toaster.show(activity, "保存失败");
                                            }

                                            @Override
                                            public void onSuccess() {
                                                Toaster.show(activity, "保存成功");
                                            }
                                        });
                                    }
                                });
                            }
                        }
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toaster.show(activity, "保存失败");
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Shows the dialog without a title, on a transparent background, as wide as the screen and as
     * tall as its window allows.
     */
    public static void showDialogInCenter(View view, Dialog dialog, Activity activity,
                                          boolean cancelable) {
        // Must come before setContentView, since Android rejects window features requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);

        dialog.setCancelable(cancelable);

        Window window = dialog.getWindow();
        // Removes the default dialog frame so only the content view's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = activity.getResources().getDisplayMetrics().widthPixels;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        dialog.show();
    }

    public static void showImageDialog(Activity activity, final String imgPath, boolean
            cancelable, CommonDialogUtils.OnDialogListener onCancelDialogListener) {
        final Dialog dialog = new Dialog(activity);
        // Touching outside does not close it; the back key (when cancelable is true) or
        // a tap on the image does.
        dialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.image_dialog, null);
        PhotoView ivImg = contentView.findViewById(R.id.manageImg);
        TextView tvSavePhoto = contentView.findViewById(R.id.tvSavePhoto);
        LinearLayout llSavePhoto = contentView.findViewById(R.id.llSavePhoto);
        ivImg.setBackgroundColor(activity.getResources().getColor(com.tencent.qcloud.xiaozhibo.R.color.black));
        Skeleton.component().appNavigator().loadUrlToImageView(ivImg, activity, imgPath);
        // Both tap listeners dismiss, so a single tap on the photo or elsewhere in the view closes
        // the dialog.
        ivImg.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dialog.dismiss();
            }
        });
        llSavePhoto.setVisibility(View.VISIBLE);
        tvSavePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a first click accepted at time T; a click at T+600 is refused with the
                // warning toast and leaves the stamp at T; a click at T+1200 is accepted and moves
                // the stamp to T+1200. The gap must be strictly more than 1000 ms.
                if (savePhotoTime == 0) {
                    savePhotoTime = System.currentTimeMillis();
                    savePicture(imgPath, activity);
                } else {
                    long time = System.currentTimeMillis();
                    //如果 2次点击间隔时间不超过 1秒则提示勿频繁点击
                    if ((time - savePhotoTime) > 1000) {
                        savePhotoTime = time;
                        savePicture(imgPath, activity);
                    } else {
                        Toaster.show(activity, "请勿频繁点击！");
                    }
                }

            }
        });
        ivImg.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

            @Override
            public void onViewTap(View view, float x, float y) {
                dialog.dismiss();
            }
        });
        showDialogInCenter(contentView, dialog, activity, cancelable);
    }
}
