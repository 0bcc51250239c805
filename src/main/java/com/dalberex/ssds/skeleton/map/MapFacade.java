/*
 * Turns an address within a region into coordinates, delivered through an RxJava Observable of
 * LatLng.
 */
package com.dalberex.ssds.skeleton.map;

import com.dalberex.ssds.skeleton.location.LatLng;

import io.reactivex.Observable;

public interface MapFacade {
    /**
     * Converts locatable address to a geographic location.
     * */
    Observable<LatLng> geocode(String address, String region);
}
