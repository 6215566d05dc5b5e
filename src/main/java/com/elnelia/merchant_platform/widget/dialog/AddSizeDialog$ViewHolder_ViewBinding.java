/*
 * Connects AddSizeDialog.ViewHolder's four view fields to views inside a given root, and can later
 * clear them. The constructor looks up each view by id and casts it, failing at once if any view
 * is missing or has the wrong type. unbind then nulls the same fields and drops its own target, so
 * it can run only once per instance.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

/** @noinspection ALL*/
public class AddSizeDialog$ViewHolder_ViewBinding implements Unbinder {
  public AddSizeDialog.ViewHolder target;

  @UiThread
  public AddSizeDialog$ViewHolder_ViewBinding(AddSizeDialog.ViewHolder target, View source) {
    this.target = target;

    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RecyclerView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'addBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSizeDialog.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.confirmBtn = null;
    target.contentLayout = null;
    target.addBtn = null;
  }
}
