/*
 * Finds the message, confirm and cancel views of the custom dialog layout by id, assigns them to a
 * CustomDialog.ViewHolder, and clears them again on unbind.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class CustomDialog$ViewHolder_ViewBinding implements Unbinder {
  public CustomDialog.ViewHolder target;

  @UiThread
  public CustomDialog$ViewHolder_ViewBinding(CustomDialog.ViewHolder target, View source) {
    this.target = target;

    target.messageText = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'messageText'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirmBtn'", TextView.class);
    // The cancel control is bound as an ImageView, so the view under the layout's cancel id must
    // be an image view.
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDialog.ViewHolder target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
    target.confirmBtn = null;
    target.cancelBtn = null;
  }
}
