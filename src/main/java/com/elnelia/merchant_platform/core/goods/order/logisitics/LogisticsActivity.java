/*
 * Shows the logistics details of one order. The activity only holds the bound views as public
 * fields and passes all behaviour to a LogisticsPresenter, which reads those fields directly
 * through its container reference. initView creates the presenter with a fresh LogisticsView and
 * binds it, and onDestroy unbinds it, so the presenter's lifetime follows the activity's.
 */
package com.elnelia.merchant_platform.core.goods.order.logisitics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.varyView.VaryViewActivity;

/**
 * 物流信息界面
 */
@Route(path="/goto/order/logistics/detail/act")
public class LogisticsActivity extends VaryViewActivity {

    /**
     * LogisticsActivity_ViewBinding fills every field below and sets it back to null in its
     * unbind, so none of them may be read after the bindings are cleared.
     */
    @BindView(R.id.backImgBtn)
    public ImageView backImgBtn;
    @BindView(R.id.titleNameText)
    public TextView titleNameText;
    @BindView(R.id.rightBtn)
    public TextView rightBtn;
    @BindView(R.id.lineV)
    public View lineV;
    @BindView(R.id.orderNoText)
    public TextView orderNoText;
    @BindView(R.id.orderReturnText)
    public TextView orderReturnText;
    @BindView(R.id.lineV3)
    public View lineV3;
    @BindView(R.id.orderStoreLogoImage)
    public ImageView orderStoreLogoImage;
    @BindView(R.id.orderStoreNameText)
    public TextView orderStoreNameText;
    @BindView(R.id.orderStoreArrow)
    public ImageView orderStoreArrow;
    @BindView(R.id.orderStoreStateText)
    public TextView orderStoreStateText;
    @BindView(R.id.lineView)
    public View lineView;
    @BindView(R.id.orderGoodsRecyclerView)
    public RecyclerView orderGoodsRecyclerView;
    @BindView(R.id.lineV2)
    public View lineV2;
    @BindView(R.id.textV)
    public TextView textV;
    @BindView(R.id.logisticsNoText)
    public TextView logisticsNoText;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.nestScroll)
    public NestedScrollView nestScroll;
    /**
     * Assigned in initView and used again only in onDestroy.
     */
    public LogisticsPresenter presenter;

    @Override
    public void initView() {
        // The status bar is made transparent with dark icons. LogisticsPresenter.initStatus then
        // moves the back button down by the status-bar height so it is not drawn beneath the bar.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        presenter = new LogisticsPresenter(this, new LogisticsView());
        presenter.bind();
    }

    @Override
    public int rootViewResId() {
        return R.id.nestScroll;
    }

    @Override
    public int rootLayoutResId() {
        return R.layout.activity_logistics;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }
}
