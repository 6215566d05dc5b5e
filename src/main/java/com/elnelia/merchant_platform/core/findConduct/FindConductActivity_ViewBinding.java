/*
 * Connects a FindConductActivity to its inflated layout. The constructor looks up each required
 * view by id, casts it into the matching public field of the target, and gives the back and right
 * buttons click listeners that forward to onViewClicked. unbind reverses this: it nulls every
 * field it set and detaches both listeners. Construct once per layout and unbind at most once; a
 * second unbind throws.
 */
package com.elnelia.merchant_platform.core.findConduct;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindConductActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null value marks bindings that were already released.
     */
    public FindConductActivity target;

    /**
     * The two clickable views are kept here so unbind can still remove their listeners after the
     * target's own fields are nulled.
     */
    public View backImgBtnView;
    public View rightBtnView;

    @UiThread
    public FindConductActivity_ViewBinding(final FindConductActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the text describes the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
        target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
        backImgBtnView = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This lookup combines the required-view check and the cast in one call; it fits views
        // that need no click listener.
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindConductActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference fields already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind call fails the check above.
        this.target = null;

        target.backImgBtn = null;
        target.titleNameText = null;
        target.rightBtn = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.searchBtn = null;

        // Removing the listeners drops the anonymous objects that hold a reference to the target
        // activity.
        backImgBtnView.setOnClickListener(null);
        backImgBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
    }
}
