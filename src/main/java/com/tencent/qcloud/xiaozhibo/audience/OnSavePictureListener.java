/*
 * Callback for saving an image from an activity, by path or URL.
 */
package com.tencent.qcloud.xiaozhibo.audience;

import android.app.Activity;

public interface OnSavePictureListener {

    void savePicture(Activity activity, String imgPath, boolean isUrl);
}
