/*
 * Hosts the store detail screen reached at the route /goto/store/detail/act. It binds the header,
 * tab indicator, pager and toolbar views and sets a transparent status bar with dark icons. It
 * then hands setup to StoreDetailPresenter, which fills the views, loads store data and handles
 * the QR code button. onDestroy unbinds the presenter after the activity's own teardown.
 */
package com.elnelia.merchant_platform.core.store;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

@Route(path = "/goto/store/detail/act")
public class StoreDetailActivity extends BaseActivity {

  @BindView(R.id.status_text)
  public TextView statusText;
  @BindView(R.id.store_image)
  public ImageView storeImage;
  @BindView(R.id.store_name)
  public TextView storeName;
  @BindView(R.id.store_fans)
  public TextView storeFans;
  @BindView(R.id.magic_indicator)
  public MagicIndicator magicIndicator;
  @BindView(R.id.app_bar_layout)
  public AppBarLayout appBarLayout;
  @BindView(R.id.view_pager)
  public ViewPager viewPager;
  @BindView(R.id.head_layout)
  public ConstraintLayout headLayout;
  /**
   * Spacer that the presenter sizes to the status bar height.
   */
  @BindView(R.id.system_bar_view)
  public View systemBarView;
  /**
   * Works as the back control: the presenter finishes the activity when it is clicked.
   */
  @BindView(R.id.tv1)
  public ImageView tv1;
  @BindView(R.id.tv2)
  public TextView tv2;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  /**
   * Its click goes through onViewClicked to the presenter, which requests the store QR code.
   */
  @BindView(R.id.scode_btn)
  public ImageView scodeBtn;

  public StoreDetailPresenter presenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_store_detail);
    ButterKnife.bind(this);
    ImmersionBar
        .with(this)
        .transparentStatusBar()
        .statusBarDarkFont(true)
        .init();
    // Created after ButterKnife.bind, because the presenter reads these bound fields.
    presenter = new StoreDetailPresenter(this,new StoreDetailView());
    presenter.bind();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.unbind();
  }

  @OnClick(R.id.scode_btn)
  public void onViewClicked() {
    presenter.onScanCode();
  }
}
