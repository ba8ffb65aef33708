package com.prirevio.framework.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the activities that are alive, in start order, so that all of them can be closed at once.
 */
public class ActivityStackManager {

    private static ActivityStackManager activityStackManager;

    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityStackManager() {
    }

    public static synchronized ActivityStackManager getActivityStackManager() {
        if (activityStackManager == null) {
            activityStackManager = new ActivityStackManager();
        }
        return activityStackManager;
    }

    public void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    /**
     * Removes the activity from the stack; it does not finish it.
     */
    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every activity of the stack, the newest first, and empties the stack.
     */
    public void popAllActivity() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
