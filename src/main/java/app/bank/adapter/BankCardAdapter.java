/*
 * Binds each bank card entry to an item_bank_card_list row, showing its number and bank name, and
 * shows make_default_bank only for entries in edit mode.
 */
package app.bank.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.BankListBean;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<BankListBean.SbListBean, BaseViewHolder> {

    public BankCardAdapter(List<BankListBean.SbListBean> data) {
        super(R.layout.item_bank_card_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BankListBean.SbListBean item) {
        helper.setText(R.id.card_number, item.getBank_number());
        helper.setText(R.id.card_name, item.getBank_name());
        // Both branches set visibility because rows are reused, and the previous row's state would
        // otherwise carry over.
        if (item.isEdit()) {
            helper.setVisible(R.id.make_default_bank, true);
        } else {
            helper.setVisible(R.id.make_default_bank, false);
        }
    }
}
