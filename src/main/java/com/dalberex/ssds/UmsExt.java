/*
 * Start-up hook of the share-report (ums) part, called with the other parts' initializers once
 * the protocol is agreed. The share reports (ShareView, SharePlatform) go through KTMainModel,
 * which builds itself on first use, so there is nothing to create here.
 */
package com.dalberex.ssds;

import android.app.Application;

public class UmsExt {

    public static void initialize(Application app, boolean useFakeApi) {
    }
}
