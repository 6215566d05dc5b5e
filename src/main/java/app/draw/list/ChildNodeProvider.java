/*
 * Binds the child rows of the draw list tree: view type 1, layout item_draw_list, and the row's
 * amount text read from a DealListBean.ChildNodeBean; taps on these rows do nothing.
 */
package app.draw.list;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.DrawListResult;

import com.chad.library.adapter.base.provider.BaseNodeProvider;

public class ChildNodeProvider extends BaseNodeProvider {
    // view type of a child row
    @Override
    public int getItemViewType() {
        return 1;
    }

    // layout of a child row
    @Override
    public int getLayoutId() {
        return R.layout.item_draw_list;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item) {
        // Null nodes leave the row untouched; any other node must be a ChildNodeBean or the cast
        // below fails, which DrawListAdapter ensures by giving only those nodes type 1.
        if (item == null) return;
        helper.setText(R.id.amt, ((DrawListResult.DealListBean.ChildNodeBean) item).getAmt());
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, com.chad.library.adapter.base.entity.node.BaseNode data, int position) {
    }

}
