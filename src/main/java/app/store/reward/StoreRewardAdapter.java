/*
 * Shows store rewards in a list that can load more pages; each row gets a circular avatar, the
 * user name, a creation time and two amounts, the order price and the award.
 */
package app.store.reward;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.StoreRewardBean;

import app.image.ImageLoader;

import com.chad.library.adapter.base.module.LoadMoreModule;

import org.jetbrains.annotations.NotNull;

import java.util.List;

@SuppressWarnings("ALL")
public class StoreRewardAdapter extends BaseQuickAdapter<StoreRewardBean.BeanBean, BaseViewHolder> implements LoadMoreModule {
    public StoreRewardAdapter(List<StoreRewardBean.BeanBean> data) {
        super(R.layout.item_store_reward, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, StoreRewardBean.BeanBean baseDataBean) {
        ImageLoader.loadCircleUrl(getContext(), baseDataBean.getImgUrl(), (ImageView) baseViewHolder.getView(R.id.head_icon));
        // String.format with "%s" turns any value into its string form, so a price of 12.5 shows
        // as "12.5" and a null shows as "null".
        baseViewHolder.setText(R.id.name, baseDataBean.getUserName())
                .setText(R.id.time, baseDataBean.getCreateTime())
                .setText(R.id.indent_money, String.format("%s", baseDataBean.getPrice()))
                .setText(R.id.award_money, String.format("%s", baseDataBean.getAwardPrice()));
    }
}
