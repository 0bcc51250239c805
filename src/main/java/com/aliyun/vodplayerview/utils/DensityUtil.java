/*
 * Converts dp values to pixels with the display density of the given context.
 */
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
