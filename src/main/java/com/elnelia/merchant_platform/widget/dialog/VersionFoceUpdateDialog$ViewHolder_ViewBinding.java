/*
 * Binds tvDialogContent, numberProgress and tvVersionUpdate of VersionFoceUpdateDialog.ViewHolder
 * to the views with ids tv_dialog_content, numberProgress and tv_version_update, and nulls them in
 * unbind.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class VersionFoceUpdateDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  public VersionFoceUpdateDialog.ViewHolder target;

  @UiThread
  public VersionFoceUpdateDialog$ViewHolder_ViewBinding(VersionFoceUpdateDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvDialogContent'", TextView.class);
    // The view must be a ProgressBar or a subclass, or the lookup throws IllegalStateException
    // naming numberProgress.
    target.numberProgress = Utils.findRequiredViewAsType(source, R.id.numberProgress, "field 'numberProgress'", ProgressBar.class);
    target.tvVersionUpdate = Utils.findRequiredViewAsType(source, R.id.tv_version_update, "field 'tvVersionUpdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionFoceUpdateDialog.ViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogContent = null;
    target.numberProgress = null;
    target.tvVersionUpdate = null;
  }
}
