/*
 * Hosts the store reward screen, reached through its router path: it supplies the layout and
 * returns the refresh layout id as its root view id. All screen logic is handed to a
 * StoreRewardPresenter built with a new StoreRewardView, which reads and wires the view fields
 * that StoreRewardActivity_ViewBinding fills.
 */
package com.elnelia.merchant_platform.core.reward;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.varyView.VaryViewActivity;

@Route(path = "/goto/store/reward/act")
public class StoreRewardActivity extends VaryViewActivity {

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

    @BindView(R.id.confirm_btn)
    public TextView confirmBtn;

    @BindView(R.id.history_text)
    public TextView historyText;

    @Override
    public int rootViewResId() {
        return R.id.refresh_layout;
    }

    @Override
    public int rootLayoutResId() {
        return R.layout.activity_store_reward;
    }

    /**
     * Created in initView and released in onDestroy, so onDestroy relies on initView having run
     * first.
     */
    public StoreRewardPresenter presenter;

    @Override
    public void initView() {
        //标题栏加沉浸式
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        //逻辑处理
        presenter = new StoreRewardPresenter(this, new StoreRewardView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        presenter.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.back_img_btn)
    public void onViewClicked() {
        // Bound to the back button through the binding's debouncing listener, so a quick double
        // tap calls finish only once.
        finish();
    }

}
