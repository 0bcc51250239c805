/*
 * Contract for one-off or timer-driven location requests, a cached last location, and a location
 * log that can be read and cleared.
 */
package com.dalberex.ssds.skeleton.location;

import androidx.annotation.Nullable;

import java.util.Timer;

public interface LocationFacade {
    void clearLocationLog();

    void requestOnce(@Nullable ResultCallback resultCallbackForUi);

    void requestPeriodically(Timer scheduler, long maxInterval, long minInterval, @Nullable ResultCallback resultCallbackForUi);

    Geolocation lastKnownLocation();

    String readLocationLog() throws Exception;
    /**
     * Receives a nullable Geolocation, so handlers must cope with null.
     */
    interface ResultCallback {
        void onReceiveLocation(@Nullable Geolocation location);
    }
}
