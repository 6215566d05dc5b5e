/*
 * Connects ScanQrActivity's fields and click handler to the views under a layout root. The
 * constructor looks up each required view, stores it on the target, and sends clicks on the
 * flashlight and back buttons through debounced listeners to onViewClicked. unbind clears the
 * target's fields and those listeners, and only one call to it is allowed.
 */
package com.elnelia.merchant_platform.core.scan.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.elnelia.merchant_platform.R;

public class ScanQrActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  public ScanQrActivity target;

  public View viewAmbientLightBtn;

  public View viewBackImage;

  @UiThread
  public ScanQrActivity_ViewBinding(final ScanQrActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ambientLightBtn, "field 'ambientLightBtn' and method 'onViewClicked'");
    target.ambientLightBtn = Utils.castView(view, R.id.ambientLightBtn, "field 'ambientLightBtn'", ImageView.class);
    viewAmbientLightBtn = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not toggle the flash
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.backImage, "field 'backImage'", ImageView.class);
    viewBackImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQrActivity target = this.target;
    // A second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ambientLightBtn = null;
    target.backImage = null;
    target.zxingview = null;

    // Removing the listeners stops the kept views from calling into a target that has already been
    // released.
    viewAmbientLightBtn.setOnClickListener(null);
    viewAmbientLightBtn = null;
    viewBackImage.setOnClickListener(null);
    viewBackImage = null;
  }
}
