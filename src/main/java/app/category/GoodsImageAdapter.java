/*
 * Binds each goods bean to an item_category_goods_image row: the goods URL loads with rounded
 * corners into ivGoodsImage, and the name and shelves values go into tvTitle and tvShelves. The
 * LoadMoreModule interface lets the library add paged loading to this adapter.
 */
package app.category;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.GoodsBean;

import app.image.ImageLoader;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class GoodsImageAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> implements LoadMoreModule {

    public GoodsImageAdapter(List<GoodsBean> data) {
        super(R.layout.item_category_goods_image, data);
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsBean item) {
        ImageLoader.loadRoundedUrl(getContext(), item.getGoods_url(), (ImageView) holder.getView(R.id.ivGoodsImage));
        holder.setText(R.id.tvTitle, item.getGoods_name())
                .setText(R.id.tvShelves, item.getShelves());
    }


}
