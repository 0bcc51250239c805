/*
 * Implements the ShareFacade contract by turning each share request into one of three paths: a
 * ShareView popup shown at the bottom of the calling activity's root view, a SharePlatform that
 * shares straight to one platform code, or a SystemShareUtil that hands a title and a file Uri to
 * the system share flow. Every popup path dims the activity window to half alpha right after
 * showing the popup. It also attaches a dismiss listener that restores full alpha, so the dimming
 * lasts exactly as long as the popup. Several overloads only fill in default values and forward to
 * a fuller overload.
 */
package com.dalberex.ssds.ext.umeng;

import android.app.Activity;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dalberex.ssds.share.FileShareUtil;
import com.dalberex.ssds.share.SystemShareUtil;
import com.dalberex.ssds.skeleton.data.Material;
import com.dalberex.ssds.skeleton.share.ShareFacade;

import java.io.File;

public class UmengShareFacade implements ShareFacade {

    /**
     * Changes the alpha of the whole activity window by writing it into the window's layout
     * params; passing them back through setAttributes is what makes the change take effect. Called
     * with 0.5f when a popup opens and with 1f when it closes.
     */
    private void setWindowAlpha(Activity context, float alpha) {
        final WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void openShare(final Activity activity, String title, String subTitle, String url, String imageUrl,
                          boolean reportVisible, ResultCallback resultCallback, boolean showLevel) {
        ShareView sharePop = new ShareView(activity, title, subTitle, url, imageUrl, reportVisible, resultCallback);
        // Anchored to the root of the decor view with Gravity.BOTTOM and zero offsets, so the
        // popup sits along the bottom edge of the window whatever view has focus.
        sharePop.showAtLocation(activity.getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
        setWindowAlpha(activity, 0.5f);
        // The dismiss listener is the only place the dimming is undone, so however the popup is
        // dismissed the window returns to alpha 1f.
        sharePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);

            }
        });
    }

    public void sharePicture(Activity activity, Bitmap bitmap, int reportId, ResultCallback resultCallback) {
    }

    /**
     * 分享图片
     * @param activity
     * @param bitmap 分享的图片
     * @param reportVisible 是否显示举报
     * @param resultCallback 回调函数
     */
    @Override
    public void openShareImage(Activity activity, Bitmap bitmap, boolean reportVisible, ResultCallback resultCallback) {
        // Follows the same show, dim and restore sequence as the text overloads, but the popup is
        // built from the bitmap and the report flag only.
        ShareView sharePop = new ShareView(activity, bitmap, reportVisible, resultCallback);
        sharePop.showAtLocation(activity.getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
        setWindowAlpha(activity, 0.5f);
        sharePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);

            }
        });
    }

    @Override
    public void openShareImage(final Activity activity, Bitmap bitmap, ResultCallback resultCallback) {



    }

    @Override
    public void shareToOnePlatform(int share_media, Activity activity, String title, String description, String imgPath, String logoPath) {
        // Builds a SharePlatform from the text and the two paths, with null in the last slot, and
        // shares at once to the platform given by share_media; no popup is shown and the window is
        // not dimmed.
        SharePlatform sharePlatform = new SharePlatform(activity,title,description,imgPath,logoPath,null);
        sharePlatform.shareToPlatform(share_media);
    }

    @Override
    public void share(Activity activity, Integer reportId, Long shareId) {

    }

    @Override
    public void share(Activity activity, Integer reportId, Long shareId, String title) {

    }

    @Override
    public void share(Activity activity, Integer reportId, Long shareId, boolean reportVisible) {

    }

    @Override
    public void systemSharePlatform(Activity activity, String title, String shareBitmap, String shareType) {
        // Forwards with a null ComponentName, so no specific target activity is named for the
        // system share.
        systemSharePlatform(activity,title,shareBitmap,shareType,null);
    }

    @Override
    public void systemSharePlatform(Activity activity, String title, String shareBitmap, String shareType,
                                    ComponentName componentName) {
        // An empty or null title becomes null, so SystemShareUtil receives either a real title or
        // none.
        String shareTitle = !TextUtils.isEmpty(title) ? title : null;
        // A Uri is built only for a non-empty path, with shareType passed to FileShareUtil along
        // with the file; an empty path gives a null Uri, while the raw path string still reaches
        // SystemShareUtil.
        Uri uri = !TextUtils.isEmpty(shareBitmap) ? FileShareUtil.getFileUri(activity, shareType, new File(shareBitmap)) : null;
        new SystemShareUtil(activity, shareTitle, uri, shareBitmap, shareType, componentName).shareToPlatform();
    }

    @Override
    public void systemSharePlatformAssignWX(Activity activity, String title, String shareBitmap, String shareType) {
        // Pins the system share to the fixed package and activity class given here instead of
        // leaving the choice to the user; otherwise it takes the same path as the general
        // overload.
        ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        systemSharePlatform(activity,title,shareBitmap,shareType,componentName);
    }

    @Override
    public void shareToOnePlatform(int share_media, Activity activity, Bitmap thumb, ResultCallback callback) {
        // Bitmap-only variant: SharePlatform gets the thumbnail and the callback and shares
        // immediately to share_media.
        SharePlatform sharePlatform = new SharePlatform(activity,thumb,callback);
        sharePlatform.shareToPlatform(share_media);
    }

    @Override
    public void shareToOnePlatform(int share_media, Activity activity, Bitmap thumb, int reportId, Long shareId,
                                   ResultCallback callback) {

        // Same as the bitmap variant, but reportId and shareId are also handed to SharePlatform.
        SharePlatform sharePlatform = new SharePlatform(activity,thumb,reportId,shareId,callback);
        sharePlatform.shareToPlatform(share_media);
    }

    @Override
    public void openShare(Activity activity, String title, String subTitle, String imgPath, String logoPath,
                          boolean reportVisible, int aclHelp, ResultCallback resultCallback) {
        // aclHelp is passed straight to the ShareView constructor; showing, dimming and restoring
        // follow the same order as in the other popup overloads.
        ShareView sharePop = new ShareView(activity,title, subTitle, imgPath,logoPath,reportVisible,aclHelp, resultCallback);
        sharePop.showAtLocation(activity.getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
        setWindowAlpha(activity, 0.5f);
        sharePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);

            }
        });
    }

    /**
     * 分享功能
     * @param activity
     * @param title 标题
     * @param subTitle 描述
     * @param material
     * @param thumb
     * @param reportVisible  是否显示举报
     * @param shareMode 分享模式
     * @param callback    回调函数
     */
    @Override
    public void openShare(Activity activity, String title, String subTitle, Material material, String thumb,
                          boolean reportVisible, int shareMode, ResultCallback callback) {
        // The Material object and shareMode are handed to ShareView together with the thumb
        // string; the popup is then shown and dimmed like the others.
        ShareView sharePop = new ShareView(activity,title, subTitle, material, thumb, reportVisible,shareMode,callback);
        sharePop.showAtLocation(activity.getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
        setWindowAlpha(activity, 0.5f);
        sharePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);

            }
        });

    }

    @Override
    public void openShare(Activity activity, String title, String subTitle, String imgPath, String logoPath,
                          boolean reportVisible, ResultCallback resultCallback) {
        // Delegates to the url/imageUrl overload, passing imgPath and logoPath in those two
        // positions and showLevel as false.
        openShare(activity,title,subTitle,imgPath,logoPath,reportVisible,resultCallback,false);
    }

    @Override
    public void openShare(Activity context, String title, String subTitle, String url, String imageUrl,
                          Bitmap bitmap, int shareMode, ResultCallback resultCallback) {
        // Takes both an image URL and a bitmap plus shareMode; its Activity parameter is named
        // context and is used for both alpha calls.
        ShareView shareView = new ShareView(context, title, subTitle, url, imageUrl, bitmap,shareMode, resultCallback);
        shareView.showAtLocation(context.getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
        setWindowAlpha(context, 0.5f);
        shareView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(context, 1f);
            }
        });
    }

    @Override
    public void openShare(Activity activity, String title, String subTitle, String imgPath, String logoPath,
                          boolean reportVisible, ResultCallback resultCallback, String customWXDesc) {
        // Adds showLevel as false and forwards to the overload that also carries customWXDesc.
        openShare(activity, title, subTitle, imgPath, logoPath, reportVisible, resultCallback, false, customWXDesc);
    }

    @Override
    public void openShare(Activity activity, String title, String subTitle, String material, String thumb, int shareMode) {
        // Builds a ShareView with reportVisible false and no callback but never shows it;
        // shareDirect performs the share for shareMode directly, so there is no dimming and no
        // dismiss listener here.
        ShareView shareView = new ShareView(activity,title, subTitle, material, thumb,false, null);
        shareView.shareDirect(shareMode);
    }

    @Override
    public void openShare(Activity activity, String title, String subTitle, String material, String thumb,
                          boolean reportVisible, ResultCallback resultCallback, boolean showLevel, String customWXDesc) {
        ShareView sharePop = new ShareView(activity, title, subTitle, material, thumb, reportVisible, resultCallback, customWXDesc);
        // When the decor view is null the method returns after constructing the ShareView but
        // before showing it or dimming the window, so no alpha restore is ever needed on that
        // path.
        View decorView = activity.getWindow().getDecorView();
        if(decorView == null) {
            return;
        }
        sharePop.showAtLocation(decorView.getRootView(), Gravity.BOTTOM, 0, 0);
        setWindowAlpha(activity, 0.5f);
        sharePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);
            }
        });
    }


}
