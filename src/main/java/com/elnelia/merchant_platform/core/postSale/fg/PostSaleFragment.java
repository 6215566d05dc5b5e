/*
 * One page of the after-sale list. newInstance stores a state string under ARG_PARAM1, and init
 * creates a PostSaleItemPresenter that reads it back and fills the recycler view inside the
 * refresh layout. The presenter is bound in init and unbound in onDestroy.
 */
package com.elnelia.merchant_platform.core.postSale.fg;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.varyView.VaryViewFragment;

public class PostSaleFragment extends VaryViewFragment {

    public static final String ARG_PARAM1 = "param1";
    public PostSaleItemPresenter presenter;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Passing the state through arguments rather than a field lets it survive when Android
     * recreates the fragment.
     */
    public static PostSaleFragment newInstance(String param1) {
        PostSaleFragment fragment = new PostSaleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int rootLayoutResId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public int rootViewResId() {
        return R.id.refresh_layout;
    }


    @Override
    public void init() {
        presenter = new PostSaleItemPresenter(this,new PostSaleItemView());
        presenter.bind();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // presenter is only set in init, so init must have run before destruction. The presenter
        // is unbound before the fragment's own teardown.
        presenter.unbind();
        super.onDestroy();
    }

}
