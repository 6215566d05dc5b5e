/*
 * Runs the merchant registration screen: it inflates the layout, binds the form views into its
 * public fields, sets the header title and a transparent status bar with dark icons, and hands the
 * screen's behaviour to a RegistPresenter built from this activity and a new RegistView. Taps on
 * five of the views arrive at one handler, which either closes the screen or calls the matching
 * presenter method. The presenter is bound in onCreate and unbound in onDestroy, so its lifetime
 * follows the activity's.
 */
package com.elnelia.merchant_platform.core.regist;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

/**
 * Registered with ARouter under this path, so other screens can open it by the path string without
 * referencing the class.
 */
@Route(path = "/goto/regist/act")
public class RegistActivity extends BaseActivity {
    /**
     * Null until onCreate runs, so onViewClicked and onDestroy depend on onCreate having completed
     * first.
     */
    public RegistPresenter presenter;
    @BindView(R.id.backImgBtn)
    public ImageView backImgBtn;
    @BindView(R.id.titleNameText)
    public TextView titleNameText;
    @BindView(R.id.registMobileImage)
    public ImageView registMobileImage;
    @BindView(R.id.registMobileEdit)
    public EditText registMobileEdit;
    @BindView(R.id.registLine1)
    public View registLine1;
    @BindView(R.id.registCodeImage)
    public ImageView registCodeImage;
    @BindView(R.id.registCodeEdit)
    public EditText registCodeEdit;
    @BindView(R.id.registCodeBtn)
    public TextView registCodeBtn;
    @BindView(R.id.registLine2)
    public View registLine2;
    @BindView(R.id.RegistPwdImage)
    public ImageView RegistPwdImage;
    @BindView(R.id.registPwdEdit)
    public EditText registPwdEdit;
    @BindView(R.id.registEyesCheck)
    public CheckBox registEyesCheck;
    @BindView(R.id.registLine3)
    public View registLine3;
    @BindView(R.id.RegistPwd2Image)
    public ImageView RegistPwd2Image;
    @BindView(R.id.registPwd2Edit)
    public EditText registPwd2Edit;
    @BindView(R.id.registEyes2Check)
    public CheckBox registEyes2Check;
    @BindView(R.id.registLine4)
    public View registLine4;
    @BindView(R.id.registCode2Image)
    public ImageView registCode2Image;
    @BindView(R.id.registCode2Edit)
    public EditText registCode2Edit;
    @BindView(R.id.registCode2Btn)
    public LinearLayout registCode2Btn;
    @BindView(R.id.registLine5)
    public View registLine5;
    @BindView(R.id.registBtn)
    public TextView registBtn;
    @BindView(R.id.moveLayout)
    public ConstraintLayout moveLayout;
    @BindView(R.id.registRuleCheck)
    public CheckBox registRuleCheck;
    @BindView(R.id.registRuleBtn)
    public TextView registRuleBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before binding, because the bind step looks up each field's
        // view by id in the content view.
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        // This has to come after ButterKnife.bind, because titleNameText is null until the binding
        // has run.
        titleNameText.setText("商家注册");
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // The presenter is built only after binding, so any view field it reads through this
        // activity is already assigned.
        presenter = new RegistPresenter(this, new RegistView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it took in bind().
        presenter.unbind();
    }


    @OnClick({R.id.backImgBtn, R.id.registCodeBtn, R.id.registCode2Btn, R.id.registBtn, R.id.registRuleBtn})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id, and each clickable view has its own case; an id that
        // matches no case does nothing.
        switch (view.getId()) {
            case R.id.backImgBtn:
                finish();
                break;
            case R.id.registCodeBtn:
                presenter.onCode();
                break;
            case R.id.registCode2Btn:
                presenter.onCode2();
                break;
            case R.id.registBtn:
                presenter.onReg();
                break;
            case R.id.registRuleBtn:
                presenter.onRule();
                break;
        }
    }


}
