/*
 * Keeps a locally stored ImageCache and downloads the images it refers to into the app's external
 * cache directory. The ImageCache lives in a static field. getImageCacheFromLocal loads it once
 * from an AES-encrypted JSON file named image.cache, or creates an empty one when the file is
 * absent. saveImageCacheToLocal encrypts the current object and writes it back, and
 * clearImageCacheFromLocal deletes the file but leaves the held object in place. savePicture
 * resolves the full URL on a new thread, fetches it through Glide and copies the result under
 * image_cache/ with the given name.
 */
package com.dalberex.ssds.skeleton.image_cache;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.dalberex.ssds.common.util.AesUtils;
import com.dalberex.ssds.common.util.FileUtil;
import com.dalberex.ssds.skeleton.Skeleton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class ImageCacheUtil {

    /**
     * Fixed names a caller can pass as name to savePicture, which uses the name as the file name
     * under getPath().
     */
    public static final String NAME_TOP_BACK = "topBackground";
    public static final String NAME_TOP_BACK_MIN = "topBackgroundMin";
    public static final String NAME_TOP_BACK_FLOAT = "topBackgroundFloat";
    public static final String NAME_BOTTOM_BG = "bottomBackground";
    public static final String NAME_BOTTOM_SELECT = "select";
    public static final String NAME_BOTTOM_SELECTED = "selected";

    /**
     * Static, so all instances share the loaded cache, and it lasts until the process ends.
     */
    private static ImageCache imageCache;
    private static ImageCacheUtil instance;
    /**
     * The encrypted cache file sits directly in the external cache directory, not in the
     * image_cache/ subdirectory.
     */
    private static String cacheFileName = "image.cache";
    private Context context;

    private ImageCacheUtil(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance on the first call only; later calls return it and ignore their context
     * argument.
     */
    public static ImageCacheUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCacheUtil(context);
        }
        return instance;
    }

    /**
     * Returns at once; the download and copy run on a new background thread, and any failure is
     * only printed.
     */
    public void savePicture(final Context context, final String imageUrl, final String name) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Turns the given URL into a full one through the app navigator before Glide loads
                // it.
                String completeImageUrl = Skeleton.component().appNavigator().getCompleteImageUrl(imageUrl);
                // downloadOnly(100, 100) returns a Future for a file in Glide's cache, and get()
                // blocks this worker thread until that file is ready or the load fails.
                Future<File> target = Glide.with(context).load(completeImageUrl).downloadOnly(100, 100);
                try {
                    File file = target.get();
                    // The destination is getPath() plus name, so the name topBackground gives
                    // <external cache>/image_cache/topBackground; an existing file there is
                    // overwritten.
                    copy(file, new File(getPath() + name));
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    public void saveImageCacheToLocal() {
        try {
            // Serializes the static imageCache to JSON with Gson, encrypts the text with AesUtils
            // and writes it to image.cache. Any exception is logged and swallowed.
            FileUtil.writeLinesToFile(context.getExternalCacheDir().getAbsolutePath() + "/" + cacheFileName, AesUtils.encrypt(new Gson().toJson(imageCache)));
        } catch (Exception e) {
            Log.e("save image to local:", e.toString());
        }
    }

    public ImageCache getImageCacheFromLocal() {
        try {
            // Reads from disk only while imageCache is null; after that, each call returns the
            // same object without touching the file.
            if (null == imageCache) {
                String path = context.getExternalCacheDir().getAbsolutePath() + "/" + cacheFileName;
                File file = new File(path);
                // A missing file produces an empty ImageCache, which is kept so later calls do not
                // check for the file again.
                if (!file.exists()) {
                    imageCache = ImageCache.getInstance();
                    return imageCache;
                }
                String data = FileUtil.readLinesFromFile(path);
                // The file holds the encrypted text, so it is decrypted first and then parsed as
                // JSON into an ImageCache.
                imageCache = new Gson().fromJson(AesUtils.decrypt(data), new TypeToken<ImageCache>() {
                }.getType());
            }
            return imageCache;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Deletes only the file; the static imageCache stays in memory, so getImageCacheFromLocal
     * keeps returning it until the process ends.
     */
    public void clearImageCacheFromLocal() {
        try {
            String path = context.getExternalCacheDir().getAbsolutePath() + "/" + cacheFileName;
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }
    }

    public String getPath() {
        // The path ends with a slash, so callers can append a bare file name.
        String path = context.getExternalCacheDir() + "/image_cache/";
        File fileDir = new File(path);
        // mkdirs creates the directory when it is absent, and its result is not checked.
        if (fileDir.mkdirs()) {
        }
        return path;
    }

    public void copy(File src, File dst) {
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(src);
            output = new FileOutputStream(dst);
            // Copies in 1024-byte chunks. read returns -1 at end of stream and never 0 for this
            // non-empty buffer, so the > 0 test ends the loop exactly at the end.
            byte[] buf = new byte[1024];
            int len;
            while ((len = input.read(buf)) > 0) {
                output.write(buf, 0, len);
            }
        } catch (Exception e) {
            // Errors are printed and not rethrown, so the caller cannot tell whether the copy
            // succeeded.
            e.printStackTrace();
        } finally {
            // The streams are closed even when the copy fails.
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
