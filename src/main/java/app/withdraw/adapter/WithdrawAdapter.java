/*
 * Lists withdrawal records in item_withdraw_recode_layout rows, titling each by its destination
 * and showing the time and amount with a rounded store image. LoadMoreModule enables paging.
 */
package app.withdraw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.DrawListResult;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.image.ImageLoader;

import java.util.List;

public class WithdrawAdapter extends BaseQuickAdapter<DrawListResult.DealListBean, BaseViewHolder> implements LoadMoreModule {

    public WithdrawAdapter(List<DrawListResult.DealListBean> data) {
        super(R.layout.item_withdraw_recode_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DrawListResult.DealListBean item) {
        ImageLoader.loadRoundedUrl(getContext(), item.getStoreUrl(), helper.getView(R.id.store_icon));
        // Type 1 is titled with nike_name, and every other type is treated as a bank-card
        // withdrawal.
        if (item.getType() == 1) {
            helper.setText(R.id.goods_title, "提现到微信" + item.getNike_name())
                    .setText(R.id.withdraw_time, item.getCreate_time())
                    .setText(R.id.withdraw_money, "¥" + item.getAmount() + "元");
        } else {
            // substring keeps the last four characters, so 12345678 shows 5678, which means
            // bank_number must hold at least four characters. The amount is shown unconverted
            // between ¥ and the trailing 元.
            helper.setText(R.id.goods_title, "提现到银行卡尾号" + item.getBank_number().substring(item.getBank_number().length() - 4))
                    .setText(R.id.withdraw_time, item.getCreate_time())
                    .setText(R.id.withdraw_money, "¥" + item.getAmount() + "元");
        }
    }
}
