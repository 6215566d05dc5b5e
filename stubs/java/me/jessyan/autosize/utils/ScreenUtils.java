package me.jessyan.autosize.utils;

import android.content.res.Resources;

/**
 * Stand-in for AndroidAutoSize 1.2.x (me.jessyan:autosize, not served): screen measurements read
 * from the system resources.
 */
public class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = Resources.getSystem().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
