/*
 * Screen titled 发布集赞 that inflates activity_do_like_layout, styles the status bar and hands its
 * behaviour to a DoLikePresenter built with a new DoLikeView. DoLikeActivity_ViewBinding fills its
 * public view fields. The four click targets wired by that binding all land in onViewClicked,
 * which closes the screen for one of them and forwards the other three to the presenter. The
 * presenter is created and bound in initView and unbound in onDestroy, so it is null before
 * initView runs.
 */
package com.elnelia.merchant_platform.core.act.doLike;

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
 * The router opens this screen by this path string rather than by class, so callers must use
 * exactly this path.
 */
@Route(path = "/goto/do/like/launch/act")
public class DoLikeActivity extends VaryViewActivity {


    // ============== 通用标题栏 ===================

    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;

    @BindView(R.id.title_name_text)
    public TextView titleNameText;

    /**
     * A click here submits the form through presenter.onConfirm.
     */
    @BindView(R.id.right_btn)
    public TextView rightBtn;

    // ============== body ===================

    @BindView(R.id.root_view)
    public NestedScrollView rootView;

    /**
     * This view's id, not root_view's, is the one rootViewResId returns to the base class.
     */
    @BindView(R.id.refresh_layout)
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

    @BindView(R.id.act_name_edit)
    public EditText actNameEdit;

    @BindView(R.id.rule_text)
    public TextView ruleText;

    @BindView(R.id.rule_value_text)
    public TextView ruleValueText;

    @BindView(R.id.rule_arrow_img)
    public ImageView ruleArrowImg;

    /**
     * The whole row is the click target that calls presenter.onLikeType.
     */
    @BindView(R.id.detail_rule_btn)
    public ConstraintLayout detailRuleBtn;

    @BindView(R.id.do_like_num_edit)
    public EditText doLikeNumEdit;

    @BindView(R.id.area_text)
    public TextView areaText;

    @BindView(R.id.area_value_text)
    public TextView areaValueText;

    @BindView(R.id.area_arrow_img)
    public ImageView areaArrowImg;

    /**
     * A click on this row is forwarded to presenter.onArea.
     */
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

    @BindView(R.id.help_like_num_edit)
    public EditText helpLikeNumEdit;

    @BindView(R.id.user_LLl)
    public ConstraintLayout userLLl;

    @BindView(R.id.conduct_text11)
    public TextView conductText11;

    @BindView(R.id.slde_button)
    public SlideButton sldeButton;

    @BindView(R.id.scale_text222)
    public TextView scaleText222;

    @BindView(R.id.scale_radio_btn1222)
    public RadioButton scaleRadioBtn1222;

    @BindView(R.id.scale_radio_btn2222)
    public RadioButton scaleRadioBtn2222;

    @BindView(R.id.scale_radio_group222)
    public RadioGroup scaleRadioGroup222;

    @BindView(R.id.conduct_layout1222)
    public ConstraintLayout conductLayout1222;



    @BindView(R.id.fail_enable_view)
    public FrameLayout failEnableView;


    //============P层管理类==================//
    public DoLikePresenter presenter;

    /**
     * ImmersionBar is set up before anything else: the status bar becomes transparent with dark
     * icons, and the window resizes when the soft keyboard opens. After that the title is set and
     * the presenter is created and bound.
     */
    @Override
    public void initView() {
        //Status bar transparent
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .keyboardEnable(true) //解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true)
                .init();
        titleNameText.setText("发布集赞");
        // The activity is the view side, and a new DoLikeView holds the lists and the network
        // callbacks. Because a new one is made on every creation, no data survives a recreated
        // activity.
        presenter = new DoLikePresenter(this, new DoLikeView());
        presenter.bind();
    }

    /**
     * The presenter is unbound after the base teardown. This relies on initView having run,
     * because presenter is assigned only there.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }


    /**
     * One handler serves the four ids wired in the binding class. Any other id matches no case and
     * is ignored.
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
                presenter.onLikeType();
                break;

            case R.id.detail_area_btn:
                presenter.onArea();
                break;
        }
    }

    /**
     * The base VaryViewActivity inflates this layout.
     */
    @Override
    public int rootLayoutResId() {
        return R.layout.activity_do_like_layout;
    }

    /**
     * Gives the base class the SmartRefreshLayout id as its root view, rather than the
     * NestedScrollView inside it.
     */
    @Override
    public int rootViewResId() {
        return R.id.refresh_layout;
    }
}
