/*
 * Connects ScanFragment's annotated fields and click method to the inflated layout. The
 * constructor looks up each required view by id, assigns it to the fragment's field and, for the
 * two buttons, installs listeners that call onViewClicked. It keeps the button views so that
 * unbind can later clear the fragment's fields and detach those listeners. unbind works once per
 * binding.
 */
package com.elnelia.merchant_platform.core.scan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.elnelia.merchant_platform.R;

public class ScanFragment_ViewBinding implements Unbinder {
  public ScanFragment target;

  /**
   * Held only so unbind can remove the click listeners afterwards.
   */
  public View ambientLightBtnView;
  public View addOrderBtnView;

  @UiThread
  public ScanFragment_ViewBinding(final ScanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.ambient_light_btn, "field 'ambientLightBtn' and method 'onViewClicked'");
    target.ambientLightBtn = Utils.castView(view, R.id.ambient_light_btn, "field 'ambientLightBtn'", ImageView.class);
    ambientLightBtnView = view;
    // The debouncing listener filters clicks that arrive in quick succession, so a double tap
    // doesn't start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_order_btn, "field 'addOrderBtn' and method 'onViewClicked'");
    target.addOrderBtn = Utils.castView(view, R.id.add_order_btn, "field 'addOrderBtn'", TextView.class);
    addOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.unOrderRecycler = Utils.findRequiredViewAsType(source, R.id.un_order_recycler, "field 'unOrderRecycler'", RecyclerView.class);
    target.unOrderLayout = Utils.findRequiredViewAsType(source, R.id.un_order_layout, "field 'unOrderLayout'", FrameLayout.class);
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanFragment target = this.target;
    // A second unbind fails here because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ambientLightBtn = null;
    target.addOrderBtn = null;
    target.unOrderRecycler = null;
    target.unOrderLayout = null;
    target.zxingview = null;

    // Removing the listeners drops the anonymous objects that still reference the fragment.
    ambientLightBtnView.setOnClickListener(null);
    ambientLightBtnView = null;
    addOrderBtnView.setOnClickListener(null);
    addOrderBtnView = null;
  }
}
