/*
 * Drives the forgot-password form. It watches the four inputs to keep the submit button's selected
 * state in step with whether all of them are filled, toggles password visibility from the eye
 * check boxes, and scrolls the form when the soft keyboard opens or closes. A send-code tap checks
 * the phone number and requests a code; a submit tap checks that the two passwords match and posts
 * phone, code and new password through SetPwdApi. Results return as onSuccess with type 1
 * (password set: toast and close) or type 2 (code sent: start a 60-second countdown on the code
 * button).
 */
package com.elnelia.merchant_platform.core.forgetPwd;

import android.app.Activity;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.forgetpwd.ForgetPwdScrollTask;
import app.forgetpwd.ForgetPwdScrollToTopTask;
import app.ui.SimpleTextWatcher;

import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.core.regist.SendCodeApi;
import com.elnelia.merchant_platform.utils.Log;
import com.elnelia.merchant_platform.utils.MyCountDownTimerUtils;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView, ForgetPwdActivity> {
    /**
     * Cached text of the phone field, written by its watcher. It stays null until the field first
     * changes, which TextUtils.isEmpty treats as empty. The four cached strings together decide
     * the submit button's selected state.
     */
    public String mobileStr;
    public String codeStr;
    public String pwdStr;
    public String pwd2Str;

    /**
     * Created the first time a code is sent successfully and reused after that; onDetach cancels
     * it and drops the reference.
     */
    public MyCountDownTimerUtils countDownTimerUtils;

    public ForgetPwdPresenter(ForgetPwdActivity container, ForgetPwdView viewModel) {
        super(container, viewModel);
    }

    private void initListener() {
        // HideReturnsTransformationMethod shows the password as plain text and
        // PasswordTransformationMethod masks it. Changing the transformation resets the cursor, so
        // it is put back at the end of any existing text.
        container.registEyes2Check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                container.registPwd2Edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                container.registPwd2Edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            if (container.registPwd2Edit.getText().toString().length() > 0) {
                container.registPwd2Edit.setSelection(container.registPwd2Edit.getText().toString().length());
            }
        });
        container.registEyesCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                container.registPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                container.registPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            if (container.registPwdEdit.getText().toString().length() > 0) {
                container.registPwdEdit.setSelection(container.registPwdEdit.getText().toString().length());
            }
        });

        //手机号
        container.registMobileEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Each watcher stores its own field and re-checks the other three cached strings.
                // For example, with phone, code and first password filled, typing one character
                // into the second password makes all four non-empty and selects the button.
                // Clearing any field unselects it.
                mobileStr = s.toString();
                if (TextUtils.isEmpty(mobileStr)) {
                    container.registBtn.setSelected(false);
                } else {
                    if (TextUtils.isEmpty(codeStr) || TextUtils.isEmpty(pwdStr) || TextUtils.isEmpty(pwd2Str)) {
                        container.registBtn.setSelected(false);
                    } else {
                        container.registBtn.setSelected(true);
                    }
                }
            }
        });
        //验证码
        container.registCodeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                codeStr = s.toString();
                if (TextUtils.isEmpty(codeStr)) {
                    container.registBtn.setSelected(false);
                } else {
                    if (TextUtils.isEmpty(mobileStr) || TextUtils.isEmpty(pwdStr) || TextUtils.isEmpty(pwd2Str)) {
                        container.registBtn.setSelected(false);
                    } else {
                        container.registBtn.setSelected(true);
                    }
                }
            }
        });
        //密码
        container.registPwdEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                pwdStr = s.toString();
                if (TextUtils.isEmpty(pwdStr)) {
                    container.registBtn.setSelected(false);
                } else {
                    if (TextUtils.isEmpty(codeStr) || TextUtils.isEmpty(mobileStr) || TextUtils.isEmpty(pwd2Str)) {
                        container.registBtn.setSelected(false);
                    } else {
                        container.registBtn.setSelected(true);
                    }
                }
            }
        });
        //密码2
        container.registPwd2Edit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                pwd2Str = s.toString();
                if (TextUtils.isEmpty(pwd2Str)) {
                    container.registBtn.setSelected(false);
                } else {
                    if (TextUtils.isEmpty(codeStr) || TextUtils.isEmpty(pwdStr) || TextUtils.isEmpty(mobileStr)) {
                        container.registBtn.setSelected(false);
                    } else {
                        container.registBtn.setSelected(true);
                    }
                }
            }
        });

        // Moves the form up when the soft keyboard would cover it, and back down when it closes
        KeyboardUtils.registerSoftInputChangedListener((Activity) container, i -> {
            Log.i("软键盘高度:" + i);
            if (KeyboardUtils.isSoftInputVisible((Activity) container)) {
                // The result is the keyboard height minus the screen height not taken by
                // moveLayout. Example: screen 2000 px, layout 1400 px, keyboard 800 px gives 800 -
                // 600 = 200. With 10 dp = 30 px and a 120 px navigation bar, moveHeight is 350.
                int differentHeight = i - (ScreenUtils.getScreenHeight() - container.moveLayout.getHeight());
                int moveHeight = differentHeight + AutoSizeUtils.dp2px(container, 10) + BarUtils.getNavBarHeight();
                Log.i("虚拟导航栏高度：" + BarUtils.getNavBarHeight());
                // A non-positive difference means the keyboard fits below the form, so nothing
                // moves; for example, a 500 px keyboard in the case above gives -100.
                if (differentHeight > 0) {
                    Log.i("需要移动的距离：" + moveHeight);
                    container.moveLayout.postDelayed(new ForgetPwdScrollTask(this, moveHeight), 200);
                }
            } else {
                // Every keyboard-hidden event posts the return task, whether or not the form was
                // moved.
                container.moveLayout.postDelayed(new ForgetPwdScrollToTopTask(this), 200);
            }

        });

        // setOnCheckedChangeListener keeps one listener per check box, so these two replace the
        // pair registered at the top of the method with the same behavior.
        container.registEyes2Check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                container.registPwd2Edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                container.registPwd2Edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            if (container.registPwd2Edit.getText().toString().length() > 0) {
                container.registPwd2Edit.setSelection(container.registPwd2Edit.getText().toString().length());
            }
        });
        container.registEyesCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                container.registPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                container.registPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            if (container.registPwdEdit.getText().toString().length() > 0) {
                container.registPwdEdit.setSelection(container.registPwdEdit.getText().toString().length());
            }
        });
    }

    private void initStatus() {
        // The cast requires the back button's parent to be a ConstraintLayout. The top margin is
        // the status bar height plus 8 dp because the activity draws behind a transparent status
        // bar.
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        param.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(param);

    }

    private void req() {
        // Reads the live field text, not the cached strings. The confirmation password is not
        // sent, since onNext has already checked that it matches.
        Map<String, String> map = new HashMap<>();
        map.put("phone", container.registMobileEdit.getText().toString());
        map.put("code", container.registCodeEdit.getText().toString());
        map.put("pwd", container.registPwdEdit.getText().toString());
        // The request reports to onNextListener, whose results come back here as type 1.
        HttpBaseApi<CommonResultBean> api = new SetPwdApi(viewModel.onNextListener, container, map);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void sendCodeReq() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", container.registMobileEdit.getText().toString());
        // A fixed type value sent with every code request.
        map.put("type", "1");
        // The request reports to onCodeListener, whose results come back here as type 2.
        SendCodeApi api = new SendCodeApi(viewModel.onCodeListener, container, map);
        HttpManager.getInstance().doHttpDeal(api);

    }

    private void startTimeDown() {
        if (countDownTimerUtils == null) {
            // Runs for 60000 ms in 1000 ms steps, which is 60 ticks, on registCodeBtn; the last
            // argument is passed through as given.
            countDownTimerUtils = new MyCountDownTimerUtils(container.registCodeBtn, 60000L, 1000L, 1);
        }
        countDownTimerUtils.start();
    }

    @Override
    public void onAttach() {
        // Sets the status margin first, then installs the listeners; both read the bound views.
        initStatus();
        initListener();
    }

    @Override
    public void onDetach() {
        // Stops pending ticks so the timer no longer updates registCodeBtn after detaching.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
    }

    public void onNext() {
        // An unselected button means some field was empty at its last change, so the tap is
        // ignored without a message.
        if (container.registBtn.isSelected()) {
            // The texts must match exactly; for example, "abc1" and "abc1 " differ, which shows a
            // toast and sends no request.
            if (!container.registPwdEdit.getText().toString().equals(container.registPwd2Edit.getText().toString())) {
                ToastUtils.showShort("两次输入的密码不一致");
                return;
            }
            req();
        }
    }

    public void onCode() {
        // Only emptiness is checked before the code request is sent.
        if (TextUtils.isEmpty(container.registMobileEdit.getText().toString())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        sendCodeReq();
    }

    @Override
    public void onSuccess(int type) {
        // The type codes match ForgetPwdView: 1 comes from the set-password listener and 2 from
        // the send-code listener. Any other value is ignored.
        if (type == 1) {
            ToastUtils.showShort("修改成功");
            container.finish();
        } else if (type == 2) {
            startTimeDown();

        }
    }

    @Override
    public void onError(int type) {

    }
}
