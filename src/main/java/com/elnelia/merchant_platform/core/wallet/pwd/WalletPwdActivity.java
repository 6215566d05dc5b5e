/*
 * Hosts the withdrawal password screen, which ARouter opens through the path on the class.
 * onCreate inflates the layout, binds the views and makes the status bar transparent with dark
 * icons. It then builds and binds a WalletPwdPresenter, which reads and drives the public view
 * fields directly. Clicks on back, send-code and confirm either finish the screen or go to the
 * presenter, and onDestroy unbinds the presenter.
 */
package com.elnelia.merchant_platform.core.wallet.pwd;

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

@Route(path = "/goto/bank/pwd/act")
public class WalletPwdActivity extends BaseActivity {

    @BindView(R.id.backImgBtn)
    public ImageView backImgBtn;
    @BindView(R.id.titleNameText)
    public TextView titleNameText;
    @BindView(R.id.rightBtn)
    public TextView rightBtn;
    @BindView(R.id.text2)
    public TextView text2;
    @BindView(R.id.mobileEdit)
    public EditText mobileEdit;
    @BindView(R.id.mobileLayout)
    public ConstraintLayout mobileLayout;
    @BindView(R.id.text3)
    public TextView text3;
    @BindView(R.id.codeEdit)
    public EditText codeEdit;
    @BindView(R.id.registCodeBtn)
    public TextView registCodeBtn;
    @BindView(R.id.codeLayout)
    public ConstraintLayout codeLayout;
    @BindView(R.id.text6)
    public TextView text6;
    @BindView(R.id.oldPwdEdit)
    public EditText oldPwdEdit;
    @BindView(R.id.oldPwdLayout)
    public ConstraintLayout oldPwdLayout;
    @BindView(R.id.text5)
    public TextView text5;
    @BindView(R.id.pwdEdit)
    public EditText pwdEdit;
    @BindView(R.id.pwdLayout)
    public ConstraintLayout pwdLayout;
    @BindView(R.id.text4)
    public TextView text4;
    @BindView(R.id.pwd2Edit)
    public EditText pwd2Edit;
    @BindView(R.id.pwd2Layout)
    public ConstraintLayout pwd2Layout;
    @BindView(R.id.confirmBtn)
    public TextView confirmBtn;
    @BindView(R.id.rootView)
    public NestedScrollView rootView;

    /**
     * Holds the screen's logic and keeps this activity as its container, reading the EditText
     * fields whenever it builds a request.
     */
    public WalletPwdPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_pwd);
        // This must run before the presenter is created, because the presenter reads fields such
        // as oldPwdLayout and backImgBtn, which stay null until binding.
        ButterKnife.bind(this);

        // The transparent status bar lets content draw beneath it, so the presenter's initStatus
        // pushes the back button down by the status bar height.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        presenter = new WalletPwdPresenter(this,new WalletPwdView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding lets the presenter release its work; its onDetach cancels any running code
        // countdown.
        presenter.unbind();
    }

     /**
      * Only these three ids have click handlers. Any other id falls through the switch and does
      * nothing.
      */
     @OnClick({R.id.backImgBtn,R.id.registCodeBtn,R.id.confirmBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImgBtn:
                finish();
                break;
            case R.id.registCodeBtn:
                presenter.onSendCode();
                break;
            case R.id.confirmBtn:
                presenter.onConfirm();
                break;
        }
    }
}
