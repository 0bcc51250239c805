/*
 * Throttles repeated clicks per view id: a click is allowed unless the same id was clicked within
 * the interval, which defaults to one second. recentViewIds holds at most five ids in first-seen
 * order, and lastClickTimes holds a timestamp for exactly those ids. The oldest id is therefore
 * dropped from both when a sixth arrives. Each isRepidClick overload simply negates the matching
 * noRepidClick.
 */
package com.dalberex.ssds.common.util;

import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;

import com.dalberex.ssds.common.widget.Toasts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClickHelper {

    private static final long intervalMillis = 1000L;


    private static List<Integer> recentViewIds = new ArrayList<>();
    private static Map<Integer, Long> lastClickTimes = new ArrayMap<>();

    /**
     * Only reached for ids already in recentViewIds, so the map lookup always finds a value. The
     * time is updated even on a rejected click, e.g. clicks at 0, 600 and 1200 ms with a 1000 ms
     * interval give allowed, rejected, rejected.
     */
    private static boolean checkClickInterval(View v, long intervalMillis, String intervalMsg) {

        int id = v.getId();
        long now = System.currentTimeMillis();
        long lastTime = lastClickTimes.get(id);
        boolean result = true;
        if (lastTime != 0 && now - lastTime < intervalMillis) {
            result = false;
        }
        lastClickTimes.put(id, now);
        if (!result && !TextUtils.isEmpty(intervalMsg)) {
            // 点击间隔过短提示
            Toasts.show(v.getContext(), intervalMsg);
        }
        return result;


    }

    public static boolean isRepidClick(View v) {
        return !noRepidClick(v);
    }

    public static boolean noRepidClick(View v) {
        return noRepidClick(v, intervalMillis, null);
    }

    public static boolean isRepidClick(View v,long time) {
        return !noRepidClick(v, time);
    }

    public static boolean noRepidClick(View v,long time) {
        return noRepidClick(v, time, null);
    }

    public static boolean isRepidClick(View v, String intervalMsg) {
        return !noRepidClick(v, intervalMsg);
    }

    public static boolean noRepidClick(View v, String intervalMsg) {
        return noRepidClick(v, intervalMillis, intervalMsg);
    }

    public static boolean isRepidClick(View v,long time,  String intervalMsg) {
        return !noRepidClick(v, time, intervalMsg);
    }

    /**
     * A first-seen id is always allowed and only recorded; an id that fell out of the five-entry
     * window counts as first-seen again.
     */
    public static boolean noRepidClick(View v,long time,   String intervalMsg) {
        int id = v.getId();
        if (recentViewIds.contains(id)) {
            return checkClickInterval(v, time, intervalMsg);
        } else {
            if (recentViewIds.size() >= 5) {
                lastClickTimes.remove(recentViewIds.get(0));
                recentViewIds.remove(0);
            }
            recentViewIds.add(id);
            lastClickTimes.put(id, System.currentTimeMillis());
            return true;
        }
    }
}
