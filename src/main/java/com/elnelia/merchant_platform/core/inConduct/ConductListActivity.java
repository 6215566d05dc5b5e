/*
 * Hosts the list of goods on consignment, which the router reaches by the path below. initView
 * styles the status bar, binds the annotated views, then creates a ConductListPresenter with a
 * fresh ConductListView and binds it. From then on the presenter drives the title, search box,
 * list and requests through these public fields. onDestroy unbinds the presenter before the
 * activity's own teardown runs.
 */
package com.elnelia.merchant_platform.core.inConduct;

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
import com.elnelia.merchant_platform.base.varyView.VaryViewActivity;

@Route(path = "/goto/conduct/list/act")
public class ConductListActivity extends VaryViewActivity {

    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.search_img)
    public ImageView searchImg;
    @BindView(R.id.search_edit)
    public EditText searchEdit;
    @BindView(R.id.search_layout)
    public RelativeLayout searchLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    public ConductListPresenter presenter;

    @Override
    public int rootLayoutResId() {
        return R.layout.activity_goods_non_conduct;
    }

    @Override
    public int rootViewResId() {
        return R.id.refresh_layout;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // Binding must happen before the presenter is created, because the presenter reads fields
        // such as titleNameText, searchEdit and recyclerView, which would still be null otherwise.
        ButterKnife.bind(this);
        presenter = new ConductListPresenter(this, new ConductListView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        // Unbinding first lets the presenter let go of the activity while its views still exist.
        presenter.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.back_img_btn)
    public void onViewClicked() {
        finish();
    }


}
