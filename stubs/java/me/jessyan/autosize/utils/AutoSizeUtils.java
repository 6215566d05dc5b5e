package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for AndroidAutoSize 1.2.x (me.jessyan:autosize, not served): unit conversion by the
 * display metrics of the given context.
 */
public class AutoSizeUtils {
    private AutoSizeUtils() {
    }

    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
