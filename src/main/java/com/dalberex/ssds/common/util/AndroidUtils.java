/*
 * Screen sizes, unit conversions and version info of the running app.
 */
package com.dalberex.ssds.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;

public class AndroidUtils {

    /**
     * No rounding: 10 dp at density 3 gives 30.0 px.
     */
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float px2dp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Rounded to the nearest whole number: 45 px at scaledDensity 2 gives 22.5 + 0.5 = 23.
     */
    public static int px2sp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Width of the activity's window; the display width when the window is not known. */
    public static int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills the metrics from the window manager's default display rather than from the
        // context's resources.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getWindowHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStateBarHeight(Context context) {
        // Looks up the platform's own dimension by name; 0 means it was not found, and the height
        // is then 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Same value as getStateBarHeight.
     */
    public static int getStatusHeight(Context context) {
        return getStateBarHeight(context);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = AppContext.getPackageInfo(context);
        // 0 when no package info is returned.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVerName(Context context) {
        PackageInfo info = AppContext.getPackageInfo(context);
        // Empty text when the info or its version name is missing.
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}
