/* Small helpers of the live screens: shortened texts, the network state and the kicked-out notice. */
package com.tencent.qcloud.xiaozhibo.common.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

public class TCUtils {
    /** The text cut to at most maxLen characters, with "..." when it was cut; null gives "". */
    public static String getLimitString(String text, int maxLen) {
        if (text == null) return "";
        if (text.length() <= maxLen) return text;
        return text.substring(0, maxLen) + "...";
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The account was signed in elsewhere: tells the user and closes the screen on confirmation. */
    public static void showKickOut(final Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle("下线通知")
                .setMessage("您的帐号已在其它终端登录")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> activity.finish())
                .show();
    }
}
