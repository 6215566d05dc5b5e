/*
 * Lists wallet deals in item_wallet_deal_list_layout rows with a circle-cropped goods image, name,
 * time and price. LoadMoreModule enables paging.
 */
package app.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.WalletIndexResult;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.image.ImageLoader;

import java.util.List;

public class WalletDealAdapter extends BaseQuickAdapter<WalletIndexResult.DealListBean, BaseViewHolder> implements LoadMoreModule {

    public WalletDealAdapter(List<WalletIndexResult.DealListBean> data) {
        super(R.layout.item_wallet_deal_list_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WalletIndexResult.DealListBean item) {
        ImageLoader.loadCircleUrl(getContext(),item.getImageUrl(),helper.getView(R.id.goods_icon));
        // The price is ¥ followed by pay_money exactly as returned, with no FenAndYuan conversion,
        // so its unit is whatever the bean holds.
        helper.setText(R.id.goods_name,item.getGoodsName())
                .setText(R.id.time,item.getCreate_time())
                .setText(R.id.price,"¥" + item.getPay_money());
    }
}
