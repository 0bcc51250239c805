/*
 * Folders where downloaded documents go.
 */
package com.dalberex.ssds.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileFactory {

    /** The shared downloads folder, ending with a separator. */
    public static String getPath() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** The app's own downloads folder, ending with a separator. */
    public static String getDownloadPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
