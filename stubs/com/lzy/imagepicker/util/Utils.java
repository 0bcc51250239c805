// Stand-in for jeasonlzy ImagePicker (com.lzy.widget:imagepicker): its pixel helper.
package com.lzy.imagepicker.util;

import android.content.Context;

public class Utils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
