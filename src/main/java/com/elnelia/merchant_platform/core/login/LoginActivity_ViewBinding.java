/*
 * Connects every annotated LoginActivity field to its view in the content layout and routes clicks
 * on five views (login, forget, register, customer, back) to onViewClicked, passing the clicked
 * view so the activity can switch on its id. Views that get listeners are also kept in fields of
 * their own, so unbind can detach listeners after the activity's fields are cleared. Every lookup
 * throws if the id is missing or the view has another type, so a layout lacking one of these ids
 * fails at bind time rather than at first use.
 */
package com.elnelia.merchant_platform.core.login;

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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and throws if it is already null.
   */
  public LoginActivity target;

  /**
   * These five fields hold the views that carry click listeners, for unbind to detach them.
   */
  public View viewLoginBtn;

  public View viewLoginForgetText;

  public View viewLoginRegText;

  public View viewLoginCustomerText;

  public View viewLoginBackBtn;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginLogoImage = Utils.findRequiredViewAsType(source, R.id.login_logo_image, "field 'loginLogoImage'", ImageView.class);
    target.loginAppText = Utils.findRequiredViewAsType(source, R.id.login_app_text, "field 'loginAppText'", TextView.class);
    target.loginMobileImage = Utils.findRequiredViewAsType(source, R.id.login_mobile_image, "field 'loginMobileImage'", ImageView.class);
    target.loginMobileEdit = Utils.findRequiredViewAsType(source, R.id.login_mobile_edit, "field 'loginMobileEdit'", EditText.class);
    // The divider lines are kept as plain View, so no cast is needed and any view type passes.
    target.loginLine1 = Utils.findRequiredView(source, R.id.login_line_1, "field 'loginLine1'");
    target.loginPwdImage = Utils.findRequiredViewAsType(source, R.id.login_pwd_image, "field 'loginPwdImage'", ImageView.class);
    target.loginPwdEdit = Utils.findRequiredViewAsType(source, R.id.login_pwd_edit, "field 'loginPwdEdit'", EditText.class);
    target.loginEyesCheck = Utils.findRequiredViewAsType(source, R.id.login_eyes_check, "field 'loginEyesCheck'", CheckBox.class);
    target.loginLine2 = Utils.findRequiredView(source, R.id.login_line_2, "field 'loginLine2'");
    // The shared variable is reused for each clickable view: find it, cast it into the typed
    // field, keep it, and attach the listener.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    viewLoginBtn = view;
    // The clicked view is passed on, since one handler serves all five buttons and tells them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_text, "field 'loginForgetText' and method 'onViewClicked'");
    target.loginForgetText = Utils.castView(view, R.id.login_forget_text, "field 'loginForgetText'", TextView.class);
    viewLoginForgetText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_reg_text, "field 'loginRegText' and method 'onViewClicked'");
    target.loginRegText = Utils.castView(view, R.id.login_reg_text, "field 'loginRegText'", TextView.class);
    viewLoginRegText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_customer_text, "field 'loginCustomerText' and method 'onViewClicked'");
    target.loginCustomerText = Utils.castView(view, R.id.login_customer_text, "field 'loginCustomerText'", TextView.class);
    viewLoginCustomerText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id backImgBtn is bound to the field loginBackBtn; the error messages use the field name,
    // not the id.
    view = Utils.findRequiredView(source, R.id.backImgBtn, "field 'loginBackBtn' and method 'onViewClicked'");
    target.loginBackBtn = Utils.castView(view, R.id.backImgBtn, "field 'loginBackBtn'", ImageView.class);
    viewLoginBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener, so they need no extra field.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.moveLayout = Utils.findRequiredViewAsType(source, R.id.moveLayout, "field 'moveLayout'", ConstraintLayout.class);
  }

  /**
   * Clears the activity's fields first and then the listeners, using the separate view fields
   * because the activity ones are already null; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginLogoImage = null;
    target.loginAppText = null;
    target.loginMobileImage = null;
    target.loginMobileEdit = null;
    target.loginLine1 = null;
    target.loginPwdImage = null;
    target.loginPwdEdit = null;
    target.loginEyesCheck = null;
    target.loginLine2 = null;
    target.loginBtn = null;
    target.loginForgetText = null;
    target.loginRegText = null;
    target.loginCustomerText = null;
    target.loginBackBtn = null;
    target.titleNameText = null;
    target.moveLayout = null;

    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewLoginForgetText.setOnClickListener(null);
    viewLoginForgetText = null;
    viewLoginRegText.setOnClickListener(null);
    viewLoginRegText = null;
    // Removes whatever listener the customer view has at this time, including one set after
    // binding by the presenter.
    viewLoginCustomerText.setOnClickListener(null);
    viewLoginCustomerText = null;
    viewLoginBackBtn.setOnClickListener(null);
    viewLoginBackBtn = null;
  }
}
