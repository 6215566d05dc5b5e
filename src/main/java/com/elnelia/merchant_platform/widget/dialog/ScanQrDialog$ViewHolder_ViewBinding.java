/*
 * Fills scanQrImage, scanText, scan2Text and delBtn on ScanQrDialog.ViewHolder from a layout root
 * and nulls them in unbind. ButterKnife.bind locates this class by the holder's binary class name.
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

public class ScanQrDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings were already released.
   */
  public ScanQrDialog.ViewHolder target;

  @UiThread
  public ScanQrDialog$ViewHolder_ViewBinding(ScanQrDialog.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong widget class makes the lookup throw IllegalStateException with the
    // quoted field name.
    target.scanQrImage = Utils.findRequiredViewAsType(source, R.id.scanQrImage, "field 'scanQrImage'", ImageView.class);
    target.scanText = Utils.findRequiredViewAsType(source, R.id.scanText, "field 'scanText'", TextView.class);
    target.scan2Text = Utils.findRequiredViewAsType(source, R.id.scan2Text, "field 'scan2Text'", TextView.class);
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.delBtn, "field 'delBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQrDialog.ViewHolder target = this.target;
    // A repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanQrImage = null;
    target.scanText = null;
    target.scan2Text = null;
    target.delBtn = null;
  }
}
