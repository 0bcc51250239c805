/*
 * Read-only view of one located point: coordinates, a time in milliseconds, and address parts from
 * province down to street.
 */
package com.dalberex.ssds.skeleton.location;

import java.io.Serializable;

public interface Geolocation extends Serializable {
    String getCity();

    String getDescription();

    String getDistrict();

    String getFullAddress();

    double getLatitude();

    double getLongitude();

    String getProvince();

    String getStreetAddress();

    long getTimeMillis();
}
