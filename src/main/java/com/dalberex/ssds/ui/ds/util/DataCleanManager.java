/*
 * Measures and clears the app's cache: the internal cache folder and, when present, the external
 * one.
 */
package com.dalberex.ssds.ui.ds.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

public class DataCleanManager {

    /** Total size of both cache folders, as text such as "0K", "12.5KB" or "1.2MB". */
    public static String getTotalCacheSize(Context context) {
        // A missing external cache folder (null) counts as 0 bytes.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Recursive sum of file lengths; folders add only what they contain.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or for a non-folder, which then adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // Each folder's contents are deleted before the folder itself, since File.delete removes
        // only empty folders; the two cache roots themselves stay.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        // Anything under 1024 bytes shows as "0K".
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kb;
        int unit = 0;
        // Divides by 1024 per unit, stopping at TB: 1,572,864 bytes is 1536 KB, then 1.5 MB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Rounded half up to two decimals, with trailing zeros removed: 1.50 MB shows "1.5MB",
        // exactly 1024 bytes shows "1KB".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros()
                .toPlainString() + units[unit];
    }
}
