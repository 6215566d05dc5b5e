/*
 * Hosts the commission income screen: rootLayoutResId and rootViewResId give VaryViewActivity its
 * layout and root view, and initView makes the status bar transparent with dark icons and hands
 * all loading to CommissionAmtPresenter. The three total texts are bound here for the presenter to
 * fill. The presenter is created and bound in initView and unbound in onDestroy.
 */
package com.elnelia.merchant_platform.core.wallet.commission;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.varyView.VaryViewActivity;

/**
 * Commission income opened from the wallet's platform commission: the totals above the commission
 * records.
 */
@Route(path = "/goto/commission/amt/act")
public class CommissionAmtActivity extends VaryViewActivity {

    @BindView(R.id.backImgBtn)
    public ImageView backImgBtn;
    @BindView(R.id.commissionText)
    public TextView commissionText;
    @BindView(R.id.incomeText)
    public TextView incomeText;
    @BindView(R.id.outcomeText)
    public TextView outcomeText;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Set in initView; onDestroy assumes it exists.
     */
    public CommissionAmtPresenter presenter;

    @Override
    public int rootLayoutResId() {
        return R.layout.activity_commission_amt_income;
    }

    @Override
    public int rootViewResId() {
        // The root handed over is rootView, the whole screen, not the refresh layout as on the
        // revenue screen.
        return R.id.rootView;
    }

    @Override
    public void initView() {
        // The transparent bar lets content run underneath it; the presenter then moves the back
        // button below the bar.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        presenter = new CommissionAmtPresenter(this, new CommissionAmtView());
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
