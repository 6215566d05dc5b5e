/*
 * Attaches EmployeeInfoActivity's public view fields to the views found under a given root view,
 * and detaches them again. The constructor looks up each id, checks it against the field's type
 * and assigns it, and wires the back image's clicks to target.onViewClicked through a debounced
 * listener. unbind() can run only once: it clears the target, nulls every field and removes the
 * back image's listener, so the activity no longer holds its views.
 */
package com.elnelia.merchant_platform.core.employee.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class EmployeeInfoActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as cleared, and unbind checks it.
   */
  public EmployeeInfoActivity target;

  /**
   * The back image is kept here so that unbind can remove its click listener.
   */
  public View backImgBtnView;

  /**
   * The constructor must run on the main thread because it touches views and sets listeners.
   */
  @UiThread
  public EmployeeInfoActivity_ViewBinding(final EmployeeInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing;
    // the text names both the field and the click method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    // castView checks the view's type, and a mismatch fails with the field name instead of a bare
    // ClassCastException.
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // A DebouncingOnClickListener drops further clicks on any debounced view until the main
    // thread's next pass, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // From here on each line looks up a view and checks its type in one call, and any missing or
    // wrongly typed view fails binding with that field's name.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.text10 = Utils.findRequiredViewAsType(source, R.id.text10, "field 'text10'", TextView.class);
    target.photoImage = Utils.findRequiredViewAsType(source, R.id.photo_image, "field 'photoImage'", ImageView.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", ConstraintLayout.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", AppCompatEditText.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", ConstraintLayout.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.storeNameEdit = Utils.findRequiredViewAsType(source, R.id.store_name_edit, "field 'storeNameEdit'", AppCompatEditText.class);
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", ConstraintLayout.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobileEdit'", AppCompatEditText.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobileLayout'", ConstraintLayout.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'addressEdit'", AppCompatEditText.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", ConstraintLayout.class);
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    target.classText = Utils.findRequiredViewAsType(source, R.id.class_text, "field 'classText'", TextView.class);
    target.classLayout = Utils.findRequiredViewAsType(source, R.id.class_layout, "field 'classLayout'", ConstraintLayout.class);
    target.text12 = Utils.findRequiredViewAsType(source, R.id.text12, "field 'text12'", TextView.class);
    target.positonText = Utils.findRequiredViewAsType(source, R.id.positon_text, "field 'positonText'", TextView.class);
    target.positionLayout = Utils.findRequiredViewAsType(source, R.id.position_layout, "field 'positionLayout'", ConstraintLayout.class);
    target.text13 = Utils.findRequiredViewAsType(source, R.id.text13, "field 'text13'", TextView.class);
    target.noText = Utils.findRequiredViewAsType(source, R.id.no_text, "field 'noText'", TextView.class);
    target.noLayout = Utils.findRequiredViewAsType(source, R.id.no_layout, "field 'noLayout'", ConstraintLayout.class);
    target.text14 = Utils.findRequiredViewAsType(source, R.id.text14, "field 'text14'", TextView.class);
    target.stateText1 = Utils.findRequiredViewAsType(source, R.id.state_text1, "field 'stateText1'", TextView.class);
    target.stateText2 = Utils.findRequiredViewAsType(source, R.id.state_text2, "field 'stateText2'", TextView.class);
    target.stateText3 = Utils.findRequiredViewAsType(source, R.id.state_text3, "field 'stateText3'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", ConstraintLayout.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
  }

  /**
   * Any subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    EmployeeInfoActivity target = this.target;
    // A second call throws, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that even a failure part way through marks the
    // bindings as released.
    this.target = null;

    // Nulling each field drops the activity's references to its views, and any later access to
    // these fields will throw NullPointerException.
    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.text10 = null;
    target.photoImage = null;
    target.photoLayout = null;
    target.text3 = null;
    target.nameEdit = null;
    target.nameLayout = null;
    target.text4 = null;
    target.storeNameEdit = null;
    target.cardLayout = null;
    target.text5 = null;
    target.mobileEdit = null;
    target.mobileLayout = null;
    target.text6 = null;
    target.addressEdit = null;
    target.addressLayout = null;
    target.text11 = null;
    target.classText = null;
    target.classLayout = null;
    target.text12 = null;
    target.positonText = null;
    target.positionLayout = null;
    target.text13 = null;
    target.noText = null;
    target.noLayout = null;
    target.text14 = null;
    target.stateText1 = null;
    target.stateText2 = null;
    target.stateText3 = null;
    target.stateLayout = null;
    target.confirmBtn = null;

    // Removing the listener also drops the anonymous listener's reference to target, which would
    // otherwise be held by the view.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
  }
}
