package com.cyreto.compass.znzlibray.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive now, in start order. The base activity adds itself on create and removes
 * itself on destroy, so killAllActivity can close them all.
 */
public class ActivityStackManager {
    private static ActivityStackManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void killAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
