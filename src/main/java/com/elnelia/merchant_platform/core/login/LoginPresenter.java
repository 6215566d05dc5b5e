/*
 * Runs the login screen for LoginActivity. It tracks the typed phone and password to switch the
 * login button's selected state, toggles password visibility, scrolls the form above the soft
 * keyboard, and sends the login request. LoginView's listener stores the returned store info and
 * reports type 1 through netState; onSuccess then sends a store whose areaId is 0 to the
 * registration info screen, or saves its id, loads store info into SPUtils as JSON and opens the
 * main screen. onAttach must run after the activity's views are bound.
 */
package com.elnelia.merchant_platform.core.login;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.StoreInfoBean;
import com.elnelia.merchant_platform.bean.StoreInfoResult;
import com.elnelia.merchant_platform.bean.UserInfoResultBean;
import com.elnelia.merchant_platform.core.my.StoreInfoApi;
import com.elnelia.merchant_platform.utils.Log;

import app.merchant.api.StoreSession;
import app.ui.SimpleTextWatcher;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LoginPresenter extends BasePresenter<LoginView, LoginActivity> {

    /**
     * 输入的手机号
     */
    public String mobileStr;
    /**
     * 输入的密码
     */
    public String pwdStr;
    /**
     * 是否显示密码
     */
    public boolean showEyes;

    public LoginPresenter(LoginActivity container, LoginView viewModel) {
        super(container, viewModel);
    }

    /**
     * Each watcher saves its own text and sets loginBtn selected only when both fields are
     * non-empty; onLogin reads this selected state as the enable flag. Example: phone "1" with no
     * password gives false, and then typing "a" as password gives true.
     */
    private void initListener() {
        container.loginMobileEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                mobileStr = s.toString();

                // TextUtils.isEmpty also covers pwdStr still being null before the password field
                // has changed.
                if (!TextUtils.isEmpty(pwdStr) && mobileStr.length() > 0) {
                    container.loginBtn.setSelected(true);
                } else {
                    container.loginBtn.setSelected(false);
                }
            }
        });

        container.loginPwdEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                pwdStr = s.toString();

                if (!TextUtils.isEmpty(mobileStr) && pwdStr.length() > 0) {
                    container.loginBtn.setSelected(true);
                } else {
                    container.loginBtn.setSelected(false);
                }
            }
        });

        // A View holds a single OnClickListener, so this replaces the one the binding set; a tap
        // on the customer text opens the employee login and closes this activity.
        container.loginCustomerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/goto/employee/login/act").navigation();
                container.finish();
            }
        });
    }

    /**
     * Same placement as the fragment's: the back button gets a top margin of status bar height
     * plus 8dp; the cast requires a ConstraintLayout parent.
     */
    private void initStatus() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.loginBackBtn.getLayoutParams();
        params.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.loginBackBtn.setLayoutParams(params);
    }

    private void initView() {
        // Checked shows the password as plain text, unchecked masks it.
        container.loginEyesCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                container.loginPwdEdit.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
            } else {// 否则隐藏密码
                container.loginPwdEdit.setTransformationMethod
                        (PasswordTransformationMethod.getInstance());
            }

            // Changing the transformation resets the cursor, so it is put back at the end of the
            // text, but only when there is text.
            if (container.loginPwdEdit.getText().toString().length() > 0) {
                container.loginPwdEdit.setSelection(container.loginPwdEdit.getText().toString().length());
            }
        });

        // 当软件键盘弹起时
        KeyboardUtils.registerSoftInputChangedListener(container, keyboardHeight -> {
            Log.i("软键盘高度:" + keyboardHeight);
            // moveDistance is how far the keyboard reaches past the area outside moveLayout; with
            // a 2000px screen, a 1400px layout and an 800px keyboard it is 200, so the layout
            // scrolls 10dp + 200 + the nav bar height. A 500px keyboard gives -100, and nothing
            // moves.
            if (KeyboardUtils.isSoftInputVisible(container)) {
                // 计算键盘遮挡视图的距离
                int moveDistance = keyboardHeight - (ScreenUtils.getScreenHeight() - container.moveLayout.getHeight());
                // 计算加上内容缓冲距离
                int scrollDistance = AutoSizeUtils.dp2px(container, 10) + moveDistance + BarUtils.getNavBarHeight();
                // 如果需要移动
                if (moveDistance > 0) {
                    // 移动指定的距离
                    Log.i("需要移动的距离：" + scrollDistance);
                    // scrollTo moves moveLayout's content and not its frame; the hide branch
                    // scrolls back to 0.
                    container.moveLayout.scrollTo(0, scrollDistance);
                }
            } else {
                // 回到原始位置
                container.moveLayout.scrollTo(0, 0);
            }
        });
    }

    /**
     * Reads the phone and password straight from the edit fields, not from mobileStr and pwdStr,
     * and sends them as "phone" and "pwd".
     */
    private void loginReq() {
        Map<String, String> map = new HashMap<>();

        map.put("phone", container.loginMobileEdit.getText().toString());
        map.put("pwd", container.loginPwdEdit.getText().toString());

        // The result goes to LoginView's listener, which fills viewModel.bean and calls back
        // onSuccess or onError with type 1.
        HttpBaseApi<UserInfoResultBean> api = new LoginApi(viewModel.onNextListener, container, map);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void onAttach() {
        // The three setup steps all read the activity's bound views, so they need binding to be
        // done first.
        initStatus();
        initListener();
        initView();
    }

    @Override
    public void onDetach() {

    }

    /**
     * fail code
     */
    @Override
    public void onError(int type) {

    }

    /**
     * success code
     */
    @Override
    public void onSuccess(int type) {
        // Type 1 is the login result reported by LoginView. A null bean does nothing; areaId 0
        // opens the registration info screen with the store id; any other areaId saves the id
        // under "userId" and loads store info.
        if (type == 1) {
            if (viewModel.getBean() != null) {
                StoreInfoBean bean = viewModel.getBean();
                if (bean.getAreaId() == 0) {
                    // 跳转到信息页面
                    ARouter.getInstance().build("/goto/regist/info/act")
                            .withString("id", viewModel.getBean().getId())
                            .navigation();
                } else {
                    // 说明已经完成注册，直接登录成功
                    SPUtils.getInstance().put("userId", viewModel.getBean().getId());
                    // 请求信息接口
                    request();
                }
            }
        }
    }

    /**
     * 请求信息接口
     */
    public void request() {
        // The id comes from StoreSession.getUserId(); onSuccess writes the store id under "userId"
        // just before calling this.
        Map<String, String> map = new HashMap<>();
        map.put("id", StoreSession.getUserId());
        StoreInfoApi api = new StoreInfoApi(new HttpOnNextListener<StoreInfoResult>() {
            @Override
            public void onNext(StoreInfoResult storeInfoResult) {
                // The JSON is saved only when both the result and its store info are present, but
                // the main screen opens either way.
                if (storeInfoResult != null && storeInfoResult.getStoreInfo() != null) {
                    String json = GsonUtils.toJson(storeInfoResult);
                    SPUtils.getInstance().put("storeInfo", json);
                }
                // 登录成功
                // 跳转到主页面
                ARouter.getInstance().build("/goto/main/act").navigation();
                // Finishing removes the login screen, so back from the main screen does not return
                // here.
                container.finish();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 登录
     */
    public void onLogin() {
        // isSelected holds only when both fields are non-empty (see initListener), so taps with an
        // empty field send nothing.
        if (container.loginBtn.isSelected()) {
            // 登录
            Log.i("登录按钮");
            loginReq();
        }
    }

    /**
     * 忘记密码
     */
    public void onForget() {
        // Opens the forgot-password screen and leaves this activity open.
        ARouter.getInstance().build("/goto/regist/forget/pwd/act").navigation();
    }

    /**
     * 注册
     */
    public void onRegist() {
        // Opens the registration screen and leaves this activity open.
        ARouter.getInstance().build("/goto/regist/act").navigation();
    }

    /**
     * 顾客
     */
    public void onCustomer() {

    }
}
