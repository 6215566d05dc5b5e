/*
 * Drives the withdrawal screen: each resume fetches the store's withdrawable amount and status
 * flags, then posts any WeChat code found in preferences to bind WeChat and clears it. The fetched
 * MoneyDrawResult fills the activity's views and is stored in CashAmtView, which the method picker
 * and the binding callback read later to decide where to go. Confirm opens a picker; each choice
 * checks the stored flags and either shows a dialog leading to a setup screen or opens the edit
 * screen with a type code and the amount. WeChat binding has two steps: initWechat asks the WeChat
 * app for authorization, and getAccessToken posts the code.
 */
package com.elnelia.merchant_platform.core.wallet.cash;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.MoneyDrawResult;
import com.elnelia.merchant_platform.widget.dialog.CustomDialog;
import com.elnelia.merchant_platform.widget.wp.SingleScrollPickerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.merchant.api.StoreSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CashAmtPresenter extends BasePresenter<CashAmtView, CashAmtActivity> {

    public CashAmtPresenter(CashAmtActivity container, CashAmtView viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onAttach() {
        initStatus();
    }

    private void initStatus() {
        // The cast requires the back button's parent to be a ConstraintLayout; any other parent
        // type throws ClassCastException here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // Top margin is the status bar height plus 8dp. Left and bottom get 8dp, right gets 0.
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs before the WeChat check, but both requests are asynchronous, so the
        // binding reply may arrive before or after the result it needs is stored.
        request();

        // Only a non-empty "wechatCode" preference triggers binding; resetting it to an empty
        // string right after means the next resume does not post the same code again.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("wechatCode"))) {
            getAccessToken(SPUtils.getInstance().getString("wechatCode"));
            SPUtils.getInstance().put("wechatCode", "");
        }
    }

    @Override
    public void onError(int requestCode) {
    }

    @Override
    public void onSuccess(int requestCode) {
    }

    /**
     * 获取数据
     */
    private void request() {
        // The request is keyed by the store id from StoreSession.
        Map<String, String> params = new HashMap<>();
        params.put("storeId", StoreSession.getUserId());
        HttpOnNextListener<MoneyDrawResult> listener = new HttpOnNextListener<MoneyDrawResult>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(MoneyDrawResult result) {
                if (result != null) {
                    // When isIsWithdrawal is false a withdrawal is already in progress: the button
                    // is greyed and disabled, the amount hidden, and the result is not stored, so
                    // the picker and binding callback still see whatever was stored before.
                    if (!result.isIsWithdrawal()) {
                        container.textView.setText("当前有提现进行中");
                        container.confirmBtn.setBackgroundResource(R.drawable.gray_bac);
                        container.confirmBtn.setEnabled(false);

                        container.confirmBtn.setVisibility(View.VISIBLE);
                        container.moneyText.setVisibility(View.GONE);
                    } else {
                        container.confirmBtn.setVisibility(View.VISIBLE);
                        // String concatenation turns the price into text, for example a price of
                        // 12.5 shows as "12.5".
                        container.moneyText.setText("" + result.getResultPrice());
                        viewModel.setResult(result);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        CashAmtApi hotTopicApi = new CashAmtApi(listener, container, params);
        HttpManager.getInstance().doHttpDeal(hotTopicApi);
    }


    @Override
    public void onDetach() {

    }

    public void onConfirm() {
        showDialog();
    }

    private void showDialog() {
        // The order of this list fixes the positions checked below: 0 is WeChat, 1 is Alipay, 2 is
        // bank card.
        List<String> list = new ArrayList<>();
        list.add("提现到微信");
        list.add("提现到支付宝");
        list.add("提现到银行卡");

        SingleScrollPickerView picker = new SingleScrollPickerView();
        picker.create(container);
        picker.setData(list);
        picker.setContextVisible(true);
        picker.setContextText("选择提现方式");
        picker.setOnItemSelectedListener(new SingleScrollPickerView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int pos) {
                // Bank card needs two checks in order, a bound card and then a set password; each
                // failure shows a dialog whose confirm opens the setup screen and returns without
                // opening the edit screen.
                if (pos == 2) {
                    if (!viewModel.getResult().isIsDrawal()) {
                        CustomDialog dialog = new CustomDialog();
                        dialog.build(container);
                        dialog.setMessage("还没有绑定银行卡");
                        dialog.setConfirmListener(new CustomDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ARouter.getInstance().build("/goto/bank/bind/step1/act").navigation();
                            }
                        });
                        dialog.show();

                        return;
                    }

                    if (!viewModel.getResult().isIsPwd()) {
                        CustomDialog dialog = new CustomDialog();
                        dialog.build(container);
                        dialog.setMessage("还没有设置密码");
                        dialog.setConfirmListener(new CustomDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ARouter.getInstance().build("/goto/bank/pwd/act").withInt("type", 1).navigation();
                            }
                        });
                        dialog.show();

                        return;
                    }

                    // Type 3 tells the edit screen the withdrawal goes to a bank card; only the
                    // amount is passed.
                    ARouter.getInstance().build("/goto/cash/edit/act")
                            .withInt("type", 3)
                            .withString("money", "" + viewModel.getResult().getResultPrice())
                            .navigation();

                } else if (pos == 0) {
                    // Without a bound WeChat the dialog's "bind now" starts authorization; with
                    // one, the edit screen opens as type 1 with the stored nickname.
                    if (!viewModel.getResult().isBand()) {
                        CustomDialog dialog = new CustomDialog();
                        dialog.build(container);
                        dialog.setMessage("您还未绑定微信，暂不可提现到微信");
                        dialog.setConfirmText("立即绑定");
                        dialog.setConfirmListener(new CustomDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                initWechat();
                            }
                        });
                        dialog.show();
                    } else {
                        ARouter.getInstance().build("/goto/cash/edit/act")
                                .withInt("type", 1)
                                .withString("name", viewModel.getResult().getUserInfo().getNikeName())
                                .withString("money", "" + viewModel.getResult().getResultPrice())
                                .navigation();
                    }

                } else {
                    // Position 1, and any other position, only shows a toast that Alipay
                    // withdrawal is not open.
                    ToastUtils.showShort("暂未开放支付宝提现");
                }
            }
        });
        picker.show();
    }

    /**
     * 跳转微信
     */
    private void initWechat() {

        //通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(container, "YOUR_WECHAT_APP_ID", false);

        //判断是否安装微信客户端
        if (!api.isWXAppInstalled()) {
            // Without the WeChat client installed no request can be sent, so the flow stops here.
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }

        //向微信发送请求
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks the user to grant access to their WeChat profile; WeChat
        // returns the state value unchanged with the authorization response.
        req.scope = "snsapi_userinfo";
        req.state = "merchant_wx_login";
        IWXAPI api2 = WXAPIFactory.createWXAPI(container, "YOUR_WECHAT_APP_ID", false);
        api2.sendReq(req);

    }

    /**
     * 通过code获取access_token
     */
    private void getAccessToken(String code) {

        // The binding request sends the code together with the store id as "sid".
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("sid", StoreSession.getUserId());
        HttpOnNextListener<MoneyDrawResult> listener = new HttpOnNextListener<MoneyDrawResult>() {
            @Override
            public void onNext(MoneyDrawResult result) {

                // The nickname comes from the binding response, but the amount comes from the
                // result loaded earlier by request(). Without a loaded result nothing is opened.
                if (viewModel.getResult() == null) {
                    return;
                }
                ARouter.getInstance().build("/goto/cash/edit/act")
                        .withInt("type", 1)
                        .withString("name", result.getUserInfo().getNikeName())
                        .withString("money", "" + viewModel.getResult().getResultPrice())
                        .navigation();
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        HttpBaseApi<MoneyDrawResult> hotTopicApi = new BindWechatApi(listener, container, params);
        // Progress display is turned on so the user sees the binding request running.
        hotTopicApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(hotTopicApi);
    }

    public void cashNoteList() {
        // Opens the cash record list; no data is passed.
        ARouter.getInstance().build("/goto/cash/list/act").navigation();
    }
}
