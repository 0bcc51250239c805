// Stand-in for the Qiniu cloud upload SDK (com.qiniu:qiniu-android-sdk; the served 7.3.15 lacks
// UploadManager(Configuration, int)). Uploading is a remote service: nothing is sent here.
// put reports at once that the upload did not succeed.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;

public class UploadManager {
    public UploadManager(Configuration config, int concurrency) {
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        handler.complete(key, new ResponseInfo(), null);
    }
}
