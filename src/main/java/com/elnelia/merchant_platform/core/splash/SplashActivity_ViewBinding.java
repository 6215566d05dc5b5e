/*
 * Connects SplashActivity to its layout. The constructor finds the required jump button in the
 * source view, stores it on the activity and sends its debounced clicks to onViewClicked. unbind
 * clears the field and the listener so the activity can be released.
 */
package com.elnelia.merchant_platform.core.splash;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  public View splashJumpBtnView;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without splash_jump_btn fails here with an exception
    // naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.splash_jump_btn, "field 'splashJumpBtn' and method 'onViewClicked'");
    target.splashJumpBtn = Utils.castView(view, R.id.splash_jump_btn, "field 'splashJumpBtn'", TextView.class);
    splashJumpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashJumpBtn = null;

    // Removing the listener releases the anonymous class that captured target.
    splashJumpBtnView.setOnClickListener(null);
    splashJumpBtnView = null;
  }
}
