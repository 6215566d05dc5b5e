/*
 * Adapter for a list of strings shown in item_employee_text rows; convert binds nothing, so each
 * row shows only what the layout itself holds.
 */
package app.employee.text;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;

import java.util.List;

public class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    public TextAdapter(List<String> data) {
        super(R.layout.item_employee_text, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

    }


}
