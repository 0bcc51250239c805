/*
 * Accepts an app id only when it is non-null, non-empty and starts with "wx".
 */
package com.dalberex.ssds.common.util;

import androidx.annotation.Nullable;

public class WxUtils {
    public static boolean validateWxAppId(@Nullable String appId) {
        return appId != null && !appId.isEmpty() && appId.startsWith("wx");
    }
}
