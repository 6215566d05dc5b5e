/*
 * Shows the splash screen under a transparent status bar with dark icons and leaves all timing and
 * navigation to SplashPresenter. onCreate binds the views before it creates and binds the
 * presenter. A tap on the jump button goes to the presenter's onNext, and onDestroy unbinds the
 * presenter.
 */
package com.elnelia.merchant_platform.core.splash;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

public class SplashActivity extends BaseActivity {

  @BindView(R.id.splash_jump_btn)
  public TextView splashJumpBtn;

  public SplashPresenter presenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    ButterKnife.bind(this);
    ImmersionBar
        .with(this)
        .transparentStatusBar()
        .statusBarDarkFont(true)
        .init();
    // Created after ButterKnife.bind so that the presenter can reach splashJumpBtn through its
    // container.
    presenter = new SplashPresenter(this, new SplashView());
    presenter.bind();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.unbind();
  }

  @OnClick(R.id.splash_jump_btn)
  public void onViewClicked() {
    presenter.onNext();
  }

  @Override
  public void onBackPressed() {
    // 屏蔽返回键
  }
}
