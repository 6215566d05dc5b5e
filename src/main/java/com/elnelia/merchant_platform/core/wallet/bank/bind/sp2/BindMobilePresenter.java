/*
 * Drives step two of the card binding. On attach, it lays out the header like step one, shows the
 * bank name, and keeps the card number that step one passed in. The code button sends the typed
 * phone with type "1". Only a successful reply starts a 60-second countdown on that button.
 * Confirm sends the user id, phone, sort "2" and the stored card number. On success it shows a
 * toast, posts an event on the default EventBus and finishes. onDetach cancels the countdown.
 */
package com.elnelia.merchant_platform.core.wallet.bank.bind.sp2;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.core.regist.SendCodeApi;
import com.elnelia.merchant_platform.core.wallet.bank.bind.BankBindApi;
import com.elnelia.merchant_platform.utils.MyCountDownTimerUtils;

import app.merchant.api.StoreSession;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BindMobilePresenter extends BasePresenter<BindMobileView, BindMobileActivity> {
    /**
     * Null until the first successful code request. After that it is reused for later sends, and
     * onDetach cancels and clears it.
     */
    public MyCountDownTimerUtils countDownTimerUtils;

    public BindMobilePresenter(BindMobileActivity container, BindMobileView view) {
        super(container, view);
    }

    @Override
    public void onAttach() {

        initStatus();
        initView();
    }

    /**
     * Taken from the cardNo intent extra in initView; it stays null if the extra is absent.
     */
    public String cardNo;


    private void initView() {
        // The bank name is only displayed; request does not send it.
        String bankName = container.getIntent().getStringExtra("bankName");
        container.bankText.setText(bankName);
        cardNo = container.getIntent().getStringExtra("cardNo");
    }

    private void initStatus() {
        // Same cast as step one: the back button's parent must be a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // Same margin layout as step one: 8dp on the left and bottom, the status bar height plus 8dp
        // on top, 0 on the right.
        params.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(params);
        container.titleNameText.setText("绑定银行卡");
    }

    public void onCode() {//发送验证码
        sendCodeReq();
    }

    public void onConfirm() {
        request();
    }

    @Override
    public void onError(int what) {

    }

    @Override
    public void onDetach() {
        // The null check covers the case where no code was ever sent successfully, since the timer
        // is created only then.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
    }

    @Override
    public void onSuccess(int what) {

    }

    private void sendCodeReq() {
        Map<String, String> cMap = new HashMap<>();
        // The phone is read at the moment of the click and sent as typed, with no format check in
        // this method.
        cMap.put("phone", container.mobileEdit.getText().toString());
        cMap.put("type", "1");
        SendCodeApi api = new SendCodeApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean val) {
                // The countdown starts only after the server reply, so a failed send leaves the
                // button as it was.
                startTimeDown();
            }

            @Override
            public void onError(Throwable e) {
            }

        }, container, cMap);
        HttpManager.getInstance().doHttpDeal(api);
    }


    private void startTimeDown() {        //开始验证码按钮倒计时
        if (countDownTimerUtils == null) {
            // Runs 60000 ms in steps of 1000 ms, which gives 60 ticks on registCodeBtn.
            countDownTimerUtils = new MyCountDownTimerUtils(container.registCodeBtn, 60000, 1000, 1);
        }
        countDownTimerUtils.start();
    }

    private void request() {
        Map<String, String> cMap = new HashMap<>();
        cMap.put("id", StoreSession.getUserId());
        // The phone comes from the edit text at confirm time, so it can differ from the number the
        // code was sent to.
        cMap.put("phone", container.mobileEdit.getText().toString());
        cMap.put("sort", "2");
        // cardNo is the card number step one sent to the server, carried here through the intent.
        cMap.put("bankCard", cardNo);
        BankBindApi api = new BankBindApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean val) {
                ToastUtils.showShort("绑定成功");
                // The event carries an empty string, so subscribers can react to a finished
                // binding without any payload.
                EventBus.getDefault().post(MessageWrap.getInstance(""));
                // Finishing returns to whatever was under step one, because step one already
                // finished itself.
                container.finish();
            }

            @Override
            public void onError(Throwable e) {
            }

        }, container, cMap);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
