/*
 * Renders each goods row in goods_other_item, choosing which GoodsBean getters supply the image,
 * name, date and price from the same type code the presenter uses. It implements LoadMoreModule so
 * the presenter can drive the paging footer.
 */
package com.elnelia.merchant_platform.core.goods.choosePlatform;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.GoodsBean;
import com.elnelia.merchant_platform.widget.RoundImageView;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.image.ImageLoader;

import java.util.List;

public class GoodsChooseAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> implements LoadMoreModule {
    public int type;

    public GoodsChooseAdapter(List<GoodsBean> data,int type) {
        super(R.layout.goods_other_item, data);
        this.type=type;
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsBean item) {
        // Types 1 and 2 read the spu fields, the getCreate_time date and getPrice, and hide the
        // inventory line.
        if(type==1||type==2){
            ImageLoader.loadRoundedUrl(getContext(),item.getSpu_url(),(RoundImageView)helper.getView(R.id.pic_img_view));
            helper.setText(R.id.item_name, item.getSpu_name());
            helper.setVisible(R.id.inventory,false);
            helper.setText(R.id.date_text, "创建时间："+item.getCreate_time());
            helper.setText(R.id.price_text, "价格：¥"+item.getPrice());
        }else if(type==5){
            ImageLoader.loadRoundedUrl(getContext(),item.getSpnor_url(),(RoundImageView)helper.getView(R.id.pic_img_view));
            helper.setText(R.id.item_name, item.getSp_name());
            helper.setVisible(R.id.inventory,false);
            helper.setText(R.id.date_text, "创建时间："+item.getCreat_time());
            helper.setText(R.id.price_text, "价格：¥"+item.getSpnor_price());
        }else{
            // Any other type shows the inventory line with the total stock and prints the price
            // without the ¥ sign.
            helper.setVisible(R.id.inventory,true);
            ImageLoader.loadRoundedUrl(getContext(),item.getGoods_url(),(RoundImageView) helper.getView(R.id.pic_img_view) );
            helper.setText(R.id.inventory, "总库存："+item.getGoods_inventory());
            helper.setText(R.id.date_text, "创建时间："+item.getCreat_time());
            helper.setText(R.id.price_text, "价格："+item.getGoods_price());
            helper.setText(R.id.item_name, item.getGoods_name());
        }
    }

}
