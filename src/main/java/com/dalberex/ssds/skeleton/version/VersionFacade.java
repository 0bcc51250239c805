/*
 * Abstracts the app-version check. Results arrive asynchronously through callbacks:
 * CheckVersionCallback reports the lifecycle and outcome, and ResultCallback reports only whether
 * an update exists.
 */
package com.dalberex.ssds.skeleton.version;

import android.content.Context;

public interface VersionFacade {

    void checkVersionUpdate(Context context, CheckVersionCallback callback);

    void checkVersionUpdate(Context context);

    void hasNewVersion(ResultCallback callback);

    interface CheckVersionCallback {
        void onStart();

        void onFinish();

        void onSuccess(boolean needUpdate);

        void onFailure();
    }

    interface ResultCallback {
        void onResult(boolean needUpdate);
    }
}
