/*
 * Shows a screen with phone, code and password fields whose only wired action is the back button,
 * which closes it. onCreate inflates the layout, binds the annotated views, makes the status bar
 * transparent with dark icons, and then creates and binds a BindWechatPresenter. That presenter
 * reaches the views through this activity's public fields.
 */
package com.elnelia.merchant_platform.core.wallet.cash.bind;

import android.os.Bundle;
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

@Route(path = "/goto/bind/wechat/act")
public class BindWechatActivity extends BaseActivity {

    /**
     * Fields are public so the binding class can assign them and the presenter can read them
     * directly; each stays null until ButterKnife.bind runs.
     */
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
    @BindView(R.id.confirmBtn)
    public TextView confirmBtn;
    @BindView(R.id.rootView)
    public NestedScrollView rootView;

    /**
     * Set in onCreate, so onDestroy relies on it being non-null.
     */
    public BindWechatPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_mobile_act);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // Must come after ButterKnife.bind, because the presenter's setup moves backImgBtn and
        // writes titleNameText through these fields.
        presenter = new BindWechatPresenter(this, new BindWechatView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        presenter.unbind();
        super.onDestroy();
    }

    @OnClick({R.id.backImgBtn})
    public void onViewClicked() {
        finish();
    }
}
