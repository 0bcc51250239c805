/*
 * A position on the map in degrees.
 */
package com.dalberex.ssds.skeleton.location;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
