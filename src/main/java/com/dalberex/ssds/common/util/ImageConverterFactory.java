/*
 * Bitmap helpers: the EXIF rotation of a photo and turning it upright, scaling, the first frame of
 * a local video, and fetching a picture from a web address.
 */
package com.dalberex.ssds.common.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import timber.log.Timber;

public class ImageConverterFactory {

    public interface OnSaveDownloadListener {
        void saveBitmap(Bitmap bitmap);
    }

    /** The clockwise rotation (0, 90, 180 or 270) recorded in the photo file. */
    public static int getBitmapDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The bitmap scaled to width x height; the scaled one is the first element. */
    public static Bitmap[] scaleImage(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return null;
        }
        return new Bitmap[]{Bitmap.createScaledBitmap(bitmap, width, height, true)};
    }

    /** The first frame of a video file, or null. */
    public static Bitmap getLocalVideoBitmap(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }

    /** Fetches the picture in the background and hands it to the listener on the UI thread. */
    public static void downloadBitmapSave(final Activity activity, final String url, final OnSaveDownloadListener listener) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    activity.runOnUiThread(() -> listener.saveBitmap(bitmap));
                }
            } catch (IOException e) {
                Timber.w(e, "download %s", url);
            }
        }).start();
    }
}
