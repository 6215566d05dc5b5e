/*
 * A detail screen for a scan with no result, opened through its router path, whose back button
 * only closes it. onCreate sets the layout, then binds the views. It makes the status bar
 * transparent with dark icons and calls initStatus. Since content now draws under the transparent
 * bar, initStatus pushes the back button below the bar and sets the title text.
 */
package com.elnelia.merchant_platform.core.scan.none;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * ARouter maps this path to the activity, so other screens open it by path.
 */
@Route(path = "/goto/scan/none/detail/act")
public class SanNoneActivity extends BaseActivity {


    @BindView(R.id.backImgBtn)
    public ImageView backImgBtn;
    @BindView(R.id.titleNameText)
    public TextView titleNameText;
    @BindView(R.id.rightBtn)
    public TextView rightBtn;

    /**
     * Bound by the generated binding with a debounced click listener; closing the activity is the
     * only action.
     */
    @OnClick(R.id.backImgBtn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_none);
        // Must follow setContentView, since the views are looked up in the content just set, and
        // must precede initStatus, which uses the bound fields.
        ButterKnife.bind(this);

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        initStatus();
    }

    private void initStatus() {
        // The cast requires the back button's parent to be a ConstraintLayout; any other parent
        // throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) backImgBtn.getLayoutParams();
        // Top margin is status bar height plus 8dp. For example, a 60px bar with 8dp converting to
        // 24px gives a top margin of 84px, with 24px left and bottom.
        layoutParams.setMargins(AutoSizeUtils.dp2px(this, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(this, 8), 0, AutoSizeUtils.dp2px(this, 8));
        backImgBtn.setLayoutParams(layoutParams);
        titleNameText.setText("扫码详情");
    }
}
