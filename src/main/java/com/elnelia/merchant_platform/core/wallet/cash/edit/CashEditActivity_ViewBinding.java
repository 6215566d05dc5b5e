/*
 * Connects CashEditActivity's annotated fields to the views of its inflated layout and later
 * releases them. ButterKnife.bind(this) in the activity creates an instance. The constructor looks
 * up each required id under source, casts it to the field's type, and writes it into the target.
 * The back button, bankName and confirmBtn also get debounced listeners that all call the single
 * onViewClicked(View). unbind nulls every field and detaches the three listeners; target doubles
 * as the bound flag, so a second unbind throws.
 */
package com.elnelia.merchant_platform.core.wallet.cash.edit;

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

public class CashEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  public CashEditActivity target;

  /**
   * One saved view per clickable id, so unbind can detach each listener after the target's fields
   * are nulled.
   */
  public View backImgBtnView;

  public View bankNameView;

  public View confirmBtnView;

  @UiThread
  public CashEditActivity_ViewBinding(CashEditActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the layout lacks this id, so a
    // missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.backImgBtn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.backImgBtn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // The clicked view is passed through so the activity can switch on its id; debouncing drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    // bankName is both a field and a click target, so it is found with findRequiredView and cast
    // separately, keeping the untyped view for the listener.
    view = Utils.findRequiredView(source, R.id.bankName, "field 'bankName' and method 'onViewClicked'");
    target.bankName = Utils.castView(view, R.id.bankName, "field 'bankName'", TextView.class);
    bankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.moneyEdit, "field 'moneyEdit'", EditText.class);
    target.moneyValue = Utils.findRequiredViewAsType(source, R.id.moneyValue, "field 'moneyValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allCashText = Utils.findRequiredViewAsType(source, R.id.allCashText, "field 'allCashText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashEditActivity target = this.target;
    // A repeated unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.text1 = null;
    target.bankName = null;
    target.arrow = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.moneyEdit = null;
    target.moneyValue = null;
    target.confirmBtn = null;
    target.allCashText = null;

    // Listeners are removed through the saved views because the target's fields were nulled above.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
    bankNameView.setOnClickListener(null);
    bankNameView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
