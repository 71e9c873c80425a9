/*
 * Keeps a static list of activities so that finishAll can close them together. Each activity has
 * to add itself and remove itself when destroyed, otherwise it stays referenced in the list.
 */
package com.brivomex.fashionshow.baselib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityCollector {

    private static final List<Activity> sActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        sActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    public static void finishAll() {
        // Iterates over a copy so that a removeActivity call made during the loop cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivities.clear();
    }
}
