/*
 * Login screen opened by router path, which inflates its layout, binds fields with ButterKnife,
 * makes the status bar transparent with dark icons, and hands behaviour to a LoginPresenter. The
 * activity owns the presenter: it is built after binding, because the presenter reads the bound
 * fields, and unbound in onDestroy. Clicks on the five bound views arrive in onViewClicked and go
 * to presenter methods, except the back button, which closes the activity.
 */
package com.elnelia.merchant_platform.core.login;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

@Route(path = "/goto/login/act")
public class LoginActivity extends BaseActivity {


    @BindView(R.id.login_logo_image)
    public ImageView loginLogoImage;
    @BindView(R.id.login_app_text)
    public TextView loginAppText;
    @BindView(R.id.login_mobile_image)
    public ImageView loginMobileImage;
    @BindView(R.id.login_mobile_edit)
    public EditText loginMobileEdit;
    @BindView(R.id.login_line_1)
    public View loginLine1;
    @BindView(R.id.login_pwd_image)
    public ImageView loginPwdImage;
    @BindView(R.id.login_pwd_edit)
    public EditText loginPwdEdit;
    @BindView(R.id.login_eyes_check)
    public CheckBox loginEyesCheck;
    @BindView(R.id.login_line_2)
    public View loginLine2;
    @BindView(R.id.login_btn)
    public TextView loginBtn;
    @BindView(R.id.login_forget_text)
    public TextView loginForgetText;
    @BindView(R.id.login_reg_text)
    public TextView loginRegText;
    @BindView(R.id.login_customer_text)
    public TextView loginCustomerText;
    @BindView(R.id.backImgBtn)
    public ImageView loginBackBtn;
    @BindView(R.id.titleNameText)
    public TextView titleNameText;

    /**
     * Null until onCreate reaches its construction, so onDestroy and onViewClicked depend on
     * onCreate having completed.
     */
    public LoginPresenter presenter;
    @BindView(R.id.moveLayout)
    public ConstraintLayout moveLayout;

    // 初始化
    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Clears the shared title bar's text so the login screen shows no title.
        titleNameText.setText("");

        // 初始化沉浸式
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        // Must follow ButterKnife.bind: the presenter works on container fields such as loginBtn
        // and loginPwdEdit.
        presenter = new LoginPresenter(this, new LoginView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the activity is destroyed.
        presenter.unbind();
    }

    /**
     * login_customer_text is listed here, but LoginPresenter.initListener sets its own click
     * listener on that view, which replaces this one once it runs, so onCustomer is reached only
     * before that.
     */
    @OnClick({R.id.login_btn, R.id.login_forget_text, R.id.login_reg_text, R.id.login_customer_text,
            R.id.backImgBtn})
    public void onViewClicked(View view) {
        // Picks the action by the clicked view's id; ids outside these cases do nothing.
        switch (view.getId()) {
            case R.id.login_btn:
                presenter.onLogin();
                break;
            case R.id.login_forget_text:
                presenter.onForget();
                break;
            case R.id.login_reg_text:
                presenter.onRegist();
                break;
            case R.id.login_customer_text:
                presenter.onCustomer();
                break;
            case R.id.backImgBtn:
                finish();
                break;
        }
    }
}
