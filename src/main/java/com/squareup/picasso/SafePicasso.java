/*
 * Installs the app-wide Picasso instance once; a second install (or a Picasso already set up
 * elsewhere) is ignored instead of failing.
 */
package com.squareup.picasso;

import android.app.Application;

public class SafePicasso {

    private static boolean installed;

    public static synchronized void install(Application application) {
        if (installed) {
            return;
        }
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(application).build());
        } catch (IllegalStateException alreadySet) {
            // the singleton exists already; keep it
        }
        installed = true;
    }
}
