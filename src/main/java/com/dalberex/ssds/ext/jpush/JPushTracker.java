/*
 * Activity lifecycle listener that keeps JPush informed about foreground activities. On every
 * resume it logs JPush's connection and stopped state, asks the controller to start push if
 * needed, then reports the resume to JPush. On every pause it reports the pause, and the other
 * callbacks do nothing.
 */
package com.dalberex.ssds.ext.jpush;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import timber.log.Timber;

@SuppressWarnings({"EmptyCatchBlock", "unused"})
@TargetApi(14)
public class JPushTracker implements Application.ActivityLifecycleCallbacks {
    private final JPushController controller;

    public JPushTracker(JPushController controller) {
        this.controller = controller;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.d("JPush state - connection: %s, stopped: %s",
                JPushInterface.getConnectionState(activity.getApplicationContext()),
                JPushInterface.isPushStopped(activity.getApplicationContext()));
        // Runs on every resume of any activity, before JPush is told of the resume, so the
        // controller sees repeated calls.
        controller.startPushIfNeeded();
        try {
            // Any Throwable from the JPush call is swallowed, so a failure in the push library
            // cannot end the activity's resume; the pause below does the same.
            JPushInterface.onResume(activity);
        } catch (Throwable ignored) {

        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            JPushInterface.onPause(activity);
        } catch (Throwable ignored) {

        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
