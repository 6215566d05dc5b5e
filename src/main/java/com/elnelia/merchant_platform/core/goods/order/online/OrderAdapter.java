/*
 * Binds each order record to an item_all_order row. For each row it shows the buyer avatar, a
 * status text chosen by the order state code, and an activity tag chosen by st_id. It also shows
 * the item count with a total formatted by FenAndYuan.toYuan, and a nested list of the order's
 * goods drawn by GoodsAdapter. goodsMode is handed unchanged to every nested GoodsAdapter. The
 * class implements LoadMoreModule, so BaseQuickAdapter's load-more support is available on this
 * list. Touches on the nested list are forwarded to the row so the row keeps reacting to them.
 */
package com.elnelia.merchant_platform.core.goods.order.online;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.OrderResult;
import com.elnelia.merchant_platform.utils.FenAndYuan;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;
import com.elnelia.merchant_platform.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.image.ImageLoader;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderResult.BeanBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Set only by the two-argument constructor; with the single-argument one it stays at Java's
     * default of 0.
     */
    public int goodsMode;

    public OrderAdapter(List<OrderResult.BeanBean> data) {
        super(R.layout.item_all_order, data);
    }

    public OrderAdapter(List<OrderResult.BeanBean> data, int goodsMode) {
        super(R.layout.item_all_order, data);
        this.goodsMode = goodsMode;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(BaseViewHolder helper, final OrderResult.BeanBean item) {
        ImageLoader.loadCircleUrl(getContext(), item.getAvatarUrl(), (ImageView) helper.getView(R.id.img_head));
        TextView btn = helper.getView(R.id.btn_right);
        // Every branch sets btn to INVISIBLE, so it keeps its layout space while its label is not
        // seen. States 0 and 8 show the same text. A state outside 0 to 12 matches no case, so
        // tv_status keeps whatever text the reused view last held.
        switch (item.getState()) {
            case 0://待发货
                helper.setText(R.id.tv_status, "订单暂未发货");
                btn.setText("立即发货");
                btn.setVisibility(View.INVISIBLE);
                break;
            case 1://待付款
                helper.setText(R.id.tv_status, "订单暂未付款");
                btn.setText("提醒付款");
                btn.setVisibility(View.INVISIBLE);
                break;
            case 2://已发货
                helper.setText(R.id.tv_status, "已发货");
                btn.setText("联系买家");
                btn.setVisibility(View.INVISIBLE);
                break;
            case 3://申请退款
                helper.setText(R.id.tv_status, "申请退款");
                btn.setVisibility(View.INVISIBLE);
                break;
            case 4://已完成
                helper.setText(R.id.tv_status, "订单已完成");
                btn.setText("联系买家");
                btn.setVisibility(View.INVISIBLE);
                break;
            case 5://已完成
                helper.setText(R.id.tv_status, "已完成");
                btn.setVisibility(View.INVISIBLE);
                break;
            case 6://申请换货
                helper.setText(R.id.tv_status, "申请换货");
                btn.setVisibility(View.INVISIBLE);
                break;
            case 7://申请退货
                helper.setText(R.id.tv_status, "申请退货");
                btn.setVisibility(View.INVISIBLE);
                break;
            case 8:
                helper.setText(R.id.tv_status, "订单暂未发货");
                btn.setText("立即发货");
                btn.setVisibility(View.INVISIBLE);
                break;
            case 9://已评价
                helper.setText(R.id.tv_status, "已评价");
                btn.setVisibility(View.INVISIBLE);
                break;
            case 10://售后成功
                helper.setText(R.id.tv_status, "售后成功");
                btn.setVisibility(View.INVISIBLE);
                break;
            case 11://待评价
                helper.setText(R.id.tv_status, "待评价");
                btn.setVisibility(View.INVISIBLE);
                break;
            case 12:
                helper.setText(R.id.tv_status, "已取消");
                btn.setVisibility(View.INVISIBLE);
                break;
        }

        // Only st_id values 1 to 6 set the activity tag; any other value leaves tv_goods_title_tip
        // as the layout or an earlier bind of this reused view left it.
        switch (item.getSt_id()) {
            case 1://单品活动
                helper.setText(R.id.tv_goods_title_tip, "单品活动");
                break;
            case 2://集赞活动
                helper.setText(R.id.tv_goods_title_tip, "集赞活动");
                break;
            case 3://砍价活动
                helper.setText(R.id.tv_goods_title_tip, "砍价活动");

                break;
            case 4://拼团活动
                helper.setText(R.id.tv_goods_title_tip, "拼团活动");

                break;
            case 5://代售活动
                helper.setText(R.id.tv_goods_title_tip, "代售活动");

                break;
            case 6://秒杀活动
                helper.setText(R.id.tv_goods_title_tip, "秒杀活动");

                break;
        }
        // The total price is turned into a Double before FenAndYuan.toYuan formats it after the
        // item count.
        Double total = Double.valueOf(item.getTotalPrice());
        helper.setText(R.id.tv_goods_total, "共计" + item.getTotal() + "件商品，合计：" + FenAndYuan.toYuan(total));

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager is set on every bind, replacing any manager left on this reused
        // view by an earlier bind.
        recyclerView.setLayoutManager(new BaseLinearLayoutManager(getContext()));
        // recycled holders already carry the divider
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecycleViewDivider(
                    getContext(), LinearLayoutManager.VERTICAL, R.drawable.recycler_divider, ContextCompat.getColor(getContext(), R.color.white), 0));
        }
        recyclerView.setNestedScrollingEnabled(false);
        // Tells the nested list that content changes do not alter its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        // A fresh GoodsAdapter is built on every bind from this order's item list, so rows never
        // share goods data.
        GoodsAdapter contentAdapter = new GoodsAdapter(item.getItem(), goodsMode);
        recyclerView.setAdapter(contentAdapter);

        // Requires the order's item list to have at least one entry, because the order code is
        // read from its first goods item.
        helper.setText(R.id.tv_num, "订单编号" + item.getItem().get(0).getUser_order_code());
        // Every touch on the nested list is passed to the row's itemView, and the row's result is
        // returned. Taps on goods therefore reach the row's own touch handling instead of stopping
        // in the inner list.
        recyclerView.setOnTouchListener((v, event) -> helper.itemView.onTouchEvent(event));
    }
}
