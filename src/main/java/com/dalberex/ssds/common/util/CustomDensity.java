/*
 * Rescales display metrics so the screen width equals 360 density units, applying the same
 * density, scaled density and dpi to both the application's and the given activity's metrics. The
 * first call records the original density and scaled density. It also registers a callback that
 * refreshes the base scaled density when the font scale changes, so the user's font-scaling ratio
 * carries into the new scaled density.
 */
package com.dalberex.ssds.common.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class CustomDensity {
    private static float baseDensity;
    private static float baseScaledDensity;

    public static void setCustomDensity(final Activity activity, final Application application) {

        DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // A zero base density marks the first call; later calls reuse the stored bases and
        // register no further callback.
        if (baseDensity == 0) {
            //第一次调用
            baseDensity = appDisplayMetrics.density;
            baseScaledDensity = appDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {//字体缩放变化后更新基准scaledDensity
                        baseScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }

        // For a 1080-pixel width: density 3.0 and densityDpi 480; with base density 2.75 and base
        // scaled density 3.3 (font scale 1.2), scaled density becomes 3.6.
        final float targetDensity = appDisplayMetrics.widthPixels / 360f;
        final int targetDensityDpi = (int) (160 * targetDensity);
        final float targetScaledDensity = targetDensity * (baseScaledDensity/ baseDensity);     //保持由于字体缩放导致的像素密度倍数

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;

    }

}
