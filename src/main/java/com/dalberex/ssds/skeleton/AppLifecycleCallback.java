/*
 * Setup and teardown hooks on the Application, told whether a test server is used.
 */
package com.dalberex.ssds.skeleton;

import android.app.Application;

public interface AppLifecycleCallback {
    void initialize(Application application, boolean isTestServer);

    void shutdown(Application application, boolean isTestServer);
}
