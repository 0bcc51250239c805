/*
 * Keeps one process-wide server clock: once synced, times come from the monotonic boot clock plus
 * a fixed offset, so later changes to the device clock don't move them; before any sync the device
 * wall clock is returned.
 */
package com.dalberex.ssds.common.util;

import android.os.SystemClock;

public class TimeManager {
    private static TimeManager instance = null;
    private long timeOffset;
    private boolean serverTimeSet;

    private TimeManager() {
    }

    public static TimeManager getInstance() {
        if (instance == null) {
            synchronized (TimeManager.class) {
                if (instance == null) {
                    instance = new TimeManager();
                }
            }
        }
        return instance;
    }

    /**
     * 调用此方法获取已经同步的服务器时间
     */
    public synchronized long getServiceTime() {
        if (!this.serverTimeSet) {
            return System.currentTimeMillis();
        } else {
            return timeOffset + SystemClock.elapsedRealtime();
        }
    }

    /**
     * 从服务器获取时间，然后调用此方法同步时间
     */
    public synchronized long initServerTime(long timeMillis) {
        // The offset is the server time minus the boot clock: server 1,000,000 at elapsed 200
        // gives offset 999,800, so at elapsed 500 the service time is 1,000,300.
        timeOffset = timeMillis - SystemClock.elapsedRealtime();
        serverTimeSet = true;
        return timeMillis;
    }
}
