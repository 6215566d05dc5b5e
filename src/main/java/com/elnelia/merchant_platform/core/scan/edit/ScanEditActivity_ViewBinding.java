/*
 * Connects ScanEditActivity's annotated fields to views found under a source view and routes
 * clicks back to the activity. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. The back and confirm views also get click listeners
 * that call target.onViewClicked. unbind undoes all of this: it clears the fields, removes both
 * listeners and drops the target. Because of that, unbind may be called only once.
 */
package com.elnelia.merchant_platform.core.scan.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class ScanEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  public ScanEditActivity target;

  /**
   * Back button view, kept only so unbind can remove its click listener.
   */
  public View view2131296453;

  /**
   * Confirm button view, kept for the same reason as the back button.
   */
  public View view2131296549;

  @UiThread
  public ScanEditActivity_ViewBinding(final ScanEditActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and appears in the error raised if
    // this id is absent from the source view.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    view2131296453 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler and only need the lookup and the cast into their fields.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.storeImage = Utils.findRequiredViewAsType(source, R.id.store_image, "field 'storeImage'", ImageView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'moneyEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanEditActivity target = this.target;
    // A second unbind call fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.text = null;
    target.storeName = null;
    target.storeImage = null;
    target.text2 = null;
    target.text3 = null;
    target.moneyEdit = null;
    target.confirmBtn = null;

    // The anonymous listeners capture the target, so removing them stops the views from keeping
    // the activity reachable.
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
  }
}
