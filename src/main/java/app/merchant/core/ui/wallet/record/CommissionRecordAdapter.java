/*
 * Binds commission deals to item_withdraw_recode_layout rows, the same layout WithdrawAdapter
 * uses, showing a circle-cropped image, the goods name, the time and the raw paid amount.
 */
package app.merchant.core.ui.wallet.record;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.AmtCommissionResult;

import app.image.ImageLoader;

import java.util.List;

public class CommissionRecordAdapter extends BaseQuickAdapter<AmtCommissionResult.DealListBean, BaseViewHolder> {

    public CommissionRecordAdapter(List<AmtCommissionResult.DealListBean> data) {
        super(R.layout.item_withdraw_recode_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AmtCommissionResult.DealListBean item) {
        // loadCircleUrl shows user_default while loading or on failure, where CommissionAdapter
        // shows img_default for the same bean.
        ImageLoader.loadCircleUrl(getContext(), item.getImageUrl(), helper.getView(R.id.store_icon));
        helper.setText(R.id.goods_title, item.getGoodsName());
        helper.setText(R.id.withdraw_time, item.getCreate_time());
        helper.setText(R.id.withdraw_money, item.getPay_money() + "");
    }
}
