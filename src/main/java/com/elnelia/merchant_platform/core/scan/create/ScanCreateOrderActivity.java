/*
 * Android screen for building an order from scanned goods. onCreate inflates the layout, binds its
 * views with ButterKnife and sets a transparent status bar with dark icons. It then builds a
 * ScanCreateOrderPresenter from this activity and a new ScanCreateOrderView, and calls bind on it.
 * The presenter is unbound in onDestroy and told to refresh in onRestart. Four clickable views
 * route through onViewClicked, which either closes the screen, navigates away or delegates to the
 * presenter.
 */
package com.elnelia.merchant_platform.core.scan.create;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

/**
 * ARouter opens this screen through this route path, so the path must match what callers build.
 */
@Route(path = "/goto/order/create/goods/list/act")
public class ScanCreateOrderActivity extends BaseActivity {

    /**
     * Stays null until onCreate assigns it, so onDestroy and onRestart depend on onCreate having
     * run first.
     */
    public ScanCreateOrderPresenter presenter;

    @BindView(R.id.backiMgBtn)
    public ImageView backiMgBtn;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.addText)
    public TextView addText;
    @BindView(R.id.title_add_btn)
    public RelativeLayout titleAddBtn;
    @BindView(R.id.titleLayout)
    public ConstraintLayout titleLayout;
    @BindView(R.id.unPayRecyclerView)
    public RecyclerView unPayRecyclerView;
    @BindView(R.id.goodsRecyclerView)
    public RecyclerView goodsRecyclerView;
    @BindView(R.id.saveBtn)
    public TextView saveBtn;
    @BindView(R.id.total_text)
    public TextView totalText;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.confirmBtn)
    public TextView confirmBtn;
    @BindView(R.id.store_name_btn)
    public TextView storeNameBtn;
    @BindView(R.id.arrow)
    public ImageView arrow;
    @BindView(R.id.bottomLayout)
    public LinearLayout bottomLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_create_order);
        // Binding must come after setContentView, because required views are looked up in the
        // inflated layout and would otherwise be missing.
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // The presenter is created after binding so that the activity's view fields are already
        // filled when it receives the activity.
        presenter = new ScanCreateOrderPresenter(this,new ScanCreateOrderView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart fires only when the activity returns after being stopped, not on first
        // display, so the presenter's onResume is not called on initial creation.
        presenter.onResume();
    }

    /**
     * Only these four ids are dispatched here; the other bound views have no click handling in
     * this class.
     */
    @OnClick({R.id.backiMgBtn, R.id.store_name_btn, R.id.saveBtn, R.id.arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backiMgBtn:
                finish();
                break;
            case R.id.store_name_btn:
                // Opens the detail route with no extras, so the target screen gets no data from
                // this activity.
                ARouter.getInstance()
                        .build("/goto/scan/order/detail/act")
                        .navigation();
                break;
            case R.id.saveBtn:
                presenter.onSaveOrder();
                break;
            case R.id.arrow:
                presenter.onArrowBtn();
                break;
        }
    }
}
