/*
 * A RecyclerView adapter that shows scanned orders, inflating order_view_no_pay_item for each
 * ScanResult.OrderListBean. convert fills each row with the item's image. When orderType is 2 it
 * also hides the row's selector and sets a fixed yellow unpaid-orders title.
 */
package com.elnelia.merchant_platform.core.scan.goodsList;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.ScanResult;

import java.util.List;

public class ScanOrderAdapter extends BaseQuickAdapter<ScanResult.OrderListBean, BaseViewHolder> {
    /**
     * Left at 0 by the one-argument constructor; only the value 2 changes how rows look.
     */
    public int orderType;

    public ScanOrderAdapter(List<ScanResult.OrderListBean> data) {
        super(R.layout.order_view_no_pay_item, data);
    }

    public ScanOrderAdapter(List<ScanResult.OrderListBean> data, int orderType) {
        super(R.layout.order_view_no_pay_item, data);
        this.orderType = orderType;
    }


    @Override
    public void convert(BaseViewHolder helper, ScanResult.OrderListBean item) {
        // Type 2 rows offer no selection control and carry the unpaid title in the text_yellow_btn
        // color.
        if (orderType == 2) {
            helper.setVisible(R.id.singleSelector, false);
            helper.setText(R.id.titleName, "未支付订单");
            helper.setTextColor(R.id.titleName, ContextCompat.getColor(getContext(), R.color.text_yellow_btn));
        }
        // The image is loaded from the item's URL into orderImg on every bind, including recycled
        // rows.
        ImageLoader.loadUrl(getContext(), item.getImage_url(), (ImageView) helper.getView(R.id.orderImg));
    }
}
