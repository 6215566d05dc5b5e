/*
 * A ButterKnife binding that fills CustomLinearView's four view fields by id from a source view,
 * and clears them again. Each lookup is required, so a layout without one of these ids, or with a
 * view of another type, fails at bind time. unbind can run once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.elnelia.merchant_platform.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class CustomLinearView_ViewBinding implements Unbinder {
    public CustomLinearView target;

    @UiThread
    public CustomLinearView_ViewBinding(CustomLinearView target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is absent or has
        // the wrong type.
        target.commonLinearImg = Utils.findRequiredViewAsType(source, R.id.common_linear_img, "field 'commonLinearImg'", ImageView.class);
        target.commonLinearTitle = Utils.findRequiredViewAsType(source, R.id.common_linear_title, "field 'commonLinearTitle'", TextView.class);
        target.commonLinearTip = Utils.findRequiredViewAsType(source, R.id.common_linear_tip, "field 'commonLinearTip'", TextView.class);
        target.commonLinearArrow = Utils.findRequiredViewAsType(source, R.id.common_linear_arrow, "field 'commonLinearArrow'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomLinearView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference to the view first, then nulls each bound field.
        this.target = null;

        target.commonLinearImg = null;
        target.commonLinearTitle = null;
        target.commonLinearTip = null;
        target.commonLinearArrow = null;
    }
}
