/* Stand-in for Tencent TUIKit: toasts on the main thread with the kit's application context. */
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKitImpl;

public class ToastUtil {
    public static void toastLongMessage(final String message) {
        if (TUIKitImpl.getAppContext() == null) return;
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(TUIKitImpl.getAppContext(), message, Toast.LENGTH_LONG).show());
    }
}
