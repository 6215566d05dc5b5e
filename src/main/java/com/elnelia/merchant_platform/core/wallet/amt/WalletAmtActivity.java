/*
 * Hosts the revenue summary screen: rootLayoutResId and rootViewResId give VaryViewActivity its
 * layout and the refresh layout as root view, and initView makes the status bar transparent with
 * dark icons before handing all loading to WalletAmtPresenter. The presenter is created and bound
 * in initView and unbound in onDestroy.
 */
package com.elnelia.merchant_platform.core.wallet.amt;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.varyView.VaryViewActivity;

/**
 * Revenue summary opened from the wallet: the totals per kind of sale above the revenue records.
 */
@Route(path = "/goto/amt/store/act")
public class WalletAmtActivity extends VaryViewActivity {

    @BindView(R.id.backImgBtn)
    public ImageView backImgBtn;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Set in initView; onDestroy assumes it exists.
     */
    public WalletAmtPresenter presenter;

    @Override
    public int rootLayoutResId() {
        return R.layout.activity_wallet_amt_summary;
    }

    @Override
    public int rootViewResId() {
        return R.id.refreshLayout;
    }

    @Override
    public void initView() {
        // The transparent bar lets content run underneath it; the presenter then moves the back
        // button below the bar.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        presenter = new WalletAmtPresenter(this, new WalletAmtView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    /**
     * Reached through the binding's debounced click listener.
     */
    @OnClick(R.id.backImgBtn)
    public void onViewClicked() {
        finish();
    }
}
