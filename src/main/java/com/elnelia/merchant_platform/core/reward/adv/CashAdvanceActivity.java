/*
 * Hosts the withdrawal records screen: it gives the base screen its root view id and layout, and
 * sets a transparent status bar with dark icons. It then creates a presenter paired with a fresh
 * period-label holder and binds it. The activity's public view fields are filled by the matching
 * binding class, and the presenter reads them directly, so they must stay public. The presenter is
 * unbound in onDestroy, and the back button closes the screen.
 */
package com.elnelia.merchant_platform.core.reward.adv;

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

@Route(path = "/goto/cash/advance/act")
public class CashAdvanceActivity extends VaryViewActivity {

    /**
     * 返回
     */
    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    /**
     * 页面标题
     */
    @BindView(R.id.titleNameText)
    public TextView titleNameText;
    /**
     * 右上角操作按钮
     */
    @BindView(R.id.rightBtn)
    public TextView rightBtn;
    /**
     * 状态文本
     */
    @BindView(R.id.detailBtn)
    public TextView detailBtn;
    /**
     * 选择状态的箭头图片
     */
    @BindView(R.id.arrowImg)
    public ImageView arrowImg;
    /**
     * 时间文本
     */
    @BindView(R.id.dateBtn)
    public TextView dateBtn;
    /**
     * 箭头
     */
    @BindView(R.id.dateImg)
    public ImageView dateImg;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Created in initView and used again in onDestroy, so both run only on a presenter that
     * initView has set.
     */
    public CashAdvancePresenter presenter;

    @Override
    public int rootViewResId() {
        return R.id.root_view;
    }

    @Override
    public int rootLayoutResId() {
        return R.layout.widget_wallet_list;
    }

    @Override
    public void initView() {
        // The status bar is transparent, so content draws under it; the presenter adds the status
        // bar height to the back button's top margin to keep it visible.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        presenter = new CashAdvancePresenter(this, new CashAdvanceView());
        presenter.bind();
    }


    @Override
    public void onDestroy() {
        // Unbinds the presenter before the base class runs its own destroy steps.
        presenter.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.back_img_btn)
    public void onViewClicked() {
        finish();
    }
}
