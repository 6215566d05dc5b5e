/*
 * Binds imageView, textBtn and tipText of QrCodeSaveDialog.ViewHolder from a layout root and nulls
 * them again in unbind. ButterKnife.bind reaches the constructor through this class's name.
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

public class QrCodeSaveDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public QrCodeSaveDialog.ViewHolder target;

  @UiThread
  public QrCodeSaveDialog$ViewHolder_ViewBinding(QrCodeSaveDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the id is missing or the view has
    // another class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textBtn = Utils.findRequiredViewAsType(source, R.id.textBtn, "field 'textBtn'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field 'tipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeSaveDialog.ViewHolder target = this.target;
    // Only one unbind is allowed per instance; the next one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textBtn = null;
    target.tipText = null;
  }
}
