/*
 * Binds each goods entry of a GoodsLaunchListResult page into an item_ift_goods row, showing its
 * getSpnor_url image with rounded corners and its getSp_name text, and mixes in the load-more
 * module that the presenter uses for paging.
 */
package com.elnelia.merchant_platform.core.findConduct.goodsList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.GoodsLaunchListResult;

import app.image.ImageLoader;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

@Deprecated
public class GoodsAdapter extends BaseQuickAdapter<GoodsLaunchListResult.BeanBean, BaseViewHolder> implements LoadMoreModule {
    public GoodsAdapter(List<GoodsLaunchListResult.BeanBean> listBeans) {
        // The presenter passes its own list here and edits it in place, so the rows change only
        // after it calls notifyDataSetChanged.
        super(R.layout.item_ift_goods, listBeans);
    }
    @Override
    public void convert(BaseViewHolder helper, final GoodsLaunchListResult.BeanBean item) {
        ImageLoader.loadRoundedUrl(getContext(), item.getSpnor_url(), helper.getView(R.id.ift_goods_img));
        helper.setText(R.id.ift_goods_name, item.getSp_name());
    }
}
