/*
 * Binds each category entry to the goods_cate_item layout by writing its name into type_name_item,
 * and displayMode decides whether the entry's count is appended.
 */
package com.elnelia.merchant_platform.core.goods.category;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.CategoryResult;

import java.util.List;

public class FlexBoxAdapter extends BaseQuickAdapter<CategoryResult.ListBean, BaseViewHolder> {
    /**
     * Any value other than 0 shows the name alone; setDisplayMode only changes the field, so rows
     * already drawn keep their text until they are bound again.
     */
    public int displayMode=0;  //0显示商品的数量
//    1显示另一种
    public void setDisplayMode(int mode){
        this.displayMode =mode;
    }

    public FlexBoxAdapter( List<CategoryResult.ListBean> data) {
        super(R.layout.goods_cate_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryResult.ListBean item) {
        // In mode 0, a name of "Fruit" with count 5 renders as "Fruit(5)".
        if(displayMode ==0)
            helper.setText(R.id.type_name_item, item.getClassify_name()+"("+item.getCount()+")");
        else
            helper.setText(R.id.type_name_item, item.getClassify_name());
    }
}
