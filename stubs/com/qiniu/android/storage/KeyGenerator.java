// Stand-in for the Qiniu cloud upload SDK (com.qiniu:qiniu-android-sdk; the served 7.3.15 lacks
// UploadManager(Configuration, int)).
package com.qiniu.android.storage;

public interface KeyGenerator {
}
