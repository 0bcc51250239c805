/*
 * Keeps the app's open activities (they add themselves in onCreate and leave in onDestroy).
 */
package com.dalberex.ssds.common.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
