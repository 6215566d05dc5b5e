/*
 * Binds each GoodsBean to one item_goods row: convert loads the rounded image from the goods URL
 * and writes the price, total stock, upload time and name into their views. Implementing
 * LoadMoreModule turns on the adapter library's load-more support for the list.
 */
package com.elnelia.merchant_platform.core.goods.fg.item1;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.GoodsBean;

import app.image.ImageLoader;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> implements LoadMoreModule {


    public GoodsAdapter(List<GoodsBean> data) {
        super(R.layout.item_goods, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsBean item) {
        ImageLoader.loadRoundedUrl(getContext(), item.getGoods_url(), (ImageView) helper.getView(R.id.item_goods_img));
        // The labels are joined as plain text, so a null reference from a getter shows up as the
        // word null after the label.
        helper.setText(R.id.item_goods_price,"价格：¥" + item.getGoods_price());
        helper.setText(R.id.item_inventory,"总库存：" + item.getGoods_inventory());
        helper.setText(R.id.item_time,"上传时间："  + item.getCreat_time());
        helper.setText(R.id.item_goods_name, item.getGoods_name());


    }
}
