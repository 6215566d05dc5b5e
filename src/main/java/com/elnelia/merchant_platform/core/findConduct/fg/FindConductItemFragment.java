/*
 * Shows one tab of a refreshable list. newInstance stores a position and an area id in the
 * arguments, init creates and binds a FindConductItemPresenter, and onDestroy unbinds it. The
 * presenter reads the arguments, drives the bound recyclerView and refreshLayout, and calls the
 * optional CallbackListener when a pull-to-refresh resets the area.
 */
package com.elnelia.merchant_platform.core.findConduct.fg;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.varyView.VaryViewFragment;

public class FindConductItemFragment extends VaryViewFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public static final String ARG_PARAM1 = "param1";

    public FindConductItemPresenter presenter;

    public FindConductItemFragment() {
    }

    public static FindConductItemFragment newInstance(int position, String area) {
        FindConductItemFragment fg = new FindConductItemFragment();
        Bundle args = new Bundle();
        // The presenter reads these back under the literal keys "param1" and "area". Position 1
        // selects state "1"; any other value selects state "2".
        args.putInt(ARG_PARAM1, position);
        args.putString("area", area);
        fg.setArguments(args);
        return fg;
    }


    @Override
    public int rootLayoutResId() {
        return R.layout.fragment_conduct_item_list;
    }

    @Override
    public int rootViewResId() {
        return R.id.refreshLayout;
    }

    @Override
    public void init() {
        presenter = new FindConductItemPresenter(this, new FindConductItemView());
        presenter.bind();
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        presenter.unbind();
        super.onDestroy();
    }

    /**
     * Calls made before init are dropped, because the presenter does not exist yet.
     */
    public void setAreaId(String id, String name) {
        if (presenter != null) {
            presenter.setAreaId(id, name);
        }
    }

    public CallbackListener listener;

    public void setCallbackListener(CallbackListener listener) {
        this.listener = listener;
    }

    public interface CallbackListener {
        void onAreaChanged();
    }
}
