/*
 * Shows the draw list as a two-level tree; the constructor registers the deal and child providers,
 * and getItemType picks each node's provider by its class.
 */
package app.draw.list;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.elnelia.merchant_platform.bean.DrawListResult;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class DrawListAdapter extends BaseNodeAdapter {

    public DrawListAdapter() {
        // A full-span provider lets each deal row take the whole width when a grid layout manager
        // is used; child rows keep normal spans.
        addFullSpanNodeProvider(new DealNodeProvider());
        addNodeProvider(new ChildNodeProvider());
    }

    /**
     * Types 0 and 1 must match getItemViewType() of DealNodeProvider and ChildNodeProvider. Any other node type
     * gets -1.
     */
    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode childNode = data.get(position);
        if (childNode instanceof DrawListResult.DealListBean) {
            return 0;
        } else if (childNode instanceof DrawListResult.DealListBean.ChildNodeBean) {
            return 1;
        }
        return -1;
    }
}
