/*
 * The runtime permission groups the app asks for.
 */
package com.dalberex.ssds.common.util;

import android.Manifest;

public class Permissions {

    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] CAMERA = {
            Manifest.permission.CAMERA
    };
}
