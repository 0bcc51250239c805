/*
 * Creates the shared DsModel once. Later calls keep the first instance and ignore their arguments.
 */
package com.dalberex.ssds.ui.ds;

import android.app.Application;

public class DsExt {

    public static void initialize(Application application, boolean debugLog) {
        if (DsModel.instance == null) {
            DsModel.instance = new DsModel(application, debugLog);
        }
    }
}
