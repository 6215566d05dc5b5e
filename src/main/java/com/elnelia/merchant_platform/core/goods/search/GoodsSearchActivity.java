/*
 * Hosts the goods search screen: it inflates the layout, binds views with ButterKnife, makes the
 * status bar transparent with dark icons, then hands all search, paging and list work to a
 * GoodsSearchPresenter built around a fresh GoodsSearchView. The presenter is bound in onCreate
 * and unbound in onDestroy, and both clickable views route through one click handler.
 */
package com.elnelia.merchant_platform.core.goods.search;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

@Route(path = "/goto/search/goods/act")
public class GoodsSearchActivity extends BaseActivity {


    @BindView(R.id.back_btn)
    public ImageView backBtn;
    @BindView(R.id.search_img)
    public ImageView searchImg;
    @BindView(R.id.sear_edit)
    public EditText searEdit;
    @BindView(R.id.search_layout)
    public RelativeLayout searchLayout;
    @BindView(R.id.search_btn)
    public TextView searchBtn;
    @BindView(R.id.title_l)
    public RelativeLayout titleL;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public GoodsSearchPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goods_search);
        // This must run before the presenter is created and bound, because the presenter's setup
        // reads fields such as titleL, searEdit and refreshLayout, which stay null until this call
        // fills them.
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        presenter = new GoodsSearchPresenter(this,new GoodsSearchView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    /**
     * Back closes the screen. Search defers to the presenter, which ignores the click while the
     * typed key is empty.
     */
    @OnClick({R.id.back_btn, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.search_btn:
                presenter.onSearch();
                break;
        }
    }
}
