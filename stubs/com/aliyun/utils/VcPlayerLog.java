// Stand-in for com.aliyun.utils.VcPlayerLog of the Aliyun Player SDK (native, not served): logs to logcat.
package com.aliyun.utils;

import android.util.Log;

public class VcPlayerLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
