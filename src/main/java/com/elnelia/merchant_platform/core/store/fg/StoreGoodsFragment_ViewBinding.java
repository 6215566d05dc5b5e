/*
 * Connects StoreGoodsFragment's recyclerView and refreshLayout fields to their views in the
 * inflated layout. The constructor looks each view up by id and fails if a view is missing or has
 * the wrong type. unbind later clears both fields and the fragment reference.
 */
package com.elnelia.merchant_platform.core.store.fg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;

public class StoreGoodsFragment_ViewBinding implements Unbinder {
    public StoreGoodsFragment fragment;

    @UiThread
    public StoreGoodsFragment_ViewBinding(StoreGoodsFragment fragment, View source) {
        this.fragment = fragment;
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreGoodsFragment fragment = this.fragment;
        // A null fragment reference means unbind already ran, so a second call throws rather than
        // silently doing nothing.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.recyclerView = null;
        fragment.refreshLayout = null;
    }
}
