/*
 * Shows the first goods tab: onCreateView inflates fragment_item1, binds the list and refresh
 * views with ButterKnife, and pairs this fragment with a fresh Item1View inside a new
 * Item1Presenter. The presenter is unbound in onDestroy and told about each resume; the other
 * lifecycle callbacks only log.
 */
package com.elnelia.merchant_platform.core.goods.fg.item1;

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

import com.blankj.utilcode.util.LogUtils;

public class Item1Fragment extends Fragment {

    public Item1Presenter presenter;
    @BindView(R.id.rv)
    public RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefreshLayout;

    public static Item1Fragment newInstance() {
        return new Item1Fragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_item1, container, false);
        ButterKnife.bind(this, view);

        // onCreateView can run more than once for the same fragment, so an earlier presenter is
        // unbound before being replaced rather than left bound alongside the new one.
        if (presenter != null) {
            presenter.unbind();
        }
        // Each new presenter gets its own Item1View, so lists loaded for an earlier view are not
        // carried over.
        presenter = new Item1Presenter(this, new Item1View());
        presenter.bind();
        return view;

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("on pause");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("on resume");
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.i("on start");

    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i("on stop");
    }
}
