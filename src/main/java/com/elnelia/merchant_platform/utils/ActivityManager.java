/*
 * Keeps a record of open activities in a static stack so that screens can be finished from
 * anywhere: the current one, one by class, all but one class, or all of them. Activities are
 * pushed by addActivity in the order they are added, and currentActivity reads the most recent
 * one. The instance has no fields of its own, so every ActivityManager works on the same static
 * stack.
 */
package com.elnelia.merchant_platform.utils;

import android.app.Activity;

import com.elnelia.merchant_platform.base.BaseActivity;

import java.util.Stack;

public class ActivityManager{
    public static ActivityManager instance;
    /**
     * Shared by every instance. It stays null until the first addActivity call.
     */
    public static Stack<Activity> activityStack;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static ActivityManager newInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public ActivityManager() {

    }


    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();

        }
        activityStack.add(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity() {
        if (activityStack != null && !activityStack.isEmpty()) {
            // Null is returned before the first addActivity and whenever the stack is empty.
            return activityStack.lastElement();
        }
        return null;
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishActivity() {
        if (activityStack != null && !activityStack.isEmpty()) {
            Activity activity = activityStack.lastElement();
            // Delegates to finishActivity(Activity), which both finishes the top activity and pops
            // it from the stack.
            finishActivity(activity);
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllAct() {
        // Finishes each activity but leaves every entry in the stack.
        for (Activity activity : activityStack) {
            if (null != activity)
                activity.finish();
        }
    }

    public void finishOtherActivity(Activity activity) {
        for (Activity acity : activityStack) {

            // Compares exact runtime classes, so the argument and any other activity of that same
            // class are kept open.
            if (!acity.getClass().equals(activity.getClass())) {

                acity.finish();
            }

        }
    }


    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<? extends BaseActivity> cls) {
        for (Activity activity : activityStack) {
            if (null != activity && activity.getClass().equals(cls)) {
                activity.finish();
                // Stops at the first match from the bottom of the stack, so only the
                // earliest-added instance of the class is finished. It stays in the stack.
                break;
            }
        }
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (null != activity) {
            activity.finish();
        }
        // Runs even when activity is null, and removes only the first equal entry.
        activityStack.remove(activity);
    }
}
