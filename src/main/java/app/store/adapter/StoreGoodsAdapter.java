/*
 * Shows store goods as cards whose image height follows each item's own aspect ratio, then labels
 * the activity type, name and faqiCount. The image's layout params are set before the load starts,
 * so the view already has its computed height. LoadMoreModule adds paging.
 */
package app.store.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.StoreGoodsResult;
import com.elnelia.merchant_platform.widget.RoundImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;

import app.image.ImageLoader;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class StoreGoodsAdapter extends BaseQuickAdapter<StoreGoodsResult.BeanBean, BaseViewHolder> implements LoadMoreModule {

    public StoreGoodsAdapter(List<StoreGoodsResult.BeanBean> data) {
        super(R.layout.item_store_goods_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, StoreGoodsResult.BeanBean item) {
        RoundImageView goodsIcon = helper.getView(R.id.goods_icon);
        //计算item宽度
        int itemWidth = (ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getContext(), 30)) / 2;
        //计算宽高比
        double p = (double) item.getWide() / item.getHigh();
        // The cast needs goods_icon to be a direct child of a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) goodsIcon.getLayoutParams();
        // A height of zero or less gives no usable ratio, so the view falls back to wrap_content;
        // p was already divided by that height as a double, which throws nothing, and is then not
        // used.
        if (item.getHigh() <= 0) {
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        } else {
            // Height is itemWidth divided by width/height. With a 1080-pixel screen and 30dp = 90
            // px, itemWidth is (1080 - 90) / 2 = 495, and an 800×1000 image gives p = 0.8 and a
            // height of 618, the cast dropping the .75.
            params.height = (int) (itemWidth / p);
        }
        goodsIcon.setLayoutParams(params);
        ImageLoader.loadUrl(getContext(), item.getGoods_url(), helper.getView(R.id.goods_icon));
        // Values 1 to 7 map to activity-type labels. Any other value clears R.id.type.
        switch (item.getStId()) {
            case 1:
                helper.setText(R.id.type, "活动类型：单品");
                break;
            case 2:
                helper.setText(R.id.type, "活动类型：集赞");
                break;
            case 3:
                helper.setText(R.id.type, "活动类型：砍价");
                break;
            case 4:
                helper.setText(R.id.type, "活动类型：拼团");
                break;
            case 5:
                helper.setText(R.id.type, "活动类型：代售");
                break;
            case 6:
                helper.setText(R.id.type, "活动类型：秒杀");
                break;
            case 7:
                helper.setText(R.id.type, "活动类型：拍卖");
                break;
            default:
                helper.setText(R.id.type, "");
                break;
        }
        helper.setText(R.id.goods_name, item.getSp_name());
        helper.setText(R.id.goods_num, "发起数：" + item.getFaqiCount());
    }
}
