/*
 * Fills item_commission_layout rows with commission deals: a rounded image, the goods name, the
 * creation time and the paid amount. LoadMoreModule lets the list take more pages.
 */
package app.commission.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.AmtCommissionResult;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.image.ImageLoader;

import java.util.List;

public class CommissionAdapter extends BaseQuickAdapter<AmtCommissionResult.DealListBean, BaseViewHolder> implements LoadMoreModule {

    public CommissionAdapter(List<AmtCommissionResult.DealListBean> data) {
        super(R.layout.item_commission_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AmtCommissionResult.DealListBean item) {
        ImageLoader.loadRoundedUrl(getContext(), item.getImageUrl(), helper.getView(R.id.order_icon));
        // pay_money + "" prints the value exactly as returned, with no ¥ sign and no FenAndYuan
        // conversion, unlike GoodsListAdapter and SettlementAdapter.
        helper.setText(R.id.goods_title, item.getGoodsName())
                .setText(R.id.withdraw_time, item.getCreate_time())
                .setText(R.id.order_price, item.getPay_money() + "");
    }
}
