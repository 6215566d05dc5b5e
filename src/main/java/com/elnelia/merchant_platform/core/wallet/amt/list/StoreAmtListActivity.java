/*
 * Shows a paged list of deal records that can be filtered by date and by type. The activity
 * supplies its layout and root view id to the VaryViewActivity base and exposes its bound views as
 * public fields. All loading, paging and filter handling live in StoreAmtListPresenter, which
 * initView creates and binds and onDestroy unbinds.
 */
package com.elnelia.merchant_platform.core.wallet.amt.list;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.varyView.VaryViewActivity;

@Route(path = "/goto/amt/list/act")
public class StoreAmtListActivity extends VaryViewActivity {

    /**
     * Fields are public, not private, so the generated binding class can assign them and the
     * presenter can read them directly.
     */
    @BindView(R.id.backImgBtn)
    public ImageView backImgBtn;
    @BindView(R.id.rightBtn)
    public TextView rightBtn;
    @BindView(R.id.titleNameText)
    public TextView titleNameText;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.rootView)
    public LinearLayout rootView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.timeText)
    public TextView timeText;
    @BindView(R.id.typeText)
    public TextView typeText;
    /**
     * Set only in initView, so onDestroy relies on initView having run first.
     */
    public StoreAmtListPresenter presenter;

    @Override
    public int rootLayoutResId() {
        return R.layout.activity_store_amt_list;
    }

    @Override
    public int rootViewResId() {
        return R.id.rootView;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // Each screen instance gets its own fresh StoreAmtListView, which holds the list data and
        // paging state the presenter works on.
        presenter = new StoreAmtListPresenter(this, new StoreAmtListView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding comes after the base class teardown, so the presenter keeps its references
        // until the activity has finished its own cleanup.
        presenter.unbind();
    }

    @OnClick(R.id.backImgBtn)
    public void onViewClicked() {
        finish();
    }
}
