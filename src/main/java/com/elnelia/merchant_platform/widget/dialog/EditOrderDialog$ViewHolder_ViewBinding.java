/*
 * Binds the title text, close icon, four address and price inputs and the confirm button of the
 * order-edit layout to an EditOrderDialog.ViewHolder by id, and releases them on unbind. Each
 * lookup fails at once if its id is absent from the source view, so the layout and the holder must
 * stay in step.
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

public class EditOrderDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  public EditOrderDialog.ViewHolder target;

  @UiThread
  public EditOrderDialog$ViewHolder_ViewBinding(EditOrderDialog.ViewHolder target, View source) {
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.delBtn, "field 'delBtn'", ImageView.class);
    target.addressNameEdit = Utils.findRequiredViewAsType(source, R.id.et_addrName, "field 'addressNameEdit'", EditText.class);
    target.addressPhoneEdit = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'addressPhoneEdit'", EditText.class);
    target.addressHouseEdit = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'addressHouseEdit'", EditText.class);
    target.priceTotalEdit = Utils.findRequiredViewAsType(source, R.id.et_sumprice, "field 'priceTotalEdit'", EditText.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirmBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrderDialog.ViewHolder target = this.target;
    // Reading and nulling target first means unbinding twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the inflated views.
    target.text1 = null;
    target.delBtn = null;
    target.addressNameEdit = null;
    target.addressPhoneEdit = null;
    target.addressHouseEdit = null;
    target.priceTotalEdit = null;
    target.confirmBtn = null;
  }
}
