// Stand-in for the Qiniu cloud upload SDK (com.qiniu:qiniu-android-sdk; the served 7.3.15 lacks
// UploadManager(Configuration, int)).
package com.qiniu.android.common;

public class FixedZone {
    public static final FixedZone zone2 = new FixedZone();
}
