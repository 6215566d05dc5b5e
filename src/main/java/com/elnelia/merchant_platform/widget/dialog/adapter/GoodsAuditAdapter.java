/*
 * Fills rows of the item_goods_audit_fail_dialog list, showing each entry either as text or as an
 * image depending on its state value, with the other view hidden.
 */
package com.elnelia.merchant_platform.widget.dialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.GoodsAuditFailResult;

import java.util.List;

public class GoodsAuditAdapter extends BaseQuickAdapter<GoodsAuditFailResult.ListBean, BaseViewHolder> {


    public GoodsAuditAdapter(List<GoodsAuditFailResult.ListBean> data) {
        super(R.layout.item_goods_audit_fail_dialog, data);
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsAuditFailResult.ListBean item) {

        TextView tv_text = holder.getView(R.id.tv_text);
        ImageView img = holder.getView(R.id.img);
        // State 0 shows the getImg_url value as text, and state 1 loads that same value into the
        // ImageView through ImageLoader. Any other state changes neither view, so a recycled row
        // keeps whatever visibility it last had.
        if (item.getState() == 0) {
            img.setVisibility(View.GONE);
            tv_text.setVisibility(View.VISIBLE);
            tv_text.setText(item.getImg_url());
        } else if (item.getState() == 1) {
            img.setVisibility(View.VISIBLE);
            tv_text.setVisibility(View.GONE);
            ImageLoader.loadUrl(getContext(), item.getImg_url(), img);
        }

    }


}
