/* Debug helpers of the IM screens. */
package com.tencent.qcloud.tim.utils;

import android.content.Intent;
import android.os.Bundle;

public class Utils {
    /** Logs every extra of the intent as key = value. */
    public static void printBundle(Intent intent) {
        Bundle bundle = intent == null ? null : intent.getExtras();
        if (bundle == null) return;
        for (String key : bundle.keySet()) {
            DemoLog.i("Utils", key + " = " + bundle.get(key));
        }
    }
}
