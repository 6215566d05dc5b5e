/*
 * Butter Knife binding for ProvinceDialog.ViewHolder. The constructor finds the cancel button,
 * confirm button and LabelsView by id and assigns them, throwing if one is missing or mistyped.
 * unbind nulls them and drops the holder reference.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.elnelia.merchant_platform.R;

public class ProvinceDialog$ViewHolder_ViewBinding implements Unbinder {
  public ProvinceDialog.ViewHolder target;

  @UiThread
  public ProvinceDialog$ViewHolder_ViewBinding(ProvinceDialog.ViewHolder target, View source) {
    this.target = target;

    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels_view, "field 'labelsView'", LabelsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceDialog.ViewHolder target = this.target;
    // Clearing twice throws, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.confirmBtn = null;
    target.labelsView = null;
  }
}
