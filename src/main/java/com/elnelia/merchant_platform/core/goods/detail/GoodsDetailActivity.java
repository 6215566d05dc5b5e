/*
 * Shows a goods detail screen whose widgets come from the activity_goods_detail layout and are
 * filled into the annotated public fields by GoodsDetailActivity_ViewBinding. initView makes the
 * status bar transparent with dark icons, then creates a GoodsDetailPresenter around this activity
 * and a new GoodsDetailView and binds it. onDestroy unbinds that presenter before the base class
 * tears down. Clicks on the back and type-number buttons reach onViewClicked through listeners
 * installed by the binding class.
 */
package com.elnelia.merchant_platform.core.goods.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.varyView.VaryViewActivity;
import com.elnelia.merchant_platform.widget.ImagePagerAutoSizeLayout;

/**
 * The route string lets ARouter open this screen by path instead of by class reference.
 */
@Route(path = "/goto/goods/detail/act")
public class GoodsDetailActivity extends VaryViewActivity {

    /**
     * ButterKnife cannot assign private fields, so each bound view stays non-private; the binding
     * sets these from the layout ids and clears them on unbind.
     */
    @BindView(R.id.imagePagerAutoSizeView)
    public ImagePagerAutoSizeLayout imagePagerAutoSizeView;
    @BindView(R.id.goodsTitleText)
    public TextView goodsTitleText;
    @BindView(R.id.goodsPriceText)
    public TextView goodsPriceText;
    @BindView(R.id.goodsPriceValueText)
    public TextView goodsPriceValueText;
    @BindView(R.id.goodsPriceSku)
    public TextView goodsPriceSku;
    @BindView(R.id.typeNumBtn)
    public TextView typeNumBtn;
    @BindView(R.id.sizeRecyclerView)
    public RecyclerView sizeRecyclerView;
    @BindView(R.id.detailDescContentView)
    public FrameLayout detailDescContentView;
    @BindView(R.id.detailStatusView)
    public View detailStatusView;
    @BindView(R.id.backImgBtn)
    public ImageView backImgBtn;
    @BindView(R.id.titleAvatarImage)
    public ImageView titleAvatarImage;
    @BindView(R.id.titleNameText)
    public TextView titleNameText;
    @BindView(R.id.titleUserLayout)
    public RelativeLayout titleUserLayout;
    @BindView(R.id.titleLayout)
    public RelativeLayout titleLayout;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.goodsPriceUpdate)
    public TextView goodsPriceUpdate;
    @BindView(R.id.skuDefLayout)
    public LinearLayout skuDefLayout;
    @BindView(R.id.goodsPriceSkuEdit)
    public EditText goodsPriceSkuEdit;
    @BindView(R.id.skuUpdateLayout)
    public LinearLayout skuUpdateLayout;
    @BindView(R.id.goodsPriceConfirm)
    public TextView goodsPriceConfirm;

    /**
     * Created in initView and unbound in onDestroy, so it is null before initView runs.
     */
    public GoodsDetailPresenter presenter;

    @Override
    public int rootViewResId() {
        return R.id.scrollView;
    }

    @Override
    public int rootLayoutResId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        // Construction and bind are separate steps, and bind runs only after the presenter holds
        // both the activity and its view.
        presenter = new GoodsDetailPresenter(this, new GoodsDetailView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before super.onDestroy, while the activity's views are still
        // in place.
        presenter.unbind();
        super.onDestroy();
    }

    @OnClick({R.id.typeNumBtn, R.id.backImgBtn})
    public void onViewClicked(View view) {
        // Both bound buttons share this handler, so the clicked view's id picks the action, and
        // the back button closes the screen.
        switch (view.getId()) {
            case R.id.backImgBtn:
                finish();
                break;
            case R.id.typeNumBtn:
                break;
        }
    }

}
