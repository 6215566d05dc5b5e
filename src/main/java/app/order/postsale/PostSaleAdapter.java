/*
 * Shows after-sale requests in a list that can load more pages. Each row binds the store icon and
 * name, a handled or pending label, one goods line in a nested list and the amount paid. The goods
 * line is rebuilt on every bind as a one-item GoodsItemBean list shown through GoodsAdapter.
 */
package app.order.postsale;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.GoodsItemBean;
import com.elnelia.merchant_platform.bean.PostSaleBean;
import com.elnelia.merchant_platform.core.goods.order.online.GoodsAdapter;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import app.image.ImageLoader;

import com.chad.library.adapter.base.module.LoadMoreModule;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class PostSaleAdapter extends BaseQuickAdapter<PostSaleBean.BeanBean, BaseViewHolder> implements LoadMoreModule {
    public PostSaleAdapter(List<PostSaleBean.BeanBean> data) {
        super(R.layout.item_post_sale, data);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(@NotNull BaseViewHolder helper, PostSaleBean.BeanBean item) {
        ImageLoader.loadRoundedUrl(getContext(), item.getStoreUrl(), (ImageView) helper.getView(R.id.store_icon));
        helper.setText(R.id.store_name, item.getSname());

        // Refund state "1" or "3" shows pending (待处理) and any other state shows handled (已处理); a
        // null state makes the String switch throw a NullPointerException.
        switch (item.getRefundState()) {
            case "1":
                helper.setText(R.id.state, "待处理");
                break;
            case "3":
                helper.setText(R.id.state, "待处理");
                break;
            default:
                helper.setText(R.id.state, "已处理");
                break;
        }

        // Each bind gives the nested list a new layout manager and adapter, so a recycled row
        // never keeps the goods of the row it showed before.
        RecyclerView postSaleChildRecycler = helper.getView(R.id.post_sale_recycler);
        // With nested scrolling off, the inner list does not take scroll gestures from the outer
        // one.
        postSaleChildRecycler.setNestedScrollingEnabled(false);
        postSaleChildRecycler.setLayoutManager(new BaseLinearLayoutManager(getContext()));
        postSaleChildRecycler.setHasFixedSize(true);

        // Copies the request's goods fields into a single GoodsItemBean, so the nested list always
        // holds exactly one row.
        List<GoodsItemBean> data = new ArrayList<>();
        GoodsItemBean goodsItem = new GoodsItemBean();
        goodsItem.setSpnor_url(item.getSpnor_url());
        goodsItem.setSp_name(item.getSp_name());
        goodsItem.setSpec_name1(item.getSpecName());
        goodsItem.setNumber(item.getTotal());
        goodsItem.setPrice(item.getGoodsPrice());
        data.add(goodsItem);
        GoodsAdapter postSaleChildAdapter = new GoodsAdapter(data);
        postSaleChildRecycler.setAdapter(postSaleChildAdapter);
        // pass touches on the nested list on to the item view
        postSaleChildRecycler.setOnTouchListener((v, event) -> helper.itemView.onTouchEvent(event));

        // An amount of 35.5 gives "实付款：¥35.5" (amount paid).
        helper.setText(R.id.money, String.format("实付款：¥%s", item.getAmount()));
    }


}
