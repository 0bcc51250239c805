/*
 * Screen navigation for choosing a location and for showing a shop's position; a picked result
 * comes back under the EXTRA_ keys.
 */
package com.dalberex.ssds.skeleton.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CheckResult;

public interface MapNavigator {
    String EXTRA_SELECTED_LATITUDE = "selected_latitude";
    String EXTRA_SELECTED_LONGITUDE = "selected_longitude";
    String EXTRA_SELECTED_ADDRESS = "selected_address";
    String EXTRA_SELECTED_GEOLOCATION = "selected_geolocation";

    @CheckResult
    Intent actionShowSelectLocation(Context context, Double defaultLatitude,
                                    Double defaultLongitude, String defaultAddress);

    void showShopLocationInfo(Activity activity, String shopName, String shopAddress);

    /**
     * This overload takes longitude before latitude, the reverse of actionShowSelectLocation.
     */
    void showShopLocationInfo(Activity activity, String shopName, String shopAddress, double longitude, double latitude);
}
