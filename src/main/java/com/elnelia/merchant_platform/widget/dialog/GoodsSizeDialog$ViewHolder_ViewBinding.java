/*
 * Wires the four views of a GoodsSizeDialog.ViewHolder from an inflated layout and clears them
 * again; ButterKnife.bind on a holder finds this class by the holder's binary name plus
 * _ViewBinding and calls this constructor.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.elnelia.merchant_platform.R;

public class GoodsSizeDialog$ViewHolder_ViewBinding implements Unbinder {
    public GoodsSizeDialog.ViewHolder holder;

    @UiThread
    public GoodsSizeDialog$ViewHolder_ViewBinding(GoodsSizeDialog.ViewHolder holder, View source) {
        this.holder = holder;

        // Each lookup throws IllegalStateException when the id is absent or the view has another
        // type, and the quoted field name goes into that message, so the layout must contain all
        // four ids.
        holder.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
        holder.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
        holder.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
        holder.labelsView = Utils.findRequiredViewAsType(source, R.id.labels_view, "field 'labelsView'", LabelsView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds holder already null and throws, so each binding can be cleared
        // only once.
        GoodsSizeDialog.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.cancelBtn = null;
        holder.confirmBtn = null;
        holder.textView = null;
        holder.labelsView = null;
    }
}
