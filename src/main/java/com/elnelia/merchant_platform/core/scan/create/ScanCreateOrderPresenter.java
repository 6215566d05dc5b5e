/*
 * Runs a checkout screen that loads the store's cart and its unpaid orders from the server, shows
 * them in two lists with a total, and lets the user change quantities, delete goods or orders,
 * save or confirm an order, or pick a payment method and show a payment QR code. The field orderId
 * selects whose cart is loaded, with "0" meaning no order is selected. Each successful cart load
 * clears both view-model lists in place, refills them, refreshes both adapters and rewrites the
 * total. So the adapters must exist before the first load. The flags isClick and cartClock drop
 * taps while a request is pending. After a QR code is shown, a broadcast receiver closes it and
 * reloads the cart.
 */
package com.elnelia.merchant_platform.core.scan.create;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.bean.OrderDetailResult;
import com.elnelia.merchant_platform.bean.OrderTempResult;
import com.elnelia.merchant_platform.bean.ScanResult;
import com.elnelia.merchant_platform.bean.StoreInfoResult;
import com.elnelia.merchant_platform.core.scan.goodsList.GoodsSubMinApi;
import com.elnelia.merchant_platform.core.scan.goodsList.OrderApi;
import com.elnelia.merchant_platform.core.scan.goodsList.OrderCreateApi;
import com.elnelia.merchant_platform.core.scan.goodsList.OrderDeleteApi;
import com.elnelia.merchant_platform.core.scan.goodsList.ScanCartApi;
import com.elnelia.merchant_platform.core.scan.goodsList.ScanDelGoodsApi;
import com.elnelia.merchant_platform.core.scan.goodsList.ScanGoodsrAdapter;
import com.elnelia.merchant_platform.core.scan.goodsList.ScanOrderAdapter;
import com.elnelia.merchant_platform.receiver.ClosePayDialogReceiver;
import com.elnelia.merchant_platform.utils.FenAndYuan;
import com.elnelia.merchant_platform.widget.dialog.CustomDialog;
import com.elnelia.merchant_platform.widget.dialog.PayMethodDialog;
import com.elnelia.merchant_platform.widget.dialog.PopupArrow;
import com.elnelia.merchant_platform.widget.dialog.ScanQrDialog;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import app.scan.create.dialog.ScanCreateListDeleteCallback;
import app.scan.create.dialog.ScanCreateOrderDeleteCallback;
import app.merchant.api.StoreSession;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import razerdp.basepopup.BasePopupWindow;

public class ScanCreateOrderPresenter extends BasePresenter<ScanCreateOrderView, ScanCreateOrderActivity> {

    /**
     * Receiver registered when a QR dialog is shown; null until then. It is kept so it can be
     * unregistered before a new one is registered and again on detach.
     */
    public ClosePayDialogReceiver bindRec;
    /**
     * Most recent QR dialog; the receiver's close callback dismisses it.
     */
    public ScanQrDialog scanQrDialog;
    public ScanGoodsrAdapter cartAdapter;
    public ScanOrderAdapter orderAdapter;
    public PopupArrow popupArrow;
    /**
     * True while a cart load started from the order list is pending, so further order taps are
     * ignored. It is reset by every cartReq callback, whoever started that load.
     */
    public boolean cartClock;

