/*
 * Binds WalletPwdSuccessActivity to its layout. The constructor finds the back arrow and the
 * confirm button in source, stores the arrow in the activity's field, and sends clicks on both to
 * onViewClicked through debouncing listeners. It keeps both views so that unbind can later remove
 * their listeners and clear the activity's reference. One binding goes with one activity and can
 * be unbound only once.
 */
package com.elnelia.merchant_platform.core.wallet.pwd;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class WalletPwdSuccessActivity_ViewBinding implements Unbinder {
  public WalletPwdSuccessActivity target;

  public View backImgBtnView;

  public View confirmBtnView;

  @UiThread
  public WalletPwdSuccessActivity_ViewBinding(final WalletPwdSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.backImgBtn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.backImgBtn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm button has no field in the activity, so only its view is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onViewClicked'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletPwdSuccessActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here rather than touching views
    // that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgBtn = null;

    // Removing the listeners drops the anonymous listeners that still point at the activity.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
