/*
 * Drives the order screen's top-level tabs and reacts to scan results. When attached it registers
 * on the EventBus, moves the tab strip below the status bar and fills the pager with two
 * OrderItemFragment pages. A type-3 MessageWrap on the bus carries a scanned code, which scanReq
 * sends through HttpManager before opening one of three ARouter routes from the reply. onDetach
 * unregisters from the bus, so attach and detach must come in pairs.
 */
package com.elnelia.merchant_platform.core.goods.order;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.bean.ScanResult;
import com.elnelia.merchant_platform.core.adapter.MyViewPagerAdapter;
import com.elnelia.merchant_platform.core.goods.order.fg.OrderItemFragment;
import com.elnelia.merchant_platform.core.scan.ScanApi;
import com.elnelia.merchant_platform.widget.ScaleTransitionPagerTitleView;

import com.blankj.utilcode.util.LogUtils;
import app.merchant.api.StoreSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.ScreenUtils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPresenter extends BasePresenter<OrderView, OrderActivity> {

    public OrderPresenter(OrderActivity activity, OrderView view) {
        super(activity, view);
    }

    private void init() {
        // The cast requires magicIndicator's parent to be a ConstraintLayout; any other layout
        // params type throws ClassCastException here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.magicIndicator.getLayoutParams();
        // The top margin becomes the status bar height so the tabs sit below the transparent
        // status bar set in OrderActivity; left, right and bottom margins are reset to 0.
        layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        container.magicIndicator.setLayoutParams(layoutParams);
    }

    private void initView() {
        // Pages and titles are parallel lists: fragment i is shown under titles.get(i), so both
        // must keep the same length and order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(OrderItemFragment.newInstance(1));
        fragments.add(OrderItemFragment.newInstance(2));
        final List<String> titles = new ArrayList<>();
        titles.add("网购订单");
        titles.add("同城订单");
        MyViewPagerAdapter mAdapter = new MyViewPagerAdapter(container.getSupportFragmentManager(), 1, fragments, titles);
        container.viewPager.setAdapter(mAdapter);
        container.viewPager.setOffscreenPageLimit(0);

        CommonNavigator commonNavigator = new CommonNavigator(container);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {

                ScaleTransitionPagerTitleView scaleTitle = new ScaleTransitionPagerTitleView(context);
                scaleTitle.setNormalColor(ContextCompat.getColor(context, R.color.black));
                scaleTitle.setSelectedColor(ContextCompat.getColor(context, R.color.black));
                scaleTitle.setText(titles.get(i));
                scaleTitle.setTextSize(23);
                // Tapping a title switches the pager to that index; ViewPagerHelper below carries
                // page changes back to the strip.
                scaleTitle.setOnClickListener(view -> container.viewPager.setCurrentItem(i));
                return scaleTitle;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so the top strip shows only the titles, without an
                // underline.
                return null;
            }
        });
        container.magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the highlighted
        // title follows swipes.
        ViewPagerHelper.bind(container.magicIndicator, container.viewPager);

    }


    @Override
    public void onAttach() {
        // EventBus throws if the same subscriber registers twice, so onAttach must not run again
        // without onDetach in between.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        init();
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        LogUtils.d(":eventBus回调");
        // Null messages and ones flagged isMain are ignored; of the rest, only type 3 is acted on,
        // passing its message text to scanReq on the main thread.
        if (messageWrap != null && !messageWrap.isMain()) {
            LogUtils.d(":eventBus回调"+" type:"+messageWrap.getType());
            switch (messageWrap.getType()) {
                case 3:
                    scanReq(messageWrap.message);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends a scanned code to ScanApi together with the store id from StoreSession; the listener
     * below picks the next screen from the reply.
     */
    public void scanReq(String s) {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", StoreSession.getUserId());
        map.put("code", s);
        ScanApi scanApi = new ScanApi(new HttpOnNextListener<ScanResult>() {
            @Override
            public void onNext(ScanResult scanResult) {
                LogUtils.e("getCodeType："+scanResult.getCodeType());
                if (scanResult != null) {
                    LogUtils.e("getCodeType："+scanResult.getCodeType());
                    // codeType 2 opens the goods-list route without arguments; codeType 1 opens
                    // /goto/order/offline/detail/act when takeType is 1, else
                    // /goto/order/detail/act; any other codeType does nothing. E.g. codeType 1,
                    // takeType 0, orderId 57 opens /goto/order/detail/act with orderId "57".
                    if (scanResult.getCodeType() == 2) {
                        ARouter.getInstance().build("/goto/order/create/goods/list/act").navigation();
                    } else if (scanResult.getCodeType() == 1) {
                        if (scanResult.getTakeType() == 1) {
                            ARouter.getInstance().build("/goto/order/offline/detail/act").withString("orderId", scanResult.getOrderId() + "").navigation();
                        } else {
                            ARouter.getInstance().build("/goto/order/detail/act").withString("orderId", scanResult.getOrderId() + "").navigation();
                        }
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                LogUtils.e("getCodeType："+"  onError");
            }

            @Override
            public void showErrorDialog(String err) {
                super.showErrorDialog(err);
            }

            @Override
            public void onError(Throwable e) {

            }

        }, container, map);
        HttpManager manager = HttpManager.getInstance();
        manager.doHttpDeal(scanApi);
    }

    @Override
    public void onDetach() {
        // Undoes the register in onAttach so the bus no longer delivers messages to this presenter
        // after detach.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(int so) {

    }

    @Override
    public void onError(int so) {

    }
}
