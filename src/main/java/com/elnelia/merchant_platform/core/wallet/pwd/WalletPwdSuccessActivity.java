/*
 * Success screen for the wallet password flow: it lays itself out under a transparent status bar
 * with dark icons, pushes the back arrow below that bar, and closes when either of its two buttons
 * is pressed.
 */
package com.elnelia.merchant_platform.core.wallet.pwd;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Shown after the withdrawal password was set, reset or recovered; the password screen has already
 * closed, so leaving this one returns to the wallet.
 */
@Route(path = "/goto/bank/pwd/success/act")
public class WalletPwdSuccessActivity extends BaseActivity {

    @BindView(R.id.backImgBtn)
    public ImageView backImgBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_pwd_success);
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // The status bar is transparent, so the content starts under it; the top margin adds its
        // height to 8dp so the back arrow stays visible. The cast assumes the arrow's parent is a
        // ConstraintLayout.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) backImgBtn.getLayoutParams();
        lp.setMargins(AutoSizeUtils.dp2px(this, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(this, 8), 0, AutoSizeUtils.dp2px(this, 8));
        backImgBtn.setLayoutParams(lp);
    }

    /**
     * Both the back arrow and the confirm button are routed here, and the view argument is not
     * inspected because both do the same thing.
     */
    @OnClick({R.id.backImgBtn, R.id.confirmBtn})
    public void onViewClicked(View view) {
        finish();
    }
}
