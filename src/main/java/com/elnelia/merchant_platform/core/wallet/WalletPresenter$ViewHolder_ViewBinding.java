/*
 * Binds each view field of WalletPresenter.ViewHolder to the view with the matching id inside the
 * header layout, and clears those fields again. The constructor looks up every id under source and
 * stores the result on the holder. unbind nulls the same fields and drops the holder reference,
 * and it may run only once per binding.
 */
package com.elnelia.merchant_platform.core.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class WalletPresenter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind nulls it and later uses that null to detect a cleared binding.
   */
  public WalletPresenter.ViewHolder target;

  @UiThread
  public WalletPresenter$ViewHolder_ViewBinding(WalletPresenter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source's subtree by id and casts to the given class. The quoted field
    // name goes into the exception thrown when a view is missing or of another type, so a header
    // layout lacking any of these ids fails here at construction.
    target.totalTextValue = Utils.findRequiredViewAsType(source, R.id.totalTextValue, "field 'totalTextValue'", TextView.class);
    target.numberTextValue = Utils.findRequiredViewAsType(source, R.id.numberTextValue, "field 'numberTextValue'", TextView.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.totalText, "field 'totalText'", TextView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.numberText, "field 'numberText'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", ConstraintLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.amtLayout = Utils.findRequiredViewAsType(source, R.id.amt_layout, "field 'amtLayout'", ConstraintLayout.class);
    // The divider fields are plain Views, so they are fetched without a type cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.detailBtn = Utils.findRequiredViewAsType(source, R.id.detail_btn, "field 'detailBtn'", LinearLayout.class);
    target.bankBtn = Utils.findRequiredViewAsType(source, R.id.bank_btn, "field 'bankBtn'", LinearLayout.class);
    target.cashBtn = Utils.findRequiredViewAsType(source, R.id.cash_btn, "field 'cashBtn'", LinearLayout.class);
    target.pwdBtn = Utils.findRequiredViewAsType(source, R.id.pwd_btn, "field 'pwdBtn'", LinearLayout.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", ConstraintLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.comText = Utils.findRequiredViewAsType(source, R.id.comText, "field 'comText'", TextView.class);
    target.comLayout = Utils.findRequiredViewAsType(source, R.id.comLayout, "field 'comLayout'", ConstraintLayout.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.totalValue = Utils.findRequiredViewAsType(source, R.id.totalValue, "field 'totalValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletPresenter.ViewHolder target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor, so the holder keeps no views of the
    // released header.
    target.totalTextValue = null;
    target.numberTextValue = null;
    target.totalText = null;
    target.numberText = null;
    target.topLayout = null;
    target.text = null;
    target.arrow = null;
    target.amtLayout = null;
    target.line = null;
    target.detailBtn = null;
    target.bankBtn = null;
    target.cashBtn = null;
    target.pwdBtn = null;
    target.ly = null;
    target.line2 = null;
    target.text2 = null;
    target.comText = null;
    target.comLayout = null;
    target.line3 = null;
    target.totalValue = null;
  }
}
