/*
 * File helpers: the app's own external files folder, whole-file text read and write, and copying
 * an asset to a file.
 */
package com.dalberex.ssds.common.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import timber.log.Timber;

public class IoUtils {

    /** name inside the app's external files folder, or its internal files folder without one. */
    public static File fromPublicPath(Context context, String name) {
        File dir = context.getExternalFilesDir(null);
        return new File(dir != null ? dir : context.getFilesDir(), name);
    }

    /** The file's text, or null when it cannot be read. */
    public static String readString(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Timber.w(e, "read %s", file);
            return null;
        }
    }

    public static boolean saveFile(File file, String text) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            Timber.w(e, "write %s", file);
            return false;
        }
    }

    /** Copies the asset to target, making its folder; false when the asset cannot be copied. */
    public static boolean copyAssets(AssetManager assets, String assetName, File target) {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = assets.open(assetName); OutputStream out = new FileOutputStream(target)) {
            out.write(readAll(in));
            return true;
        } catch (IOException e) {
            Timber.w(e, "copy asset %s", assetName);
            return false;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
