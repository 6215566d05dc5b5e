/*
 * Fragment that shows one list of online orders. newInstance stores the order type in the
 * arguments under "param1", where OnlinePresenter.onAttach reads it. onCreateView inflates the
 * layout, binds recyclerView and refreshLayout, then creates and binds an OnlinePresenter with a
 * fresh OnlineView. onDestroy unbinds that presenter.
 */
package com.elnelia.merchant_platform.core.goods.order.online;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OnlineFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OnlineFragment extends Fragment {

    public OnlinePresenter presenter;

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public OnlineFragment() {
        // Required empty public constructor
    }

    public static OnlineFragment newInstance(int type) {
        OnlineFragment fragment = new OnlineFragment();
        Bundle args = new Bundle();
        args.putInt("param1", type);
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_online_order, container, false);
        ButterKnife.bind(this, view);
        presenter = new OnlinePresenter(this, new OnlineView());
        // Runs after ButterKnife.bind, so recyclerView and refreshLayout are already set when the
        // presenter starts using them.
        presenter.bind();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is only set in onCreateView, so this relies on that method having run.
        presenter.unbind();
    }
}
