/*
 * Shows store goods in a list that can load more pages; each row gets a rounded image, the name,
 * the product code and a price line.
 */
package app.scan.goods;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.StoreGoodsResult;
import com.elnelia.merchant_platform.utils.FenAndYuan;

import app.image.ImageLoader;

import com.chad.library.adapter.base.module.LoadMoreModule;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class StoreGoodsAdapter extends BaseQuickAdapter<StoreGoodsResult.BeanBean, BaseViewHolder> implements LoadMoreModule {
    public StoreGoodsAdapter(List<StoreGoodsResult.BeanBean> data) {
        super(R.layout.item_store_goods, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, StoreGoodsResult.BeanBean baseDataBean) {
        ImageLoader.loadRoundedUrl(getContext(), baseDataBean.getGoods_url(), (ImageView) baseViewHolder.getView(R.id.goods_icon));
        baseViewHolder.setText(R.id.goods_title, baseDataBean.getGoods_name());
        baseViewHolder.setText(R.id.code, baseDataBean.getProduct_code());
        // The goods price goes through Double.valueOf, then through FenAndYuan.toYuan, and the
        // result is shown after a "¥" sign.
        baseViewHolder.setText(R.id.old_price, "¥" + FenAndYuan.toYuan(Double.valueOf(baseDataBean.getGoods_price())));
    }
}
