/*
 * Binds each offline order to a row of recycle_item_order_new: the order code, the buyer's
 * nickname and avatar, a delivery-mode label, the item count and total, and a nested list of the
 * order's goods. Every bind rebuilds the nested list's layout manager and GoodsAdapter from the
 * order's item list and passes displayType through. Touches on that nested list are forwarded to
 * the row.
 */
package com.elnelia.merchant_platform.core.goods.order.offline;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.OrderNewBean;
import com.elnelia.merchant_platform.core.goods.order.online.GoodsAdapter;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;
import com.elnelia.merchant_platform.widget.recycler.RecycleViewDivider;

import java.util.List;

public class OffLineOrderAdapter extends BaseQuickAdapter<OrderNewBean.BeanBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Handed to each nested GoodsAdapter at bind time, so a change affects only rows bound
     * afterwards.
     */
    public int displayType;

    public OffLineOrderAdapter(List<OrderNewBean.BeanBean> data) {
        super(R.layout.recycle_item_order_new, data);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(BaseViewHolder holder, OrderNewBean.BeanBean item) {

        // The order code comes from the first goods entry, so an order with an empty item list
        // fails here.
        holder.setText(R.id.goods_OrderNumber, String.format("订单编号：%s", item.getItem().get(0).getUser_order_code()));
        holder.setText(R.id.user_nikName, item.getNike_name());
        ImageLoader.loadCircleUrl(getContext(), item.getAvatarUrl(), (ImageView) holder.getView(R.id.user_head));
        // Pick id 1, 2 or 3 selects one of three labels; for any other value the label keeps
        // whatever text the view already had.
        switch (item.getPick_id()) {
            case 1:
                holder.setText(R.id.user_type, "卖家送货");
                break;
            case 2:
                holder.setText(R.id.user_type, "买家自提");
                break;
            case 3:
                holder.setText(R.id.user_type, "门店消费");
                break;
        }

        holder.setText(R.id.countNumber, String.format("共计%s件商品，合计：%s", item.getTotal(), item.getTotalPrice()));

        RecyclerView recyclerView = holder.getView(R.id.goods_list);
        final BaseLinearLayoutManager layoutManager = new BaseLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        RecycleViewDivider divider = new RecycleViewDivider(getContext(), 1, R.drawable.divider_item_line, ContextCompat.getColor(getContext(), R.color.white), 0);
        // Rows are recycled and convert runs on every bind, so the divider is added only while
        // none is present; otherwise each rebind would stack another one.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(divider);
        }
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new GoodsAdapter(item.getItem(), displayType));
        // hand touches on the nested list to the item view so the item itself still reacts
        recyclerView.setOnTouchListener((view, event) -> holder.itemView.onTouchEvent(event));
    }
}
