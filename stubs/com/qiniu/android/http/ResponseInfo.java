// Stand-in for the Qiniu cloud upload SDK (com.qiniu:qiniu-android-sdk; the served 7.3.15 lacks
// UploadManager(Configuration, int)): whether an upload reached the storage.
package com.qiniu.android.http;

public class ResponseInfo {
    private final boolean ok;

    public ResponseInfo(boolean ok) {
        this.ok = ok;
    }

    public boolean isOK() {
        return ok;
    }
}
