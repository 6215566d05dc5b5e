/*
 * Lists working-time records, one item_employee_time row per bean, with its create time as the
 * start, its end time, and its getCha value as the hour text.
 */
package app.employee.time;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.EmployeeTimeBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * 工作时间
 */
public class EmployeeTimeAdapter extends BaseQuickAdapter<EmployeeTimeBean.BeanBean, BaseViewHolder> implements LoadMoreModule {

    public EmployeeTimeAdapter(List<EmployeeTimeBean.BeanBean> data) {
        super(R.layout.item_employee_time, data);
    }

    @Override
    public void convert(BaseViewHolder helper, EmployeeTimeBean.BeanBean item) {
        // The "" prefix turns the getCha value into a String whatever its type; a null would show
        // as the text null.
        helper.setText(R.id.tvStartTime, item.getCreateTime())
                .setText(R.id.tvEndTime, item.getEndTime())
                .setText(R.id.tvHour, "" + item.getCha());
    }
}
