/*
 * Binds each merchant row of a paged list: avatar, name, area, introduction, three sales figures
 * and a grade label. The adapter is built on the list it is given, so the presenter that owns that
 * list adds rows to it and then calls notifyDataSetChanged. LoadMoreModule supplies the load-more
 * controls that presenter drives.
 */
package com.elnelia.merchant_platform.core.findConduct.fg;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.FindConductListBean;

import app.image.ImageLoader;

import java.util.List;

public class ConductGoodsAdapter extends BaseQuickAdapter<FindConductListBean.BeanBean, BaseViewHolder> implements LoadMoreModule {
    public ConductGoodsAdapter(List<FindConductListBean.BeanBean> list) {
        super(R.layout.item_find_conduct_ad, list);
    }

    @Override
    public void convert(BaseViewHolder helper, FindConductListBean.BeanBean item) {

        // The avatar is loaded cropped to a circle. The text fields are filled in one chained
        // call, each figure after its label; for example, an order price of 120 shows as
        // "成交金额：¥120".
        ImageLoader.loadCircleUrl(getContext(), item.getAvatarUrl(), (ImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvName, item.getNikeName())
                .setText(R.id.tvAddress, item.getArea())
                .setText(R.id.tvIntro, item.getIntro())
                .setText(R.id.tvGoodsNum, "代售销量：" + item.getCommissionSale())
                .setText(R.id.tvSaleAmount, "成交金额：¥" + item.getOrderPrice())
                .setText(R.id.tvNumber, "代售人数：" + item.getCommissionNumber());
        // Only grades 1 to 5 set a label. Any other value clears tvGrade, so a recycled
        // row does not keep the previous row's grade text.
        switch (item.getGrade()) {
            case 1:
                helper.setText(R.id.tvGrade, "一级");
                break;
            case 2:
                helper.setText(R.id.tvGrade, "二级");
                break;
            case 3:
                helper.setText(R.id.tvGrade, "三级");
                break;
            case 4:
                helper.setText(R.id.tvGrade, "四级");
                break;
            case 5:
                helper.setText(R.id.tvGrade, "五级");
                break;
            default:
                helper.setText(R.id.tvGrade, "");
                break;
        }
    }
}
