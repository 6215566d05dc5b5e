/*
 * Holds the two lists shown by the checkout presenter and the last computed goods count.
 */
package com.elnelia.merchant_platform.core.scan.create;

import com.elnelia.merchant_platform.bean.ScanResult;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class ScanCreateOrderView extends PagingPresenter {

    public int goodsTotalNum = 0;
    /**
     * Created in onAttach and set to null in onDetach, so the getters return null outside that
     * span.
     */
    public List<ScanResult.ListBean> listBeans;

    public List<ScanResult.ListBean> getListBeans() {
        return listBeans;
    }

    public List<ScanResult.OrderListBean> orderListBeans;

    public List<ScanResult.OrderListBean> getOrderListBeans() {
        return orderListBeans;
    }

    @Override
    public void onAttach() {
        listBeans = new ArrayList<>();
        orderListBeans = new ArrayList<>();
    }

    @Override
    public void onDetach() {
        // Clearing first also empties any adapter still holding these list instances.
        listBeans.clear();
        listBeans = null;
        orderListBeans.clear();
        orderListBeans = null;
    }
}
