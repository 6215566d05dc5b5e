/*
 * Drives the scan tab for ScanFragment. onAttach lays out the order strip, attaches the adapter
 * and starts the camera with onDecodeListener as its delegate. Each decoded code goes to scanReq,
 * which posts it with the store id and any saved orderCode and, by the returned codeType, opens a
 * goods list, an order detail page or an error page. onResume restarts the camera and reloads the
 * unfinished orders through cartReq into the list ScanView owns; onPause stops the camera. The
 * fragment's view fields are read directly as shared state.
 */
package com.elnelia.merchant_platform.core.scan;

import android.annotation.SuppressLint;
import android.app.Service;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.ScanResult;
import com.elnelia.merchant_platform.core.MainActivity;
import com.elnelia.merchant_platform.core.scan.goodsList.ScanCartApi;
import com.elnelia.merchant_platform.core.scan.goodsList.ScanOrderAdapter;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;

import app.merchant.api.StoreSession;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ScanPresenter extends BasePresenter<ScanView,ScanFragment> {

    /**
     * Starts false and flips on each light tap, so the first tap calls openFlashlight() and the next
     * closeFlashlight().
     */
    public boolean isLight;
    public ScanOrderAdapter orderAdapter;
   /**
    * Last decoded text; it is kept only for scanReq.
    */
   public String scanCode;
   /**
    * Set from the fragment's sticky message and sent with the next scan; it is cleared after any
    * non-null scan result, so it applies to at most one scan.
    */
   public String orderCode;

    public ScanPresenter(ScanFragment container, ScanView viewModel) {
        super(container, viewModel);
    }

    /**
     * 初始化View
     */
    private void initView() {

        // The cast requires unOrderLayout's parent to be a ConstraintLayout. The top margin adds
        // the status bar height: if 30dp converts to 90px and the bar is 72px, the top margin is
        // 162px.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.unOrderLayout.getLayoutParams();
        layoutParams.setMargins(
                AutoSizeUtils.dp2px(container.getContext(), 13),
                AutoSizeUtils.dp2px(container.getContext(), 30) + BarUtils.getStatusBarHeight(),
                AutoSizeUtils.dp2px(container.getContext(), 13),
                AutoSizeUtils.dp2px(container.getContext(), 13));

        container.unOrderLayout.setLayoutParams(layoutParams);
    }
    public QRCodeView.Delegate onDecodeListener=new QRCodeView.Delegate(){

        @Override
        public void onScanQRCodeSuccess(String s) {
            LogUtils.e("扫码结果：" + s);
            scanCode = s;
            scanReq(scanCode);
            vibrate();
        }

        @Override
        public void onScanQRCodeOpenCameraError() {
            LogUtils.e("打开相机出错");
        }

        @Override
        public void onCameraAmbientBrightnessChanged(boolean b) {
        }
    };

    @Override
    public void onError(int requestCode) {

    }

    @Override
    public void onSuccess(int requestCode) {

    }

    public void onAddOrder() {

        ARouter.getInstance().build("/goto/order/create/goods/list/act").navigation();
    }

    public void onAmbLight() {
        if (isLight) {
            isLight = false;
            container.zxingview.closeFlashlight();
        } else {
            isLight = true;
            container.zxingview.openFlashlight();
        }
    }

    @Override
    public void onAttach() {
        initView();
        initOrderRecycler();
        container.zxingview.startCamera();
        container. zxingview.startSpotAndShowRect();
        container.zxingview.setDelegate(onDecodeListener);
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onDestroy() {
        container. zxingview.onDestroy();
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d("fragment  onPause stop Camera");
        container. zxingview.stopCamera();
        container.zxingview.stopSpotAndHiddenRect();

    }
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("fragment  onPause start Camera");
        container.zxingview.startCamera();
        container. zxingview.startSpotAndShowRect();
        cartReq();

    }

    public void saveOrderCode(String orderCode) {
        this.orderCode=orderCode;
    }

    public void scanReq(String code) {
        // orderCode is added only when non-empty, so with no saved code the request carries just
        // storeId and code.
        Map<String, String> cMap = new HashMap<>();
        cMap.put("storeId", StoreSession.getUserId());
        cMap.put("code", code);
        if(!TextUtils.isEmpty(orderCode)) {
            cMap.put("orderCode", orderCode);
        }
        HttpBaseApi<ScanResult> httpBaseApi = new ScanApi(new HttpOnNextListener<ScanResult>() {
            @Override
            public void onNext(ScanResult scanResult) {
                LogUtils.e("getCodeType："+(scanResult!=null?scanResult.getCodeType():"null"));
                // The result is stored in the view model even when it is null; the routing below
                // runs only for a non-null result.
                viewModel.setData(scanResult);
                if(scanResult!=null){
                    LogUtils.e("getCodeType："+scanResult.getCodeType());
                    // codeType 2 resumes scanning and opens the goods list. codeType 1 opens the
                    // offline detail page when takeType is 1, otherwise the order detail page,
                    // passing orderId as a string. Other codes only clear orderCode.
                    if(scanResult.getCodeType()==2) {
                        container.zxingview.startSpot();
                        ARouter.getInstance().build("/goto/order/create/goods/list/act").navigation();
                    }else if(scanResult.getCodeType()==1){
                        if(scanResult.getTakeType()==1){


                ARouter.getInstance().build("/goto/order/offline/detail/act").withString("orderId",""+scanResult.getOrderId()).navigation();

        }else {

            ARouter.getInstance().build("/goto/order/detail/act").withString("orderId",""+scanResult.getOrderId()).navigation();
        }
                    }
                    orderCode=null;
                }

            }
            @Override
            public void onError() {
                // This error path resumes scanning and opens the page for a code with no match.
                super.onError();
                LogUtils.e("getCodeType：  onError");
                container.zxingview.startSpot();
                ARouter.getInstance().build("/goto/scan/none/detail/act").navigation();
            }

            @Override
            public void showErrorDialog(String message) {
                super.showErrorDialog(message);
                LogUtils.e("getCodeType：  "+message);
                container.zxingview.startSpot();
                ARouter.getInstance().build("/goto/scan/edit/act").withString("code",code).navigation();

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("getCodeType：  "+e.toString());
                container.zxingview.startSpot();

            }
        }, (MainActivity) container.getActivity(), cMap);
        // A progress indicator is requested while the request runs.
        httpBaseApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(httpBaseApi);
    }

    private void initOrderRecycler() {
        // The strip scrolls horizontally, and the adapter is given the view model's own list
        // object, so cartReq's clear/addAll followed by notifyDataSetChanged updates it in place.
        BaseLinearLayoutManager cartManager = new BaseLinearLayoutManager(container.getContext());
        cartManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        container.unOrderRecycler.setLayoutManager(cartManager);
        container.unOrderRecycler.setNestedScrollingEnabled(true);
        container.unOrderRecycler.setHasFixedSize(true);
        orderAdapter =
                new ScanOrderAdapter(viewModel.getOrderListBeans(), 2);
        container.unOrderRecycler.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View
                    view, int position) {

                // A tapped item opens the goods list for that order, looked up by position in the
                // shared list.
                ARouter.getInstance().build("/goto/order/create/goods/list/act").withString("orderId",viewModel.getOrderListBeans().get(position).getId()).navigation();
            }
        });
    }

    private void cartReq() {

        Map<String, String> cMap = new HashMap<>();
        cMap.put("storeId",StoreSession.getUserId());
        cMap.put("orderId","0");
        ScanCartApi httpBaseApi = new ScanCartApi(new HttpOnNextListener<ScanResult>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(ScanResult cartBeans) {
                // A null response leaves the list and its visibility unchanged. With three
                // returned orders the strip becomes visible and the adapter refreshes; with none
                // it turns INVISIBLE, which keeps its layout space.
                if (cartBeans != null) {
                    viewModel.getOrderListBeans().clear();
                    if (cartBeans.getOrderList() != null) {
                        viewModel.getOrderListBeans().addAll(cartBeans.getOrderList());
                    }
                             if (viewModel.getOrderListBeans().size() > 0) {
                        container.unOrderLayout.setVisibility(View.VISIBLE);

                        orderAdapter.notifyDataSetChanged();
                    } else {


                        container.unOrderLayout.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, (MainActivity) container.getActivity(), cMap);

       HttpManager.getInstance().doHttpDeal(httpBaseApi);
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator)container.getContext().getSystemService(Service.VIBRATOR_SERVICE);
        // Each successful decode gives one 200 ms vibration.
        vibrator.vibrate(200);
    }
}
