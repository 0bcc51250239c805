/*
 * Whether the device has a network connection.
 */
package com.dalberex.ssds.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Every answer is false except when an active network reports itself connected.
 */
public class NetStateUtil {

    public static boolean checkHasNetWork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service, the method reports no network rather than failing.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that is still connecting, or no active network at all, gives false.
        return info != null && info.isConnected();
    }
}
