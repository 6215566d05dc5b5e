/*
 * Shows one goods page of the store detail: newInstance stores the page type in the arguments, and
 * onCreateView inflates the grid layout, binds the list and refresh views, then builds and binds a
 * StoreGoodsPresenter with this fragment and a new StoreGoodsView. The presenter does the loading
 * and is unbound in onDestroy.
 */
package com.elnelia.merchant_platform.core.store.fg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseFragment;

/**
 * One goods page of the store detail; the "type" argument is sent as the list's "state".
 */
public class StoreGoodsFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    public StoreGoodsPresenter presenter;

    /**
     * The type travels in the arguments Bundle, so it is still there if the system recreates the
     * fragment.
     */
    public static StoreGoodsFragment newInstance(int type) {
        StoreGoodsFragment fragment = new StoreGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_store_goods_grid, container, false);
        // Binding comes first so the annotated fields are set before the presenter is built with
        // this fragment.
        ButterKnife.bind(this, v);
        presenter = new StoreGoodsPresenter(this, new StoreGoodsView());
        presenter.bind();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; presenter is set only in onCreateView, so this assumes the
        // view was created.
        presenter.unbind();
    }
}
