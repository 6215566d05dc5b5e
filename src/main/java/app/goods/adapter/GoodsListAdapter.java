/*
 * Renders order goods in item_layout_goods_list_order rows, each with a rounded image, name, price
 * and quantity.
 */
package app.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.GoodsItemBean;
import com.elnelia.merchant_platform.utils.FenAndYuan;

import app.image.ImageLoader;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsItemBean, BaseViewHolder> {

    public GoodsListAdapter(List<GoodsItemBean> data) {
        super(R.layout.item_layout_goods_list_order, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsItemBean item) {
        ImageLoader.loadRoundedUrl(getContext(), item.getSpnor_url(), helper.getView(R.id.goods_icon));
        // The price goes through FenAndYuan.toYuan before the ¥ sign is prefixed, and the quantity
        // is shown as "x" plus the number, so 3 becomes x3.
        helper.setText(R.id.goods_name, item.getSp_name())
                .setText(R.id.price, "¥"+ FenAndYuan.toYuan(item.getPrice()))
                .setText(R.id.goods_num, "x" +item.getNumber());
    }
}
