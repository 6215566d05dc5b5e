/*
 * Hosts the post-sale screen: onCreate inflates the layout, binds the views, makes the status bar
 * transparent with dark icons, then creates and binds a PostSalePresenter whose onAttach fills in
 * the title, pager and tab strip. The back button closes the screen, and onDestroy unbinds the
 * presenter before the base teardown.
 */
package com.elnelia.merchant_platform.core.postSale;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

@Route(path = "/goto/post/sale/act")
public class PostSaleActivity extends BaseActivity {

    @BindView(R.id.backImgBtn)
    public ImageView backImgBtn;
    @BindView(R.id.titleNameText)
    public TextView titleNameText;
    @BindView(R.id.rightBtn)
    public TextView rightBtn;
    @BindView(R.id.magicIndicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    /**
     * Assigned in onCreate; onDestroy calls unbind on it, so it must be set by then.
     */
    public PostSalePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_sale);
        // The presenter's onAttach reads titleNameText, backImgBtn, viewPager and magicIndicator,
        // so views are bound before the presenter is created and bound.
        ButterKnife.bind(this);

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

        presenter = new PostSalePresenter(this,new PostSaleView());
        presenter.bind();
    }

    @OnClick(R.id.backImgBtn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        presenter.unbind();
        super.onDestroy();
    }
}
