/*
 * Connects EmployeeLoginActivity's annotated fields to the views under a given view tree, and
 * later disconnects them. The constructor looks up each id under source, checks its type and
 * stores it in the matching target field. The back button also gets a click listener that calls
 * target.onViewClicked. unbind reverses this by nulling every field and removing that listener,
 * and it can run only once.
 */
package com.elnelia.merchant_platform.core.login.employee;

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

public class EmployeeLoginActivity_ViewBinding implements Unbinder {
  public EmployeeLoginActivity target;

  /**
   * Kept so unbind can still remove the click listener after target.backImgBtn has been cleared.
   */
  public View backImgBtnView;

  @UiThread
  public EmployeeLoginActivity_ViewBinding(final EmployeeLoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it appears in the exception that
    // Butter Knife's Utils throws when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so rapid
    // taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.loginLogoImage = Utils.findRequiredViewAsType(source, R.id.login_logo_image, "field 'loginLogoImage'", ImageView.class);
    target.loginAppText = Utils.findRequiredViewAsType(source, R.id.login_app_text, "field 'loginAppText'", TextView.class);
    target.loginMobileImage = Utils.findRequiredViewAsType(source, R.id.login_mobile_image, "field 'loginMobileImage'", ImageView.class);
    target.loginMobileEdit = Utils.findRequiredViewAsType(source, R.id.login_mobile_edit, "field 'loginMobileEdit'", EditText.class);
    // The divider views stay typed as plain View, so they are stored without a cast.
    target.loginLine1 = Utils.findRequiredView(source, R.id.login_line_1, "field 'loginLine1'");
    target.loginPwdImage = Utils.findRequiredViewAsType(source, R.id.login_pwd_image, "field 'loginPwdImage'", ImageView.class);
    target.loginPwdEdit = Utils.findRequiredViewAsType(source, R.id.login_pwd_edit, "field 'loginPwdEdit'", EditText.class);
    target.loginEyesCheck = Utils.findRequiredViewAsType(source, R.id.login_eyes_check, "field 'loginEyesCheck'", CheckBox.class);
    target.loginLine2 = Utils.findRequiredView(source, R.id.login_line_2, "field 'loginLine2'");
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", TextView.class);
    target.moveLayout = Utils.findRequiredViewAsType(source, R.id.move_layout, "field 'moveLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeLoginActivity target = this.target;
    // A second unbind finds target already null and fails here instead of working on fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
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
    target.moveLayout = null;

    // The listener holds target, so removing it lets the activity be released even if the view
    // outlives it.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
  }
}
