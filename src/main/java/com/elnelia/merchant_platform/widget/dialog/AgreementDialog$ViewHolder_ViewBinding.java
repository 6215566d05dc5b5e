/*
 * Connects AgreementDialog.ViewHolder's six TextView fields to views inside a given root, and can
 * later clear them. Each lookup uses the view's id and checks that it is a TextView, throwing at
 * the first one that is absent or of another type. unbind nulls all six fields and works only
 * once.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

/** @noinspection ALL*/
public class AgreementDialog$ViewHolder_ViewBinding implements Unbinder {
  public AgreementDialog.ViewHolder target;

  @UiThread
  public AgreementDialog$ViewHolder_ViewBinding(AgreementDialog.ViewHolder target, View source) {
    this.target = target;

    // The title and content views are bound as well, although AgreementDialog's constructor
    // attaches listeners only to the other four.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvDialogTitle, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogContent = Utils.findRequiredViewAsType(source, R.id.tvDialogContent, "field 'tvDialogContent'", TextView.class);
    target.agreement1 = Utils.findRequiredViewAsType(source, R.id.agreement1, "field 'agreement1'", TextView.class);
    target.agreement2 = Utils.findRequiredViewAsType(source, R.id.agreement2, "field 'agreement2'", TextView.class);
    target.tvDialogFav = Utils.findRequiredViewAsType(source, R.id.tvDialogFav, "field 'tvDialogFav'", TextView.class);
    target.tvDialogNav = Utils.findRequiredViewAsType(source, R.id.tvDialogNav, "field 'tvDialogNav'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementDialog.ViewHolder target = this.target;
    // target doubles as the once-only flag: it is cleared on the first unbind, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.tvDialogContent = null;
    target.agreement1 = null;
    target.agreement2 = null;
    target.tvDialogFav = null;
    target.tvDialogNav = null;
  }
}
