/*
 * Hosts one tab of offline orders. newInstance stores the order state in the arguments.
 * onCreateView inflates the layout, binds the annotated views, and creates and binds an
 * OfflinePresenter that reads those views and arguments. The presenter is unbound in onDestroy,
 * and both resume and hide/show changes call its onResume, which updates the bottom bar.
 */
package com.elnelia.merchant_platform.core.goods.order.offline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;

public class OfflineFragment extends Fragment {


    public OfflinePresenter presenter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.button2)
    public TextView button2;
    @BindView(R.id.bline)
    public View bline;
    @BindView(R.id.button3)
    public TextView button3;
    @BindView(R.id.layout_bottom)
    public ConstraintLayout layoutBottom;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment OfflineFragment.
     */

    public static OfflineFragment newInstance(int param1) {
        OfflineFragment fragment = new OfflineFragment();
        Bundle args = new Bundle();
        // OfflinePresenter reads this value under the same key and sends it as the order state
        // with every list request.
        args.putInt("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.offline_item, container, false);
        // Views must be bound before the presenter is created, because its setup uses bound fields
        // such as refreshLayout, button2 and button3.
        ButterKnife.bind(this, contentView);
        presenter = new OfflinePresenter(this, new OfflineView());
        presenter.bind();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The presenter is only assigned in onCreateView, so it may still be null when this
        // callback arrives.
        if (presenter != null)
            presenter.onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }
}
