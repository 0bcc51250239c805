/*
 * Makes a toolbar's navigation (back) button close its screen.
 */
package com.dalberex.ssds.common.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

public class NavHelper {

    /** The back button finishes the activity. */
    public static void setupToolbarNav(final Activity activity, Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
    }

    /** The back button finishes the activity that holds the fragment. */
    public static void setupToolbarNav(final Fragment fragment, Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        toolbar.setNavigationOnClickListener(v -> {
            if (fragment.getActivity() != null) {
                fragment.getActivity().onBackPressed();
            }
        });
    }
}
