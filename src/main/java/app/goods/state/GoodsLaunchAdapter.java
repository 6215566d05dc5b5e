/*
 * Binds goods-launch entries to one of four layouts chosen by each bean's item type, registered in
 * the constructor for types 1 to 4. Each case loads the spnor_url logo with rounded corners, sets
 * the name, and hands st_id and price to bindSaleTypePrice. Each case then fills its own status
 * views: buyer avatars, count and countdown for 4; pending text and consignment button for 3;
 * audit state and edit button for 2; buyers and consignment button for 1. Item types outside 1 to
 * 4 have no registered layout and no branch in convert.
 */
package app.goods.state;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.GoodsLaunchListResult;
import com.elnelia.merchant_platform.utils.FenAndYuan;
import com.elnelia.merchant_platform.widget.DiscussionAvatarView;

import app.image.ImageLoader;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * 商品列表，按条目类型使用不同布局
 */
public class GoodsLaunchAdapter extends BaseMultiItemQuickAdapter<GoodsLaunchListResult.BeanBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * super(data) hands the list to the multi-type base, and each addItemType pairs an item type
     * with its layout. The base picks the layout from the bean's getItemType, which convert
     * switches on too.
     */
    public GoodsLaunchAdapter(List<GoodsLaunchListResult.BeanBean> data) {
        super(data);
        addItemType(4, R.layout.item_goods_layout4);
        addItemType(3, R.layout.item_goods_layout3);
        addItemType(2, R.layout.item_goods_layout2);
        addItemType(1, R.layout.item_goods_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsLaunchListResult.BeanBean item) {
        // Each case looks up views by id in the layout registered for that type, so every id a
        // case touches must exist in that case's layout.
        switch (item.getItemType()) {
            case 4:
                ImageLoader.loadRoundedUrl(getContext(), item.getSpnor_url(), (ImageView) helper.getView(R.id.ivLogo));
                helper.setText(R.id.tvGoodsName, item.getSp_name());
                bindSaleTypePrice(helper, item.getSt_id(), item.getPrice());

                // Avatars show only when the buyer count is positive, otherwise the view is GONE.
                // setMaxCount(4) runs before setData, so the limit is set when the user list is
                // applied.
                DiscussionAvatarView avatarView = helper.getView(R.id.mAvatarCircleLayout);
                if (item.getUserCount() > 0) {
                    avatarView.setVisibility(View.VISIBLE);
                    avatarView.setMaxCount(4);
                    avatarView.setData(item.getUserList());
                } else {
                    avatarView.setVisibility(View.GONE);
                }

                helper.setText(R.id.tvTime, "上架时间：" + item.getShelves_time());
                // The countdown after this line multiplies getSecond by 1000L to turn seconds into
                // milliseconds for updateShow; the L suffix keeps the product in long arithmetic,
                // so 3600 seconds becomes 3,600,000.
                helper.setText(R.id.tvCount, "当前已有" + FenAndYuan.toWan(item.getUserCount()) + "人购买");
                ((CountdownView) helper.getView(R.id.mActivityCavCountdownView)).updateShow(item.getSecond() * 1000L);
                break;

            case 3:
                ImageLoader.loadRoundedUrl(getContext(), item.getSpnor_url(), (ImageView) helper.getView(R.id.ivLogo));
                helper.setText(R.id.tvGoodsName, item.getSp_name());
                bindSaleTypePrice(helper, item.getSt_id(), item.getPrice());
                // Type 3 shows the fixed text 等待上架 in tvTime instead of a time field.
                helper.setText(R.id.tvTime, "等待上架");

                TextView status_tv = helper.getView(R.id.status_tv);
                // TextUtils.isEmpty treats null and "" alike, so either start_time leaves
                // status_tv unselected; any other value selects it.
                if (TextUtils.isEmpty(item.getStart_time())) {
                    status_tv.setSelected(false);
                } else {
                    status_tv.setSelected(true);
                }
                // The tab reads the state from the tapped tv_set_time (status_tv's frame): with a
                // start time it puts the item on the shelf now, without one it asks for the time.
                helper.getView(R.id.tv_set_time).setSelected(status_tv.isSelected());

                TextView state_tv = helper.getView(R.id.state_tv);
                // whether_sell 1 gives 代售中 on the long selected background with white text. Every
                // other value, not only 0, gives 发布代售 on the normal background with orange text.
                if (item.getWhether_sell() == 1) {
                    helper.setText(R.id.state_tv, "代售中");
                    state_tv.setBackgroundResource(R.drawable.button_agent_long_select);
                    state_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                } else {
                    helper.setText(R.id.state_tv, "发布代售");
                    state_tv.setBackgroundResource(R.drawable.button_agent_long_normal);
                    state_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_F97E26));

                }

                break;

            case 2:
                ImageLoader.loadRoundedUrl(getContext(), item.getSpnor_url(), (ImageView) helper.getView(R.id.ivLogo));
                helper.setText(R.id.tvGoodsName, item.getSp_name());

                helper.setText(R.id.tvTime, "提交时间：" + item.getCreat_time());

                // Only audit_type 2 (red 审核未通过) and 0 (orange 待审核) set tvState. Other values leave
                // it as the layout or an earlier bind left it.
                TextView stateTV = helper.getView(R.id.tvState);
                if (item.getAudit_type() == 2) {
                    stateTV.setText("审核未通过");
                    stateTV.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                } else if (item.getAudit_type() == 0) {
                    stateTV.setText("待审核");
                    stateTV.setTextColor(ContextCompat.getColor(getContext(), R.color.color_F97E26));
                }

                TextView status_edit_tv = helper.getView(R.id.status_edit_tv);
                // The button depends on both fields. With whether_sell 1, audit_type 2 shows 查看 in
                // the normal style and any other audit value shows 代售中 selected. Otherwise the
                // normal style is used, with 查看 for audit_type 2 and 发布代售 for the rest;
                // whether_sell 0 with audit_type 0 gives 发布代售.
                if (item.getWhether_sell() == 1) {
                    if (item.getAudit_type() == 2) {
                        helper.setText(R.id.status_edit_tv, "查看");
                        status_edit_tv.setBackgroundResource(R.drawable.button_agent_small_normal);
                        status_edit_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_F97E26));
                    } else {
                        helper.setText(R.id.status_edit_tv, "代售中");
                        status_edit_tv.setBackgroundResource(R.drawable.button_agent_small_select);
                        status_edit_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    }
                } else {
                    status_edit_tv.setBackgroundResource(R.drawable.button_agent_small_normal);
                    status_edit_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_F97E26));
                    if (item.getAudit_type() == 2) {
                        helper.setText(R.id.status_edit_tv, "查看");
                    } else {
                        helper.setText(R.id.status_edit_tv, "发布代售");
                    }
                }

                // Type 2 binds sale type and price last; no earlier step in this case sets tvType
                // or tvPrice, so the order has no effect.
                bindSaleTypePrice(helper, item.getSt_id(), item.getPrice());
                break;

            case 1:
                ImageLoader.loadRoundedUrl(getContext(), item.getSpnor_url(), (ImageView) helper.getView(R.id.ivLogo));
                // post_icon is made visible on every type 1 bind and nothing here hides it.
                helper.setVisible(R.id.post_icon, true);
                helper.setText(R.id.tvGoodsName, item.getSp_name());

                bindSaleTypePrice(helper, item.getSt_id(), item.getPrice());

                helper.setText(R.id.tvTime, "上架时间：" + item.getShelves_time());

                // Unlike type 4, no max count is set before setData here.
                DiscussionAvatarView avatar = helper.getView(R.id.mAvatarCircleLayout);
                if (item.getUserCount() > 0) {
                    avatar.setVisibility(View.VISIBLE);
                    avatar.setData(item.getUserList());
                } else {
                    avatar.setVisibility( View.GONE);
                }

                helper.setText(R.id.tvCount, "当前已有" + FenAndYuan.toWan(item.getUserCount()) + "人购买");

                // Same whether_sell rule as type 3, but on sell_status_tv with the small button
                // drawables.
                TextView status_tv1 = helper.getView(R.id.sell_status_tv);
                if (item.getWhether_sell() == 1) {
                    helper.setText(R.id.sell_status_tv, "代售中");
                    status_tv1.setBackgroundResource(R.drawable.button_agent_small_select);
                    status_tv1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                } else {
                    helper.setText(R.id.sell_status_tv, "发布代售");
                    status_tv1.setBackgroundResource(R.drawable.button_agent_small_normal);
                    status_tv1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_F97E26));
                }
                break;
        }
    }

    /**
     * 按销售类型显示类型名称和价格
     */
    public final void bindSaleTypePrice(BaseViewHolder helper, int st_id, double price) {
        // st_id 1 labels the item 单品 with the 上架 price prefix, and 2 to 6 each get their own type
        // name with the 上架/活动价 prefix. Any other id sets neither tvType nor tvPrice. Every shown
        // price goes through FenAndYuan.toYuanUnit first.
        switch (st_id) {
            case 1:
                helper.setText(R.id.tvType, "单品");
                helper.setText(R.id.tvPrice, "上架：" + FenAndYuan.toYuanUnit(price));
                break;
            case 2:
                helper.setText(R.id.tvType, "集赞");
                helper.setText(R.id.tvPrice, "上架/活动价：" + FenAndYuan.toYuanUnit(price));
                break;
            case 3:
                helper.setText(R.id.tvType, "砍价");
                helper.setText(R.id.tvPrice, "上架/活动价：" + FenAndYuan.toYuanUnit(price));
                break;
            case 4:
                helper.setText(R.id.tvType, "拼团");
                helper.setText(R.id.tvPrice, "上架/活动价：" + FenAndYuan.toYuanUnit(price));
                break;
            case 5:
                helper.setText(R.id.tvType, "代售商品");
                helper.setText(R.id.tvPrice, "上架/活动价：" + FenAndYuan.toYuanUnit(price));
                break;
            case 6:
                helper.setText(R.id.tvType, "秒杀");
                helper.setText(R.id.tvPrice, "上架/活动价：" + FenAndYuan.toYuanUnit(price));
                break;
            default:
        }
    }

}
