/*
 * Butter Knife binding for EditPostageDialog.ViewHolder. The constructor finds the five required
 * views in source by id and stores them in the holder's fields. Utils.findRequiredViewAsType
 * throws if a view is missing or has another type. unbind clears those fields and drops the holder
 * reference.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class EditPostageDialog$ViewHolder_ViewBinding implements Unbinder {
  public EditPostageDialog.ViewHolder target;

  @UiThread
  public EditPostageDialog$ViewHolder_ViewBinding(EditPostageDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.del_btn, "field 'delBtn'", ImageView.class);
    target.addressNameEdit = Utils.findRequiredViewAsType(source, R.id.address_name_edit, "field 'addressNameEdit'", EditText.class);
    target.addressHouseEdit = Utils.findRequiredViewAsType(source, R.id.address_house_edit, "field 'addressHouseEdit'", EditText.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPostageDialog.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.delBtn = null;
    target.addressNameEdit = null;
    target.addressHouseEdit = null;
    target.confirmBtn = null;
  }
}
