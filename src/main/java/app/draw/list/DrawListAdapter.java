package app.draw.list;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.elnelia.merchant_platform.bean.DrawListResult;

import d.e.a.a.a.f.d.b_2;

import java.util.List;

/**
 * Two-level list of deal nodes and their child nodes.
 */
public class DrawListAdapter extends BaseNodeAdapter {

    public DrawListAdapter() {
        a(new DealNodeProvider());
        b(new ChildNodeProvider());
    }

    /**
     * Types 0 and 1 must match e() of DealNodeProvider and ChildNodeProvider. Any other node type
     * gets -1.
     */
    @Override
    public int getItemType(List<? extends b_2> data, int position) {
        b_2 childNode = data.get(position);
        if (childNode instanceof DrawListResult.DealListBean) {
            return 0;
        } else if (childNode instanceof DrawListResult.DealListBean.ChildNodeBean) {
            return 1;
        }
        return -1;
    }
}
