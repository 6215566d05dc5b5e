/*
 * Shows goods sold on commission in a list that can load more pages: each row gets a rounded image
 * plus a name and three totals inside Chinese labels (total commission sales, commission count and
 * total commission revenue).
 */
package app.goods.conduct;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.GoodsConductBean;

import app.image.ImageLoader;

import com.chad.library.adapter.base.module.LoadMoreModule;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ConductGoodsAdapter2 extends BaseQuickAdapter<GoodsConductBean.BeanBean, BaseViewHolder> implements LoadMoreModule {
    public ConductGoodsAdapter2(List<GoodsConductBean.BeanBean> data) {
        super(R.layout.item_conduct_goods2, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GoodsConductBean.BeanBean item) {
        ImageLoader.loadRoundedUrl(getContext(), item.getGoodsUrl(), (ImageView) helper.getView(R.id.icon));
        // Each %s takes the value's string form, so a count of 12 gives "代售次数：12" and a null gives
        // "代售次数：null".
        helper.setText(R.id.name, item.getSpName())
                .setText(R.id.platform_sale_count, String.format("代售总销量：%s", item.getCommissionSaleCount()))
                .setText(R.id.sale_count, String.format("代售次数：%s", item.getCommissionCount()))
                .setText(R.id.sale_money, String.format("代售总销售额：¥%s", item.getCommissionMoneyCount()));
    }
}
