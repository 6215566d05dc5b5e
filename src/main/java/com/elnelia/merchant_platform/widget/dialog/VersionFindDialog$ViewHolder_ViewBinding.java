/*
 * Connects tvDialogContent, tvVersionUpdate, llContent and ivVersionDelete of
 * VersionFindDialog.ViewHolder to the views with ids tv_dialog_content, tv_version_update,
 * ll_content and iv_version_delete under a root, and releases them in unbind.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class VersionFindDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  public VersionFindDialog.ViewHolder target;

  @UiThread
  public VersionFindDialog$ViewHolder_ViewBinding(VersionFindDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Field names differ from the layout ids. The quoted text names the field and appears in the
    // exception thrown when the id is absent or the view class does not match.
    target.tvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvDialogContent'", TextView.class);
    target.tvVersionUpdate = Utils.findRequiredViewAsType(source, R.id.tv_version_update, "field 'tvVersionUpdate'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivVersionDelete = Utils.findRequiredViewAsType(source, R.id.iv_version_delete, "field 'ivVersionDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionFindDialog.ViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogContent = null;
    target.tvVersionUpdate = null;
    target.llContent = null;
    target.ivVersionDelete = null;
  }
}
