package app.draw.list;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.https.R;
import com.elnelia.merchant_platform.bean.DrawListResult;

import d.e.a.a.a.j.b_2;

/**
 * Row for a child node showing its amount. Taps on it do nothing.
 */
public class ChildNodeProvider extends b_2 {
    // view type of a child row
    @Override
    public int e() {
        return 1;
    }

    // layout of a child row
    @Override
    public int f() {
        return R.layout.item_draw_list;
    }

    @Override
    public void a(@NonNull BaseViewHolder helper, d.e.a.a.a.f.d.b_2 item) {
        // A null node returns early and leaves the recycled row's previous amount on screen.
        if (item == null) return;
        helper.setText(R.id.amt, ((DrawListResult.DealListBean.ChildNodeBean) item).getAmt());
    }

    @Override
    public void c(@NonNull BaseViewHolder helper, @NonNull View view, d.e.a.a.a.f.d.b_2 data, int position) {
    }

}
