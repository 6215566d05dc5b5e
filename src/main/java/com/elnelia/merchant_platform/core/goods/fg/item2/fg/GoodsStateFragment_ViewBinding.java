/*
 * Fills the recyclerView and refreshLayout of GoodsStateFragment from an inflated layout by id,
 * and clears both on unbind. findRequiredViewAsType fails if either view is missing or has another
 * type. unbind nulls the target before the fields, so any second call throws
 * IllegalStateException.
 */
package com.elnelia.merchant_platform.core.goods.fg.item2.fg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;

public class GoodsStateFragment_ViewBinding implements Unbinder {
  public GoodsStateFragment target;

  @UiThread
  public GoodsStateFragment_ViewBinding(GoodsStateFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsStateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
