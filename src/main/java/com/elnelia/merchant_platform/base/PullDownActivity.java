/*
 * Base activity for screens with a title bar, a back button and a pull-to-refresh list. onCreate
 * sets the shared layout, binds its views, makes the status bar transparent with dark icons,
 * pushes the back button below the status bar, and enables refresh and over-scroll. It calls
 * initView last, so subclasses start with bound views.
 */
package com.elnelia.merchant_platform.base;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;

import com.blankj.utilcode.util.BarUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public abstract class PullDownActivity extends BaseActivity {
    @BindView(R.id.backImgBtn)
    public ImageView backImgBtn;
    @BindView(R.id.titleNameText)
    public TextView titleNameText;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    private void initStatus() {
        // The cast requires backImgBtn's parent to be a ConstraintLayout; the margin is needed
        // because the transparent status bar lets the layout draw beneath it.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) backImgBtn.getLayoutParams();
        // Top margin is BarUtils.getStatusBarHeight() plus 8dp; at density 2.0, 8dp is 16px.
        layoutParams
                .setMargins(AutoSizeUtils.dp2px(this, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(this, 8), 0, AutoSizeUtils.dp2px(this, 8));
        backImgBtn.setLayoutParams(layoutParams);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_pull_down_layout);
        // Binding must follow setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        initStatus();
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setEnableRefresh(true);
        initView();
    }

    @OnClick(R.id.backImgBtn)
    public void onViewClicked() {
        finish();
    }

    public abstract void initView();
}
