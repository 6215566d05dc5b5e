/*
 * Binds GoodsItemBean rows into item_order_product_item. Each row shows a rounded image, the name,
 * the spec text and the price. The mode chosen at construction decides whether the quantity view
 * is shown.
 */
package com.elnelia.merchant_platform.core.goods.order.online;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.GoodsItemBean;

import app.image.ImageLoader;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsItemBean, BaseViewHolder> {

    /**
     * Mode 1 hides the quantity; any other value, including the default 0 from the one-argument
     * constructor, shows it.
     */
    public int mode;

    public GoodsAdapter(List<GoodsItemBean> data) {
        super(R.layout.item_order_product_item, data);
    }

    public GoodsAdapter(List<GoodsItemBean> data,int _mode) {
        super(R.layout.item_order_product_item, data);
        mode = _mode;
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsItemBean item) {
        ImageLoader.loadRoundedUrl(getContext(), item.getSpnor_url(), (ImageView) helper.getView(R.id.product_image));
        // Both branches format the spec the same way. With spec_name1 "Red" and an empty
        // spec_name2 it shows "规格：Red"; with spec_name2 "XL" it shows "规格：Red/XL".
        if(mode == 1){
            helper.setText(R.id.product_name_text, item.getSp_name())
                    .setText(R.id.product_attr_text, TextUtils.isEmpty(item.getSpec_name2()) ? String.format("规格：%s", item.getSpec_name1()) : String.format("规格：%s/%s", item.getSpec_name1(), item.getSpec_name2()))
                    .setText(R.id.product_sales_price_view, "¥"+item.getPrice())
                    .setVisible(R.id.product_total_number_view,false);
        }else{
            // Quantity is shown as "x" plus the number, so 3 becomes "x3".
            helper.setText(R.id.product_name_text, item.getSp_name())
                    .setText(R.id.product_attr_text, TextUtils.isEmpty(item.getSpec_name2()) ? String.format("规格：%s", item.getSpec_name1()) : String.format("规格：%s/%s", item.getSpec_name1(), item.getSpec_name2()))
                    .setText(R.id.product_sales_price_view, String.format("¥%s", item.getPrice()))
                    .setText(R.id.product_total_number_view, "x" + String.valueOf(item.getNumber()))
                    .setVisible(R.id.product_total_number_view,true);
        }
    }
}
