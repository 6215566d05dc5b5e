/*
 * Butter Knife view binding for ForgetPwdActivity. The constructor looks up each of the twenty
 * annotated views in the source view by id, casts it to its declared type and writes it into the
 * activity's public field. The back, send-code and submit views also get a debouncing click
 * listener that forwards to onViewClicked. Those three views are kept in their own fields so that
 * unbind can later remove the listeners. unbind clears the target first, then nulls every view
 * field and detaches the three listeners, so a binding can be unbound only once.
 */
package com.elnelia.merchant_platform.core.forgetPwd;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value is how a second unbind call is detected.
   */
  public ForgetPwdActivity target;

  /**
   * Kept, like the two fields below, only so that unbind can clear the click listener it set on
   * this view.
   */
  public View backImgBtnView;

  public View registCodeBtnView;

  public View registBtnView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout missing any
    // bound view fails at binding time instead of leaving a null field. The same view object is
    // then cast and given the listener.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, so a fast
    // double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.registMobileImage = Utils.findRequiredViewAsType(source, R.id.regist_mobile_image, "field 'registMobileImage'", ImageView.class);
    target.registMobileEdit = Utils.findRequiredViewAsType(source, R.id.regist_mobile_edit, "field 'registMobileEdit'", EditText.class);
    // Divider lines are stored as plain View, so no cast is needed.
    target.registLine1 = Utils.findRequiredView(source, R.id.regist_line_1, "field 'registLine1'");
    target.registCodeImage = Utils.findRequiredViewAsType(source, R.id.regist_code_image, "field 'registCodeImage'", ImageView.class);
    target.registCodeEdit = Utils.findRequiredViewAsType(source, R.id.regist_code_edit, "field 'registCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist_code_btn, "field 'registCodeBtn' and method 'onViewClicked'");
    target.registCodeBtn = Utils.castView(view, R.id.regist_code_btn, "field 'registCodeBtn'", TextView.class);
    registCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.registLine2 = Utils.findRequiredView(source, R.id.regist_line_2, "field 'registLine2'");
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.RegistPwdImage = Utils.findRequiredViewAsType(source, R.id.RegistPwdImage, "field 'RegistPwdImage'", ImageView.class);
    target.registPwdEdit = Utils.findRequiredViewAsType(source, R.id.regist_pwd_edit, "field 'registPwdEdit'", EditText.class);
    target.registEyesCheck = Utils.findRequiredViewAsType(source, R.id.regist_eyes_check, "field 'registEyesCheck'", CheckBox.class);
    target.registLine3 = Utils.findRequiredView(source, R.id.regist_line_3, "field 'registLine3'");
    target.RegistPwd2Image = Utils.findRequiredViewAsType(source, R.id.RegistPwd2Image, "field 'RegistPwd2Image'", ImageView.class);
    target.registPwd2Edit = Utils.findRequiredViewAsType(source, R.id.regist_pwd2_edit, "field 'registPwd2Edit'", EditText.class);
    target.registEyes2Check = Utils.findRequiredViewAsType(source, R.id.regist_eyes2_check, "field 'registEyes2Check'", CheckBox.class);
    target.registLine5 = Utils.findRequiredView(source, R.id.regist_line_5, "field 'registLine5'");
    view = Utils.findRequiredView(source, R.id.regist_btn, "field 'registBtn' and method 'onViewClicked'");
    target.registBtn = Utils.castView(view, R.id.regist_btn, "field 'registBtn'", TextView.class);
    registBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.moveLayout = Utils.findRequiredViewAsType(source, R.id.move_layout, "field 'moveLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Throws when the bindings have already been cleared, so calling unbind twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else so that a repeated call fails at the check above.
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.registMobileImage = null;
    target.registMobileEdit = null;
    target.registLine1 = null;
    target.registCodeImage = null;
    target.registCodeEdit = null;
    target.registCodeBtn = null;
    target.registLine2 = null;
    target.textView1 = null;
    target.RegistPwdImage = null;
    target.registPwdEdit = null;
    target.registEyesCheck = null;
    target.registLine3 = null;
    target.RegistPwd2Image = null;
    target.registPwd2Edit = null;
    target.registEyes2Check = null;
    target.registLine5 = null;
    target.registBtn = null;
    target.moveLayout = null;

    // The anonymous listeners captured target, so removing them stops the views from reaching the
    // activity through them.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
    registCodeBtnView.setOnClickListener(null);
    registCodeBtnView = null;
    registBtnView.setOnClickListener(null);
    registBtnView = null;
  }
}
