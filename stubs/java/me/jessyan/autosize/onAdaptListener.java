package me.jessyan.autosize;

import android.app.Activity;

/**
 * Stand-in for AndroidAutoSize 1.2.x (me.jessyan:autosize, not served): the listener told before
 * and after a screen (activity or fragment) is adapted.
 */
public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
