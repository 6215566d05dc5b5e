/*
 * Connects CashAmtActivity's fields to views in its layout and installs click listeners that call
 * the activity's two onViewClicked overloads. The constructor fills the fields and keeps the three
 * clickable views; unbind reverses this, clearing fields and listeners, and may be called only
 * once.
 */
package com.elnelia.merchant_platform.core.wallet.cash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class CashAmtActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks that the bindings are already gone.
   */
  public CashAmtActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  public View backImgBtnView;

  public View confirmBtnView;

  public View listBtnView;

  @UiThread
  public CashAmtActivity_ViewBinding(final CashAmtActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the layout has no
    // view with this id, so a layout change surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one is handled, so a
    // double tap does not open two pickers or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.iamgeView = Utils.findRequiredViewAsType(source, R.id.iamge_view, "field 'iamgeView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_btn, "field 'listBtn' and method 'onViewClicked'");
    target.listBtn = Utils.castView(view, R.id.list_btn, "field 'listBtn'", TextView.class);
    listBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The list button calls the no-argument overload, which opens the cash record list rather
        // than going through the id switch.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashAmtActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any field is touched, so a failure partway still leaves this
    // binding marked as cleared.
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.iamgeView = null;
    target.textView = null;
    target.moneyText = null;
    target.confirmBtn = null;
    target.listBtn = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold it.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    listBtnView.setOnClickListener(null);
    listBtnView = null;
  }
}
