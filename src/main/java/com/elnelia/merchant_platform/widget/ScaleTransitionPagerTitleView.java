/*
 * A MagicIndicator tab title that keeps the base class's colour transition and adds scaling
 * between minScale and full size, plus a bold typeface while the title enters. onEnter and onLeave
 * receive the navigator's progress fraction and map it linearly onto the scale.
 */
package com.elnelia.merchant_platform.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public float minScale = 0.9f;



    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // The typeface switches at once on every call; only the scale follows the fraction.
        setTypeface(Typeface.DEFAULT_BOLD);
        // The scale rises from minScale to 1, e.g. 0.9 at 0, 0.95 at 0.5 and 1.0 at 1 with the
        // default minScale.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) { // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        setTypeface(Typeface.DEFAULT);
        // The scale falls from 1 to minScale, reaching 0.95 halfway with the default 0.9.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
