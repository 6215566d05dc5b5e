/*
 * Binds GuideActivity's pager, page indicator and jump button to their layout views. Clicks on the
 * jump button go to onViewClicked through a debouncing listener. Each lookup requires the view to
 * exist in the layout. unbind nulls the three fields and the stored click source, and throws if
 * called a second time.
 */
package com.elnelia.merchant_platform.core.guide;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GuideActivity_ViewBinding implements Unbinder {

    public GuideActivity target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    public View btGuideJumpSource;

    @UiThread
    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        //这个viewPager 就是guide  加载引导页 可滑动
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.miGuide = Utils.findRequiredViewAsType(source, R.id.miGuide, "field 'miGuide'", MagicIndicator.class);
        //View id for field 'btGuideJump' and method 'onViewClicked'
        //进入app  如果登录过可进入主页  否则进入login
        view = Utils.findRequiredView(source, R.id.btGuideJump, "field 'btGuideJump' and method 'onViewClicked'");
        target.btGuideJump = Utils.castView(view, R.id.btGuideJump, "field 'btGuideJump'", TextView.class);
        btGuideJumpSource = view;
        // Debounced, so a quick repeated tap is ignored rather than starting the navigation again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // target is nulled on the first unbind, so this check turns a repeat call into an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.miGuide = null;
        target.btGuideJump = null;

        btGuideJumpSource.setOnClickListener(null);
        btGuideJumpSource = null;

    }

}
