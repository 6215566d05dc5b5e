/*
 * Shows a paged list of goods for picking one. onCreate inflates the layout, binds the views, and
 * makes the status bar transparent with dark icons. It then hands loading, paging and item clicks
 * to a GoodsListPresenter built with a fresh GoodsListView. The presenter is bound at the end of
 * onCreate and unbound in onDestroy, and the back button simply finishes the screen.
 */
package com.elnelia.merchant_platform.core.findConduct.goodsList;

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

@Deprecated
@Route(path = "/goto/goods/list/act")
public class GoodsListActivity extends BaseActivity {
    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    public GoodsListPresenter presenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_act_list);
        // This fills the @BindView fields that the presenter reads through its container, so it
        // must run before the presenter is created and bound.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        presenter = new GoodsListPresenter(this, new GoodsListView());
        presenter.bind();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is paired with bind() in onCreate, so the presenter is released when the screen is
        // destroyed.
        presenter.unbind();
    }
    @OnClick(R.id.back_img_btn)
    public void onViewClicked() {
        finish();
    }
}
