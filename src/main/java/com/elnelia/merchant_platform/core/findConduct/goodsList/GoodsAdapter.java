package com.elnelia.merchant_platform.core.findConduct.goodsList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.GoodsLaunchListResult;

import app.image.ImageLoader;
import d.e.a.a.a.i.d_2;

import java.util.List;

@Deprecated
public class GoodsAdapter extends BaseQuickAdapter<GoodsLaunchListResult.BeanBean, BaseViewHolder> implements d_2 {
    public GoodsAdapter(List<GoodsLaunchListResult.BeanBean> listBeans) {
        super(R.layout.item_ift_goods, listBeans);
    }
    @Override
    public void convert(BaseViewHolder helper, final GoodsLaunchListResult.BeanBean item) {
        ImageLoader.loadRoundedUrl(d(), item.getSpnor_url(), helper.getView(R.id.ift_goods_img));
        helper.setText(R.id.ift_goods_name, item.getSp_name());
    }
}
