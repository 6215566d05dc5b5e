/*
 * Drives the seller's order-detail screen. onAttach registers for EventBus messages, reads the
 * order id from the intent, sets up the header and goods list, then fetches the order. When the
 * fetch returns, setDataView fills in the address, prices and goods, then chooses status text,
 * visible rows and button actions from the order's state code. Each button either opens a dialog
 * or sends a request (ship, edit, remind, accept or reject a return). Every successful request
 * calls request() again, so the screen is redrawn from fresh server data. Scan results arrive
 * through onGetMessage and fill the open shipping dialog.
 */
package com.elnelia.merchant_platform.core.goods.order.online.detail;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.bean.OrderDetailBean;
import com.elnelia.merchant_platform.core.goods.order.online.GoodsAdapter;
import com.elnelia.merchant_platform.core.scan.pre.OrderDetailApi;
import com.elnelia.merchant_platform.utils.FenAndYuan;
import com.elnelia.merchant_platform.widget.dialog.EditOrderDialog;
import com.elnelia.merchant_platform.widget.dialog.LeaveMsgDialog;
import com.elnelia.merchant_platform.widget.dialog.PostageCheckDialog;
import com.elnelia.merchant_platform.widget.recycler.BaseGridLayoutManager;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;
import com.elnelia.merchant_platform.widget.recycler.GridSpacingItemDecoration;

import app.order.detail.adapter.OrderImageAdapter;
import app.http.DialogHttpApi;
import app.image.ImageLoader;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 订单详情
 */

public class OrderDetailPresenter extends BasePresenter<OrderDetailView, OrderDetailActivity> {


    /**
     * Read from the intent in onAttach and stays null if the extra is missing. It is sent with the
     * detail, shipping, edit and return requests, and with replies from the message dialog.
     */
    public String orderId;

    /**
     * Created on the first ship-now click and reused after that; onGetMessage can only fill in a
     * scanned number once this exists.
     */
    public PostageCheckDialog postageCheckDialog;

    /**
     * Replaced every time addContentFrame runs; its submit calls wainRequest with the current
     * types value.
     */
    public LeaveMsgDialog leaveMsgDialog;

    /**
     * Wraps viewModel.getList(). setDataView refills that same list and then notifies this
     * adapter, so the list instance must not be swapped.
     */
    public GoodsAdapter adapter;

    /**
     * Message type sent by the leave-message dialog. addContentFrame sets it to 4 for state 9 and
     * to 3 otherwise; the remind buttons pass 1 and 2 directly instead.
     */
    public int types = 0;

    public OrderDetailPresenter(OrderDetailActivity container, OrderDetailView viewModel) {
        super(container, viewModel);

    }

    @Override
    public void onAttach() {
        // Registered until onDetach: the scanner posts its result while this screen is stopped under it.
        EventBus.getDefault().register(this);
        // Must be read before request(), which puts orderId into the query map.
        orderId = container.getIntent().getStringExtra("orderId");
        initStatus();
        // Must run before request(): setDataView calls adapter.notifyDataSetChanged, and adapter
        // is null until this has run.
        initRecycler();
        request();
    }

