/*
 * Hosts the screen for publishing a consignment offer. It inflates the layout, binds the views
 * into public fields, styles the status bar, and then hands all behaviour to a
 * FindConductCreatePresenter, which reads and writes those fields directly. Only the back button
 * is handled here, and it closes the screen. The presenter is created after binding and unbound in
 * onDestroy.
 */
package com.elnelia.merchant_platform.core.findConduct.create;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;
import com.elnelia.merchant_platform.widget.RoundImageView;

/**
 * ARouter opens this screen through this path. Callers supply the state, area, areaId and obj
 * intent extras, which the presenter reads.
 */
@Route(path = "/goto/find/conduct2/act")
public class FindConductCreateActivity extends BaseActivity {

    /**
     * Every bound view is a public field so that the binding class can assign it and the presenter
     * can reach it as a container field. Each one is null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.conductText)
    public TextView conductText;
    @BindView(R.id.conductMethodText)
    public TextView conductMethodText;//销售方式
    @BindView(R.id.conductUserNameText)
    public TextView conductUserNameText;//用户昵称
    @BindView(R.id.conductUserHeadImage)
    public ImageView conductUserHeadImage;//用户头像
    @BindView(R.id.add_goods_btn)
    public TextView addGoodsBtn;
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
    @BindView(R.id.act_name_edit)
    public EditText actNameEdit;//活动名称输入
    @BindView(R.id.ruleText)
    public TextView ruleText;
    @BindView(R.id.ruleValueText)
    public TextView ruleValueText;
    @BindView(R.id.ruleArrowImg)
    public ImageView ruleArrowImg;
    @BindView(R.id.detail_rule_btn)
    public ConstraintLayout detailRuleBtn;
    @BindView(R.id.goods_layout_view)
    public LinearLayout goodsLayoutView;
    @BindView(R.id.scaleText)
    public TextView scaleText;
    @BindView(R.id.scaleRadioBtn1)
    public RadioButton scaleRadioBtn1;
    @BindView(R.id.scaleRadioBtn2)
    public RadioButton scaleRadioBtn2;
    @BindView(R.id.scaleRadioGroup)
    public RadioGroup scaleRadioGroup;
    @BindView(R.id.sizeText)
    public TextView sizeText;
    @BindView(R.id.sizeRecyclerView)
    public RecyclerView sizeRecyclerView;
    @BindView(R.id.singleSizeLayout)
    public LinearLayout singleSizeLayout;
    @BindView(R.id.rootView)
    public NestedScrollView rootView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;


    /**
     * Owns all of this screen's behaviour beyond the back button. It is created in onCreate only
     * after the views are bound, so its setup can use them.
     */
    public FindConductCreatePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, because binding looks each view up by id
        // inside it and fails on any view that is missing.
        setContentView(R.layout.activity_find_conduct_create);
        ButterKnife.bind(this);
        // Gives a transparent status bar with dark icons. The adjust-resize keyboard mode, with
        // keyboardEnable, makes the page shrink instead of being covered when the soft keyboard
        // opens, for example while typing the activity name.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();
        // The presenter gets this activity as its container and a new view model whose list backs
        // the spec rows. bind() must come after ButterKnife.bind, because the presenter's setup
        // touches the bound fields.
        presenter = new FindConductCreatePresenter(this, new FindConductCreateView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with bind() in onCreate so the presenter stops working with this screen once it is
        // destroyed.
        presenter.unbind();
    }


    @OnClick(R.id.back_img_btn)
    public void onViewClicked() {
        finish();
    }



}
