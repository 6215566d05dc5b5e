/*
 * Shows the screen for launching a haggle activity. It styles the status bar, holds every widget
 * of the layout in public fields, and hands each user action to a HagglePresenter built over a new
 * HaggleView. HaggleActivity_ViewBinding fills those fields, clears them, and routes the four
 * clickable views to onViewClicked. The presenter is created and bound in initView and unbound in
 * onDestroy, so initView must run before onDestroy. The fields are public and the presenter is
 * given this activity, so it can reach the widgets directly.
 */
package com.elnelia.merchant_platform.core.act.haggle;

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
 * Registers this screen with the router under this path string, so navigation finds it by the path
 * and not by class; any caller that opens the screen by path must use exactly this string.
 */
@Route(path = "/goto/haggle/launch/act")
public class HaggleActivity extends VaryViewActivity {


    /**
     * Assigned in initView, not at construction, so it stays null until then; onDestroy calls
     * unbind on it without a null check.
     */
    public HagglePresenter presenter;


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
    @BindView(R.id.rule_text)
    public TextView ruleText;
    @BindView(R.id.rule_value_text)
    public TextView ruleValueText;
    @BindView(R.id.rule_arrow_img)
    public ImageView ruleArrowImg;
    @BindView(R.id.detail_rule_btn)
    public ConstraintLayout detailRuleBtn;
    @BindView(R.id.store_haggle_num_edit)
    public EditText storeHaggleNumEdit;
    @BindView(R.id.user_haggle_num_edit)
    public EditText userHaggleNumEdit;
    @BindView(R.id.store_haggle_day_edit)
    public EditText storeHaggleDayEdit;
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
    @BindView(R.id.size_recyclerView)
    public RecyclerView sizeRecyclerView;
    @BindView(R.id.single_size_layout)
    public LinearLayout singleSizeLayout;
    @BindView(R.id.root_view)
    public NestedScrollView rootView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.act_name_text1)
    public TextView actareatext1;
    @BindView(R.id.act_area_radioBtn1)
    public CheckedTextView actareaRadioBtn1;
    @BindView(R.id.act_area_radioBtn2)
    public CheckedTextView actareaRadioBtn2;
    @BindView(R.id.act_area_radioBtn3)
    public CheckedTextView actareaRadioBtn3;
    @BindView(R.id.act_area_text)
    public TextView actareaText;
    @BindView(R.id.act_area_value_text)
    public TextView actareaValueText;
    @BindView(R.id.act_area_arrow_img)
    public ImageView actareaArrowImg;
    @BindView(R.id.act_postage_view)
    public ConstraintLayout actPostageView;
    @BindView(R.id.act_postage_value_view)
    public ConstraintLayout actareaPostageLayout;
    //失败补贴
    @BindView(R.id.fail_enable_view)
    public FrameLayout failEnableView;

    @BindView(R.id.user_L_l)
    public ConstraintLayout userLLl;

    @BindView(R.id.conduct_text_11)
    public TextView conductText11;
    @BindView(R.id.slde_button)
    public SlideButton sldeButton;
    @BindView(R.id.scale_text_222)
    public TextView scaleText222;
    @BindView(R.id.scale_radioBtn1_222)
    public RadioButton scaleRadioBtn1222;
    @BindView(R.id.scale_radioBtn2_222)
    public RadioButton scaleRadioBtn2222;
    @BindView(R.id.scale_radioGroup_222)
    public RadioGroup scaleRadioGroup222;
    @BindView(R.id.conduct_layout_1222)
    public ConstraintLayout conductLayout1222;


    /**
     * Layout this screen inflates, supplied to the VaryViewActivity base through this override.
     */
    @Override
    public int rootLayoutResId() {
        return R.layout.haggle_activity;
    }


    /**
     * Gives the base class the id of refreshLayout, the SmartRefreshLayout, as this screen's root
     * view; if the layout changes, this id must still exist in haggle_activity.
     */
    @Override
    public int rootViewResId() {
        return R.id.refreshLayout;
    }


    @Override
    public void initView() {
        // A transparent status bar with dark icons. SOFT_INPUT_ADJUST_RESIZE together with
        // keyboardEnable resizes the window when the soft keyboard opens, so the edit fields
        // inside the scroll view can still be scrolled into sight and are not left underneath it.
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();
        titleNameText.setText("发布砍价");
        // The presenter receives this activity for its widgets and a fresh HaggleView that holds
        // the request listeners and lists; bind here is paired with the unbind in onDestroy.
        presenter = new HagglePresenter(this, new HaggleView());
        presenter.bind();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds after the base class has finished its own teardown; presenter is non-null here
        // only if initView ran.
        presenter.unbind();
    }


    /**
     * The binding class wires only these four ids to this method, each through a debouncing
     * listener; any other id falls through the switch and does nothing. Back just finishes the
     * screen. The right title button submits through onConfirm, and the rule and area rows call
     * onHaggleDialog and onActArea.
     */
    @OnClick({R.id.back_img_btn, R.id.right_btn, R.id.detail_rule_btn, R.id.detail_area_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.right_btn:
                presenter.onConfirm();
                break;
            case R.id.detail_rule_btn:
                presenter.onHaggleDialog();
                break;
            case R.id.detail_area_btn:
                presenter.onActArea();
                break;

        }
    }
}
