/*
 * Connects WalletPwdActivity's annotated fields to the views under a given root and wires its
 * click method. The constructor looks up every id, casts the view to the field's type and stores
 * it on the target. The three clickable views also get a debouncing listener that forwards to
 * onViewClicked. unbind reverses all of this by clearing every field and listener, and it may be
 * called only once.
 */
package com.elnelia.merchant_platform.core.wallet.pwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class WalletPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  public WalletPwdActivity target;

  /**
   * Kept apart from the target's field so that unbind can still remove the listener after that
   * field has been nulled.
   */
  public View backImgBtnView;

  public View registCodeBtnView;

  public View confirmBtnView;

  /**
   * Must run on the UI thread, after the layout holding every id exists. findRequiredView throws
   * if an id is missing and castView throws if the view has another type, so a layout change must
   * keep these ids and types.
   */
  @UiThread
  public WalletPwdActivity_ViewBinding(final WalletPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImgBtn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.backImgBtn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // DebouncingOnClickListener drops a click that arrives right after another handled click, so a
    // double tap on back, send-code or confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are looked up and type-checked in a single call.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobileEdit, "field 'mobileEdit'", EditText.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobileLayout, "field 'mobileLayout'", ConstraintLayout.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.codeEdit, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registCodeBtn, "field 'registCodeBtn' and method 'onViewClicked'");
    target.registCodeBtn = Utils.castView(view, R.id.registCodeBtn, "field 'registCodeBtn'", TextView.class);
    registCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.codeLayout, "field 'codeLayout'", ConstraintLayout.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.oldPwdEdit = Utils.findRequiredViewAsType(source, R.id.oldPwdEdit, "field 'oldPwdEdit'", EditText.class);
    target.oldPwdLayout = Utils.findRequiredViewAsType(source, R.id.oldPwdLayout, "field 'oldPwdLayout'", ConstraintLayout.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwdEdit, "field 'pwdEdit'", EditText.class);
    target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.pwdLayout, "field 'pwdLayout'", ConstraintLayout.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.pwd2Edit = Utils.findRequiredViewAsType(source, R.id.pwd2Edit, "field 'pwd2Edit'", EditText.class);
    target.pwd2Layout = Utils.findRequiredViewAsType(source, R.id.pwd2Layout, "field 'pwd2Layout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletPwdActivity target = this.target;
    // A second call fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the guard above trips on any repeated call.
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.text2 = null;
    target.mobileEdit = null;
    target.mobileLayout = null;
    target.text3 = null;
    target.codeEdit = null;
    target.registCodeBtn = null;
    target.codeLayout = null;
    target.text6 = null;
    target.oldPwdEdit = null;
    target.oldPwdLayout = null;
    target.text5 = null;
    target.pwdEdit = null;
    target.pwdLayout = null;
    target.text4 = null;
    target.pwd2Edit = null;
    target.pwd2Layout = null;
    target.confirmBtn = null;
    target.rootView = null;

    // Removing the listeners drops the anonymous classes' references to the target, so these views
    // no longer hold the activity.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
    registCodeBtnView.setOnClickListener(null);
    registCodeBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
