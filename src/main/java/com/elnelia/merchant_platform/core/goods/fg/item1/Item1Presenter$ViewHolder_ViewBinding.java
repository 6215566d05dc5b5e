/*
 * Binds the two horizontal lists of Item1Presenter.ViewHolder by id from the inflated source view
 * and clears them again on unbind. The constructor fills the target's fields at once, and unbind
 * may run only once per binding.
 */
package com.elnelia.merchant_platform.core.goods.fg.item1;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class Item1Presenter$ViewHolder_ViewBinding implements Unbinder {
    public Item1Presenter.ViewHolder target;

    @UiThread
    public Item1Presenter$ViewHolder_ViewBinding(Item1Presenter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, so
        // a layout without either list fails here.
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Item1Presenter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView1 = null;
        target.recyclerView2 = null;
    }
}
