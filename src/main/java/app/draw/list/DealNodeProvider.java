package app.draw.list;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.https.R;
import com.elnelia.merchant_platform.bean.DrawListResult;

import d.e.a.a.a.j.b_2;

/**
 * Row for a deal node, showing its nickname.
 */
public class DealNodeProvider extends b_2 {
    // view type of a deal row
    @Override
    public int e() {
        return 0;
    }

    // layout of a deal row
    @Override
    public int f() {
        return R.layout.item_archives;
    }

    @Override
    public void a(@NonNull BaseViewHolder helper, d.e.a.a.a.f.d.b_2 data) {
        // The cast holds only because getItemType maps DealListBean nodes, and only those, to type
        // 0.
        helper.setText(R.id.name, ((DrawListResult.DealListBean) data).getNike_name());
    }

    // a tap on a deal row hands its position to the node adapter
    @Override
    public void c(@NonNull BaseViewHolder helper, @NonNull View view, d.e.a.a.a.f.d.b_2 data, int position) {
        a_6().d(position);
    }

}
