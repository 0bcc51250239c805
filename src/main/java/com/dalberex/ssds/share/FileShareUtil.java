/*
 * Turns a local file into the Uri that a system share hands to other apps: a content Uri from the
 * app's ".fileprovider" authority from Android N on, a file Uri before. A file that does not exist
 * gives null, whatever the share type.
 */
package com.dalberex.ssds.share;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileShareUtil {

    public static Uri getFileUri(Context context, String shareType, File file) {
        if (context == null || file == null || !file.exists()) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
