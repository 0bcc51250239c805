/*
 * Builds an indeterminate spinner dialog showing a given message. It uses the Holo Light theme on
 * API 14 and up, and an inverse-background ProgressDialog on older versions.
 */
package com.dalberex.ssds.common.app;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

public class LightProgressDialog extends ProgressDialog {

    /**
     * Resolves the string resource, then defers to the CharSequence version.
     */
    public static Dialog create(Context context, int message) {
        CharSequence msg = context.getResources().getString(message);
        return create(context, msg);
    }

    @SuppressWarnings("deprecation")
    public static Dialog create(Context context, CharSequence message) {
        final ProgressDialog dialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            dialog = new LightProgressDialog(context, message);
        } else {
            dialog = new ProgressDialog(context);
            dialog.setInverseBackgroundForced(true);
        }
        // The message, indeterminate mode and spinner style are applied here after either branch,
        // so both kinds of dialog look alike.
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return dialog;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private LightProgressDialog(Context context, CharSequence message) {
        super(context, THEME_HOLO_LIGHT);
    }
}
