/*
 * Binds each employee entry to an item_empeloyee_manage row. The avatar URL loads as a circular
 * image into ivHead, and the employee name and end time go into tvName and tvLastLogin. The
 * constructor's list becomes the adapter's data, and LoadMoreModule lets it take paged loading.
 */
package app.employee.manage;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.EmployeeManageBean;

import app.image.ImageLoader;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class EmployeeManageAdapter extends BaseQuickAdapter<EmployeeManageBean.BeanBean, BaseViewHolder> implements LoadMoreModule {

    public EmployeeManageAdapter(List<EmployeeManageBean.BeanBean> data) {
        super(R.layout.item_empeloyee_manage, data);
    }

    @Override
    public void convert(BaseViewHolder holder, EmployeeManageBean.BeanBean item) {
        ImageLoader.loadCircleUrl(getContext(), item.getAvatarUrl(), (ImageView) holder.getView(R.id.ivHead));
        holder.setText(R.id.tvName, item.getEmployee_name())
                .setText(R.id.tvLastLogin, item.getEndTime());


    }

}
