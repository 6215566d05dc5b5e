/*
 * Binds the ten views of a PayMethodDialog.ViewHolder, which are two option rows with an icon, a
 * label and a check image each, plus confirm and close controls, and nulls them again on unbind.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class PayMethodDialog$ViewHolder_ViewBinding implements Unbinder {
    public PayMethodDialog.ViewHolder holder;

    @UiThread
    public PayMethodDialog$ViewHolder_ViewBinding(PayMethodDialog.ViewHolder holder, View source) {
        this.holder = holder;

        // Every lookup throws IllegalStateException if its id is absent from the layout or the
        // view is not of the given class; the quoted field name appears in that message.
        holder.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
        holder.weChatText = Utils.findRequiredViewAsType(source, R.id.weChatText, "field 'weChatText'", TextView.class);
        holder.weChatCheckBox = Utils.findRequiredViewAsType(source, R.id.weChatCheckBox, "field 'weChatCheckBox'", ImageView.class);
        // The two option rows must be ConstraintLayouts, because PayMethodDialog attaches the
        // option click handlers to them.
        holder.weChatPay = Utils.findRequiredViewAsType(source, R.id.weChatPay, "field 'weChatPay'", ConstraintLayout.class);
        holder.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
        holder.aliText = Utils.findRequiredViewAsType(source, R.id.aliText, "field 'aliText'", TextView.class);
        holder.aliCheckBox = Utils.findRequiredViewAsType(source, R.id.aliCheckBox, "field 'aliCheckBox'", ImageView.class);
        holder.aliPay = Utils.findRequiredViewAsType(source, R.id.aliPay, "field 'aliPay'", ConstraintLayout.class);
        holder.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
        holder.delBtn = Utils.findRequiredViewAsType(source, R.id.delBtn, "field 'delBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the field and then nulling it makes a repeated unbind throw rather than run
        // twice.
        PayMethodDialog.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        // Clearing the references lets the inflated views be collected while the holder is still
        // referenced.
        holder.image1 = null;
        holder.weChatText = null;
        holder.weChatCheckBox = null;
        holder.weChatPay = null;
        holder.image2 = null;
        holder.aliText = null;
        holder.aliCheckBox = null;
        holder.aliPay = null;
        holder.confirmBtn = null;
        holder.delBtn = null;
    }
}
