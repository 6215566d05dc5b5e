/*
 * Routed screen for publishing a single-item activity. ButterKnife binds its public view fields,
 * and initView sets up the immersive status bar and title. initView then creates a
 * SingleBuyPresenter, giving it this activity and a new SingleBuyView, and binds it; onDestroy
 * unbinds it. Clicks go to the presenter: back closes the screen, the right header button calls
 * onConfirm, and the area button calls onAreaDialog.
 */
package com.elnelia.merchant_platform.core.act.singleBuy;

import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.varyView.VaryViewActivity;
import com.elnelia.merchant_platform.widget.RoundImageView;
import com.elnelia.merchant_platform.widget.SlideButton;

@Route(path = "/goto/single/buy/launch/act")
public class SingleBuyActivity extends VaryViewActivity  {



    /**
     * Created in initView, so onDestroy and the click handler depend on initView having run first.
     */
    public SingleBuyPresenter presenter;

    @BindView(R.id.head_title_view)
    public TextView titleNameText;
    @BindView(R.id.head_back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.head_right_btn)
    public TextView rightBtn;

    /**
     * Its id is also returned by rootViewResId, so this refresh layout is the root view handed to
     * the base class.
     */
    @BindView(R.id.refreshLayout) // 刷新
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.mNestedScrollView)
    public NestedScrollView rootView;

    //1
    @BindView(R.id.item_size_name1)
    public TextView sizeText;

    /**
     * List of the product's spec rows.
     */
    @BindView(R.id.cash_size_list)
    public RecyclerView sizeRecyclerView;

    @BindView(R.id.goods_img_view)
    public RoundImageView goodsImg;

    @BindView(R.id.goods_name)
    public TextView goodsName;

    @BindView(R.id.goods_stock)
    public TextView goodsStock;

    @BindView(R.id.goods_price)
    public TextView goodsPrice;

    @BindView(R.id.goods_time)
    public TextView goodsTime;

    @BindView(R.id.single_size_view)
    public LinearLayout singleSizeLayout;

    //2
    @BindView(R.id.slide_button)
    public SlideButton sldeButton;

    @BindView(R.id.act_postage_view)
    public ConstraintLayout actPostageView;

    @BindView(R.id.act_name_edit)
    public EditText actNameEdit;
    @BindView(R.id.conduct_text_1_1_1_2)
    public TextView conductText11;
    @BindView(R.id.conduct_layout_1_2_2)
    public ConstraintLayout conductLayout1222;

    @BindView(R.id.user_radio_group)
    public RadioGroup userRadioGroup;
    @BindView(R.id.user_radio_button_1)
    public RadioButton userRadioBtn1;
    @BindView(R.id.user_radio_button_2)
    public RadioButton userRadioBtn2;

    @BindView(R.id.scale_radio_group_2_2_2)
    public RadioGroup scaleRadioGroup222;
    @BindView(R.id.scale_radio_button_2_2_2_1)
    public RadioButton scaleRadioBtn1222;
    @BindView(R.id.scale_radio_button_2_2_2_2)
    public RadioButton scaleRadioBtn2222;

    @BindView(R.id.user_layout)
    public ConstraintLayout userLLl;

    @BindView(R.id.sacle_text_2_2_2)
    public TextView scaleText222;

    @BindView(R.id.user_text)
    public TextView userText;

    @BindView(R.id.area_text)
    public TextView areaText;
    @BindView(R.id.area_value_text)
    public TextView areaValueText;
    @BindView(R.id.area_arrow_img)
    public ImageView areaArrowImg;
    @BindView(R.id.detail_area_btn)
    public ConstraintLayout detailAreaBtn;

    @BindView(R.id.activity_area_postage_layout)
    public ConstraintLayout actareaPostageLayout;

    @BindView(R.id.activity_postage_radio_button_1)
    public CheckedTextView actareaRadioBtn1;
    @BindView(R.id.activity_postage_radio_button_2)
    public CheckedTextView actareaRadioBtn2;
    @BindView(R.id.activity_postage_radio_button_3)
    public CheckedTextView actareaRadioBtn3;
    @BindView(R.id.activity_postage_text)
    public TextView actareaText;
    @BindView(R.id.activity_postage_value_text)
    public TextView actareaValueText;
    @BindView(R.id.activity_area_arrow_img)
    public ImageView actareaArrowImg;

    @BindView(R.id.fail_enable_view)
    public FrameLayout failEnableView;
    @BindView(R.id.act_postage_text_1_1_1_2)
    public TextView actareatext1;





    @Override
    public void initView() {
        // ADJUST_RESIZE with keyboardEnable lets the content resize when the soft keyboard opens,
        // so focused edit fields stay reachable inside the scroll view.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();

        titleNameText.setText("发布单品");

        // The presenter is bound only after the title is set, with a fresh SingleBuyView holding
        // its state.
        presenter =new SingleBuyPresenter(this,new SingleBuyView());
        presenter.bind();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds after the base class's own teardown; the presenter created in initView must
        // exist here.
        presenter.unbind();
    }

    @Override
    public int rootLayoutResId() {
        return R.layout.single_buy_activity_layout;
    }

    @Override
    public int rootViewResId() {
        return R.id.refreshLayout;
    }


    @OnClick({R.id.backImgBtn, R.id.rightBtn, R.id.detailAreaBtn})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.backImgBtn:
                finish();
                break;
            case R.id.rightBtn:
              presenter.onConfirm();
                break;
            case R.id.detailAreaBtn:
                presenter.onAreaDialog();
                break;
        }
    }
}
