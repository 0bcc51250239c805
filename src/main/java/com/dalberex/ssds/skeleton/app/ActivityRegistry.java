/*
 * Keeps a process-wide static list of live activities and a UI-visible flag, both fed by a
 * lifecycle tracker that initialize registers on API 14 and above. Creating an activity adds it
 * and destroying it removes it, while resume and pause set the flag, so isUiVisible reflects the
 * last such event. getActivities filters the list by type, and shutdown finishes every activity
 * still held. initialize has to run before activities start, or earlier ones are never recorded.
 */
package com.dalberex.ssds.skeleton.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.util.AppContext;
import com.dalberex.ssds.skeleton.AppLifecycleCallback;
import com.dalberex.ssds.skeleton.Skeleton;

import java.util.ArrayList;
import java.util.List;

public class ActivityRegistry implements AppLifecycleCallback {

    /**
     * Static and shared across all instances; it holds strong references until onActivityDestroyed
     * removes them.
     */
    private static final List<Activity> activities = new ArrayList<>();
    private static boolean uiVisible = false;

    /**
     * Returns its argument unchanged, so a caller can set and test the flag in one expression.
     */
    public static boolean setUiVisible(boolean visible) {
        uiVisible = visible;
        return visible;
    }

    public static void registerActivity(Activity activity) {
        // The contains check stops one activity from being added twice if registration runs again
        // for it.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void unregisterActivity(Activity activity) {
        activities.remove(activity);
    }

    private static void finishAll() {
        for (int i = 0; i < activities.size(); ++i) {
            if (activities.get(i) != null) {
                activities.get(i).finish();
            }
        }
    }

    public static @NonNull <T> List<T> getActivities(Class<T> type) {
        List<T> finds = new ArrayList<>();
        for (Activity activity : activities) {
            // isInstance also matches subclasses, and because it was checked first, the unchecked
            // cast below can't throw.
            if (activity != null && type.isInstance(activity)) {
                finds.add((T) activity);
            }
        }
        return finds;
    }

    public static boolean isUiVisible() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return uiVisible;
        } else {
            return AppContext.isTopActivity(Skeleton.app());
        }
    }

    @Override
    public void initialize(Application application, boolean isDebug) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        }
    }

    @Override
    public void shutdown(Application application, boolean isDebug) {
        finishAll();
    }

    @TargetApi(14)
    public static class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

        private ActivityLifecycleTracker() {}

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityRegistry.registerActivity(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityRegistry.unregisterActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {
            // When moving between activities the old one pauses before the new one resumes, so the
            // flag ends up true.
            ActivityRegistry.setUiVisible(false);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ActivityRegistry.setUiVisible(true);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }
    }
}
