/*
 * Shows store goods categories as rows whose title is the category name, with a background color
 * that marks whether the category is checked.
 */
package app.scan.goods;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.StoreGoodsResult;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class StoreTypeAdapter extends BaseQuickAdapter<StoreGoodsResult.TypeListBean, BaseViewHolder> {
    public StoreTypeAdapter(List<StoreGoodsResult.TypeListBean> data) {
        super(R.layout.item_store_type, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, StoreGoodsResult.TypeListBean baseDataBean) {
        // Each branch sets a background, so a recycled row takes this category's checked state and
        // not the one it showed before.
        if (baseDataBean.isChecked()) {
            baseViewHolder.setBackgroundResource(R.id.title, R.color.type_check);
        } else {
            baseViewHolder.setBackgroundResource(R.id.title, R.color.type_nor);
        }
        baseViewHolder.setText(R.id.title, baseDataBean.getClassify_name());
    }
}
