package com.elnelia.merchant_platform.core.act.conduct;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.varyView.VaryViewActivity;
import com.elnelia.merchant_platform.widget.RoundImageView;

/**
 * Consignment settings of one goods item (intent extra "goodsId"); ConductPresenter fills and sends
 * the form.
 */
@Route(path = "/goto/conduct/detail/act")
public class ConductActivity extends VaryViewActivity {

    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.goods_img)
    public RoundImageView goodsImg;
    @BindView(R.id.goods_name)
    public TextView goodsName;
    @BindView(R.id.goods_price)
    public TextView goodsPrice;
    @BindView(R.id.goods_stock)
    public TextView goodsStock;
    @BindView(R.id.goods_time)
    public TextView goodsTime;
    @BindView(R.id.scaleRadioGroup)
    public RadioGroup scaleRadioGroup;
    @BindView(R.id.sizeText)
    public TextView sizeText;
    @BindView(R.id.sizeRecyclerView)
    public RecyclerView sizeRecyclerView;
    @BindView(R.id.singleSizeLayout)
    public LinearLayout singleSizeLayout;

    public ConductPresenter presenter;

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        presenter = new ConductPresenter(this, new ConductView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    @Override
    public int rootLayoutResId() {
        return R.layout.activity_conduct_detail_set;
    }

    @Override
    public int rootViewResId() {
        return R.id.refreshLayout;
    }

    @OnClick(R.id.back_img_btn)
    public void onViewClicked() {
        finish();
    }
}
