/*
 * Keeps a process-wide list of Activity instances in the order addActivity is called, so callers
 * can finish all of them or only the last one added. The list lives in a lazily created singleton
 * and keeps each reference until removeActivity or a finish call drops it.
 */
package com.sp.baselibrary.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的Activity的管理
 */
public class ActivityManagerUtils {
    private static ActivityManagerUtils instance;

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManagerUtils getInstance() {
        if (instance == null) {
            instance = new ActivityManagerUtils();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it changes this manager's
     * record.
     */
    public List<Activity> getActivities() {
        return activities;
    }

    /**
     * 关闭所有记录的Activity
     */
    public void finishAllActivity() {
        // Loops over a copy, so the list may change while activities are being finished without
        // breaking the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * 关闭最后打开的Activity
     */
    public void finishTopActivity() {
        if (!activities.isEmpty()) {
            Activity activity = activities.remove(activities.size() - 1);
            activity.finish();
        }
    }

    /**
     * 该Activity是否在任务栈顶
     */
    public static boolean isTopActivity(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        return top != null && top.getClassName().equals(activity.getClass().getName());
    }
}
