/*
 * Shows one post-sale record's detail screen inside a VaryViewActivity: the base class is told
 * which layout to inflate and which view id marks the content area, and initView styles the status
 * bar, then creates and binds a PostSaleDetailPresenter with a new PostSaleDetailView. The public
 * fields hold a status, an amount, labelled value rows, a description list and three confirm
 * buttons. The back button finishes the activity, and onDestroy unbinds the presenter before the
 * base teardown.
 */
package com.elnelia.merchant_platform.core.postSale.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.varyView.VaryViewActivity;

@Route(path = "/goto/post/sale/detail/act")
public class PostSaleDetailActivity extends VaryViewActivity {

    @BindView(R.id.backImgBtn)
    public ImageView backImgBtn;
    @BindView(R.id.titleNameText)
    public TextView titleNameText;
    @BindView(R.id.rightBtn)
    public TextView rightBtn;
    @BindView(R.id.statusText)
    public TextView statusText;
    @BindView(R.id.amtText)
    public TextView amtText;
    @BindView(R.id.text1)
    public TextView text1;
    @BindView(R.id.textValue1)
    public TextView textValue1;
    @BindView(R.id.line1)
    public View line1;
    @BindView(R.id.text2)
    public TextView text2;
    @BindView(R.id.textValue2)
    public TextView textValue2;
    @BindView(R.id.line2)
    public View line2;
    @BindView(R.id.text3)
    public TextView text3;
    @BindView(R.id.textValue3)
    public TextView textValue3;
    @BindView(R.id.desRecycler)
    public RecyclerView desRecycler;
    @BindView(R.id.text4)
    public TextView text4;
    @BindView(R.id.textValue4)
    public TextView textValue4;
    @BindView(R.id.line4)
    public View line4;
    @BindView(R.id.text5)
    public TextView text5;
    @BindView(R.id.textValue5)
    public TextView textValue5;
    @BindView(R.id.line5)
    public View line5;
    @BindView(R.id.text6)
    public TextView text6;
    @BindView(R.id.textValue6)
    public TextView textValue6;
    @BindView(R.id.line6)
    public View line6;
    /**
     * Also the id returned by rootViewResId, so the same NestedScrollView is both a bound field
     * and the content area given to the base class.
     */
    @BindView(R.id.rootView)
    public NestedScrollView rootView;
    /**
     * The three confirm buttons get no click handlers in this class or its binding.
     */
    @BindView(R.id.confirmBtn1)
    public TextView confirmBtn1;
    @BindView(R.id.confirmBtn2)
    public TextView confirmBtn2;
    @BindView(R.id.confirmBtn3)
    public TextView confirmBtn3;
    @BindView(R.id.bottomLayout)
    public ConstraintLayout bottomLayout;
    /**
     * Created in initView; onDestroy unbinds it, so initView must have run before the activity is
     * destroyed.
     */
    public PostSaleDetailPresenter presenter;

    /**
     * Supplies the layout the base class inflates.
     */
    @Override
    public int rootLayoutResId() {
        return R.layout.activity_post_sale_detail;
    }

    @Override
    public int rootViewResId() {
        return R.id.rootView;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        presenter = new PostSaleDetailPresenter(this, new PostSaleDetailView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class's own teardown runs.
        presenter.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.backImgBtn)
    public void onViewClicked() {
        finish();
    }

}
