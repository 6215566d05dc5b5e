/*
 * Binds the flat permission list, where header rows show a group name and other rows show a
 * permission name. A permission row is tinted blue when its state is 1 and gray otherwise.
 */
package com.elnelia.merchant_platform.core.employee.create;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.LimitsBean;

import java.util.List;

public class EmployeeLimitsAdapter extends BaseSectionQuickAdapter {

    /**
     * Section adapter with a header layout and an item layout over the shared list, whose entries
     * are LimitsBean.
     */
    public EmployeeLimitsAdapter(List data) {
        super(R.layout.adapter_employee_limit_header,
                R.layout.adapter_employee_limit,
                data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The cast relies on every list entry being a LimitsBean, as the presenter builds it.
        bindItem(helper, (LimitsBean) item);
    }

    public void bindHeader(BaseViewHolder helper, LimitsBean item) {
        helper.setText(R.id.limit_header_text, item.getFirstName());
    }

    @Override
    public void convertHeader(BaseViewHolder helper, SectionEntity item) {
        bindHeader(helper, (LimitsBean) item);
    }

    public void bindItem(BaseViewHolder helper, LimitsBean item) {
        helper.setText(R.id.limits_name_text, item.getSpname());

        TextView limitsNameText = (TextView) helper.getView(R.id.limits_name_text);
        // Redrawn after each tap or bulk change so the background follows the item's state.
        if (item.getState() == 1) {
            limitsNameText.setBackgroundResource((R.drawable.bt_background_blue));
        } else {
            limitsNameText.setBackgroundResource((R.drawable.bt_background_gray3));
        }
    }
}
