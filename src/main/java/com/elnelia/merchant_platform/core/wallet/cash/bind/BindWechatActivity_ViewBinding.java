/*
 * Connects BindWechatActivity's annotated fields to the views of its inflated layout and later
 * releases them. ButterKnife.bind(this) in the activity creates an instance. The constructor looks
 * up each required id under source, casts it to the field's type, writes it into the target, and
 * wires the back button's clicks to onViewClicked. unbind reverses this by nulling every field and
 * detaching the listener. The target field doubles as the bound flag, so only the first unbind
 * succeeds.
 */
package com.elnelia.merchant_platform.core.wallet.cash.bind;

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

public class BindWechatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  public BindWechatActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after target.backImgBtn has been
   * nulled.
   */
  public View backImgBtnView;

  @UiThread
  public BindWechatActivity_ViewBinding(BindWechatActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and method when the layout lacks the id, so a
    // renamed view fails at bind time instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.backImgBtn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.backImgBtn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double tap
    // does not deliver two onViewClicked calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining view only needs a typed lookup, since none of them carries a click handler.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobileEdit, "field 'mobileEdit'", EditText.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobileLayout, "field 'mobileLayout'", ConstraintLayout.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.codeEdit, "field 'codeEdit'", EditText.class);
    target.registCodeBtn = Utils.findRequiredViewAsType(source, R.id.registCodeBtn, "field 'registCodeBtn'", TextView.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.codeLayout, "field 'codeLayout'", ConstraintLayout.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.oldPwdEdit = Utils.findRequiredViewAsType(source, R.id.oldPwdEdit, "field 'oldPwdEdit'", EditText.class);
    target.oldPwdLayout = Utils.findRequiredViewAsType(source, R.id.oldPwdLayout, "field 'oldPwdLayout'", ConstraintLayout.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindWechatActivity target = this.target;
    // A second unbind call fails here instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.confirmBtn = null;
    target.rootView = null;

    // The listener is removed through the saved view because target.backImgBtn is already null at
    // this point.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
  }
}
