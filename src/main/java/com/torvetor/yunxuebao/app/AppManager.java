/*
 * Keeps one process-wide stack of activities, with the most recent on top. Screens push themselves
 * when created and pop themselves when destroyed. The finish methods pop an activity and call
 * finish on it. The singleton is created lazily under the class lock.
 */
package com.torvetor.yunxuebao.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity 栈管理，栈顶为当前界面
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 当前界面，栈空时为 null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 当前界面的前一个界面，没有时为 null
     */
    public Activity preActivity() {
        int size = activityStack.size();
        // Example: for the stack [A, B, C], size is 3, so index 1 gives B. For [A] alone, the
        // result is null.
        return size < 2 ? null : activityStack.get(size - 2);
    }

    /**
     * 结束当前界面
     */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            finishActivity(activity);
        }
    }

    public void finishActivity(Activity activity) {
        // Removed before finish so that currentActivity stops returning it at once. A later
        // removeActivity on the same object is harmless, because Stack.remove returns false for an
        // absent element.
        activityStack.remove(activity);
        activity.finish();
    }

    /**
     * 结束这个类的所有界面
     */
    public void finishActivity(Class<?> cls) {
        // Matches are collected first and finished in a second loop, since finishActivity removes
        // from the stack and would break this iterator. Class equality is exact, so subclasses of
        // cls are not matched.
        List<Activity> activities = new ArrayList<>();
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                activities.add(activity);
            }
        }
        for (Activity activity : activities) {
            finishActivity(activity);
        }
    }
}