    @Override
    public void onSuccess(int type) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap wrap) {
        // Messages flagged as main are skipped. Only type 3 is handled: its text is a tracking
        // number, and it is dropped if the shipping dialog was never opened.
        if (wrap.isMain()) {
            return;
        }
        if (wrap.getType() == 3) {
            if (postageCheckDialog != null) {
                postageCheckDialog.setPostageNo(wrap.message);
            }
        }
    }


    @Override
    public void onError(int type) {

    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
    }

    private void initStatus() {


        // The cast holds only while backImgBtn sits inside a ConstraintLayout; any other parent
        // gives a ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();

        // The top margin is the value returned by BarUtils.getStatusBarHeight() plus 8dp. The other margins are 8dp, 0
        // and 8dp. On a screen whose density factor is 3, 8dp is 24px.
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));

        // Setting the params again makes the view lay itself out with the changed margins.
        container.backImgBtn.setLayoutParams(layoutParams);

        container.titleNameText.setText("订单详情");
    }

    private void initRecycler() {
        container.goodsRecycler.setLayoutManager(new BaseLinearLayoutManager(container));
        // Nested scrolling is off, so the goods list moves with the outer page instead of
        // scrolling on its own.
        container.goodsRecycler.setNestedScrollingEnabled(false);
        container.goodsRecycler.setHasFixedSize(true);
        adapter = new GoodsAdapter(viewModel.getList(), 1);
        container.goodsRecycler.setAdapter(adapter);
    }


    /**
     * Sends orderId to the detail endpoint. A non-null result goes to setDataView; a null body or
     * an error leaves the screen as it is. Every successful action request calls this again to
     * reload.
     */
    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        OrderDetailApi api = new OrderDetailApi(
                new HttpOnNextListener<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean data) {
                        if (data != null) {
                            setDataView(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, container, map);

        HttpManager.getInstance().doHttpDeal(api);
    }


    /**
     * Shows the bottom bar up front; the states with no actions (4, 5, 9, 12) hide it again. Views
     * are only ever changed, never reset, so a row or button hidden on an earlier call stays
     * hidden unless the new state's case shows it again.
     */
    @SuppressLint("SetTextI18n")
    private void setDataView(OrderDetailBean data) {

        container.varyViewHelper.restore();
        container.layoutBottom.setVisibility(View.VISIBLE);

        container.addressMobile.setText(data.getPhone());
        container.addressName.setText(data.getUname());
        container.addressText.setText(data.getDeliveryAddress());

        container.storeNameText.setText(data.getUserName());
        ImageLoader.loadCircleUrl(container, data.getUserUrl(), container.storeLogoImage);

        // If the item list is null, the previous goods stay on screen.
        if (data.getItem() != null) {
            viewModel.getList().clear();
            viewModel.getList().addAll(data.getItem());
            adapter.notifyDataSetChanged();
        }

        // Each amount goes through FenAndYuan.toYuan before the ¥ prefix is added; the quantity is
        // shown as-is after an x.
        container.goodsTextValue1.setText("¥" + FenAndYuan.toYuan(data.getGoodsPrice()));
        container.goodsTextValue2.setText("x" + data.getGoodsNum());
        container.goodsTextValue3.setText("¥" + FenAndYuan.toYuan(data.getPostPrice()));
        container.goodsTextValue4.setText("¥" + FenAndYuan.toYuan(data.getTotalPrice()));
        container.orderStatusText.setVisibility(View.VISIBLE);

        // A state not listed here leaves the status text, rows and buttons as they were; only the
        // goods, prices and activity label are refreshed.
        switch (data.getState()) {
            // Paid but not shipped: rows 1 to 3 are shown. Button 1 opens the shipping dialog and
            // button 2 opens the address editor without a price field.
            case 0:
                container.orderText1.setText("订单编号：" + data.getUserOrderCode());
                container.orderText2.setText("下单时间：" + data.getCreteTime());
                container.orderText3.setText("付款时间：" + data.getPayTime());
                container.orderText4.setVisibility(View.GONE);
                container.orderText5.setVisibility(View.GONE);
                container.orderText6.setVisibility(View.GONE);
                container.orderText7.setVisibility(View.GONE);

                container.orderStatusText.setText("卖家未发货");
                container.button1.setText("立即发货");
                container.button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPostageDialog();
                    }
                });
                container.button2.setText("修改地址");
                container.button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        EditOrderDialog dialog = new EditOrderDialog();
                        dialog.build(container);
                        dialog.hidePriceField();
                        // The total is turned into a string for the form. With the price field
                        // hidden, submit sends an empty price, so only name, phone and address
                        // change.
                        dialog.fillForm(data.getUname(), data.getPhone(), data.getDeliveryAddress(), data.getTotalPrice() + "");

                        dialog.setSubmitListener(new EditOrderDialog.SubmitListener() {
                            @Override
                            public void onSubmit(String uname, String phone, String address, String price) {
                                updateReq("", uname, phone, address);
                            }
                        });
                        dialog.show();
                    }
                });
                container.button3.setText("联系买家");
                break;
            /*等出买家付款*/
            case 1:

                // Awaiting payment. Button 1 reminds the buyer with message type 1; button 2 opens
                // the editor with its price field, and the typed price is passed to updateReq.
                container.orderStatusText.setText("等待买家付款");
                container.orderText1.setText("订单编号：" + data.getUserOrderCode());
                container.orderText2.setText("下单时间：" + data.getCreteTime());
                container.orderText3.setVisibility(View.GONE);
                container.orderText4.setVisibility(View.GONE);
                container.orderText5.setVisibility(View.GONE);
                container.orderText6.setVisibility(View.GONE);
                container.orderText7.setVisibility(View.GONE);

                container.button1.setText("提醒付款");
                // Sends data.getOrderId() as a string, rather than the orderId field, as the
                // reminder's unionId.
                container.button1.setOnClickListener(v->wainRequest(1, "", data.getOrderId() + ""));

                container.button2.setText("订单修改");
                container.button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        EditOrderDialog dialog = new EditOrderDialog();
                        dialog.build(container);
                        dialog.fillForm(data.getUname(), data.getPhone(), data.getDeliveryAddress(), data.getTotalPrice() + "");
                        dialog.setSubmitListener(new EditOrderDialog.SubmitListener() {
                            @Override
                            public void onSubmit(String uname, String phone, String address, String price) {


                                updateReq(price, uname, phone, address);

                            }
                        });
                        dialog.show();
                    }
                });

                container.button3.setText("联系买家");
                break;
            /*已发货*/
            case 2:

                // Button 1 opens the logistics screen for orderId. Rows 3 to 6 are made visible
                // again because states 0, 1 and 8 hide them.
                container.orderStatusText.setText("买家已发货");
                container.button1.setText("查询快递");
                container.button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ARouter.getInstance().build("/goto/order/logistics/detail/act")
                                .withString("orderId", orderId)
                                .navigation();
                    }
                });
                container.button2.setText("联系买家");
                container.button3.setVisibility(View.INVISIBLE);

                container.orderText1.setText("订单编号：" + data.getUserOrderCode());
                container.orderText2.setText("配送：" + data.getCourierName());
                container.orderText3.setText("快递单号：" + data.getCourierCode());
                container.orderText4.setText("下单时间：" + data.getCreteTime());
                container.orderText5.setText("付款时间：" + data.getPayTime());
                container.orderText6.setText("发货时间：" + data.getSendTime());
                container.orderText3.setVisibility(View.VISIBLE);
                container.orderText4.setVisibility(View.VISIBLE);
                container.orderText5.setVisibility(View.VISIBLE);
                container.orderText6.setVisibility(View.VISIBLE);
                container.orderText7.setVisibility(View.GONE);
                break;
            /*买家申请退货*/
            case 3:

            // States 3, 6 and 7 share this branch by falling through. Accept calls
            // orderRetreatReq(1) and reject calls orderRetreatReq(0).
            case 6:

            case 7:
                container.orderStatusText.setText("买家申请退货");

                container.button1.setText("同意");
                container.button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderRetreatReq(1);
                    }
                });
                container.button2.setText("拒绝");
                container.button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        orderRetreatReq(0);
                    }
                });

                container.button3.setText("联系买家");
                container.orderText1.setText("订单编号：" + data.getUserOrderCode());
                container.orderText2.setText("配送：" + data.getCourierName());
                container.orderText3.setText("快递单号：" + data.getCourierCode());
                container.orderText4.setText("下单时间：" + data.getCreteTime());
                container.orderText5.setText("付款时间：" + data.getPayTime());
                container.orderText6.setText("发货时间：" + data.getSendTime());
                container.orderText7.setText("收货时间：" + data.getSignTime());

                addContentFrame(data);

                // Can overwrite the status text set above. For example, refundState 1 with state 3
                // shows 退款申请中, while the same refundState with state 6 shows 退货申请中.
                initReturnStatus(data.getRefundState(),data.getState());
                break;
            case 4:
                // States 4 and 5 are read-only: all seven rows are filled in, no content panel is
                // added, and the bottom bar is hidden.
                container.orderStatusText.setText("订单已完成");

                container.orderText1.setText("订单编号：" + data.getUserOrderCode());
                container.orderText2.setText("配送：" + data.getCourierName());
                container.orderText3.setText("快递单号：" + data.getCourierCode());
                container.orderText4.setText("下单时间：" + data.getCreteTime());
                container.orderText5.setText("付款时间：" + data.getPayTime());
                container.orderText6.setText("发货时间：" + data.getSendTime());
                container.orderText7.setText("收货时间：" + data.getSignTime());

                container.layoutBottom.setVisibility(View.GONE);

                break;
            case 5:
                container.orderStatusText.setText("订单已完成");

                container.orderText1.setText("订单编号：" + data.getUserOrderCode());
                container.orderText2.setText("配送：" + data.getCourierName());
                container.orderText3.setText("快递单号：" + data.getCourierCode());
                container.orderText4.setText("下单时间：" + data.getCreteTime());
                container.orderText5.setText("付款时间：" + data.getPayTime());
                container.orderText6.setText("发货时间：" + data.getSendTime());
                container.orderText7.setText("收货时间：" + data.getSignTime());

                container.layoutBottom.setVisibility(View.GONE);
                break;
            case 8:
                // Same actions as state 0, but rows 4 and 5 hold the times and rows 3, 6 and 7 are
                // hidden. Row 2 is never set here, so it keeps whatever text it had.
                container.orderStatusText.setText("卖家未发货");

                container.button1.setText("立即发货");
                container.button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showPostageDialog();
                    }
                });
                container.button3.setText("联系买家");
                container.button2.setText("修改地址");
                container.button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        EditOrderDialog dialog = new EditOrderDialog();
                        dialog.build(container);
                        dialog.hidePriceField();
                        dialog.fillForm(data.getUname(), data.getPhone(), data.getDeliveryAddress(), data.getTotalPrice() + "");

                        dialog.setSubmitListener(new EditOrderDialog.SubmitListener() {
                            @Override
                            public void onSubmit(String uname, String phone, String address, String price) {
                                updateReq("", uname, phone, address);
                            }
                        });
                        dialog.show();
                    }
                });
                container.orderText1.setText("订单编号：" + data.getUserOrderCode());
                container.orderText3.setVisibility(View.GONE);
                container.orderText4.setText("下单时间：" + data.getCreteTime());
                container.orderText5.setText("付款时间：" + data.getPayTime());
                container.orderText6.setVisibility(View.GONE);
                container.orderText7.setVisibility(View.GONE);
                break;
            case 9:
                container.orderStatusText.setText("订单已完成");

                container.orderText1.setText("订单编号：" + data.getUserOrderCode());
                container.orderText2.setText("配送：" + data.getCourierName());
                container.orderText3.setText("快递单号：" + data.getCourierCode());
                container.orderText4.setText("下单时间：" + data.getCreteTime());
                container.orderText5.setText("付款时间：" + data.getPayTime());
                container.orderText6.setText("发货时间：" + data.getSendTime());
                container.orderText7.setText("收货时间：" + data.getSignTime());



                // With state 9, the panel shows the buyer's comment, and its reply is sent with
                // message type 4.
                addContentFrame(data);

                container.layoutBottom.setVisibility(View.GONE);
                break;
            /*售后完成*/
            case 10:
                // After-sale done. Button 1 only gets a label; since state 10 is not 3,
                // initReturnStatus uses the return wording.
                container.orderStatusText.setText("售后成功");
                container.button1.setText("联系买家");
                container.button2.setVisibility(View.INVISIBLE);
                container.button3.setVisibility(View.INVISIBLE);
                container.orderText1.setText("订单编号：" + data.getUserOrderCode());
                container.orderText2.setText("配送：" + data.getCourierName());
                container.orderText3.setText("快递单号：" + data.getCourierCode());
                container.orderText4.setText("下单时间：" + data.getCreteTime());
                container.orderText5.setText("付款时间：" + data.getPayTime());
                container.orderText6.setText("发货时间：" + data.getSendTime());
                container.orderText7.setText("收货时间：" + data.getSignTime());


                initReturnStatus(data.getRefundState(),data.getState());
                break;
            case 11:
                container.orderStatusText.setText("买家已发货");
                container.button1.setText("提醒评价");
                // Reminds the buyer with message type 2, built the same way as the payment
                // reminder.
                container.button1.setOnClickListener(v->wainRequest(2, "", data.getOrderId() + ""));
                container.button2.setText("联系买家");
                container.button3.setVisibility(View.INVISIBLE);

                container.orderText1.setText("订单编号：" + data.getUserOrderCode());
                container.orderText2.setText("配送：" + data.getCourierName());
                container.orderText3.setText("快递单号：" + data.getCourierCode());
                container.orderText4.setText("下单时间：" + data.getCreteTime());
                container.orderText5.setText("付款时间：" + data.getPayTime());
                container.orderText6.setText("发货时间：" + data.getSendTime());
                container.orderText7.setText("收货时间：" + data.getSignTime());
                break;
            /*订单取消*/
            case 12:

                // Cancelled: every row is filled in and the bottom bar is hidden.
                container.orderStatusText.setText("订单已取消");


                container.orderText1.setText("订单编号：" + data.getUserOrderCode());
                container.orderText2.setText("配送：" + data.getCourierName());
                container.orderText3.setText("快递单号：" + data.getCourierCode());
                container.orderText4.setText("下单时间：" + data.getCreteTime());
                container.orderText5.setText("付款时间：" + data.getPayTime());
                container.orderText6.setText("发货时间：" + data.getSendTime());
                container.orderText7.setText("收货时间：" + data.getSignTime());



                container.layoutBottom.setVisibility(View.GONE);
                break;
        }

        // Maps the activity id to its label. Any other value, including 0, leaves actText
        // unchanged.
        switch (data.getStId()) {
            case 1:
                container.actText.setText("单品活动");
                break;
            case 2:
                container.actText.setText("集赞活动");

                break;
            case 3:
                container.actText.setText("砍价活动");

                break;
            case 4:
                container.actText.setText("拼团活动");

                break;
            case 5:
                container.actText.setText("代售活动");

                break;
            case 6:
                container.actText.setText("秒杀活动");
                break;
        }

    }

    /**
     * Builds the reason or comment panel for states 3, 6, 7 and 9. The frame is emptied first, so
     * a reload after an action replaces the panel instead of stacking a second one.
     */
    private void addContentFrame(final OrderDetailBean data) {

        container.contentFrame.removeAllViews();
        // Because it is inflated without a parent, the layout's root params are dropped, and
        // addView below gives the view default params.
        final View view = LayoutInflater.from(container).inflate(R.layout.layout_order_back_content, null, false);
        ViewHolder holder = new ViewHolder(view);
        // State 9 gets the comment title and types 4; every other caller (states 3, 6 and 7) gets
        // the return-reason title and types 3.
        if (data.getState() == 9) {

            holder.typeNameText.setText("买家评论");
            types = 4;
        } else {
            holder.typeNameText.setText("退货理由");
            types = 3;

        }
        holder.typeContentText.setText(data.getContent());

        // A null URL list leaves the grid without an adapter. Otherwise the images go in three
        // columns with 10dp spacing.
        if (data.getUrlList() != null) {

            holder.typeRecycler.setLayoutManager(new BaseGridLayoutManager(container, 3));
            holder.typeRecycler.setNestedScrollingEnabled(false);
            holder.typeRecycler.addItemDecoration(new GridSpacingItemDecoration(3, AutoSizeUtils.dp2px(container, 10), false));
            holder.typeRecycler.setHasFixedSize(true);
            OrderImageAdapter adapter = new OrderImageAdapter(data.getUrlList());
            holder.typeRecycler.setAdapter(adapter);
        }

        // A new dialog is made on every call, replacing the previous one. Submit sends the typed
        // message with the current types value and orderId, then closes the dialog.
        leaveMsgDialog = new LeaveMsgDialog(container);
        leaveMsgDialog.setOnMsgSubmitListener(new LeaveMsgDialog.OnMsgSubmitListener() {
            @Override
            public void onSubmit(String msg) {

                wainRequest(types, msg, orderId);
                leaveMsgDialog.dismiss();
            }

        });
        holder.callbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops the same dialog from being opened twice.
                if (leaveMsgDialog != null && !leaveMsgDialog.isShowing()) {
                    leaveMsgDialog.showPopupWindow();
                }
            }
        });

        container.contentFrame.addView(view);
    }

    /**
     * refundState 1 means applying, 2 success, 3 cancelled and 4 rejected. type 3 chooses refund
     * wording and any other value chooses return wording; other refundState values leave the
     * status text alone. Example: refundState 4 with type 7 shows 退货已拒绝.
     */
    private void initReturnStatus(int refundState ,int type) {

        switch (refundState) {
            case 1:
                if (type == 3) {
                    container.orderStatusText.setText("退款申请中");
                } else {
                    container.orderStatusText.setText("退货申请中");
                }
                break;

            case 3:
                if (type == 3) {
                    container.orderStatusText.setText("退款已取消");
                } else {
                    container.orderStatusText.setText("退货已取消");
                }
                break;
            case 2:

                if (type == 3) {
                    container.orderStatusText.setText("退款成功");
                } else {
                    container.orderStatusText.setText("退货成功");
                }
                break;

            case 4:
                if (type == 3) {
                    container.orderStatusText.setText("退款已拒绝");
                } else {
                    container.orderStatusText.setText("退货已拒绝");
                }
                break;
        }
    }

    /**
     * Holds the four views of the return or comment panel. They are bound by ButterKnife from the
     * panel's inflated layout.
     */
    public static class ViewHolder {

        @BindView(R.id.type_name_text)
        public TextView typeNameText;
        @BindView(R.id.callback_btn)
        public TextView callbackBtn;
        @BindView(R.id.type_content_text)
        public TextView typeContentText;
        @BindView(R.id.type_recycler)
        public RecyclerView typeRecycler;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Creates and wires the dialog once, then only shows it on later calls. Scan opens the scanner
     * screen, whose result comes back through onGetMessage; confirm ignores an empty number.
     */
    private void showPostageDialog() {

        if (postageCheckDialog == null) {
            postageCheckDialog = new PostageCheckDialog();
            postageCheckDialog.create(container);
            postageCheckDialog.setListener(new PostageCheckDialog.PostageCheckListener() {
                @Override
                public void onScan() {
                    ARouter.getInstance().build("/goto/scan/qr/act").navigation();
                }

                @Override
                public void onConfirm(String postageNo) {
                    if (!TextUtils.isEmpty(postageNo)) {
                        launchReq(postageNo);
                    }
                }
            });
            postageCheckDialog.show();
        } else {
            postageCheckDialog.show();
        }

    }

    /**
     * Sends orderId together with the tracking number as courierIdCode. A progress indicator is
     * shown while it runs, and on success the details are reloaded.
     */
    private void launchReq(final String postageNo) {

        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("courierIdCode", postageNo);

        OrderLaunchApi api = new OrderLaunchApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean data) {
                request();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map);

        api.setShowProgress(true);
        api.setMessageListener(new DialogHttpApi.MessageListener() {
            @Override
            public void onMessage(String msg) {
                // Messages from the server are shown by ToastUtils.showShort.
                ToastUtils.showShort(msg);
            }
        });
        HttpManager.getInstance().doHttpDeal(api);
    }


    /**
     * price is empty when the submit comes from the editor with its price field hidden (states 0
     * and 8).
     */
    private void updateReq(String price, String uname, String phone, String address) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("price", price);
        map.put("uname", uname);
        map.put("phone", phone);
        map.put("address", address);

        HttpBaseApi<CommonResultBean> api = new OrderUpdateApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean data) {
                request();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map);

        api.setShowProgress(true);

        HttpManager.getInstance().doHttpDeal(api);
    }

    private void msgReq(String msg, String orderId) {

    }

    /**
     * unionId holds the order id, type holds msgType as a decimal string, and content holds the
     * message. For example, the payment reminder sends type "1" with an empty content. Server
     * messages are toasted, and on success the details are reloaded.
     */
    private void wainRequest(int msgType, String msg, String orderId) {

        Map map = new HashMap<>();
        map.put("unionId", orderId);
        map.put("type", msgType + "");
        map.put("content", msg);
        OrderWainApi api = new OrderWainApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean data) {

                request();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map);
        api.setShowProgress(true);
        api.setMessageListener(ToastUtils::showShort);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Sends 1 to accept the return request and 0 to reject it, as the type value with orderId.
     * Server messages are toasted, and on success the details are reloaded.
     */
    private void orderRetreatReq(int status) {

        Map map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type", status + "");
        OrderRetreatApi api = new OrderRetreatApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean data) {

                request();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map);
        api.setShowProgress(true);
        api.setMessageListener(ToastUtils::showShort);
        HttpManager.getInstance().doHttpDeal(api);
    }


}
