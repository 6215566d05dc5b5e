/*
 * Drives the amount-entry screen. On attach it reads the scanned code from the launching intent,
 * moves the back button below the status bar and shows the cached store name and image. Confirming
 * runs two requests in sequence. orderDetailReq posts the entered amount to create an order, and
 * its success callback passes the returned order code to scanReq, which submits it together with
 * the scanned code. Success of the second request closes the activity, and its no-argument onError
 * override opens another route. storeQrCode is the state shared between attach and the second
 * request.
 */
package com.elnelia.merchant_platform.core.scan.edit;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.OrderDetailResult;
import com.elnelia.merchant_platform.bean.ScanResult;
import com.elnelia.merchant_platform.bean.StoreInfoResult;
import com.elnelia.merchant_platform.core.scan.ScanApi;
import com.elnelia.merchant_platform.core.scan.goodsList.OrderApi;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import app.merchant.api.StoreSession;
import app.image.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ScanEditPresenter extends BasePresenter<ScanEditView, ScanEditActivity> {

    /**
     * Scanned code taken from the intent extra "code". It is set in onAttach and read by scanReq,
     * and stays null if the extra is missing.
     */
    public String storeQrCode;

    public ScanEditPresenter(ScanEditActivity container, ScanEditView view) {
        super(container, view);
    }

    @Override
    public void onAttach() {
        storeQrCode = container.getIntent().getStringExtra("code");
        initStatus();
        init();
    }

    private void init() {
        try {
            // The store info is JSON cached in SPUtils under "storeInfo". Parse failures are
            // caught below, so the screen still opens without store details.
            StoreInfoResult storeInfoResult = GsonUtils.fromJson(SPUtils.getInstance().getString("storeInfo"), StoreInfoResult.class);
            if (storeInfoResult != null && storeInfoResult.getStoreInfo() != null) {

                // Name and image are set only when both the parsed result and its inner store info
                // are non-null.
                container.storeName.setText(storeInfoResult.getStoreInfo().getSname());

                ImageLoader.loadUrl(container, storeInfoResult.getStoreInfo().getStoreUrl(), container.storeImage);

            }
        } catch (Exception e) {
            LogUtils.e("失败");
            e.printStackTrace();
        }
    }

    private void initStatus() {
        // The cast requires backImgBtn's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // The top margin is the status bar height plus 8dp. Left and bottom are 8dp and right is 0.
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8),
                0, AutoSizeUtils.dp2px(container, 8));
        // For example, with a 72px status bar and 8dp converting to 24px, the button sits 96px
        // from the top, clear of the transparent status bar.
        container.backImgBtn.setLayoutParams(layoutParams);
        container.titleNameText.setText("");
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onError(int flag) {

    }

    @Override
    public void onSuccess(int flag) {

    }

    /**
     * This only starts the chain; the second request runs from the first request's success
     * callback.
     */
    public void onConfirm() {
        orderDetailReq();

    }


    /**
     * 网络请求-订单详情
     */
    private void orderDetailReq() {

        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("orderId", "0");
        // The raw text of moneyEdit is sent without trimming, so an empty field sends an empty
        // string.
        params.put("paymentMoney", container.moneyEdit.getText().toString());
        params.put("storeId", StoreSession.getUserId());
        HttpOnNextListener<OrderDetailResult> listener = new HttpOnNextListener<OrderDetailResult>() {
            @Override
            public void onNext(OrderDetailResult orderDetailResult) {
                // A null result ends the chain, and no scan request is sent.
                if (orderDetailResult != null)
                    scanReq(orderDetailResult.getOrderCode());
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        HttpBaseApi httpBaseApi = new OrderApi(listener, container, params);
        // Shows a progress indicator while the request runs.
        httpBaseApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(httpBaseApi);
    }

    /**
     * Needs storeQrCode to have been set in onAttach; a null value is put into the map as is.
     */
    public void scanReq(String orderCode) {
        Map<String, String> params = new HashMap<>();
        params.put("storeId", StoreSession.getUserId());
        params.put("code", storeQrCode);
        params.put("orderCode", orderCode);

        HttpOnNextListener<ScanResult> listener = new HttpOnNextListener<ScanResult>() {
            @Override
            public void onNext(ScanResult result) {
                // A successful submission closes the amount screen.
                container.finish();
            }

            @Override
            public void onError() {
                // Runs the listener's default handling first, then opens
                // "/goto/scan/none/detail/act" through ARouter.
                super.onError();
                ARouter.getInstance().build("/goto/scan/none/detail/act").navigation();
            }

            @Override
            public void showErrorDialog(String e) {
                super.showErrorDialog(e);
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        HttpBaseApi httpBaseApi = new ScanApi(listener, container, params);
        httpBaseApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(httpBaseApi);

    }
}
