/*
 * Connects a CheckCategoryDialog.ViewHolder to four views of an inflated layout by resource id.
 * unbind releases them and may run only once per instance.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.widget.wp.WheelView;

public class CheckCategoryDialog$ViewHolder_ViewBinding implements Unbinder {
    public CheckCategoryDialog.ViewHolder target;

    @UiThread
    public CheckCategoryDialog$ViewHolder_ViewBinding(CheckCategoryDialog.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not the stated class,
        // and the quoted text names the field in that error.
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheelView'", WheelView.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckCategoryDialog.ViewHolder target = this.target;
        // A repeated unbind is rejected here, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentText = null;
        target.wheelView = null;
        target.confirmBtn = null;
        target.cancelBtn = null;
    }
}
