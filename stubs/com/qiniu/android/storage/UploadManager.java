// Stand-in for the Qiniu cloud upload SDK (com.qiniu:qiniu-android-sdk; the served 7.3.15 lacks
// UploadManager(Configuration, int)). Qiniu's storage can't be had: put sends the file to the
// address the upload token names (the server stand-in hands out tokens that name its own /files/,
// where it keeps the file and serves it back under the domain it answers with the token) and
// reports the outcome, with the storage's answer, on the main thread, as the SDK does.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class UploadManager {
    public UploadManager(Configuration config, int concurrency) {
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        new Thread(() -> {
            boolean ok;
            JSONObject response = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(token + key).openConnection();
                c.setRequestMethod("PUT");
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(Files.readAllBytes(file.toPath()));
                }
                ok = c.getResponseCode() == 200;
                // the body the storage answers, as the SDK hands it on (null when the upload failed)
                if (ok) response = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException | RuntimeException e) {
                ok = false;
            }
            ResponseInfo info = new ResponseInfo(ok);
            JSONObject answered = ok ? response : null;
            new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, info, answered));
        }, "qiniu-upload").start();
    }
}
