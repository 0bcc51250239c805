/*
 * Gives a toolbar its navigation (back) button, unless the screen set one, and makes it close
 * the screen.
 */
package com.dalberex.ssds.common.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dalberex.ssds.common.R;

public class NavHelper {

    /** The back button finishes the activity. */
    public static void setupToolbarNav(final Activity activity, Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        showBack(toolbar);
        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
    }

    /** The back button finishes the activity that holds the fragment. */
    public static void setupToolbarNav(final Fragment fragment, Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        showBack(toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            if (fragment.getActivity() != null) {
                fragment.getActivity().onBackPressed();
            }
        });
    }

    private static void showBack(Toolbar toolbar) {
        if (toolbar.getNavigationIcon() == null) {
            toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        }
    }
}
