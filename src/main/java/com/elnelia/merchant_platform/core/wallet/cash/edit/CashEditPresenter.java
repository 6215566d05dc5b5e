/*
 * Drives the amount form. On attach it reads the intent extras type, money and name into the
 * screen, places the back button under the status bar, and loads the user's bank list into the
 * view model. selectBankName shows that list in a picker and records the chosen entry's id in
 * bankId. onConfirm checks the amount and bankId, then opens a CashPwdDialog whose callbacks
 * either request a code, which starts a countdown on the dialog's button, or submit the request
 * through CashWithApi and close the screen on success.
 */
package com.elnelia.merchant_platform.core.wallet.cash.edit;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.BankListBean;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.core.regist.SendCodeApi;
import com.elnelia.merchant_platform.core.wallet.bank.list.BankListApi;
import com.elnelia.merchant_platform.utils.MyCountDownTimerUtils;
import com.elnelia.merchant_platform.widget.dialog.CashPwdDialog;
import com.elnelia.merchant_platform.widget.wp.SingleScrollPickerView;

import app.http.DialogHttpApi;
import app.merchant.api.StoreSession;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CashEditPresenter extends BasePresenter<CashEditView, CashEditActivity> {

    /**
     * Read from the intent extra "type", defaulting to 0. Value 1 shows the passed name with the
     * arrow hidden, value 3 enables the bank picker, and the value is always sent with the cash
     * request.
     */
    public int type;

    /**
     * Starts as "0" in onAttach and is replaced by the id of the entry picked in selectBankName;
     * cashReq sends it as bankId.
     */
    public String bankId;
    /**
     * Holds the dialog from the latest onConfirm; startTimeDown puts its countdown on this
     * dialog's code button.
     */
    public CashPwdDialog cashPwdDialog;
    /**
     * Holds at most one running countdown; it is replaced on each successful code send and
     * cancelled in onDetach.
     */
    public MyCountDownTimerUtils countDownTimerUtils;


    public CashEditPresenter(CashEditActivity container, CashEditView viewModel) {
        super(container, viewModel);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onAttach() {
        bankId = "0";
        type = container.getIntent().getIntExtra("type", 0);
        String balance = container.getIntent().getStringExtra("money");

        // A missing or empty money extra shows a balance of 0 instead of the text "null" that
        // concatenation would produce.
        if (TextUtils.isEmpty(balance)) {
            container.moneyValue.setText("当前可提现金额¥0");
        } else {
            container.moneyValue.setText("当前可提现金额¥" + balance);
        }

        // Type 1 uses a fixed destination: the name extra fills bankName, text1 is relabelled, and
        // the arrow becomes INVISIBLE, so it still keeps its space in the layout.
        if (type == 1) {
            String bankName = container.getIntent().getStringExtra("name");
            container.bankName.setText(bankName);
            container.text1.setText("到账微信");
            container.arrow.setVisibility(View.INVISIBLE);
        }

        initStatus();

        // Loads the bank list at attach time, so a later picker tap can show it without waiting.
        request();
    }

    @Override
    public void onDetach() {
        // Stops the countdown so it no longer updates the dialog's button after the presenter is
        // detached.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
    }

    @Override
    public void onSuccess(int apiType) {

    }

    @Override
    public void onError(int apiType) {

    }

    private void initStatus() {
        // push the back button below the status bar
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(layoutParams);
    }

    private void request() {
        Map<String, String> map = new HashMap<>();
        // The list is requested for the logged-in user's id taken from StoreSession.
        map.put("id", StoreSession.getUserId());

        HttpOnNextListener<BankListBean> onNextListener = new HttpOnNextListener<BankListBean>() {
            @Override
            public void onNext(BankListBean bankListBean) {
                // A null, missing or empty result leaves the list unchanged; otherwise entries are
                // appended to whatever the list already holds.
                if (bankListBean != null && bankListBean.getSbList() != null
                        && bankListBean.getSbList().size() > 0) {
                    viewModel.getListBeans().addAll(bankListBean.getSbList());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        BankListApi api = new BankListApi(onNextListener, container, map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public void selectBankName() {
        // only type 3 lets the user pick from the loaded bank list
        if (type == 3) {
            // With nothing loaded yet, the tap only starts another load and shows no picker, so
            // the user must tap again after the list arrives.
            if (viewModel.getListBeans().size() <= 0) {
                request();
            } else {
                List<String> bankNames = new ArrayList<>();

                // Names are built in list order, so picker position i maps back to
                // getListBeans().get(i).
                for (int i = 0; i < viewModel.getListBeans().size(); i++) {
                    bankNames.add(
                            viewModel.getListBeans().get(
                                    i).getBank_name());
                }

                SingleScrollPickerView singleScrollPickerView = new SingleScrollPickerView();
                singleScrollPickerView.create(container);
                singleScrollPickerView.setContextVisible(false);
                singleScrollPickerView.setCyclic(false);
                singleScrollPickerView.setOnItemSelectedListener(new SingleScrollPickerView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // Takes the id at the same position in the list, for example position 2
                        // gives the third entry's id and shows its name.
                        bankId = viewModel.getListBeans().get(position).getId();
                        container.bankName.setText(bankNames.get(position));
                    }
                });
                singleScrollPickerView.setData(bankNames);
                singleScrollPickerView.show();
            }
        }
    }

    public void onConfirm() {

        // The amount is only checked for being empty; its text is sent unchanged as balance in
        // cashReq.
        if (TextUtils.isEmpty(container.moneyEdit.getText().toString())) {
            ToastUtils.showShort("请输入提现金额");
            return;
        }

        if (TextUtils.isEmpty(bankId)) {
            ToastUtils.showShort("请选择银行卡");
            return;
        }

        // A new dialog is built on every confirm and stored in the field after show, replacing the
        // previous one as the countdown target.
        CashPwdDialog cashPwdDialog = new CashPwdDialog();
        cashPwdDialog.setup(container);
        cashPwdDialog.setListener(new CashPwdDialog.CashPwdListener() {
            @Override
            public void onGetCode(String phone) {
                sendCodeReq(phone);
            }

            @Override
            public void onConfirm(String phone, String code) {
                cashReq(phone, code);
            }

            @Override
            public void onForgetClick() {
                // Forgot-password opens the password route with type 3.
                ARouter.getInstance().build("/goto/bank/pwd/act")
                        .withInt("type", 3)
                        .navigation();
            }
        });
        cashPwdDialog.show();

        this.cashPwdDialog = cashPwdDialog;
    }

    private void cashReq(String phone, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("id", StoreSession.getUserId());
        // The dialog's second value is sent as pwd; type is sent as text, so 3 becomes "3".
        map.put("pwd", code);
        map.put("balance", container.moneyEdit.getText().toString());
        map.put("phone", phone);
        map.put("bankId", bankId);
        map.put("type", "" + type);

        HttpOnNextListener<CommonResultBean> onNextListener = new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean commonResultBean) {
                // Any success response closes the screen; onError does nothing, so server messages
                // surface only through the message listener below as a toast.
                container.finish();
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        CashWithApi api = new CashWithApi(onNextListener, container, map);
        // Shows a progress indicator while the request runs.
        api.setShowProgress(true);
        api.setMessageListener(new DialogHttpApi.MessageListener() {
            @Override
            public void onMessage(String message) {
                ToastUtils.showShort(message);
            }
        });

        HttpManager.getInstance().doHttpDeal(api);
    }


    private void sendCodeReq(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", "1");
        HttpOnNextListener<CommonResultBean> onNextListener = new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean bean) {
                // Only a successful send starts the countdown; a failed send leaves the code
                // button as it was.
                startTimeDown();
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        SendCodeApi api = new SendCodeApi(onNextListener, container, map);
        HttpManager.getInstance().doHttpDeal(api);
    }


    private void startTimeDown() {
        // 60 s countdown on the dialog's code button, ticking every second
        if (cashPwdDialog != null) {
            // Cancels the earlier timer so two countdowns never write to the same button.
            if (countDownTimerUtils != null) {
                countDownTimerUtils.cancel();
            }
            countDownTimerUtils = new MyCountDownTimerUtils(
                    cashPwdDialog.getRegistCodeButton(), 60000L,
                    1000L, 1);
            countDownTimerUtils.start();
        }
    }
}