    public ScanCreateOrderPresenter(ScanCreateOrderActivity container, ScanCreateOrderView viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onAttach() {
        // Both adapters are built here, before cartReq at the end of this method, because the cart
        // callback calls notifyDataSetChanged on them.
        initStatus();
        unPayRecycler();
        initRecycler();
        popupArrow = new PopupArrow(container);
        // Rotates the arrow icon 180 degrees while the popup is shown, and back to 0 on dismiss.
        popupArrow.setOnPopupWindowShowListener(new BasePopupWindow.OnPopupWindowShowListener() {
            @Override
            public void onShowing() {
                container.arrow.setRotation(180);
            }
        });

        popupArrow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                container.arrow.setRotation(0);
            }
        });

        popupArrow.setOnCallbackListener(new PopupArrow.ArrowActionListener() {
            @Override
            public void onScan() {
                // Posts a sticky event with an empty string and closes this screen.
                EventBus.getDefault().postSticky(MessageWrap.getInstance(""));
                container.finish();
            }

            @Override
            public void onCreateOrder() {
                // Type 1 leads to the payment-method dialog once the order detail returns.
                orderDetailReq(1);
            }
        });

        container.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty cart is confirmed through the server (type 3); an empty cart takes
                // the same exit path as scanning.
                if (viewModel.getListBeans().size() > 0) {
                    orderDetailReq(3);
                } else {
                    EventBus.getDefault().postSticky(MessageWrap.getInstance(""));
                    container.finish();
                }
            }
        });
        container.titleAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.finish();
            }
        });

        // The store name comes from JSON cached under "storeInfo"; if it is missing or unparsable,
        // the button keeps its existing text.
        StoreInfoResult storeInfo = GsonUtils.fromJson(SPUtils.getInstance().getString("storeInfo"), StoreInfoResult.class);
        if (storeInfo != null && storeInfo.getStoreInfo() != null) {
            container.storeNameBtn.setText(storeInfo.getStoreInfo().getSname());
        }
        String orderId = container.getIntent().getStringExtra("orderId");
        // A missing or empty "orderId" extra falls back to "0", so the first load shows the cart
        // with no order selected.
        if (TextUtils.isEmpty(orderId)) {
            this.orderId = "0";
        } else {
            this.orderId = orderId;
        }
        cartReq(this.orderId);
    }

    /**
     * Id of the order whose cart is shown; "0" means none. It is sent by onResume and by
     * order-detail requests, and reset after deletes and order actions.
     */
    public String orderId = "0";


    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the current selection each time the screen returns to the foreground.
        cartReq(orderId);
    }

    @Override
    public void onDetach() {
        // The receiver is registered only after a QR code has been shown, so it is unregistered
        // only when one exists.
        if (null != bindRec) {
            container.unregisterReceiver(bindRec);
        }
    }


    public void onArrowBtn() {
        if (null != popupArrow) {
            // The popup is anchored to the confirm button.
            popupArrow.showPopupWindow(container.confirmBtn);
        }

    }

    public void onSaveOrder() {
        orderDetailReq(2);
    }

    /**
     * False while a quantity change is in flight; both callbacks set it back to true, so taps made
     * before the reply are dropped.
     */
    public boolean isClick = true;

    /**
     * 加减商品数量
     *
     * @param id  购物车商品id
     * @param num 数量变化
     */
    private void addMinReq(String id, String num) {
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        param.put("number", num);
        // On success the server's cart list replaces the local one, and the total and goods count
        // are recomputed.
        HttpBaseApi<ScanResult> api = new GoodsSubMinApi(new HttpOnNextListener<ScanResult>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(ScanResult result) {
                isClick = true;
                viewModel.getListBeans().clear();
                if (null != result) {
                    if (null != result.getList()) {
                        viewModel.getListBeans()
                                .addAll(result.getList());
                    }
                    cartAdapter.notifyDataSetChanged();
                    orderAdapter.notifyDataSetChanged();
                    container. totalText.
                            setText("合计：¥" + getTotalPrice());
                }

            }

            @Override
            public void onError(Throwable e) {
                isClick = true;
            }
        }, container, param);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);

    }

    /**
     * 初始化Recycler
     */
    private void initRecycler() {
        container. goodsRecyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.goodsRecyclerView.setNestedScrollingEnabled(true);
        container.goodsRecyclerView.setHasFixedSize(true);
        // The adapter wraps the view model's list instance, which is why updates clear and refill
        // that list rather than replace it.
        cartAdapter = new ScanGoodsrAdapter(viewModel.getListBeans());
        cartAdapter.setSubMinListener(new ScanGoodsrAdapter.QuantityChangeListener() {
            @Override
            public void onAddClick(int position) {
                if (isClick) {
                    addMinReq(viewModel.getListBeans().get(position).getId(), "1");
                    // The flag is cleared right after the request starts; the reply arrives later
                    // and resets it.
                    isClick = false;
                }
            }

            @Override
            public void onSubClick(int position) {
                if (isClick) {

                    addMinReq(viewModel.getListBeans().get(position).getId(), "-1");
                    isClick = false;
                }
            }
        });
        container.goodsRecyclerView.setAdapter(cartAdapter);
        cartAdapter.addChildClickViewIds(R.id.delGoodsBtn);
        // Deletion waits for confirmation in a dialog; the callback receives this presenter and
        // the tapped position.
        cartAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CustomDialog dialog = new CustomDialog();
            dialog.build(container);
            dialog.setMessage("您确定要删除吗？");
            dialog.setConfirmListener(new ScanCreateListDeleteCallback(this, position));
            dialog.show();
        });
    }

    /**
     * 未付款订单
     */
    private void unPayRecycler() {
        LinearLayoutManager layoutManager = new BaseLinearLayoutManager(container);
        // Unpaid orders scroll sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        container. unPayRecyclerView.setLayoutManager(layoutManager);
        container.unPayRecyclerView.setNestedScrollingEnabled(true);
        container.unPayRecyclerView.setHasFixedSize(true);
        orderAdapter = new ScanOrderAdapter(viewModel.getOrderListBeans());
        container.unPayRecyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Selecting an order records its id as orderId and loads that order's cart;
                // cartClock blocks repeat taps until the load finishes.
                if (!cartClock) {
                    cartClock = true;
                    orderId = viewModel.getOrderListBeans().get(position).getId();
                    cartReq(viewModel.getOrderListBeans().get(position).getId());
                }
            }
        });
        orderAdapter.addChildClickViewIds(R.id.orderTotalCloseBtn);
        // Closing an order card asks for confirmation first, through a callback given this
        // presenter and the position.
        orderAdapter.setOnItemChildClickListener((adapter1, view1, position1) -> {
            CustomDialog dialog = new CustomDialog();
            dialog.build(container);
            dialog.setMessage("您确定要删除吗？");
            dialog.setConfirmListener(new ScanCreateOrderDeleteCallback(this, position1));
            dialog.show();
        });
    }


    private void initStatus() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backiMgBtn
                .getLayoutParams();
        // The top margin is 8dp plus the status bar height. Left and bottom are 8dp, and right is
        // 0.
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8), (BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8)),
                0, AutoSizeUtils.dp2px(container, 8));
        container.backiMgBtn.setLayoutParams(layoutParams);
    }

    private void cartReq(String orderId) {
        Map<String, String> param = new HashMap<>();
        // The store id comes from StoreSession.getUserId().
        param.put("storeId", StoreSession.getUserId());
        param.put("orderId", orderId);
        HttpBaseApi<ScanResult> api = new ScanCartApi(new HttpOnNextListener<ScanResult>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(ScanResult result) {
                // A null result leaves both lists and the display unchanged, but cartClock is
                // still released below.
                if (null != result) {
                    viewModel.getListBeans().clear();
                    if (null != result.getList()) {
                        viewModel.getListBeans()
                                .addAll(result.getList());
                    }
                    // The unpaid-order list is replaced on every load, so deletes and new orders
                    // show up here.
                    viewModel.getOrderListBeans().clear();
                    if (null != result.getOrderList()) {
                        viewModel.getOrderListBeans()
                                .addAll(result.getOrderList());
                    }
                    cartAdapter.notifyDataSetChanged();
                    orderAdapter.notifyDataSetChanged();
                    container. totalText.
                            setText("合计：¥" + getTotalPrice());
                }
                // Released after both success and error, so a failed load does not block further
                // order taps.
                cartClock = false;
            }

            @Override
            public void onError(Throwable e) {
                cartClock = false;
            }
        }, container, param);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 删除商品
     *
     * @param id 商品id
     */
    public final void scanDelReq(String id) {
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        HttpBaseApi<CommonResultBean> api = new ScanDelGoodsApi(new HttpOnNextListener<CommonResultBean>() {

            @Override
            public void onNext(CommonResultBean o) {
                // After deleting an item, the cart always reloads with "0" rather than the current
                // orderId, and no order stays selected.
                orderId = "0";
                cartReq("0");
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, param);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }


    /**
     * 删除订单
     *
     * @param id 订单id
     */
    public final void delReq(String id) {
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        HttpBaseApi<ScanResult> api = new OrderDeleteApi(new HttpOnNextListener<ScanResult>() {

            @Override
            public void onNext(ScanResult o) {
                // The selection is cleared only when the deleted order is the one being shown; the
                // cart reloads with "0" either way.
                if (id.equals(orderId)) {
                    orderId = "0";
                }
                cartReq("0");
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, param);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Sums goods_price times number over the cart and passes the sum through FenAndYuan.toYuan. It
     * also stores the total quantity in the view model. For example, items priced 150 x 2 and 99 x
     * 1 give 399 and a quantity of 3.
     */
    private double getTotalPrice() {
        double totalAmount = 0.;
        int goodsTotalNum = 0;
        for (int i = 0; i < viewModel.getListBeans().size(); i++) {
            double goodsPrice = viewModel.getListBeans().get(i).getGoods_price();
            int goodsNum = viewModel.getListBeans().get(i).getNumber();
            goodsTotalNum += goodsNum;
            // Each product and running sum goes through BigDecimal built from Double.toString,
            // then back to double, so each step starts from the decimal string form of the double.
            totalAmount = new BigDecimal(Double.toString(totalAmount)).
                    add(new BigDecimal(Double.toString(new
                            BigDecimal(Double.toString(goodsPrice)).
                            multiply(new BigDecimal(Double.toString(goodsNum))).doubleValue()))).
                    doubleValue();
        }
        viewModel.goodsTotalNum = goodsTotalNum;
        return FenAndYuan.toYuan(totalAmount);
    }

    /**
     * 订单详情
     *
     * @param type 1 选择支付方式，2 保存订单，3 确认订单
     */
    private void orderDetailReq(int type) {
        Map<String, String> param = new HashMap<>();
        param.put("type", "1");
        param.put("orderId", orderId);
        param.put("storeId", StoreSession.getUserId());
        HttpBaseApi<OrderDetailResult> api = new OrderApi(new HttpOnNextListener<OrderDetailResult>() {

            @Override
            public void onNext(OrderDetailResult o) {
                // A null response does nothing; the cart is not reloaded and orderId keeps its
                // value.
                if (null != o) {
                    if (type == 1) {
                        showDialog(o.getOrderCode());
                    } else if (type == 2) {
                        ToastUtils.showShort("保存成功");
                    } else if (type == 3) {
                        String orderCode = o.getOrderCode();
                        // With an empty order code, a sticky event carrying it is posted and the
                        // screen closes; otherwise the order page opens with the id and code.
                        if (TextUtils.isEmpty(orderCode)) {
                            LogUtils.d("order:" + orderCode);
                            EventBus.getDefault().postSticky(MessageWrap.getInstance(orderCode));
                            container.finish();
                        } else {
                            ARouter.getInstance()
                                    .build("/goto/adv/order/act")
                                    .withString("orderId", o.getId())
                                    .withString("orderCode", o.getOrderCode())
                                    .navigation();
                        }

                    }
                    // After any handled type, the cart reloads with no order selected and the
                    // selection is cleared.
                    cartReq("0");
                    orderId = "0";
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, param);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void showDialog(final String orderCode) {
        PayMethodDialog dialog = new PayMethodDialog();
        dialog.create(container);
        dialog.setListener(payType -> {
            LogUtils.e("支付类型：" + payType);
            // The pay type is turned into a string by concatenation, then sent with the order code
            // to create the payment.
            orderCreateReq(payType + "", orderCode);
        });
        dialog.show();
    }

    /**
     * 创建支付订单并显示二维码弹窗
     *
     * @param type      支付类型
     * @param orderCode 订单号
     */
    private void orderCreateReq(String type, String orderCode) {
        Map<String, String> param = new HashMap<>();
        param.put("type", type);
        param.put("orderCode", orderCode);
        param.put("storeId", StoreSession.getUserId());
        HttpBaseApi<OrderTempResult> api = new OrderCreateApi(new HttpOnNextListener<OrderTempResult>() {

            @Override
            public void onNext(OrderTempResult o) {
                // Each successful response builds a new QR dialog; the reference is replaced, and
                // the receiver registered next can dismiss it.
                scanQrDialog = new ScanQrDialog();
                scanQrDialog.create(container);
                scanQrDialog.showQrCode(o);
                scanQrDialog.show();
                registBoard();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, param);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 注册广播等待结果回调
     */
    private void registBoard() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("Android.intent.action.BROAD_BIND_manager");
        // 先注销上一次注册的广播，避免重复注册
        if (null != bindRec) {
            container.unregisterReceiver(bindRec);
        }
        bindRec = new ClosePayDialogReceiver(new ClosePayDialogReceiver.CloseListener() {
            @Override
            public void onClose() {
                if (null != scanQrDialog) {
                    scanQrDialog.dismiss();
                }
                // After the close broadcast the cart reloads with no order; the orderId field
                // itself is left as it was.
                cartReq("0");
            }
        });
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
        container.registerReceiver(bindRec, filter, Context.RECEIVER_NOT_EXPORTED);

    }

    /**
     * Both callbacks are no-ops; each request reports through its own listener.
     */
    @Override
    public void onError(int code) {
    }

    @Override
    public void onSuccess(int code) {
    }


}
