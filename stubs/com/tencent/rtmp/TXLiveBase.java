/*
 * Stand-in for Tencent LiteAV SDK: SDK-wide settings and the licence. The licence is stored but
 * never checked as valid here, so everything that needs it (pushing) stays refused.
 */
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private static int logLevel;
    private String licenceUrl;
    private String licenceKey;

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public void setLicence(Context context, String url, String key) {
        licenceUrl = url;
        licenceKey = key;
    }

    /** Always false: the licence cannot be verified without Tencent's service. */
    boolean isLicenceValid() {
        return false;
    }
}
