/*
 * Runs the withdrawal password screen in one of three modes, chosen by the intent's "type" extra.
 * The modes are setting a password, changing it with the old one, and resetting a forgotten one
 * with a phone code. onAttach shapes the form for the mode. onConfirm checks that the two
 * new-password fields match and sends that mode's request, and each success toasts, opens the
 * success screen and finishes the activity. A separate send-code request starts a countdown on the
 * code button, which onDetach cancels.
 */
package com.elnelia.merchant_platform.core.wallet.pwd;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.core.regist.SendCodeApi;
import com.elnelia.merchant_platform.utils.MyCountDownTimerUtils;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.http.DialogHttpApi;
import app.merchant.api.StoreSession;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class WalletPwdPresenter extends BasePresenter<WalletPwdView, WalletPwdActivity> {
    /**
     * Read once in onAttach. onConfirm branches on it to pick the request, so its branches must
     * stay in step with the form set up in onAttach.
     */
    public int type;
    /**
     * Created by the first successful code send and reused after that; it is null again once the
     * presenter detaches.
     */
    public MyCountDownTimerUtils countDownTimerUtils;

    public WalletPwdPresenter(WalletPwdActivity container, WalletPwdView view) {
        super(container, view);
    }

    /**
     * Set-password request that sends only id and the second password field. pwdEdit equals
     * pwd2Edit here because onConfirm compared them first.
     */
    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("id", StoreSession.getUserId());
        map.put("withdrawPwd", container.pwd2Edit.getText().toString());
        DialogHttpApi<CommonResultBean> dialogApi = new BankSetPwdApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean resultBean) {
                ToastUtils.showShort("设置成功");
                ARouter.getInstance()
                        .build("/goto/bank/pwd/success/act")
                        .navigation();
                container.finish();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map);
        // Messages passed up by the base request are shown as short toasts.
        dialogApi.setMessageListener(new DialogHttpApi.MessageListener() {
            @Override
            public void onMessage(String msg) {
                ToastUtils.showShort(msg);
            }
        });
        HttpManager.getInstance().doHttpDeal(dialogApi);
    }

    @Override
    public void onAttach() {
        initStatus();
        // 1: set a new password, 2: change it with the old one, otherwise: forgotten password
        type = container.getIntent().getIntExtra("type", 0);
        if (type == 1) {
            container.oldPwdLayout.setVisibility(View.GONE);
            container.pwdEdit.setHint("请输入密码");
            container.pwd2Edit.setHint("请再次输入密码");
        } else if (type == 2) {
            container.oldPwdLayout.setVisibility(View.VISIBLE);
            container.pwdEdit.setHint("请输入新密码");
            container.pwd2Edit.setHint("请再次输入新密码");
        } else {
            container.oldPwdLayout.setVisibility(View.GONE);
            container.pwdEdit.setHint("请输入新密码");
            container.pwd2Edit.setHint("请再次输入新密码");
        }
    }

    @Override
    public void onDetach() {
        if (countDownTimerUtils != null) {
            // Cancelling stops further ticks on registCodeBtn after the screen is gone, and
            // nulling lets a later send build a new timer.
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
    }

    @Override
    public void onSuccess(int type) {

    }

    @Override
    public void onError(int type) {

    }

    private void initStatus() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // The top margin is the status bar height plus 8 dp. For example, a 60 px status bar plus
        // 8 dp of 21 px gives 81 px, which keeps the button below the transparent bar.
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(layoutParams);
        container.titleNameText.setText("密码管理");
    }

    /**
     * Forgotten-password request that sends the phone and code with the new password as
     * withdrawPwd.
     */
    private void forgetReq() {
        Map<String, String> map = new HashMap<>();
        map.put("id", StoreSession.getUserId());
        map.put("phone", container.mobileEdit.getText().toString());
        map.put("code", container.codeEdit.getText().toString());
        map.put("withdrawPwd", container.pwd2Edit.getText().toString());
        DialogHttpApi<CommonResultBean> dialogApi = new BankForgetPwdApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean resultBean) {
                ToastUtils.showShort("设置成功");
                ARouter.getInstance()
                        .build("/goto/bank/pwd/success/act")
                        .navigation();
                container.finish();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map);
        dialogApi.setMessageListener(new DialogHttpApi.MessageListener() {
            @Override
            public void onMessage(String msg) {
                ToastUtils.showShort(msg);
            }
        });
        HttpManager.getInstance().doHttpDeal(dialogApi);
    }

    private void resetReq() {
        Map<String, String> map = new HashMap<>();
        map.put("id", StoreSession.getUserId());
        map.put("phone", container.mobileEdit.getText().toString());
        map.put("code", container.codeEdit.getText().toString());
        // Here withdrawPwd carries the old password and newWithdrawPwd the new one. In the set and
        // forget requests, withdrawPwd is the new value instead.
        map.put("withdrawPwd", container.oldPwdEdit.getText().toString());
        map.put("newWithdrawPwd", container.pwd2Edit.getText().toString());
        DialogHttpApi<CommonResultBean> dialogApi = new BankResetPwdApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean resultBean) {
                ToastUtils.showShort("设置成功");
                ARouter.getInstance()
                        .build("/goto/bank/pwd/success/act")
                        .navigation();
                container.finish();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map);
        dialogApi.setMessageListener(new DialogHttpApi.MessageListener() {
            @Override
            public void onMessage(String msg) {
                ToastUtils.showShort(msg);
            }
        });
        HttpManager.getInstance().doHttpDeal(dialogApi);
    }

    private void sendCodeReq() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", container.mobileEdit.getText().toString());
        // The code request always sends type "1" along with the phone number exactly as typed.
        map.put("type", "1");
        SendCodeApi api = new SendCodeApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean resultBean) {
                // The countdown starts only after the send succeeds, so a failed send never starts
                // the timer.
                startTimeDown();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void startTimeDown() {
        if (countDownTimerUtils == null) {
            // 60000 ms in total with a 1000 ms interval, passed along with the button the timer
            // works on.
            countDownTimerUtils = new MyCountDownTimerUtils(container.registCodeBtn, 60000, 1000,1);
        }
        countDownTimerUtils.start();
    }

    public void onSendCode() {
        sendCodeReq();
    }

    public void onConfirm() {
        // The fields are compared as plain strings, so two empty fields pass and get sent. Only a
        // mismatch stops here.
        if (!container.pwdEdit.getText().toString().equals(container.pwd2Edit.getText().toString())) {
            ToastUtils.showShort("两次输入的密码不一致");
            return;
        }
        if (type == 1) {
            request();
        } else if (type == 2) {
            resetReq();
        } else {
            forgetReq();
        }
    }
}
