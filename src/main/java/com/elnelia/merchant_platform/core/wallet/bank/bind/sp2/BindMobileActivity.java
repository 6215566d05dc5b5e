/*
 * Step two of binding a bank card, opened by step one with the cardNo and bankName extras. It
 * takes a phone number and a verification code. Setup follows the same order as step one: bind the
 * views, style the status bar, then create and bind a BindMobilePresenter. Its three buttons go
 * back, ask the presenter to send a code, or ask the presenter to submit the binding.
 */
package com.elnelia.merchant_platform.core.wallet.bank.bind.sp2;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

/**
 * This path must match the string step one passes to ARouter.build, or navigation from step one
 * will not reach this screen.
 */
@Route(path = "/goto/bank/bind/step2/act")
public class BindMobileActivity extends BaseActivity {
    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.text1)
    public TextView text1;
    @BindView(R.id.bank_text)
    public TextView bankText;
    @BindView(R.id.bank_layout)
    public ConstraintLayout bankLayout;
    @BindView(R.id.text2)
    public TextView text2;
    @BindView(R.id.mobile_edit)
    public EditText mobileEdit;
    @BindView(R.id.mobile_layout)
    public ConstraintLayout mobileLayout;
    @BindView(R.id.text3)
    public TextView text3;
    @BindView(R.id.code_edit)
    public EditText codeEdit;
    @BindView(R.id.regist_code_btn)
    public TextView registCodeBtn;
    @BindView(R.id.code_layout)
    public ConstraintLayout codeLayout;
    @BindView(R.id.confirm_btn)
    public TextView confirmBtn;
    @BindView(R.id.root_view)
    public NestedScrollView rootView;
    /**
     * It reads mobileEdit, bankText and registCodeBtn from this activity, so it is created only
     * after ButterKnife.bind.
     */
    public BindMobilePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_sp2);
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        presenter = new BindMobilePresenter(this, new BindMobileView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding here gives the presenter's onDetach a chance to cancel the countdown timer.
        presenter.unbind();
    }

    /**
     * The code button and the confirm button are separate ids, so asking for a code never submits
     * the binding.
     */
    @OnClick({R.id.back_img_btn, R.id.regist_code_btn, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.regist_code_btn:
                presenter.onCode();
                break;
            case R.id.confirm_btn:
                presenter.onConfirm();
                break;
        }
    }
}
