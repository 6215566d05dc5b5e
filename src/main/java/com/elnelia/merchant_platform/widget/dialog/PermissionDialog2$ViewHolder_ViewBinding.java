/*
 * ButterKnife binding for PermissionDialog2.ViewHolder: the constructor looks up five views in the
 * inflated source by id and stores them in the holder's public fields, and unbind releases them.
 * findRequiredViewAsType throws if an id is missing or the view has another type, so the layout
 * must contain all five.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import com.elnelia.merchant_platform.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PermissionDialog2$ViewHolder_ViewBinding implements Unbinder {
  public PermissionDialog2.ViewHolder target;

  @UiThread
  public PermissionDialog2$ViewHolder_ViewBinding(PermissionDialog2.ViewHolder target, View source) {
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.layoutList = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layoutList'", LinearLayout.class);
    target.permissionDialogListScroll = Utils.findRequiredViewAsType(source, R.id.permission_dialog_list_scroll, "field 'permissionDialogListScroll'", NestedScrollView.class);
    target.dialogConfirmBtn = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_btn, "field 'dialogConfirmBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionDialog2.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.layoutList = null;
    target.permissionDialogListScroll = null;
    target.dialogConfirmBtn = null;
  }
}
