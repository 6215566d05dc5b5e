/*
 * Binds each category entry into the item_flexbox row: the entry's classify name becomes the
 * TextView text, and its select flag becomes the view's selected state.
 */
package com.elnelia.merchant_platform.widget.dialog.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.CategoryResult;

import java.util.List;

public class FlexBoxAdapter extends BaseQuickAdapter<CategoryResult.ListBean, BaseViewHolder> {


    public FlexBoxAdapter(List<CategoryResult.ListBean> data) {
        super(R.layout.item_flexbox, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CategoryResult.ListBean item) {
        TextView textView = holder.getView(R.id.tv_text);
        textView.setText(item.getClassify_name());
        // Both branches set the state because rows are recycled; without the false branch, a
        // holder that showed a selected item earlier would keep that look.
        if (item.isSelect()) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }


}
