/*
 * Hosts the revenue statistics screen. It inflates the layout, binds its views into the public
 * fields below and hands them to a CashDetailListPresenter, which reads and writes those fields
 * directly. Clicks on the back, date_btn and ten_txt views arrive in onViewClicked. From there
 * they either finish the screen or go to the presenter. The presenter is bound in onCreate and
 * unbound in onDestroy, so its lifetime follows the activity's.
 */
package com.elnelia.merchant_platform.core.wallet.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

@Route(path = "/goto/cash/detail/list/act")
public class CashDetailListActivity extends BaseActivity {
    /**
     * Set in onCreate. onViewClicked and onDestroy use it without a null check.
     */
    public CashDetailListPresenter presenter;
    @BindView(R.id.back_img)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_txt)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.date_btn)
    public TextView detailBtn;
    @BindView(R.id.arrow_img)
    public ImageView arrowImg;
    @BindView(R.id.ten_txt)
    public TextView dateBtn;
    @BindView(R.id.ten_img)
    public ImageView dateImg;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.income_text)
    public TextView incomeText;
    @BindView(R.id.outcome_text)
    public TextView outcomeText;
    @BindView(R.id.bottom_layout)
    public ConstraintLayout bottomLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cash_detail_list_layout);
        // Views must be bound before the presenter is built, because the presenter's setup reads
        // backImgBtn, titleNameText, recyclerView and the total texts.
        ButterKnife.bind(this);
        // The status bar is made transparent so content draws under it. The presenter then pushes
        // the back button down by the status bar height to compensate.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        presenter = new CashDetailListPresenter(this, new CashDetailListView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    @OnClick({R.id.back_img, R.id.date_btn, R.id.ten_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.date_btn:
                // 选择状态
                presenter.onClickStatus();
                break;
            case R.id.ten_txt:
                presenter.clickDate();
                break;
        }
    }
}
