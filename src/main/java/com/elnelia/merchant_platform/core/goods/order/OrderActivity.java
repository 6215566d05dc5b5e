/*
 * Hosts the order screen: it inflates the layout, lets ButterKnife fill the tab strip, pager and
 * back button fields, makes the status bar transparent with dark icons, then hands these fields to
 * an OrderPresenter that builds the tabs and is unbound when the activity is destroyed.
 */
package com.elnelia.merchant_platform.core.goods.order;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

@Route(path = "/goto/order/act")
public class OrderActivity extends BaseActivity {

    public OrderPresenter presenter;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.back_btn)
    public ImageView backBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        // Runs before the presenter is created so the view fields it reads are already set.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        //绑定
        presenter = new OrderPresenter(this, new OrderView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }


    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
