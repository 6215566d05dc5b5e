/*
 * Hosts the receipt detail screen. onCreate inflates the layout, sets a transparent status bar
 * with dark icons and has ButterKnife fill the view fields and the back-button handler. It then
 * creates and binds a ScanSuccessPresenter with a new ScanSuccessView, and onDestroy unbinds that
 * presenter.
 */
package com.elnelia.merchant_platform.core.scan.success;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

@Route(path = "/goto/scan/success/detail/act")
public class ScanSuccessActivity extends BaseActivity {

    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.order_recycler)
    public RecyclerView orderRecycler;
    @BindView(R.id.goods_recycler_view)
    public RecyclerView goodsRecyclerView;

    public ScanSuccessPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_success_detail);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // Binding comes before the presenter is created, because the presenter's onAttach sets the
        // title and moves the back button through these fields.
        ButterKnife.bind(this);
        presenter = new ScanSuccessPresenter(this, new ScanSuccessView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    /**
     * Only the back button is wired to a click handler, and it closes the screen.
     */
    @OnClick(R.id.back_img_btn)
    public void onViewClicked() {
        finish();
    }
}
