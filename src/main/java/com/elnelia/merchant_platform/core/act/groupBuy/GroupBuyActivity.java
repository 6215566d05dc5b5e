/*
 * Shows the form for publishing a group-buy activity, reached through the router path on the
 * class, with views for goods details, activity name, counts and days, area, user and size
 * choices. initView styles the status bar, sets the title, then creates a GroupBuyPresenter from
 * this activity and a new GroupBuyView and binds it; onDestroy unbinds it. Taps on the back image,
 * the confirm text and the area row arrive in onViewClicked, which closes the screen or hands the
 * action to the presenter. GroupBuyActivity_ViewBinding fills and clears the view fields.
 */
package com.elnelia.merchant_platform.core.act.groupBuy;

import android.annotation.SuppressLint;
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
 * ARouter finds this screen by the path string, so changing it breaks any navigation that still
 * uses the old path.
 */
@Route(path = "/goto/group/buy/launch/act")
public class GroupBuyActivity extends VaryViewActivity {
    
    /**
     * Assigned in initView and used by the click handler and onDestroy, both of which assume it is
     * already non-null.
     */
    public GroupBuyPresenter presenter;
    
    @BindView(R.id.backImgBtn)
    public ImageView backImgBtn;
    @BindView(R.id.titleNameText)
    public TextView titleNameText;
    @BindView(R.id.rightBtn)
    public TextView rightBtn;
    @BindView(R.id.goodsImg)
    public RoundImageView goodsImg;
    @BindView(R.id.goodsName)
    public TextView goodsName;
    @BindView(R.id.goodsPrice)
    public TextView goodsPrice;
    @BindView(R.id.goodsStock)
    public TextView goodsStock;
    @BindView(R.id.goodsTime)
    public TextView goodsTime;
    @BindView(R.id.actNameEdit)
    public EditText actNameEdit;
    @BindView(R.id.storeHaggleNumEdit)
    public EditText storeHaggleNumEdit;
    @BindView(R.id.storeHaggleDayEdit)
    public EditText storeHaggleDayEdit;
    @BindView(R.id.areaText)
    public TextView areaText;
    @BindView(R.id.areaValueText)
    public TextView areaValueText;
    @BindView(R.id.areaArrowImg)
    public ImageView areaArrowImg;
    @BindView(R.id.detailAreaBtn)
    public ConstraintLayout detailAreaBtn;
    @BindView(R.id.userText)
    public TextView userText;
    @BindView(R.id.user_radioBtn1)
    public RadioButton userRadioBtn1;
    @BindView(R.id.user_radioBtn2)
    public RadioButton userRadioBtn2;
    @BindView(R.id.user_radioGroup)
    public RadioGroup userRadioGroup;
    @BindView(R.id.sizeText)
    public TextView sizeText;
    @BindView(R.id.sizeRecyclerView)
    public RecyclerView sizeRecyclerView;
    @BindView(R.id.SingleSizeLayout)
    public LinearLayout singleSizeLayout;
    @BindView(R.id.rootView)
    public NestedScrollView rootView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.actareatext1)
    public TextView actareatext1;
    @BindView(R.id.actarea_radioBtn1)
    public CheckedTextView actareaRadioBtn1;
    @BindView(R.id.actarea_radioBtn2)
    public CheckedTextView actareaRadioBtn2;
    @BindView(R.id.actarea_radioBtn3)
    public CheckedTextView actareaRadioBtn3;
    @BindView(R.id.actareaText)
    public TextView actareaText;
    @BindView(R.id.actareaValueText)
    public TextView actareaValueText;
    @BindView(R.id.actareaArrowImg)
    public ImageView actareaArrowImg;
    @BindView(R.id.act_postageView)
    public ConstraintLayout actPostageView;
    @BindView(R.id.actarea_postageLayout)
    public ConstraintLayout actareaPostageLayout;
    @BindView(R.id.userLLl)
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
     * Layout resource handed to the base activity; it must contain every id looked up in
     * GroupBuyActivity_ViewBinding, because each lookup there is required.
     */
    @Override
    public int rootLayoutResId() {
        return R.layout.act_group_buy_launch_detail;
    }
    
    /**
     * Gives the base class the refresh layout's id as the root view id.
     */
    @Override
    public int rootViewResId() {
        return R.id.refreshLayout;
    }
    
    
    @Override
    public void initView() {
        // Transparent status bar with dark icons, plus adjust-resize keyboard handling so the
        // window shrinks when the soft keyboard opens instead of covering the edit fields.
        ImmersionBar.with(this)
                .transparentStatusBar()//透明状态栏
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();
        titleNameText.setText("发布拼团");
        // The presenter receives this activity and a fresh GroupBuyView; bind is called
        // immediately after construction, and the unbind in onDestroy is its counterpart.
        presenter = new GroupBuyPresenter(this,new GroupBuyView());
        presenter.bind();
        
    }
    
    
    @Override
    public void onDestroy() {
        // The base teardown runs first, then the presenter is unbound.
        super.onDestroy();
        presenter.unbind();
    }
    
    
    /**
     * The lint suppression covers switching on R.id values, which lint flags because resource ids
     * may not be compile-time constants.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.backImgBtn
            , R.id.rightBtn
            , R.id.detailAreaBtn
    })
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick reach here; any other id matches no case and
        // nothing happens.
        switch (view.getId()) {
            case R.id.backImgBtn:
                finish();
                break;
            // Confirm is handled entirely by the presenter; the activity itself reads none of the
            // form fields.
            case R.id.rightBtn:
                presenter.onConfirm();
                break;
            case R.id.detailAreaBtn:
                presenter.onAreaBtn();
                break;
        }
    }
}
