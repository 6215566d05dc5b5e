/*
 * Screen for the postage template list, opened through its router path. Its layout supplies the
 * back button, title, list and refresh layout that ActPostageActivity_ViewBinding assigns to the
 * public fields. initView hands control to an ActPostagePresenter, which drives all loading and
 * clicks, and onDestroy releases it.
 */
package com.elnelia.merchant_platform.core.postageSet;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.varyView.VaryViewActivity;

@Route(path = "/goto/act/postage/act")
public class ActPostageActivity extends VaryViewActivity {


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

    public ActPostagePresenter presenter;

    @Override
    public int rootLayoutResId() {
        return R.layout.activity_postage_set;
    }

    @Override
    public int rootViewResId() {
        // Reports the SmartRefreshLayout, not the whole layout, as the root view id to the base
        // class.
        return R.id.refresh_layout;
    }

    @Override
    public void initView() {
        // The status bar is made transparent so content draws under it; the presenter's initState
        // pushes the back button down by the status bar height to make up for this.
        ImmersionBar.with(this).transparentStatusBar().init();
        presenter = new ActPostagePresenter(this, new ActPostageView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        // The presenter is unbound before the base class tears the activity down.
        presenter.unbind();
        super.onDestroy();
    }
}
