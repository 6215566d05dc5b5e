/*
 * Assigns OnlineFragment's recyclerView and refreshLayout from a root view, and clears them again
 * on unbind. Lookups use the ids R.id.recycler and R.id.refreshLayout and require the found view
 * to match the field's type.
 */
package com.elnelia.merchant_platform.core.goods.order.online;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;

public class OnlineFragment_ViewBinding implements Unbinder {

    public OnlineFragment target;

    @UiThread
    public OnlineFragment_ViewBinding(OnlineFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(
                source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(
                source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineFragment fragment = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.recyclerView = null;
        fragment.refreshLayout = null;
    }
}
