/*
 * File helpers: a picture's MIME type, whole-file text by path, and a video's length.
 */
package com.dalberex.ssds.common.util;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.Locale;

public class FileUtil {

    /** From the file name's extension; "image/jpeg" when it is not a known picture type. */
    public static String getImageMimeType(String path) {
        String name = path == null ? "" : path.toLowerCase(Locale.US);
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".webp")) return "image/webp";
        return "image/jpeg";
    }

    public static boolean writeLinesToFile(String path, String text) {
        return IoUtils.saveFile(new File(path), text);
    }

    /** The file's text, or null when there is none. */
    public static String readLinesFromFile(String path) {
        return IoUtils.readString(new File(path));
    }

    /** The video's length in seconds, 0 when it cannot be read. */
    public static long getLocalVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return millis == null ? 0 : Long.parseLong(millis) / 1000;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }
}
