/*
 * Links BindMobileActivity's fields to the views found under a source view. The back, send-code
 * and confirm buttons are routed to onViewClicked through debouncing listeners. Each required
 * lookup fails if the id is missing, and each typed lookup fails if the view has the wrong class.
 * unbind nulls every field, removes all three listeners, and may run only once.
 */
package com.elnelia.merchant_platform.core.wallet.bank.bind.sp2;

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

public class BindMobileActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind throws.
   */
  public BindMobileActivity target;

  /**
   * These three fields keep the clickable views so their listeners can be removed even after the
   * target's fields are cleared.
   */
  public View backImgBtnView;
  public View registCodeBtnView;
  public View confirmBtnView;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // When a view is both a field and a click target, it is looked up once and then cast, so the
    // field and the listener share the same view.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.bankText = Utils.findRequiredViewAsType(source, R.id.bank_text, "field 'bankText'", TextView.class);
    // The layout ids are cast to ConstraintLayout, so changing those containers to another layout
    // class makes binding fail at runtime.
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.bank_layout, "field 'bankLayout'", ConstraintLayout.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobileEdit'", EditText.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobileLayout'", ConstraintLayout.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist_code_btn, "field 'registCodeBtn' and method 'onViewClicked'");
    target.registCodeBtn = Utils.castView(view, R.id.regist_code_btn, "field 'registCodeBtn'", TextView.class);
    registCodeBtnView = view;
    // Debouncing here also protects the code button, so a quick double tap does not send two code
    // requests at the same moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rootView must be a NestedScrollView in the layout; no listener is attached to it.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    // This check fires on a repeated call, because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.text1 = null;
    target.bankText = null;
    target.bankLayout = null;
    target.text2 = null;
    target.mobileEdit = null;
    target.mobileLayout = null;
    target.text3 = null;
    target.codeEdit = null;
    target.registCodeBtn = null;
    target.codeLayout = null;
    target.confirmBtn = null;
    target.rootView = null;

    // Listeners are removed before the view references are dropped; doing it the other way round
    // would leave nothing to detach them from.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
    registCodeBtnView.setOnClickListener(null);
    registCodeBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
