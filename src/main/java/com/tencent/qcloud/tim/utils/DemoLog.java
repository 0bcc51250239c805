/* Log lines of the IM screens, all under one tag prefix. */
package com.tencent.qcloud.tim.utils;

import android.util.Log;

public class DemoLog {
    private static final String PREFIX = "TIM-";

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(PREFIX + tag, msg);
    }
}
