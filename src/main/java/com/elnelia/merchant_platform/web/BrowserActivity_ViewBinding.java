/*
 * Binds BrowserActivity to its layout. The back arrow gets both a field and a debounced click that
 * calls onViewClicked. The X5WebView only gets a field. unbind clears both fields and the arrow's
 * listener, and throws if it is called a second time.
 */
package com.elnelia.merchant_platform.web;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.web.utils.X5WebView;

public class BrowserActivity_ViewBinding implements Unbinder {
  public BrowserActivity target;

  public View backImgBtnView;

  @UiThread
  public BrowserActivity_ViewBinding(final BrowserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The web view has no click handler, so no view reference is kept for it.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgBtn = null;
    target.webView = null;

    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
  }
}
