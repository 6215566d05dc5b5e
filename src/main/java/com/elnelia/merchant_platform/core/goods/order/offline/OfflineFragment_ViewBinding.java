/*
 * Wires OfflineFragment's annotated fields to views from the inflated layout and clears them on
 * unbind. The constructor looks up each id in source and casts it to the field's type, and unbind
 * nulls the same six fields.
 */
package com.elnelia.merchant_platform.core.goods.order.offline;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;

public class OfflineFragment_ViewBinding implements Unbinder {
  public OfflineFragment fragment;

  @UiThread
  public OfflineFragment_ViewBinding(OfflineFragment fragment, View source) {
    this.fragment = fragment;
    // Views bind using the "findRequiredViewAsType" or "findRequiredView" methods.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    fragment.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", TextView.class);
    fragment.bline = Utils.findRequiredView(source, R.id.bline, "field 'bline'");
    fragment.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", TextView.class);
    fragment.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", ConstraintLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind finds the reference already cleared and throws; the reference is cleared
    // before the fields so that this check holds.
    OfflineFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.recyclerView = null;
    fragment.refreshLayout = null;
    fragment.button2 = null;
    fragment.bline = null;
    fragment.button3 = null;
    fragment.layoutBottom = null;
  }
}
