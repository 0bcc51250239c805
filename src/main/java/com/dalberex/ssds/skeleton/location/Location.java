/*
 * Immutable Geolocation value: the constructor stores every field once and each getter returns it
 * unchanged, so an instance can be shared or serialized without later change.
 */
package com.dalberex.ssds.skeleton.location;

@SuppressWarnings("WeakerAccess")
public class Location implements Geolocation {
    private final double latitude;
    private final double longitude;
    private final long timeMillis;
    private final String province;
    private final String city;
    private final String district;
    private final String streetAddress;
    private final String fullAddress;
    private final String description;

    /**
     * Argument order is latitude, longitude, then time, then address parts from province down. The
     * two doubles share a type, as do the six strings, so swapped arguments still compile: passing
     * longitude 121.4 first stores it as latitude.
     */
    public Location(double latitude, double longitude, long timeMillis,
                    String province, String city, String district, String streetAddress,
                    String fullAddress,
                    String description) {
        // No argument is checked, so any string may arrive null and its getter hands that null
        // back.
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeMillis = timeMillis;
        this.province = province;
        this.city = city;
        this.district = district;
        this.streetAddress = streetAddress;
        this.fullAddress = fullAddress;
        this.description = description;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getDistrict() {
        return district;
    }

    @Override
    public String getFullAddress() {
        return fullAddress;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public String getProvince() {
        return province;
    }

    @Override
    public String getStreetAddress() {
        return streetAddress;
    }

    @Override
    public long getTimeMillis() {
        return timeMillis;
    }
}
