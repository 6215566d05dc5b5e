/*
 * Binds the fragment's recyclerView and refreshLayout fields to views found by id in the given
 * source view. Each lookup is required and typed, so it fails if the view is missing or has
 * another type. unbind nulls both fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.elnelia.merchant_platform.core.findConduct.fg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;

public class FindConductItemFragment_ViewBinding implements Unbinder {
  public FindConductItemFragment target;

  @UiThread
  public FindConductItemFragment_ViewBinding(FindConductItemFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindConductItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
