/*
 * Writes a bitmap as a full-quality JPEG into the public Pictures directory, then broadcasts a
 * media-scan intent so gallery apps pick up the new file. Both overloads follow this same path.
 * One returns the file path, and the other reports through an onVoidFinish callback instead.
 */
package com.dalberex.ssds.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class ZXingUtils {

    //保存文件到指定路径
    public static String saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Naming each file by the millisecond timestamp gives every save made at a different
        // moment its own file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Exceptions from opening or writing the file are only logged, so the method still
            // returns the path even if nothing was written.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // The stream is closed in finally whether or not writing succeeded. The scan broadcast
            // follows in the same block, so it is sent for the path in either case.
            try {
                if(fos != null)fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        }
        return file.getPath();

    }

    public static void saveImageToGallery(Context context, Bitmap bmp, onVoidFinish callback) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "");

        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        boolean saved = false;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null)
                callback.onFailure();
        }finally {
            try {
                if(fos != null)fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null && saved)
                    callback.onFailure();
                saved = false;
            }
            if (callback != null && saved)
                callback.onSuccess();
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        }

    }
    /**
     * Receives the outcome of the callback overload of saveImageToGallery. A null callback is
     * allowed, and then nothing is reported.
     */
    public interface onVoidFinish {
        void onSuccess();
        void onFailure();
    }
}
