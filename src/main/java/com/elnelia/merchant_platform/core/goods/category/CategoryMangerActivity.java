/*
 * Hosts the category management screen: it inflates the layout, binds its views with ButterKnife,
 * makes the status bar transparent with dark icons, and passes every user action to a
 * CategoryManagerPresenter. The presenter reads and writes the public view fields directly, and
 * they are bound before the presenter is created and bound.
 */
package com.elnelia.merchant_platform.core.goods.category;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/goto/category/type/act")
public class CategoryMangerActivity extends BaseActivity {

    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.search_edit)
    public EditText searchEdit;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.edit_btn)
    public TextView editBtn;
    @BindView(R.id.create_btn)
    public TextView createBtn;
    @BindView(R.id.cur_text)
    public TextView curText;
    @BindView(R.id.cur_category)
    public TextView curCategory;
    @BindView(R.id.goods_recycler)
    public RecyclerView goodsRecycler;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.goods_layout)
    public ConstraintLayout goodsLayout;


    /**
     * Created in onCreate after view binding; null before that.
     */
    public CategoryManagerPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_manager);
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        presenter = new CategoryManagerPresenter(this,new CategoryMangerView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    /**
     * Replaces the default back behaviour: super is not called, so the activity finishes only when
     * presenter.onBack decides to.
     */
    @Override
    public void onBackPressed() {
        presenter.onBack();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Toolbar back and the edit toggle share one handler that switches on the clicked view's id.
     */
    @OnClick({R.id.back_img_btn, R.id.edit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.back_img_btn:
                presenter.onBack();
                break;
            case R.id.edit_btn:
                presenter.onEdit();
                break;
        }
    }

    /**
     * The create button has its own handler with no arguments.
     */
    @OnClick(R.id.create_btn)
    public void onViewClicked() {
        presenter.onConfirm();
    }
}
