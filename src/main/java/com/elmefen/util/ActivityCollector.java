/*
 * Process-wide singleton list of screens registered with addActivity; finishAll finishes each in
 * the order added.
 */
package com.elmefen.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's screens, so that leaving can close them all.
 */
public class ActivityCollector {
    private static final ActivityCollector instance = new ActivityCollector();

    private final List<Activity> activities = new ArrayList<Activity>();

    public static ActivityCollector getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // Emptied after finishing, so a second finishAll does nothing until screens are added
        // again.
        activities.clear();
    }
}
