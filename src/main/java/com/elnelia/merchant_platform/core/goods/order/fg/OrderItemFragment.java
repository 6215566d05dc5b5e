/*
 * Shows one order tab: newInstance stores the tab type in the arguments, and onCreateView inflates
 * the tab layout, binds the indicator and pager, then builds and binds an OrderItemPresenter with
 * this fragment and a new OrderItemView. The fragment holds no tab logic of its own; the presenter
 * lives from onCreateView until onDestroy unbinds it.
 */
package com.elnelia.merchant_platform.core.goods.order.fg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * One order tab: 1 online orders, 2 local (offline) orders, each with its status sub-tabs.
 */
public class OrderItemFragment extends BaseFragment {

    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    public OrderItemPresenter presenter;

    /**
     * The type travels in the arguments Bundle, so it is still there if the system recreates the
     * fragment.
     */
    public static OrderItemFragment newInstance(int type) {
        OrderItemFragment fragment = new OrderItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_order_item_tabs, container, false);
        // Binding comes first so the annotated fields are set before the presenter is built with
        // this fragment.
        ButterKnife.bind(this, v);
        presenter = new OrderItemPresenter(this, new OrderItemView());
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
