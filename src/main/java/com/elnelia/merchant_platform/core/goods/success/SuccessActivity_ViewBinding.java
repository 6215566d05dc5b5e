/*
 * Connects SuccessActivity's fields to the views in its layout and routes clicks on the back view
 * to onViewClicked. The constructor looks up each required view by id. unbind reverses this by
 * clearing the fields and the click listener, and calling it a second time throws.
 */
package com.elnelia.merchant_platform.core.goods.success;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class SuccessActivity_ViewBinding implements Unbinder {
    public SuccessActivity target;

    public View backViewSource;

    @UiThread
    public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
        this.target = target;

        View view;
        //backView 返回
        view = Utils.findRequiredView(source, R.id.backView, "field 'backView' and method 'onViewClicked'");
        target.backView = Utils.castView(view, R.id.backView, "field 'backView'", TextView.class);
        backViewSource = view;
        // Debounced, so quick repeated taps do not call onViewClicked again before the first tap
        // is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        //图标
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        //成功提示语句
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SuccessActivity target = this.target;
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backView = null;
        target.imageView = null;
        target.textView = null;

        backViewSource.setOnClickListener(null);
        backViewSource = null;

    }
}
