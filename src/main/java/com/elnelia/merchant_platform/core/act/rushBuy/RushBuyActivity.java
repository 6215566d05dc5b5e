/*
 * Shows a screen for launching a rush-buy (flash sale) activity and hands its behaviour to
 * RushBuyPresenter. RushBuyActivity_ViewBinding fills the public view fields from the layout.
 * initView sets up the status bar and keyboard handling, sets the title, then creates and binds
 * the presenter. onDestroy unbinds the presenter. Clicks on the back, right and detail-area views
 * all reach onViewClicked, which either closes the screen or forwards the click to the presenter.
 */
package com.elnelia.merchant_platform.core.act.rushBuy;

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

/**
 * The ARouter Route annotation registers this activity under this path string, so callers can open
 * it by path instead of by class reference.
 */
@Route(path = "/goto/rush/buy/launch/act")
public class RushBuyActivity extends VaryViewActivity {

    /**
     * Each annotated field is assigned directly by RushBuyActivity_ViewBinding from the id in its
     * annotation, which is why the fields are public. The binding's unbind sets them all back to
     * null, so they hold views only between binding and unbinding.
     */
    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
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
    public EditText actNameEdit;
    @BindView(R.id.area_text)
    public TextView areaText;
    @BindView(R.id.area_value_text)
    public TextView areaValueText;
    @BindView(R.id.area_arrow_img)
    public ImageView areaArrowImg;
    @BindView(R.id.detail_area_btn)
    public ConstraintLayout detailAreaBtn;
    @BindView(R.id.user_text)
    public TextView userText;
    @BindView(R.id.user_radio_btn1)
    public RadioButton userRadioBtn1;
    @BindView(R.id.user_radio_btn2)
    public RadioButton userRadioBtn2;
    @BindView(R.id.user_radio_group)
    public RadioGroup userRadioGroup;
    @BindView(R.id.size_text)
    public TextView sizeText;
    @BindView(R.id.size_recycler_view)
    public RecyclerView sizeRecyclerView;
    @BindView(R.id.single_size_layout)
    public LinearLayout singleSizeLayout;
    @BindView(R.id.rootView)
    public NestedScrollView rootView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.actareatext1)
    public TextView actareatext1;
    @BindView(R.id.actarea_radio_btn1)
    public CheckedTextView actareaRadioBtn1;
    @BindView(R.id.actarea_radio_btn2)
    public CheckedTextView actareaRadioBtn2;
    @BindView(R.id.actarea_radio_btn3)
    public CheckedTextView actareaRadioBtn3;
    @BindView(R.id.actarea_text)
    public TextView actareaText;
    @BindView(R.id.actarea_value_text)
    public TextView actareaValueText;
    @BindView(R.id.actarea_arrow_img)
    public ImageView actareaArrowImg;
    @BindView(R.id.act_postage_view)
    public ConstraintLayout actPostageView;
    @BindView(R.id.actarea_postage_layout)
    public ConstraintLayout actareaPostageLayout;
    @BindView(R.id.user_LLl)
    public ConstraintLayout userLLl;

    @BindView(R.id.conductText11)
    public TextView conductText11;
    @BindView(R.id.sldeButton)
    public SlideButton sldeButton;
    @BindView(R.id.scaleText222)
    public TextView scaleText222;
    @BindView(R.id.scaleRadioBtn1222)
    public RadioButton scaleRadioBtn1222;
    @BindView(R.id.scaleRadioBtn2222)
    public RadioButton scaleRadioBtn2222;
    @BindView(R.id.scaleRadioGroup222)
    public RadioGroup scaleRadioGroup222;
    @BindView(R.id.conductLayout1222)
    public ConstraintLayout conductLayout1222;
    @BindView(R.id.failEnableView)
    public FrameLayout failEnableView;

    /**
     * Created in initView, and onDestroy calls unbind on it, so onDestroy relies on initView
     * having already run.
     */
    public RushBuyPresenter presenter;

    /**
     * Supplies the layout resource for the screen to the VaryViewActivity base class.
     */
    @Override
    public int rootLayoutResId() {
        return R.layout.activity_rush_buy;
    }

    /**
     * Points the base class at the SmartRefreshLayout, the same view that is bound to
     * refreshLayout.
     */
    @Override
    public int rootViewResId() {
        return R.id.refreshLayout;
    }

    @Override
    public void initView() {
        // ADJUST_RESIZE with keyboardEnable(true) makes the window shrink when the soft keyboard
        // opens instead of being covered by it, while the status bar stays transparent with dark
        // icons.
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();
        titleNameText.setText("发布秒杀");
        // The presenter receives this activity and a fresh RushBuyView, and bind is called only
        // once it has been constructed.
        presenter = new RushBuyPresenter(this, new RushBuyView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the presenter is unbound so it drops its link to
        // this screen.
        super.onDestroy();
        presenter.unbind();
    }

    /**
     * One handler serves all three clickable ids; the switch routes by the clicked view's id, and
     * any other id falls through with no effect.
     */
    @OnClick({R.id.back_img_btn, R.id.right_btn, R.id.detail_area_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.right_btn:
                presenter.onConfirm();
                break;
            case R.id.detail_area_btn:
                presenter.onAreaBtn();
                break;
        }
    }
}
