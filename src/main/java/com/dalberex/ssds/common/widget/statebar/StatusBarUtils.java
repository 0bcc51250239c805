/*
 * Builder for a see-through status bar on older systems: StatusBarUtils.with(activity)
 * .setIsActionBar(false).clearActionBarShadow().init().
 */
package com.dalberex.ssds.common.widget.statebar;

import android.app.Activity;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Defaults keep the action bar shown with its shadow; the options take effect only when init runs.
 */
public class StatusBarUtils {

    private final Activity activity;
    private boolean isActionBar = true;
    private boolean clearShadow;

    /**
     * The constructor is private, so with() is the only way to start a builder.
     */
    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    /** Whether the page has an action bar that the content must stay below. */
    public StatusBarUtils setIsActionBar(boolean isActionBar) {
        // When false, init hides the support action bar.
        this.isActionBar = isActionBar;
        return this;
    }

    public StatusBarUtils clearActionBarShadow() {
        // Only records the choice; init then sets the action bar's elevation to 0.
        this.clearShadow = true;
        return this;
    }

    /**
     * Setters called after init change nothing, because the flags are read only here.
     */
    public void init() {
        // The translucent flag is added whatever the options are.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Only an AppCompatActivity that has a support action bar gets the shadow and hide
        // options; any other activity gets just the flag.
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                if (clearShadow) {
                    actionBar.setElevation(0);
                }
                if (!isActionBar) {
                    actionBar.hide();
                }
            }
        }
    }
}
