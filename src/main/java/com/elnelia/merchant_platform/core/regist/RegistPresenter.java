/*
 * Runs a registration screen's logic over the views of RegistActivity: text watchers and checkbox
 * listeners cache each field's text and keep registBtn's selected state as the flag that decides
 * whether submitting is allowed. onCode sends the SMS code request and onReg posts the
 * registration once both passwords match. Both requests answer through RegistView's listeners,
 * which report back through onSuccess or onError with code 1 for registration and 2 for the code
 * request. Code 2 starts a lazily created 60-second countdown on the code button, and onDetach
 * cancels that timer.
 */
package com.elnelia.merchant_platform.core.regist;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.utils.MyCountDownTimerUtils;
import com.elnelia.merchant_platform.web.BrowserActivity;

import app.ui.SimpleTextWatcher;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RegistPresenter extends BasePresenter<RegistView, RegistActivity> {

    /**
     * Set by onCode2 together with registBtn's selected state.
     */
    public boolean codeSelected;
    public MyCountDownTimerUtils countDownTimerUtils;
    /**
     * Last text seen in each field, written only by the text watchers, so each stays null until
     * its field is first edited; every readiness check therefore uses TextUtils.isEmpty, which
     * treats null and "" alike.
     */
    public String mobileStr, pwdStr,pwdStr2, codeStr,codeStr2;

    public RegistPresenter(RegistActivity container, RegistView viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onAttach() {
        initStatus();
        initListener();
    }

    @Override
    public void onDetach() {
        // The timer exists only after a code request has succeeded, so it may still be null here;
        // clearing it lets a later startTimeDown build a fresh one.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
    }

    @Override
    public void onError(int code) {
        LogUtils.i("注册请求失败");
    }

    @Override
    public void onSuccess(int code) {
        // Code 1 comes from RegistView's registration listener and code 2 from its code listener;
        // any other code is ignored.
        switch (code) {
            case 1:
                LogUtils.i("注册请求返回");
                // storeNum was filled from the response's short number just before this callback,
                // and storeId is passed to the next screen.
                SPUtils.getInstance().put("userNumber", viewModel.getStoreNum());
                ARouter.getInstance().build("/goto/regist/info/act")
                        .withString("id", viewModel.getStoreId())
                        .navigation();
                // Finishing removes the registration screen from the back stack once the next
                // screen has been started.
                container.finish();
                break;
            case 2:
                startTimeDown();
                break;
        }
    }

    //状态栏高度
    private void initStatus() {
        // The cast holds only while backImgBtn sits directly in a ConstraintLayout; any other
        // parent type throws ClassCastException here.
        ConstraintLayout.LayoutParams layoutParams4 = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // Left and bottom margins are 8dp, right is 0, and top is 8dp plus BarUtils.getStatusBarHeight().
        layoutParams4.setMargins(AutoSizeUtils.dp2px(container, 8.0f), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8.0f),
                0, AutoSizeUtils.dp2px(container, 8.0f));//4个参数按顺序分别是左上右下
        container.backImgBtn.setLayoutParams(layoutParams4);
    }

    //手机号及验证码展示
    private void initListener() {
        // Each of the four field watchers applies the same rule: registBtn is selected only when
        // mobile, code and both password fields are non-empty, the rules box is checked, and
        // either registCode2Btn is selected or the second code is non-empty. For example, with
        // every field filled and the box checked but registCode2Btn off and the second code empty,
        // the button stays deselected.
        container.registMobileEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                mobileStr = s.toString();
                // The field being edited is tested through its fresh text, since s is never null;
                // the other fields go through their cached values.
                if (mobileStr.length() > 0 && !TextUtils.isEmpty(codeStr) && !TextUtils.isEmpty(pwdStr)&& !TextUtils.isEmpty(pwdStr2)&& container.registRuleCheck.isChecked()) {
                    if (container.registCode2Btn.isSelected() || !TextUtils.isEmpty(codeStr2)) {
                        container.registBtn.setSelected(true);
                    }else {
                        container.registBtn.setSelected(false);
                    }
                } else {
                    container.registBtn.setSelected(false);
                }
            }
        });

        container.registCodeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                codeStr = s.toString();
                if (codeStr.length() > 0 && !TextUtils.isEmpty(mobileStr) && !TextUtils.isEmpty(pwdStr)&& !TextUtils.isEmpty(pwdStr2)&& container.registRuleCheck.isChecked()) {
                    if (container.registCode2Btn.isSelected() || !TextUtils.isEmpty(codeStr2)) {
                        container.registBtn.setSelected(true);
                    }else {
                        container.registBtn.setSelected(false);
                    }
                } else {
                    container.registBtn.setSelected(false);
                }
            }
        });
        container.registPwdEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                pwdStr = s.toString();
                if (pwdStr.length() > 0 && !TextUtils.isEmpty(mobileStr) && !TextUtils.isEmpty(codeStr)&& !TextUtils.isEmpty(pwdStr2)&& container.registRuleCheck.isChecked()) {
                    if (container.registCode2Btn.isSelected() || !TextUtils.isEmpty(codeStr2)) {
                        container.registBtn.setSelected(true);
                    }else {
                        container.registBtn.setSelected(false);
                    }
                } else {
                    container.registBtn.setSelected(false);
                }
            }
        });
        container.registPwd2Edit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                pwdStr2 = s.toString();
                if (pwdStr2.length() > 0 && !TextUtils.isEmpty(mobileStr) && !TextUtils.isEmpty(pwdStr)&& !TextUtils.isEmpty(codeStr)&& container.registRuleCheck.isChecked()) {
                    if (container.registCode2Btn.isSelected() || !TextUtils.isEmpty(codeStr2)) {
                        container.registBtn.setSelected(true);
                    }else {
                        container.registBtn.setSelected(false);
                    }
                } else {
                    container.registBtn.setSelected(false);
                }
            }
        });
        container.registCode2Edit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                codeStr2 = s.toString();
                // Inverted form of the same rule: with registCode2Btn off and the second code
                // empty the button is deselected at once; otherwise the remaining fields and the
                // rules box decide.
                if (!container.registCode2Btn.isSelected() && TextUtils.isEmpty(codeStr2)) {
                    container.registBtn.setSelected(false);
                }else {
                    if (!TextUtils.isEmpty(mobileStr) && !TextUtils.isEmpty(pwdStr) && !TextUtils.isEmpty(pwdStr2)&& !TextUtils.isEmpty(codeStr)&& container.registRuleCheck.isChecked()) {
                        container.registBtn.setSelected(true);
                    } else {
                        container.registBtn.setSelected(false);
                    }
                }
            }
        });
        // Ticking the box re-applies the full rule, while clearing it always deselects registBtn
        // whatever the fields hold.
        container.registRuleCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (!TextUtils.isEmpty(mobileStr) && !TextUtils.isEmpty(pwdStr) && !TextUtils.isEmpty(pwdStr2)&& !TextUtils.isEmpty(codeStr)) {
                    if (container.registCode2Btn.isSelected() || !TextUtils.isEmpty(codeStr2)) {
                        container.registBtn.setSelected(true);
                    }else {
                        container.registBtn.setSelected(false);
                    }
                } else {
                    container.registBtn.setSelected(false);
                }
            } else {
                container.registBtn.setSelected(false);
            }
        });
        // Checked shows the confirm password as plain text and unchecked masks it again.
        container.registEyes2Check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                container.registPwd2Edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                container.registPwd2Edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end of the text after the transformation changes; an
            // empty field is skipped.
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

    //开始倒计时
    private void startTimeDown() {
        // One timer is kept and restarted on later successful requests; it runs for 60000 ms with
        // a tick every 1000 ms, so 60 ticks.
        if (countDownTimerUtils == null) {
            countDownTimerUtils = new MyCountDownTimerUtils(container.registCodeBtn, 60000, 1000, 1);
        }
        countDownTimerUtils.start();
    }

    //获取验证码请求
    public void onCode() {
        // Reads the edit box directly rather than mobileStr, so text typed before any watcher
        // fired still counts.
        if (TextUtils.isEmpty(container.registMobileEdit.getText().toString())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        sendCodeReq();
    }

    /**
     * 是否需要二次验证
     */
    public void onCode2() {
        // Toggles registCode2Btn and re-evaluates registBtn for the new state. Turning it off
        // makes readiness depend on a non-empty second code as well; turning it on needs only the
        // four fields and the rules box. If the four fields or the box fail while turning it off,
        // codeSelected keeps its previous value.
        if (container.registCode2Btn.isSelected()) {
            if (!TextUtils.isEmpty(mobileStr) && !TextUtils.isEmpty(pwdStr) && !TextUtils.isEmpty(pwdStr2) && !TextUtils.isEmpty(codeStr) && container.registRuleCheck.isChecked()) {
                if (!TextUtils.isEmpty(codeStr2)) {
                    container.registBtn.setSelected(true);
                    codeSelected = true;
                }else {
                    container.registBtn.setSelected(false);
                    codeSelected = false;
                }
            } else {
                container.registBtn.setSelected(false);
            }
            container.registCode2Btn.setSelected(false);
        } else {
            if (!TextUtils.isEmpty(mobileStr) && !TextUtils.isEmpty(pwdStr) && !TextUtils.isEmpty(pwdStr2) && !TextUtils.isEmpty(codeStr) && container.registRuleCheck.isChecked()) {
                container.registBtn.setSelected(true);
                codeSelected = true;
            } else {
                container.registBtn.setSelected(false);
                codeSelected = false;
            }
            container.registCode2Btn.setSelected(true);
        }
    }

    //提交注册请求
    public void onReg() {
        // Does nothing unless registBtn is selected; every path that selects it has already
        // required pwdStr to be non-empty, so equals is not called on null here.
        if (container.registBtn.isSelected()) {
            if (!pwdStr.equals(pwdStr2)) {
                ToastUtils.showShort("两次密码输入不一致");
                return;
            }
            regReq();
        }
    }

    //入驻规则
    public void onRule() {
        BrowserActivity.gotoActivity(container, "https://merchant-platform.example/rules/store/register.html");
    }

    /**
     * 注册请求
     */
    private void regReq() {
        // The body carries storeType "0", the phone, the SMS code and the first password.
        Map<String, String> map = new HashMap<>();
        map.put("storeType", "0");
        map.put("phone", mobileStr);
        map.put("code", codeStr);
        map.put("pwd", pwdStr);

        // The registration result goes to RegistView's onNextListener, which then reports code 1
        // back to this presenter.
        HttpBaseApi<CommonResultBean> doMainRequestApi = new RegistApi(viewModel.onNextListener, container, map);
        doMainRequestApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(doMainRequestApi);
    }

    /**
     * 获取验证码
     */
    private void sendCodeReq() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", container.registMobileEdit.getText().toString());
        map.put("type", "1");
        // SendCodeApi turns on its own progress display, and the result goes to onCodeListener,
        // which reports code 2.
        SendCodeApi codeRequestApi = new SendCodeApi(viewModel.onCodeListener, container, map);
        HttpManager.getInstance().doHttpDeal(codeRequestApi);
    }
}
