/*
 * Tells a second tap that comes too soon after the first.
 */
package com.dalberex.ssds.common.util;

import android.os.SystemClock;

public class NoDoubleClickUtils {

    private static final long MIN_INTERVAL_MILLIS = 1000;
    private static long lastClickTime;

    /** True when the previous call was less than a second ago; each call counts as a tap. */
    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean tooSoon = lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MILLIS;
        lastClickTime = now;
        return tooSoon;
    }
}
