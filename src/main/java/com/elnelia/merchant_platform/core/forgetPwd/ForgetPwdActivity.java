/*
 * Hosts the forgot-password form. It inflates the layout, binds the form views with Butter Knife,
 * and hands all logic to a ForgetPwdPresenter, which reads and writes those public view fields
 * directly. Taps on the back, send-code and submit controls arrive in onViewClicked. That method
 * either closes the screen or forwards to the presenter's onCode or onNext.
 */
package com.elnelia.merchant_platform.core.forgetPwd;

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

@Route(path = "/goto/regist/forget/pwd/act")
public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.regist_mobile_image)
    public ImageView registMobileImage;
    @BindView(R.id.regist_mobile_edit)
    public EditText registMobileEdit;
    @BindView(R.id.regist_line_1)
    public View registLine1;
    @BindView(R.id.regist_code_image)
    public ImageView registCodeImage;
    @BindView(R.id.regist_code_edit)
    public EditText registCodeEdit;
    @BindView(R.id.regist_code_btn)
    public TextView registCodeBtn;
    @BindView(R.id.regist_line_2)
    public View registLine2;
    @BindView(R.id.textView1)
    public TextView textView1;
    @BindView(R.id.RegistPwdImage)
    public ImageView RegistPwdImage;
    @BindView(R.id.regist_pwd_edit)
    public EditText registPwdEdit;
    @BindView(R.id.regist_eyes_check)
    public CheckBox registEyesCheck;
    @BindView(R.id.regist_line_3)
    public View registLine3;
    @BindView(R.id.RegistPwd2Image)
    public ImageView RegistPwd2Image;
    @BindView(R.id.regist_pwd2_edit)
    public EditText registPwd2Edit;
    @BindView(R.id.regist_eyes2_check)
    public CheckBox registEyes2Check;
    @BindView(R.id.regist_line_5)
    public View registLine5;
    /**
     * Its selected state also serves as the form-complete flag: the presenter selects it only when
     * all four inputs hold text, and onNext does nothing while it is unselected.
     */
    @BindView(R.id.regist_btn)
    public TextView registBtn;
    /**
     * The presenter shifts this layout when the soft keyboard opens, so the inputs stay visible.
     */
    @BindView(R.id.move_layout)
    public ConstraintLayout moveLayout;

    /**
     * Created in onCreate only after binding, because the presenter reads the bound view fields;
     * it is null before then.
     */
    public ForgetPwdPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up the annotated views
        // by id and fails on a missing one.
        setContentView(R.layout.activity_forget_pwd);

        ButterKnife.bind(this);

        titleNameText.setText("忘记密码");

        // The status bar is made transparent here, and the presenter pushes the back button down
        // by the status bar height to make room for it.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

        presenter = new ForgetPwdPresenter(this, new ForgetPwdView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Paired with the bind call made in onCreate.
        presenter.unbind();
    }


    @OnClick({R.id.back_img_btn, R.id.regist_code_btn, R.id.regist_btn})
    public void onViewClicked(View view) {
        // Each case matches one id in the @OnClick list, and any other id is ignored.
        switch (view.getId()) {
            case R.id.back_img_btn: {
                finish();
            }
            break;
            case R.id.regist_code_btn: {
                presenter.onCode();
            }
            break;
            case R.id.regist_btn: {
                presenter.onNext();
            }
            break;
        }
    }
}
