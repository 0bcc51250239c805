/*
 * Downloads a new APK from the address the version check returned, behind a progress dialog,
 * and hands it to the package installer. A forced update cannot be cancelled and closes the app
 * when the download fails.
 */
package com.dalberex.ssds.ui.ds.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.ui.ds.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppInnerDownLoder {

    /**
     * The download runs on a new thread; dismissing the dialog, showing the toast, installing and
     * finishing all go back to the UI thread.
     */
    public static void downLoadApk(final Activity activity, final String url, final String appName, final boolean forced) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage(activity.getString(R.string.ds_apk_downloading));
        dialog.setCancelable(!forced);
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The APK is saved as appName + ".apk" in the app's external files folder,
                // replacing any earlier file of that name.
                File apk = new File(activity.getExternalFilesDir(null), appName + ".apk");
                boolean ok = download(url, apk, dialog);
                // The dialog, the toast and startActivity must all run on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        if (ok) {
                            install(activity, apk);
                        } else {
                            Toasts.show(activity, activity.getString(R.string.ds_apk_download_failed));
                            if (forced) {
                                activity.finish();
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Returns true only after the whole response has been copied to the file; any exception, from
     * connecting through writing, gives false.
     */
    private static boolean download(String url, File target, ProgressDialog dialog) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            // Progress is counted in KB: 5,242,880 bytes gives a maximum of 5120; an unknown
            // length (-1) gives 0 KB, raised to 1.
            dialog.setMax(Math.max(1, connection.getContentLength() / 1024));
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    total += n;
                    // Each progress step is the running total in whole KB.
                    dialog.setProgress((int) (total / 1024));
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // The connection is closed whether the copy succeeded or not.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void install(Activity activity, File apk) {
        // The authority is the package name plus ".fileprovider", which has to match a
        // FileProvider declared by the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK starts it in its own
        // task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
