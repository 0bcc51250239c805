// Stand-in for Umeng share (com.umeng.umsdk:share-core/share-wx 7.x): the application context the share SDK was set up with.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context value) {
        context = value.getApplicationContext() != null ? value.getApplicationContext() : value;
    }

    public static Context getContext() {
        return context;
    }
}
