/*
 * Hosts the goods list screen (a banner, a tab indicator and a pager of state lists) and hands all
 * behaviour to Item2Presenter. onCreateView inflates the layout, binds the four view fields, and
 * then builds and binds the presenter, so the views exist before the presenter touches them.
 * onDestroy unbinds the presenter. selectSecondTab works only after onCreateView, because
 * viewPager stays null until then.
 */
package com.elnelia.merchant_platform.core.goods.fg.item2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.androidx.XBanner;
import com.elnelia.merchant_platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 列表
 */

public class Item2Fragment extends Fragment {

    @BindView(R.id.banner_layout)
    public XBanner bannerLayout;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    public Item2Presenter presenter;

    /**
     * 获取实例
     */
    public static Item2Fragment newInstance(){
        return new Item2Fragment();
    }

    /**
     * Index 1 is the second of the titles that Item2Presenter sets up.
     */
    public void selectSecondTab(){
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fg_goods_item2,container,false);
        ButterKnife.bind(this,v);
        // The presenter's setup uses bannerLayout, viewPager and magicIndicator, so it is built
        // only after ButterKnife.bind has filled them.
        presenter = new Item2Presenter(this,new Item2View());
        presenter.bind();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }
}
