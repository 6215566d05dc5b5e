/*
 * Drives step one of the card binding. On attach, it pushes the back button below the status bar
 * and sets the title. On confirm, it sends the store user id, sort "1", an empty phone and the
 * typed card number through BankBindApi. When the request succeeds, it opens the step-two route
 * with the card number and the bank name from the reply, then finishes this screen.
 */
package com.elnelia.merchant_platform.core.wallet.bank.bind.sp1;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.core.wallet.bank.bind.BankBindApi;

import app.merchant.api.StoreSession;

import com.blankj.utilcode.util.BarUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BindBankPresenter extends BasePresenter<BindBankView, BindBankActivity> {
    public BindBankPresenter(BindBankActivity container, BindBankView view) {
        super(container, view);
    }

    @Override
    public void onAttach() {

        // This is the only setup step here; it needs the view fields to be already bound on the
        // container.
        initStatus();
    }


    private void initStatus() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // Left and bottom margins are 8dp and right is 0. The top is the status bar height plus 8dp.
        // The cast requires backImgBtn's parent to be a ConstraintLayout, or it throws
        // ClassCastException.
        params.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(params);
        // Step two sets the same title, so both screens show the same heading.
        container.titleNameText.setText("绑定银行卡");
    }

    public void onConfirm() {
        request();
    }

    /**
     * A new map is built on each confirm, so the values come from the screen at the moment of the
     * click; the empty phone entry is filled in only by step two.
     */
    private void request() {
        Map<String, String> cMap = new HashMap<>();
        cMap.put("id", StoreSession.getUserId());
        cMap.put("phone", "");
        cMap.put("sort", "1");
        // The card number is sent exactly as typed, with no trimming or format check in this
        // method.
        cMap.put("bankCard", container.cardEdit.getText().toString());
        BankBindApi api = new BankBindApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean val) {
                // cardNo is read again from cardEdit when the reply arrives, not taken from the
                // map that was sent. bankName comes from the response bean and is passed to step
                // two as an extra.
                ARouter.getInstance().
                        build("/goto/bank/bind/step2/act")
                        .withString("cardNo", container.cardEdit.getText().toString())
                        .withString("bankName", val.getBank_name())
                        .navigation();
                // Finishing after navigation removes step one from the back stack, so leaving step
                // two does not come back to this screen.
                container.finish();
            }

            @Override
            public void onError(Throwable e) {
            }

        }, container, cMap);
        // The request is started here; onNext runs only if HttpManager delivers a result.
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void onError(int what) {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onSuccess(int what) {

    }
}
