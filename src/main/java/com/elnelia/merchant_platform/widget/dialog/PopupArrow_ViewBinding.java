/*
 * ButterKnife binding for PopupArrow: the constructor fills the popup's three view fields from the
 * inflated source, and unbind nulls them so the views can be released. Calling unbind twice
 * throws.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.elnelia.merchant_platform.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PopupArrow_ViewBinding implements Unbinder {
  public PopupArrow target;

  @UiThread
  public PopupArrow_ViewBinding(PopupArrow target, View source) {
    this.target = target;

    target.createOrderBtn = Utils.findRequiredViewAsType(source, R.id.create_order_btn, "field 'createOrderBtn'", TextView.class);
    // The divider is fetched with findRequiredView, which checks only that it exists, since the
    // field is a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.scanBtn = Utils.findRequiredViewAsType(source, R.id.scan_btn, "field 'scanBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupArrow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createOrderBtn = null;
    target.line = null;
    target.scanBtn = null;
  }
}
