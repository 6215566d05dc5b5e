/*
 * Drives the logistics screen through two chained requests. onAttach reads orderId from the
 * launching intent, prepares the header and the tracking list, then requests the order detail.
 * Only when that returns a bean with goods does setHeaderData fill the header and start the
 * logistics request. The entries from that request replace the contents of the view model's list,
 * which the LogisticsAdapter displays. Views are reached through container (the LogisticsActivity)
 * and the list through viewModel (the LogisticsView).
 */
package com.elnelia.merchant_platform.core.goods.order.logisitics;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.LogisticsResult;
import com.elnelia.merchant_platform.bean.OrderDetailBean;
import com.elnelia.merchant_platform.core.goods.order.online.GoodsAdapter;
import com.elnelia.merchant_platform.core.scan.pre.OrderDetailApi;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;

import app.image.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LogisticsPresenter extends BasePresenter<LogisticsView,LogisticsActivity> {

    /**
     * Read from the "orderId" intent extra, and sent as the only parameter of both requests.
     */
    public String orderId;
    /**
     * Created in init before detailReq starts the request chain, so the logistics callback always
     * has an adapter to notify.
     */
    public LogisticsAdapter adapter;

    public LogisticsPresenter(LogisticsActivity t, LogisticsView vM) {
        super(t, vM);
    }

    @Override
    public void onAttach() {
        container.titleNameText.setText("物流详情");
        Intent intent = container.getIntent();
        orderId = intent.getStringExtra("orderId");
        // A null or empty id shows the error view and returns early. No back-button listener, list
        // setup or request happens in that case.
        if (TextUtils.isEmpty(orderId)){
            LogUtils.e("缺少订单id");
            container.varyViewHelper.showErrorView();
            return;
        }
        initStatus();
        container.backImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                container.finish();
            }
        });
        init();
        detailReq();
    }

    private void initStatus() {
        // The cast requires the back button's parent to be a ConstraintLayout; any other parent
        // type throws ClassCastException here.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // Left and bottom margins are 8dp. The top margin is BarUtils.getStatusBarHeight() plus 8dp, for example 24px
        // plus BarUtils.getStatusBarHeight() at density 3.
        params.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(params);
        container.titleNameText.setText("物流详情");
    }


    private  void init() {
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setHasFixedSize(true);
        container.recyclerView.setNestedScrollingEnabled(false);
        // The adapter receives the view model's list instance itself, which is why the clear and
        // addAll in request appear after notifyDataSetChanged. This relies on getList returning
        // the list that LogisticsView.onAttach created.
        adapter = new LogisticsAdapter(viewModel.getList());
        container.recyclerView.setAdapter(adapter);
    }

    /**
     * 获取头部数据
     */
    private void detailReq(){
        Map<String,String> map = new HashMap<>();
        map.put("orderId",orderId);

        OrderDetailApi orderDetailApi = new OrderDetailApi(
                new HttpOnNextListener<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean bean) {
                        // A null bean, like a failed request, leaves the screen in its current
                        // state, because restore runs only inside setHeaderData.
                        if (bean != null){
                            setHeaderData(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, container, map);
        HttpManager.getInstance().doHttpDeal(orderDetailApi);
    }

    @SuppressLint("SetTextI18n")
    private void setHeaderData(OrderDetailBean detailBean) {
        // Switches the screen back from whatever state varyViewHelper was showing to the normal
        // content.
        container.varyViewHelper.restore();
        container.orderNoText.setText("订单号："+detailBean.getUserOrderCode());
        // INVISIBLE hides the return text but keeps its space in the header layout.
        container.orderReturnText.setVisibility(View.INVISIBLE);
        ImageLoader.loadCircleUrl(container,detailBean.getUserUrl(),container.orderStoreLogoImage);
        container.orderStoreNameText.setText(detailBean.getUname());
        setStateText(container.orderStoreStateText,detailBean.getState());

        container.orderGoodsRecyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.orderGoodsRecyclerView.setHasFixedSize(true);
        container.orderGoodsRecyclerView.setNestedScrollingEnabled(false);

        // When there is no item, the goods list, the courier number and the logistics request are
        // all skipped, so the tracking list stays empty.
        if (detailBean.getItem() == null){
            LogUtils.e("商品数据都没返回,去叼后台吧");
            return;
        }
        GoodsAdapter adapter = new GoodsAdapter(detailBean.getItemList(),1);
        container.orderGoodsRecyclerView.setAdapter(adapter);
        container.logisticsNoText.setText("快递单号："+detailBean.getCourierCode());
        request(orderId);
    }

    private void request(String orderId) {
        Map<String,String> map = new HashMap<>();
        map.put("orderId",orderId);

        LogisticsApi logisticsApi = new LogisticsApi(new HttpOnNextListener<LogisticsResult>() {
            @Override
            public void onNext(LogisticsResult o) {
                // Only a non-null result with non-null data replaces the entries; otherwise the
                // old entries stay. The adapter is refreshed in either case.
                if (o != null && o.getData() != null){
                    viewModel.getList().clear();
                    viewModel.getList().addAll(o.getData());
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map);
        // Only this request turns setShowProgress on; detailReq leaves OrderDetailApi's own
        // setting unchanged.
        logisticsApi.setShowProgress(true);

        HttpManager.getInstance().doHttpDeal(logisticsApi);
    }

    /**
     * 订单状态文字显示
     */
    private void setStateText(TextView textView, int status) {
        // Each status code maps to one display text. Codes 0, 2 and 8 share the paid text, 3, 5
        // and 7 share the return text, and 4 and 9 share the success text. Only 6 (order
        // cancelled) uses c_99; the others use c_theme. Any code outside 0 to 11 leaves the text
        // and colour as they were.
        switch (status){
            case 0:
                textView.setText("买家已付款");
                textView.setTextColor(ContextCompat.getColor(container,R.color.c_theme));
                break;
            case 1:
                textView.setText("买家未付款");
                textView.setTextColor(ContextCompat.getColor(container,R.color.c_theme));
                break;
            case 2:
            case 8:
                textView.setText("买家已付款");
                textView.setTextColor(ContextCompat.getColor(container,R.color.c_theme));
                break;
            case 3:
            case 5:
            case 7:
                textView.setText("买家申请退换");
                textView.setTextColor(ContextCompat.getColor(container,R.color.c_theme));
                break;
            case 4:
            case 9:
                textView.setText("交易成功");
                textView.setTextColor(ContextCompat.getColor(container,R.color.c_theme));
                break;
            case 6:
                textView.setText("订单已取消");
                textView.setTextColor(ContextCompat.getColor(container,R.color.c_99));
                break;
            case 10:
                textView.setText("买家售后成功");
                textView.setTextColor(ContextCompat.getColor(container,R.color.c_theme));
                break;
            case 11:
                textView.setText("买家已签收");
                textView.setTextColor(ContextCompat.getColor(container,R.color.c_theme));
                break;
                default:
        }
    }

    /**
     * Nothing is released here; LogisticsView owns and clears the entry list.
     */
    @Override
    public void onDetach() {

    }

    @Override
    public void onError(int biz) {

    }

    @Override
    public void onSuccess(int biz) {

    }
}
