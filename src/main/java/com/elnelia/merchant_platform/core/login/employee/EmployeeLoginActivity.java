/*
 * Hosts the employee login screen: it inflates the layout, makes the status bar transparent with
 * dark icons, binds the annotated view fields and hands them to an EmployeeLoginPresenter, which
 * does the input handling and the login requests. The back button only closes the activity, and
 * the presenter is unbound in onDestroy before the base class runs its own teardown.
 */
package com.elnelia.merchant_platform.core.login.employee;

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

/**
 * 员工登录
 */
@Route(path = "/goto/employee/login/act")
public class EmployeeLoginActivity extends BaseActivity {

    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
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
    @BindView(R.id.move_layout)
    public ConstraintLayout moveLayout;

    /**
     * Created in onCreate after the views are bound; onDestroy calls it without a null check, so
     * it must exist by then.
     */
    public EmployeeLoginPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_employee_login);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // Binding must follow setContentView, since the views are looked up in the content just
        // set, and must come before the presenter is created, because the presenter reads these
        // fields.
        ButterKnife.bind(this);
        presenter = new EmployeeLoginPresenter(this, new EmployeeLoginView());
        presenter.bind();
    }

    /**
     * The only click handled here; every other control gets its listeners from the presenter.
     */
    @OnClick(R.id.back_img_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        presenter.unbind();
        super.onDestroy();
    }
}
