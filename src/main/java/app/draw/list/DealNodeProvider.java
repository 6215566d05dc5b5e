package app.draw.list;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.DrawListResult;

import com.chad.library.adapter.base.provider.BaseNodeProvider;

/**
 * Row for a deal node, showing its nickname.
 */
public class DealNodeProvider extends BaseNodeProvider {
    // view type of a deal row
    @Override
    public int getItemViewType() {
        return 0;
    }

    // layout of a deal row
    @Override
    public int getLayoutId() {
        return R.layout.item_archives;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode data) {
        // The cast holds only because getItemType maps DealListBean nodes, and only those, to type
        // 0.
        helper.setText(R.id.name, ((DrawListResult.DealListBean) data).getNike_name());
    }

    // a tap on a deal row hands its position to the node adapter
    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, com.chad.library.adapter.base.entity.node.BaseNode data, int position) {
        getAdapter().expandOrCollapse(position);
    }

}
