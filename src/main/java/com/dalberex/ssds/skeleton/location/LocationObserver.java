/*
 * Listener told of each received location or of a failed request.
 */
package com.dalberex.ssds.skeleton.location;

public interface LocationObserver {
    void onLocationReceived(Geolocation location);

    void onLocationRequestFailed();
}
