/*
 * Renders LogisticsResult entries as a vertical timeline, with one item_logistics_detail row per
 * DataBean showing its time and content. The first row gets the highlighted style and every other
 * row gets the muted one.
 */
package com.elnelia.merchant_platform.core.goods.order.logisitics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.LogisticsResult;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsResult.DataBean, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder helper, LogisticsResult.DataBean item) {
        View top = helper.getView(R.id.top);
        View bottom = helper.getView(R.id.bottom);
        TextView time = helper.getView(R.id.time);
        TextView content = helper.getView(R.id.content);
        time.setText(item.getTime());
        content.setText(item.getContent());

        // Position 0 gets the shape_circle_2dbb83 dot and c_2d text, and every other row gets
        // shape_circle_f3b22 and c_99. Both branches set all four properties so that a recycled
        // holder never keeps the previous row's style.
        if (helper.getLayoutPosition() == 0){
            top.setBackgroundResource(R.drawable.shape_circle_2dbb83);
            bottom.setBackgroundResource(R.color.color_dcdcdc);
            time.setTextColor(ContextCompat.getColor(getContext(),R.color.c_2d));
            content.setTextColor(ContextCompat.getColor(getContext(),R.color.c_2d));
        }else{
            top.setBackgroundResource(R.drawable.shape_circle_f3b22);
            bottom.setBackgroundResource(R.color.c_99);
            time.setTextColor(ContextCompat.getColor(getContext(),R.color.c_99));
            content.setTextColor(ContextCompat.getColor(getContext(),R.color.c_99));
        }

    }



    /**
     * The list becomes the adapter's data, so LogisticsPresenter can refill it in place and then
     * call notifyDataSetChanged.
     */
    public LogisticsAdapter(List<LogisticsResult.DataBean> data) {
        super(R.layout.item_logistics_detail, data);
    }
}
