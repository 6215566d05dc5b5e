/*
 * Connects the picker's view holder fields to views in an inflated layout by resource id, and
 * clears them again on unbind.
 */
package com.elnelia.merchant_platform.widget.wp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class SingleScrollPickerView$ViewHolder_ViewBinding implements Unbinder {
  public SingleScrollPickerView.ViewHolder target;

  @UiThread
  public SingleScrollPickerView$ViewHolder_ViewBinding(SingleScrollPickerView.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given type,
    // naming the field in the message.
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancelBtn'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'confirmBtn'", TextView.class);
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheelView'", WheelView.class);
    target.contextText = Utils.findRequiredViewAsType(source, R.id.context_text, "field 'contextText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleScrollPickerView.ViewHolder target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.confirmBtn = null;
    target.wheelView = null;
    target.contextText = null;
  }
}
