/*
 * Hosts the goods-picking screen at route /goto/goods/choose/act: it inflates goods_choose_act,
 * binds its views, makes the status bar transparent with dark icons, and hands all list, search
 * and paging work to a ChoosePlatformPresenter paired with a ChoosePlatformView. The presenter is
 * created and bound in onCreate and unbound in onDestroy, so its lifetime follows the activity.
 */
package com.elnelia.merchant_platform.core.goods.choosePlatform;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;
import com.elnelia.merchant_platform.widget.MyEditText;

@Route(path = "/goto/goods/choose/act")
public class ChoosePlatformActivity extends BaseActivity {
    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_edit)
    public MyEditText searchEdit;     //搜索内容

    public ChoosePlatformPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_choose_act);
        // Views must be bound before the presenter is created, because the presenter reads these
        // public fields (title, search box, list, back button) to set up the screen.
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        presenter = new ChoosePlatformPresenter(this, new ChoosePlatformView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    @OnClick({R.id.back_img_btn})
    public void onViewClicked() {
        // The back button only closes the screen, so nothing is posted back to the caller.
        finish();
    }
}
