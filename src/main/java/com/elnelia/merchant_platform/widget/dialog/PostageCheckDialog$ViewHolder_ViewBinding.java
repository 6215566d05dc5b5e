/*
 * ButterKnife binding for PostageCheckDialog.ViewHolder: the constructor resolves five views from
 * the dialog layout into the holder's fields, and unbind clears them. It fails with an exception
 * if any id is missing or has another type.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.elnelia.merchant_platform.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PostageCheckDialog$ViewHolder_ViewBinding implements Unbinder {
  public PostageCheckDialog.ViewHolder target;

  @UiThread
  public PostageCheckDialog$ViewHolder_ViewBinding(PostageCheckDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.delBtn = Utils.findRequiredViewAsType(source, R.id.del_btn, "field 'delBtn'", ImageView.class);
    target.postageNoEdit = Utils.findRequiredViewAsType(source, R.id.postage_no_edit, "field 'postageNoEdit'", EditText.class);
    // Only the divider is bound as a plain View; the others are checked against their declared
    // widget classes.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    target.scanBtn = Utils.findRequiredViewAsType(source, R.id.scan_btn, "field 'scanBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostageCheckDialog.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw rather than repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delBtn = null;
    target.postageNoEdit = null;
    target.line = null;
    target.confirmBtn = null;
    target.scanBtn = null;
  }
}
