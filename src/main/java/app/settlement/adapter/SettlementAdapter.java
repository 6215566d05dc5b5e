/*
 * Lists settlement lines in item_settlement_layout rows, each with its name and money amount.
 */
package app.settlement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.TotalAmtResult;
import com.elnelia.merchant_platform.utils.FenAndYuan;

import java.util.List;

public class SettlementAdapter extends BaseQuickAdapter<TotalAmtResult.ListBean, BaseViewHolder> {

    public SettlementAdapter(List<TotalAmtResult.ListBean> data) {
        super(R.layout.item_settlement_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TotalAmtResult.ListBean item) {
        helper.setText(R.id.title, item.getName());
        // Money is converted with FenAndYuan.toYuan and prefixed with ¥, as in GoodsListAdapter,
        // and no image is loaded for these rows.
        helper.setText(R.id.settlement_money, "¥" + FenAndYuan.toYuan(item.getMoney()));
    }
}
