/*
 * Holds the scan screen's last ScanResult and the unfinished-order list that the presenter's
 * adapter shares.
 */
package com.elnelia.merchant_platform.core.scan;

import com.elnelia.merchant_platform.bean.ScanResult;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class ScanView extends PagingPresenter {


    public ScanResult data;
    public List<ScanResult.OrderListBean> orderListBeans;


    public ScanResult getData() {
        return data;
    }

    public List<ScanResult.OrderListBean> getOrderListBeans() {
        return orderListBeans;
    }

    @Override
    public void onAttach() {
        orderListBeans=new ArrayList<>();
    }

    @Override
    public void onDetach() {
        // After detach getOrderListBeans returns null until onAttach creates a new list.
        orderListBeans.clear();
        orderListBeans=null;
    }


    public void setData(ScanResult data) {
        this.data = data;
    }


}
