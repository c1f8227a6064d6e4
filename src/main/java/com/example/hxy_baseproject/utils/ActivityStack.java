package com.example.hxy_baseproject.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, in the order they were created; BaseActivity adds and removes itself.
 */
public class ActivityStack {
    private static final ActivityStack screenManager = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getScreenManager() {
        return screenManager;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity, which closes the app. */
    public void clearAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
