/*
 * Shows the store's withdrawal records screen, opened through the route /goto/cash/list/act.
 * onCreate inflates the layout, binds the views, makes the status bar transparent with dark icons,
 * and then creates and binds a CashListPresenter. That presenter drives the list, paging and month
 * picker through the bound fields. A click on back finishes the screen, and a click on the date
 * button opens the presenter's picker.
 */
package com.elnelia.merchant_platform.core.wallet.cash.list;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

@Route(path = "/goto/cash/list/act")
public class CashListActivity extends BaseActivity {

    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.detail_btn)
    public TextView detailBtn;
    @BindView(R.id.arrow_img)
    public ImageView arrowImg;
    @BindView(R.id.date_btn)
    public TextView dateBtn;
    @BindView(R.id.date_img)
    public ImageView dateImg;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    public CashListPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_list);
        // Binding must come after setContentView, because the views are found in that layout. It
        // must also come before the presenter is created, because the presenter's setup reads
        // these fields.
        ButterKnife.bind(this);
        // The presenter moves the back button down by the status bar height, because content is
        // drawn beneath this transparent bar.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        presenter = new CashListPresenter(this, new CashListView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    @OnClick({R.id.back_img_btn, R.id.detail_btn, R.id.date_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.date_btn:
                presenter.clickDate();
                break;
        }
    }
}
