/*
 * Drives the order screen. On attach it reads the order id from the launching intent, moves the
 * back button below the status bar, attaches a GoodsListAdapter over the view model's list and
 * requests the order detail. The response refills that shared list and sets the price text.
 * onConfirm posts the order code as a sticky event, closes the two earlier scan screens and then
 * closes this one.
 */
package com.elnelia.merchant_platform.core.scan.pre;

import android.annotation.SuppressLint;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.bean.OrderDetailBean;
import com.elnelia.merchant_platform.core.scan.create.ScanCreateOrderActivity;
import com.elnelia.merchant_platform.core.scan.goodsList.ScanOrderActivity;
import com.elnelia.merchant_platform.utils.ActivityManager;
import com.elnelia.merchant_platform.utils.FenAndYuan;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import app.goods.adapter.GoodsListAdapter;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AdvOrderPresenter extends BasePresenter<AdvOrderView, AdvOrderActivity> {


    /**
     * Set from the intent's "orderId" extra. It is null when the extra is absent, and it is placed
     * in the request map as is.
     */
    public String orderId;
    /**
     * Wraps the same list instance that the view model returns, so the list must be changed in
     * place and then notified, never replaced.
     */
    public GoodsListAdapter adapter;

    public AdvOrderPresenter(AdvOrderActivity container, AdvOrderView viewModel) {
        super(container, viewModel);
    }


    @Override
    public void onAttach() {
        orderId = container.getIntent().getStringExtra("orderId");
        // init runs before request, so the adapter exists by the time onNext calls
        // notifyDataSetChanged.
        initStatus();
        init();
        request();
    }

    private void init() {
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        // Relies on AdvOrderView.onAttach having created the list; before that, getList returns
        // null.
        adapter = new GoodsListAdapter(viewModel.getList());
        container.recyclerView.setAdapter(adapter);
    }

    private void initStatus() {
        // The cast holds only while the back button's parent is a ConstraintLayout. If dp2px(8)
        // gives 16 px and the status bar is 48 px, the margins become left 16, top 64, right 0 and
        // bottom 16.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // top margin leaves room for the status bar
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(layoutParams);
        container.titleNameText.setText("订单");
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onError(int i) {

    }

    @Override
    public void onSuccess(int i) {

    }


    /**
     * 获取订单详情
     */
    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        LogUtils.e("订单ID:" + orderId);
        HttpBaseApi<OrderDetailBean> api = new OrderDetailApi(new HttpOnNextListener<OrderDetailBean>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onNext(OrderDetailBean bean) {
                // A null response changes nothing. A missing item list keeps the previous items,
                // but the price is still updated.
                if (bean != null) {
                    if (bean.getItemList() != null) {
                        viewModel.getList().clear();
                        viewModel.getList().addAll(bean.getItemList());
                        adapter.notifyDataSetChanged();
                    } else {
                        LogUtils.e("数据加载失败");
                    }
                    // The total price is passed through FenAndYuan.toYuan and shown after the ¥
                    // sign.
                    container.valueText.setText("¥" + FenAndYuan.toYuan(bean.getTotalPrice()));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 确认
     */
    public void onConfirm() {
        // Reads the "orderCode" extra, which is separate from the "orderId" extra used for the
        // detail request.
        String order = container.getIntent().getStringExtra("orderCode");
        LogUtils.d("order:" + order);
        // The event is posted as sticky, so a subscriber that registers after this screen closes
        // still receives the order code.
        EventBus.getDefault().postSticky(MessageWrap.getInstance(order));
        ActivityManager.newInstance().finishActivity(ScanOrderActivity.class);
        ActivityManager.newInstance().finishActivity(ScanCreateOrderActivity.class);
        container.finish();
    }
}
