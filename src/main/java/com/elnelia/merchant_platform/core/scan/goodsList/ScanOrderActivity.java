/*
 * Screen for ordering after a scan, with a search field, category and goods lists, an
 * unpaid-orders list and a bottom action bar. onCreate inflates scan_order_act, binds the views,
 * styles the status bar, then creates and binds a ScanOrderPresenter with a ScanOrderView.
 * onDestroy unbinds the presenter. onViewClicked maps view ids either to finish() or to the
 * presenter's onBackScan, onSaveOrder, onScanPay and onCheckedGoods.
 */
package com.elnelia.merchant_platform.core.scan.goodsList;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

/**
 * 扫码
 */
@Route(path = "/goto/scan/order/detail/act")
public class ScanOrderActivity extends BaseActivity {

    /**
     * Created in onCreate after binding and released in onDestroy; the click handlers call into
     * it.
     */
    public ScanOrderPresenter presenter;

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.backi_mg_btn)
    public ImageView backiMgBtn;
    @BindView(R.id.title_add_text)
    public TextView addText;
    @BindView(R.id.title_add_btn)
    public RelativeLayout titleAddBtn;
    @BindView(R.id.title_layout)
    public ConstraintLayout titleLayout;
    @BindView(R.id.search_edit_btn)
    public EditText searchEditBtn;
    @BindView(R.id.category_recycler)
    public RecyclerView categoryRecyclerView;
    @BindView(R.id.goods_recycler)
    public RecyclerView goodsRecyclerView;
    @BindView(R.id.total_order_text)
    public TextView totalOrderText;
    @BindView(R.id.save_order_btn)
    public TextView saveOrderBtn;
    @BindView(R.id.scan_get_btn)
    public TextView scanGetBtn;
    @BindView(R.id.checked_btn)
    public TextView checkedBtn;
    @BindView(R.id.bottom_layout)
    public ConstraintLayout bottomLayout;
    @BindView(R.id.delete_btn)
    public ImageView deleteBtn;
    @BindView(R.id.un_pay_recycler)
    public RecyclerView unPayRecyclerView;
    @BindView(R.id.categoryNameT)
    public TextView categoryNameT;
    @BindView(R.id.badge_layout)
    public FrameLayout badgeLayout;
    @BindView(R.id.img)
    public ImageView img;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_order_act);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .init();
        // Must come after ButterKnife.bind, because the presenter works through the bound views.
        presenter = new ScanOrderPresenter(this, new ScanOrderView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    /**
     * Registers a click listener on each of the five listed views; all of them land in this one
     * method.
     */
    @OnClick({R.id.backi_mg_btn, R.id.title_add_btn, R.id.save_order_btn, R.id.scan_get_btn, R.id.checked_btn})
    public void onViewClicked(View view) {
        // The cases compare against their own listed ids, and with no default case, a view whose
        // id matches none of them does nothing.
        switch (view.getId()) {
            case R.id.backiMgBtn:
                finish();
                break;
            case R.id.titleAddBtn:
                presenter.onBackScan();
                break;
            case R.id.saveOrderBtn:
                presenter.onSaveOrder();
                break;
            case R.id.scanGetBtn:
                presenter.onScanPay();
                break;
            case R.id.checkedBtn:
                presenter.onCheckedGoods();
                break;
        }
    }


}
