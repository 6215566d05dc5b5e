/*
 * Connects an Item1Fragment to its layout's views: the constructor looks up R.id.rv and
 * R.id.smart_refresh in the given root and assigns them to the fragment's fields, and unbind
 * clears those fields and its own reference.
 */
package com.elnelia.merchant_platform.core.goods.fg.item1;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;

public class Item1Fragment_ViewBinding implements Unbinder {
  public Item1Fragment fragment;

  @UiThread
  public Item1Fragment_ViewBinding(Item1Fragment fragment, View source) {
    this.fragment = fragment;

    // Missing or mistyped views fail here, with the quoted field name in the error.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Item1Fragment fragment = this.fragment;
    // A second unbind finds fragment already null and throws, so each binding can be unbound once.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.recyclerView = null;
    fragment.smartRefreshLayout = null;
  }
}
