/*
 * Binds the eleven views of a GoodsSpaceParamsDialog.ViewHolder from the inflated layout and nulls
 * them on unbind; the holder's constructor reaches this class through ButterKnife.bind.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.widget.RoundImageView;

/**
 * Holds the bound holder only until unbind, after which the field is null.
 */
public class GoodsSpaceParamsDialog$ViewHolder_ViewBinding implements Unbinder {
    public GoodsSpaceParamsDialog.ViewHolder holder;

    @UiThread
    public GoodsSpaceParamsDialog$ViewHolder_ViewBinding(GoodsSpaceParamsDialog.ViewHolder holder, View source) {
        this.holder = holder;

        // findRequiredView only checks that the id is present, since this field is a plain View;
        // the typed lookups below also cast and throw IllegalStateException on a missing id or a
        // view of another class.
        holder.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        holder.tvGoodsLiu = Utils.findRequiredViewAsType(source, R.id.tv_goods_liu, "field 'tvGoodsLiu'", TextView.class);
        holder.tvGoodsParams = Utils.findRequiredViewAsType(source, R.id.tv_goods_params, "field 'tvGoodsParams'", TextView.class);
        holder.tvGoodsSuk = Utils.findRequiredViewAsType(source, R.id.tv_goods_suk, "field 'tvGoodsSuk'", TextView.class);
        holder.tvGoodsSukValue = Utils.findRequiredViewAsType(source, R.id.tv_goods_suk_value, "field 'tvGoodsSukValue'", TextView.class);
        holder.goodsSkuEdit = Utils.findRequiredViewAsType(source, R.id.goodsSkuEdit, "field 'goodsSkuEdit'", EditText.class);
        holder.tvGoodsUpdate = Utils.findRequiredViewAsType(source, R.id.tvGoodsUpdate, "field 'tvGoodsUpdate'", TextView.class);
        // The layout must supply a RoundImageView here, not just any ImageView, or the typed
        // lookup fails.
        holder.ivGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'ivGoodsLogo'", RoundImageView.class);
        holder.rlGoodsHead = Utils.findRequiredViewAsType(source, R.id.rl_goods_head, "field 'rlGoodsHead'", FrameLayout.class);
        holder.llGoodsType = Utils.findRequiredViewAsType(source, R.id.ll_goods_type, "field 'llGoodsType'", LinearLayout.class);
        holder.tvGoodsCommit = Utils.findRequiredViewAsType(source, R.id.tvGoodsCommit, "field 'tvGoodsCommit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // holder is copied to a local and the field is nulled before the views are cleared, so a
        // second unbind throws instead of clearing twice.
        GoodsSpaceParamsDialog.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        // Dropping the view references lets the dialog's view tree be released while the holder
        // object itself lives on.
        holder.view = null;
        holder.tvGoodsLiu = null;
        holder.tvGoodsParams = null;
        holder.tvGoodsSuk = null;
        holder.tvGoodsSukValue = null;
        holder.goodsSkuEdit = null;
        holder.tvGoodsUpdate = null;
        holder.ivGoodsLogo = null;
        holder.rlGoodsHead = null;
        holder.llGoodsType = null;
        holder.tvGoodsCommit = null;
    }
}
