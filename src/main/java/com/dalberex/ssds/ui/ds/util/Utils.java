/*
 * Small helpers of the ds screens: window and status-bar sizes, dp/px/sp conversion, the middle
 * of two points, exact decimal sums of prices and the query parameters of a URL.
 */
package com.dalberex.ssds.ui.ds.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.util.ArrayMap;
import android.util.DisplayMetrics;

import java.math.BigDecimal;
import java.util.Collection;

public class Utils {

    public static int getWindowWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getWindowHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static PointF getMiddlePoint(PointF a, PointF b) {
        return new PointF((a.x + b.x) / 2f, (a.y + b.y) / 2f);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** a + b computed on the decimal strings, so 0.1 + 0.2 gives 0.3. */
    public static double doubleAdd(String a, String b) {
        return new BigDecimal(a).add(new BigDecimal(b)).doubleValue();
    }

    /** a - b without binary rounding: 0.3 - 0.1 gives 0.2. */
    public static double doubleSub(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    /** The query parameters of url by name, or null when the URL has none. */
    public static ArrayMap<String, String> getUrlParams(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.getQuery() == null) {
            return null;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
