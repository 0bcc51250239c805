/*
 * Creates the shared TCModel only on the first call; later calls keep the first application and
 * debug flag.
 */
package com.tencent.qcloud.xiaozhibo;

import android.app.Application;

import com.tencent.TCModel;

public class TCExt {

    public static void initialize(Application application, boolean debug) {
        if (TCModel.singleton == null) {
            TCModel.singleton = new TCModel(application, debug);
        }
    }

}
