/*
 * Binds one online order per row, with load-more support: the order code, buyer nickname and
 * avatar, totals and a nested list of the order's goods. Each bind builds a new GoodsAdapter for
 * the nested list and forwards its touches to the row. Two switches then map the order state to a
 * status text and the activity id to a badge.
 */
package app.order.online.adapter;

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
import com.elnelia.merchant_platform.bean.OrderNewBean;
import com.elnelia.merchant_platform.core.goods.order.online.GoodsAdapter;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;
import com.elnelia.merchant_platform.widget.recycler.RecycleViewDivider;

import app.image.ImageLoader;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class OnlineOrderAdapter extends BaseQuickAdapter<OrderNewBean.BeanBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Handed unchanged to every nested GoodsAdapter created in convert. It defaults to 0.
     */
    public int position;

    public OnlineOrderAdapter(List<OrderNewBean.BeanBean> list) {
        super(R.layout.layout_order_new_adapter, list);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void convert(BaseViewHolder helper, OrderNewBean.BeanBean item) {
        //配置view
        helper.setText(R.id.order_number, String.format("订单编号：%s", item.getItem().get(0).getUser_order_code()));
        helper.setText(R.id.name, item.getNike_name());//用户昵称
        ImageView imageView = helper.getView(R.id.photo);
        ImageLoader.loadCircleUrl(getContext(), item.getAvatarUrl(), imageView);//头像
        // %s formats both totals with toString, so they appear as given; for example, 3 and 59.90
        // read "3 items, total 59.90".
        helper.setText(R.id.count_text, String.format("共计%s件商品，合计：%s", item.getTotal(), item.getTotalPrice()));//总计
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);//列表
        // A new layout manager is set on every bind, replacing any one left on the recycled view.
        recyclerView.setLayoutManager(new BaseLinearLayoutManager(getContext()));//布局管理器
        // A recycled nested list already has its divider, so the divider is added only when none
        // exist; otherwise one more divider would stack up on each rebind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL   // 方向
                    , R.drawable.divider_line //分割线样式
                    , ContextCompat.getColor(getContext(), R.color.line_F7F7F7) //分割线颜色
                    , 0));//分割线
        }
        recyclerView.setNestedScrollingEnabled(false);//禁止滑动
        recyclerView.setHasFixedSize(true);//固定大小
        // A fresh adapter over this order's items replaces whatever the recycled nested list
        // showed before.
        GoodsAdapter adapter = new GoodsAdapter(item.getItem(), position);
        recyclerView.setAdapter(adapter);
        // Touches on the nested list are passed to the row view, and the row's result is returned,
        // so the whole row reacts as one item.
        recyclerView.setOnTouchListener((v, event) -> helper.itemView.onTouchEvent(event));
        //操作按钮
        TextView payment = helper.getView(R.id.payment);
        // Every listed state hides the payment button with INVISIBLE, so it keeps its space.
        // States 3, 5, 6, 7 and 9 to 12 leave the button text as it was. A state outside 0 to 12
        // changes neither view, so the row keeps what the recycled holder showed before.
        switch (item.getState()) {
            case 0://待发货
                helper.setText(R.id.state, "订单暂未发货");
                payment.setText("立即发货");
                payment.setVisibility(View.INVISIBLE);
                break;
            case 1://待付款
                helper.setText(R.id.state, "订单暂未付款");
                payment.setText("提醒付款");
                payment.setVisibility(View.INVISIBLE);
                break;
            case 2://已发货
                helper.setText(R.id.state, "已发货");
                payment.setText("联系买家");
                payment.setVisibility(View.INVISIBLE);
                break;
            case 3://申请退款
                helper.setText(R.id.state, "申请退款");
                payment.setVisibility(View.INVISIBLE);
                break;
            case 4://已完成
                helper.setText(R.id.state, "订单已完成");
                payment.setText("联系买家");
                payment.setVisibility(View.INVISIBLE);
                break;
            case 5://已经完成
                helper.setText(R.id.state, "已完成");
                payment.setVisibility(View.INVISIBLE);
                break;
            case 6:// 售后申请换货
                helper.setText(R.id.state, "申请换货");
                payment.setVisibility(View.INVISIBLE);
                break;
            case 7:// 售后申请退货
                helper.setText(R.id.state, "申请退货");
                payment.setVisibility(View.INVISIBLE);
                break;
            case 8://待发货
                helper.setText(R.id.state, "订单暂未发货");
                payment.setText("立即发货");
                payment.setVisibility(View.INVISIBLE);
                break;
            case 9://已评价
                helper.setText(R.id.state, "已评价");
                payment.setVisibility(View.INVISIBLE);
                break;
            case 10://售后完成
                helper.setText(R.id.state, "售后成功");
                payment.setVisibility(View.INVISIBLE);
                break;
            case 11://待评
                helper.setText(R.id.state, "待评价");
                payment.setVisibility(View.INVISIBLE);
                break;
            case 12://已取消
                helper.setText(R.id.state, "已取消");
                payment.setVisibility(View.INVISIBLE);
                break;
        }
        // Activity ids 1 to 6 set the badge text. Any other id leaves the badge as the holder last
        // showed it.
        switch (item.getSt_id()) {
            case 1://单品活动
                helper.setText(R.id.badge, "单品活动");
                break;
            case 2://集赞活动
                helper.setText(R.id.badge, "集赞活动");
                break;
            case 3://砍价活动
                helper.setText(R.id.badge, "砍价活动");
                break;
            case 4://拼团活动
                helper.setText(R.id.badge, "拼团活动");
                break;
            case 5://代售活动
                helper.setText(R.id.badge, "代售活动");
                break;
            case 6://秒杀活动
                helper.setText(R.id.badge, "秒杀活动");
                break;
        }
    }
}
