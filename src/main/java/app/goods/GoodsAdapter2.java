/*
 * Fills item_goods2 rows from goods beans. Price, total stock and upload time each get a fixed
 * Chinese label prefix, the goods image loads with rounded corners, and the name is set as is.
 * Each bind also sets the vRemainder background's alpha.
 */
package app.goods;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.GoodsBean;

import app.image.ImageLoader;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class GoodsAdapter2 extends BaseQuickAdapter<GoodsBean, BaseViewHolder> implements LoadMoreModule {

    public GoodsAdapter2(List<GoodsBean> data) {
        super(R.layout.item_goods2, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsBean item) {
        // Drawable alpha runs from 0 to 255, so 100 leaves the background about 39% opaque
        // (100/255); the view must have a background for this call.
        helper.getView(R.id.vRemainder).getBackground().setAlpha(100);
        helper.setText(R.id.tvPrice, "价格：¥" + item.getGoods_price());
        helper.setText(R.id.tvNumber, "总库存：" + item.getGoods_inventory());
        helper.setText(R.id.tvTime, "上传时间：" + item.getCreat_time());
        ImageLoader.loadRoundedUrl(getContext(), item.getGoods_url(), (ImageView) helper.getView(R.id.ivGoods));
        helper.setText(R.id.tvName, item.getGoods_name());
    }


}
