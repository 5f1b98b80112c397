package com.ralnoren.khbxs.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The app's open activities, newest last (BaseActivity adds and removes them).
 */
public class AppManager {
    private static final AppManager sInstance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes the current (newest) activity.
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            activity.finish();
        }
    }

    /**
     * Finishes the open screens of the class named that were started for meeting confId.
     */
    public void finishActivity(String className, long confId) {
        for (Activity activity : activityStack) {
            if (activity.getClass().getName().equals(className) && activity.getIntent().getLongExtra("confId", 0) == confId) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }
}
