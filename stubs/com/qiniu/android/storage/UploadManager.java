// Stand-in for the Qiniu cloud upload SDK (com.qiniu:qiniu-android-sdk; the served 7.3.15 lacks
// UploadManager(Configuration, int)). Qiniu's storage can't be had: put sends the file to the
// address the upload token names (the server stand-in hands out tokens that name its own /files/,
// where it keeps the file and serves it back under the domain it answers with the token) and
// reports the outcome on the main thread, as the SDK does.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public class UploadManager {
    public UploadManager(Configuration config, int concurrency) {
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        new Thread(() -> {
            boolean ok;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(token + key).openConnection();
                c.setRequestMethod("PUT");
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(Files.readAllBytes(file.toPath()));
                }
                ok = c.getResponseCode() == 200;
            } catch (IOException | RuntimeException e) {
                ok = false;
            }
            ResponseInfo info = new ResponseInfo(ok);
            new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, info, null));
        }, "qiniu-upload").start();
    }
}
