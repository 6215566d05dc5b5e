/*
 * Shows postage templates: each row gets a name, the shipping time in hours, a default and a
 * specified fee, visibility for the extra-fee parts and a checkbox for the default template.
 */
package app.postage.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.PostageNewBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PostageListAdapter extends BaseQuickAdapter<PostageNewBean.BeanBean, BaseViewHolder> {

    public PostageListAdapter(List<PostageNewBean.BeanBean> data) {
        super(R.layout.item_postage_list, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, PostageNewBean.BeanBean item) {
        // A time of 24 gives "发货时间：24小时内发货", meaning it ships within 24 hours.
        helper.setText(R.id.title_name, item.getName())
                .setText(R.id.delivery_time, String.format("发货时间：%s小时内发货", item.getTime()))
                .setText(R.id.default_price, String.format("默认运费：%s", item.getDefaultPrice()))
                .setText(R.id.add_price, String.format("指定运费：%s", item.getAddPrice()));
        TextView addPrice = helper.getView(R.id.add_price);

        // Postage name id 1 hides the whole add_layout block and any other id shows it; both
        // branches set a value so a recycled row never keeps the previous row's state.
        if (item.getPostageNameId() == 1) {
            helper.setVisible(R.id.add_layout, false);
        } else {
            helper.setVisible(R.id.add_layout, true);
        }
        // TextUtils.isEmpty is true for both null and "", so in either case the specified fee line
        // is hidden.
        if (TextUtils.isEmpty(item.getAddPrice())) {
            addPrice.setVisibility(View.GONE);
        } else {
            addPrice.setVisibility(View.VISIBLE);
        }

        CheckBox status = helper.getView(com.elnelia.merchant_platform.R.id.checkbox);
        // The checkbox is set whether checked or not, so recycled rows always show this template's
        // own default flag.
        if (item.getDefaultState() == 1) {
            status.setChecked(true);
        } else {
            status.setChecked(false);
        }
    }
}
