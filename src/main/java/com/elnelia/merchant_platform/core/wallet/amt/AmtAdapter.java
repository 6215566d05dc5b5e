/*
 * Fills revenue record rows: BaseQuickAdapter inflates the shared commission row layout for each
 * item and calls convert to fill it, and implementing LoadMoreModule gives the adapter the
 * load-more footer its presenter drives.
 */
package com.elnelia.merchant_platform.core.wallet.amt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.TotalAmtResult;

import app.image.ImageLoader;

import java.util.List;

/**
 * Revenue rows (goods icon, name, time, amount) with load-more paging; same row layout as the
 * commission list.
 */
public class AmtAdapter extends BaseQuickAdapter<TotalAmtResult.DealListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * The given list becomes the adapter's data, so callers refill that list and notify rather
     * than pass a new one.
     */
    public AmtAdapter(List<TotalAmtResult.DealListBean> data) {
        super(R.layout.item_commission_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TotalAmtResult.DealListBean item) {
        // The icon loads through the app's ImageLoader with rounded corners; name, creation time
        // and paid amount are set in one chained call.
        ImageLoader.loadRoundedUrl(getContext(), item.getImageUrl(), helper.getView(R.id.order_icon));
        helper.setText(R.id.goods_title, item.getGoodsName())
                .setText(R.id.withdraw_time, item.getCreate_time())
                .setText(R.id.order_price, item.getPay_money());
    }
}
