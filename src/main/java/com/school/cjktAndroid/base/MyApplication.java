/*
 * Keeps the Application object in a static field set in onCreate, and a list of activities that
 * exit() finishes together.
 */
package com.school.cjktAndroid.base;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用对象：保存单例，并记下打开过的界面，退出登录时逐个关闭它们（不结束进程）。
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private final List<Activity> activityList = new ArrayList<Activity>();

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        // The contains check keeps an activity from being recorded twice.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    // 关闭所有记下的界面
    public void exit() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing after the loop drops every reference; removing inside the for-each loop would
        // break the iteration.
        activityList.clear();
    }
}
