package com.elnelia.merchant_platform.core.aboutUs;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 关于我们: the app's name and version.
 */
@Route(path = "/goto/about/us/act")
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.app_name_text)
    public TextView appNameText;
    @BindView(R.id.version_text)
    public TextView versionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_info);
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) backImgBtn.getLayoutParams();
        lp.setMargins(AutoSizeUtils.dp2px(this, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(this, 8), 0, AutoSizeUtils.dp2px(this, 8));
        backImgBtn.setLayoutParams(lp);
        appNameText.setText(AppUtils.getAppName());
        versionText.setText("版本号：" + AppUtils.getAppVersionName());
    }

    @OnClick(R.id.back_img_btn)
    public void onViewClicked() {
        finish();
    }
}
