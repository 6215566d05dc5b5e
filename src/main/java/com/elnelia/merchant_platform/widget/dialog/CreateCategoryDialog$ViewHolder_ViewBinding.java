/*
 * Looks up each view of the category dialog layout by id inside a source view and stores it in the
 * matching field of a CreateCategoryDialog.ViewHolder, and unbind clears those fields again. The
 * constructor must run before the holder's views are used. Each binding object can be unbound only
 * once.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.widget.MyEditText;

public class CreateCategoryDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs and is null afterwards; that null is how a second
   * unbind call is detected.
   */
  public CreateCategoryDialog.ViewHolder target;

  @UiThread
  public CreateCategoryDialog$ViewHolder_ViewBinding(CreateCategoryDialog.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is missing from source,
    // and the quoted field name appears in that failure message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.newCategoryEdit = Utils.findRequiredViewAsType(source, R.id.et_new_cat, "field 'newCategoryEdit'", MyEditText.class);
    target.deletBtn = Utils.findRequiredViewAsType(source, R.id.delete, "field 'deletBtn'", ImageView.class);
    target.newCategoryLayout = Utils.findRequiredViewAsType(source, R.id.layout_new_cat, "field 'newCategoryLayout'", ConstraintLayout.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirmBtn'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelBtn'", TextView.class);
    // The delete-category button is taken from the textView7 id, so the layout must keep that id
    // on the delete text.
    target.deleteCategoryBtn = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'deleteCategoryBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCategoryDialog.ViewHolder target = this.target;
    // Because target is read and nulled before anything else, a repeated unbind throws
    // IllegalStateException instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the inflated views alive.
    target.titleText = null;
    target.newCategoryEdit = null;
    target.deletBtn = null;
    target.newCategoryLayout = null;
    target.confirmBtn = null;
    target.cancelBtn = null;
    target.deleteCategoryBtn = null;
  }
}
