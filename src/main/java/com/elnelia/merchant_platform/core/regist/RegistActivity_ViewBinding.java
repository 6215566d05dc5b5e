/*
 * Binds RegistActivity's public view fields to views found under a given root and wires taps back
 * to the activity. The constructor looks up each view by id, casts it to its field's type and
 * stores it in the activity. For each of the five clickable views it keeps a private reference and
 * installs a listener that forwards to onViewClicked. unbind reverses this by clearing every
 * activity field and removing those five listeners. It works only once, because target becoming
 * null marks the bindings as cleared.
 */
package com.elnelia.merchant_platform.core.regist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in, and also the flag unbind checks; it is null after unbind has
   * run.
   */
  public RegistActivity target;

  /**
   * These five references exist only so unbind can detach the click listeners; they are separate
   * from the typed fields on the activity, which are cleared on their own.
   */
  public View backImgBtnView;
  public View registCodeBtnView;
  public View registCode2BtnView;
  public View registBtnView;
  public View registRuleBtnView;

  /**
   * Expects source to contain every id listed below, and it must run on the UI thread because it
   * touches views and sets listeners.
   */
  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing under source, and the
    // message includes this description string; here it names the method too, because the view
    // also gets a click listener.
    view = Utils.findRequiredView(source, R.id.backImgBtn, "field 'backImgBtn' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView, so a layout whose view type differs
    // from the field's fails here and not later.
    target.backImgBtn = Utils.castView(view, R.id.backImgBtn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // DebouncingOnClickListener stops rapid repeated taps from firing twice; doClick passes the
    // tapped view on to the activity's single switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For views that have no click handling, lookup and cast are done in one call, with the same
    // failures as above when the view is missing or of the wrong type.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.registMobileImage = Utils.findRequiredViewAsType(source, R.id.registMobileImage, "field 'registMobileImage'", ImageView.class);
    target.registMobileEdit = Utils.findRequiredViewAsType(source, R.id.registMobileEdit, "field 'registMobileEdit'", EditText.class);
    // Divider lines are stored as plain View, so no cast is needed.
    target.registLine1 = Utils.findRequiredView(source, R.id.registLine1, "field 'registLine1'");
    target.registCodeImage = Utils.findRequiredViewAsType(source, R.id.registCodeImage, "field 'registCodeImage'", ImageView.class);
    target.registCodeEdit = Utils.findRequiredViewAsType(source, R.id.registCodeEdit, "field 'registCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registCodeBtn, "field 'registCodeBtn' and method 'onViewClicked'");
    target.registCodeBtn = Utils.castView(view, R.id.registCodeBtn, "field 'registCodeBtn'", TextView.class);
    registCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registLine2 = Utils.findRequiredView(source, R.id.registLine2, "field 'registLine2'");
    target.RegistPwdImage = Utils.findRequiredViewAsType(source, R.id.RegistPwdImage, "field 'RegistPwdImage'", ImageView.class);
    target.registPwdEdit = Utils.findRequiredViewAsType(source, R.id.registPwdEdit, "field 'registPwdEdit'", EditText.class);
    target.registEyesCheck = Utils.findRequiredViewAsType(source, R.id.registEyesCheck, "field 'registEyesCheck'", CheckBox.class);
    target.registLine3 = Utils.findRequiredView(source, R.id.registLine3, "field 'registLine3'");
    target.RegistPwd2Image = Utils.findRequiredViewAsType(source, R.id.RegistPwd2Image, "field 'RegistPwd2Image'", ImageView.class);
    target.registPwd2Edit = Utils.findRequiredViewAsType(source, R.id.registPwd2Edit, "field 'registPwd2Edit'", EditText.class);
    target.registEyes2Check = Utils.findRequiredViewAsType(source, R.id.registEyes2Check, "field 'registEyes2Check'", CheckBox.class);
    target.registLine4 = Utils.findRequiredView(source, R.id.registLine4, "field 'registLine4'");
    target.registCode2Image = Utils.findRequiredViewAsType(source, R.id.registCode2Image, "field 'registCode2Image'", ImageView.class);
    target.registCode2Edit = Utils.findRequiredViewAsType(source, R.id.registCode2Edit, "field 'registCode2Edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registCode2Btn, "field 'registCode2Btn' and method 'onViewClicked'");
    // The code-2 button is cast to LinearLayout to match its field, so the layout has to use that
    // type for this id.
    target.registCode2Btn = Utils.castView(view, R.id.registCode2Btn, "field 'registCode2Btn'", LinearLayout.class);
    registCode2BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registLine5 = Utils.findRequiredView(source, R.id.registLine5, "field 'registLine5'");
    view = Utils.findRequiredView(source, R.id.registBtn, "field 'registBtn' and method 'onViewClicked'");
    target.registBtn = Utils.castView(view, R.id.registBtn, "field 'registBtn'", TextView.class);
    registBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moveLayout = Utils.findRequiredViewAsType(source, R.id.moveLayout, "field 'moveLayout'", ConstraintLayout.class);
    target.registRuleCheck = Utils.findRequiredViewAsType(source, R.id.registRuleCheck, "field 'registRuleCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.registRuleBtn, "field 'registRuleBtn' and method 'onViewClicked'");
    target.registRuleBtn = Utils.castView(view, R.id.registRuleBtn, "field 'registRuleBtn'", TextView.class);
    registRuleBtnView = view;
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
    RegistActivity target = this.target;
    // A second call finds target already null and throws instead of dereferencing the stored views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a partial failure below leaves the binding
    // marked as unbound.
    this.target = null;

    // Setting the activity's fields to null drops its references to the views; after this, any
    // presenter code that reads them gets null.
    target.backImgBtn = null;
    target.titleNameText = null;
    target.registMobileImage = null;
    target.registMobileEdit = null;
    target.registLine1 = null;
    target.registCodeImage = null;
    target.registCodeEdit = null;
    target.registCodeBtn = null;
    target.registLine2 = null;
    target.RegistPwdImage = null;
    target.registPwdEdit = null;
    target.registEyesCheck = null;
    target.registLine3 = null;
    target.RegistPwd2Image = null;
    target.registPwd2Edit = null;
    target.registEyes2Check = null;
    target.registLine4 = null;
    target.registCode2Image = null;
    target.registCode2Edit = null;
    target.registCode2Btn = null;
    target.registLine5 = null;
    target.registBtn = null;
    target.moveLayout = null;
    target.registRuleCheck = null;
    target.registRuleBtn = null;

    // Each anonymous listener holds the final target parameter, so a view that kept its listener
    // would keep the activity reachable; removing it breaks that link.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
    registCodeBtnView.setOnClickListener(null);
    registCodeBtnView = null;
    registCode2BtnView.setOnClickListener(null);
    registCode2BtnView = null;
    registBtnView.setOnClickListener(null);
    registBtnView = null;
    registRuleBtnView.setOnClickListener(null);
    registRuleBtnView = null;
  }
}
