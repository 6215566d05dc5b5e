/*
 * Shows one goods state list, chosen by the int flag that newInstance stores in its arguments.
 * onCreateView binds the recycler and refresh views, then creates and binds GoodsStatePresenter.
 * The presenter's onResume runs both on onResume and when the fragment is shown again after being
 * hidden. refreshUI runs when a result comes back whose request and result codes are both 2020. A
 * parent can set a callback through setOnDataRefreshListener, and Item2Presenter uses it to send
 * its list request again.
 */
package com.elnelia.merchant_platform.core.goods.fg.item2.fg;

import android.content.Intent;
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
 * 各个条目状态
 */

public class GoodsStateFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    public GoodsStatePresenter presenter;

    /**
     * The flag is kept in the arguments rather than a field, so it survives the fragment being
     * recreated from saved state.
     */
    public static GoodsStateFragment newInstance(int flag){
        GoodsStateFragment fragment = new GoodsStateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag",flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 2020. Any other pair, including a cancelled result, is ignored.
        if (requestCode == 2020 && resultCode == 2020){
            presenter.refreshUI();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fg_goods_state,container,false);
        ButterKnife.bind(this,v);
        // Created after ButterKnife.bind, so recyclerView and refreshLayout are already set when
        // the presenter's bind runs.
        presenter = new GoodsStatePresenter(this,new GoodsStateView());
        presenter.bind();
        return v;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires only for show and hide transactions, while page changes in the
        // pager reach onResume instead.
        if (!hidden){
            presenter.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * Null unless setOnDataRefreshListener was called. Item2Presenter sets it only on the flag-1
     * fragment.
     */
    public OnDataRefreshListener listener;

    public interface OnDataRefreshListener{
        void onDataRefresh();
    }

    public void setOnDataRefreshListener(OnDataRefreshListener onDataRefreshListener){
        this.listener = onDataRefreshListener;
    }
}
