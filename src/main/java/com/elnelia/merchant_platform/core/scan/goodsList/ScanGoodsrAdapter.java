/*
 * List adapter that shows ScanResult.ListBean items in the scan_item_adapter row layout. convert
 * fills each row's image, name, price, barcode and quantity. It also wires the row's plus and
 * minus control to a QuantityChangeListener supplied by the owner. The adapter never changes a
 * quantity itself: it only reports the row position, and the listener's owner sends any request
 * and refreshes the list.
 */
package com.elnelia.merchant_platform.core.scan.goodsList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.ScanResult;
import com.elnelia.merchant_platform.utils.FenAndYuan;
import com.elnelia.merchant_platform.widget.CartAddSubUtils;

import app.image.ImageLoader;

import java.util.List;

public class ScanGoodsrAdapter extends BaseQuickAdapter<ScanResult.ListBean, BaseViewHolder> {

    public ScanGoodsrAdapter(List<ScanResult.ListBean> productListBeans) {
        super(R.layout.scan_item_adapter, productListBeans);
    }

    /**
     * Both callbacks receive the row's layout position at click time, for the owner to map back to
     * its data.
     */
    public interface QuantityChangeListener {
        void onAddClick(int position);

        void onSubClick(int position);
    }

    /**
     * May stay null; plus and minus taps are then ignored.
     */
    public QuantityChangeListener subMinListener;

    public void setSubMinListener(QuantityChangeListener subMinListener) {
        this.subMinListener = subMinListener;
    }

    @Override
    public void convert(final BaseViewHolder helper, final ScanResult.ListBean item) {
        ImageLoader.loadRoundedUrl(getContext(), item.getGoods_url(), helper.getView(R.id.goods_img));
        helper.setText(R.id.goods_name, item.getGoods_name());
        // The price goes through Double.valueOf and FenAndYuan.toYuan before the ¥ prefix is
        // added.
        helper.setText(R.id.price_text, "¥" + FenAndYuan.toYuan(Double.valueOf(item.getGoods_price())));
        CartAddSubUtils view= helper.getView(R.id.add_sub_view);

        view.setNumber(item.getNumber());
        helper.setText(R.id.bar_code_tex, "条码：" + item.getProduct_code());

        // A new listener is set on every bind, replacing the one left from a recycled row, so the
        // captured item always belongs to the current row.
        view.setOnAddSubClickListener(new CartAddSubUtils.OnAddSubClickListener() {
            @Override
            public void onPlus() {
                // The position is read when the tap happens, not at bind time, so it stays correct
                // after rows move.
                if (subMinListener != null)
                    subMinListener.onAddClick(helper.getLayoutPosition());
            }

            @Override
            public void onMinus() {
                if (subMinListener != null) {
                    // The minus button stops at 1. With a quantity of 2 the tap reaches
                    // onSubClick; with 1 nothing is reported.
                    if (item.getNumber() <= 1)
                        return;
                    subMinListener.onSubClick(helper.getLayoutPosition());
                }
            }
        });

    }

}
