/*
 * Holds the list state for the scan-order screen, even though it extends PagingPresenter. The
 * lists cover payment options, orders, goods categories, goods and scan entries, plus the selected
 * orders. onAttach creates every list and seeds two fixed payment options. onDetach empties every
 * list and sets it to null. The getters hand out the live lists rather than copies, so callers
 * such as adapters share and change the same objects. Between onDetach and the next onAttach the
 * getters return null.
 */
package com.elnelia.merchant_platform.core.scan.goodsList;

import com.elnelia.merchant_platform.bean.LocalListBean;
import com.elnelia.merchant_platform.bean.ScanResult;
import com.elnelia.merchant_platform.bean.StoreGoodsResult;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class ScanOrderView extends PagingPresenter {

    public List<LocalListBean.AreaListBean> areaListBeans;
    public List<ScanResult.OrderListBean> orderListBeans;
    public List<StoreGoodsResult.TypeListBean> typeListBeans;
    public List<StoreGoodsResult.BeanBean> goodsBeans;


    public List<ScanResult.ListBean> listBeans;

    /**
     * Integers for the chosen orders; it starts empty on attach.
     */
    public List<Integer> selectedList;//选中的订单
    /**
     * Starts at 0; neither onAttach nor onDetach changes it.
     */
    public int goodsTotalNum = 0;//商品的数量

    @Override
    public void onAttach() {
        listBeans = new ArrayList<>();
        selectedList = new ArrayList<>();
        areaListBeans = new ArrayList<>();
        // Two fixed payment-method entries with codes "1" and "2".
        areaListBeans.add(new LocalListBean.AreaListBean("微信支付", "1"));
        areaListBeans.add(new LocalListBean.AreaListBean("支付宝支付", "2"));

        orderListBeans = new ArrayList<>();
        typeListBeans = new ArrayList<>();
        goodsBeans = new ArrayList<>();
    }

    public List<Integer> getSelectedList() {
        return selectedList;
    }


    public List<ScanResult.ListBean> getListBeans() {
        return listBeans;
    }


    public List<ScanResult.OrderListBean> getOrderListBeans() {
        return orderListBeans;
    }

    public List<StoreGoodsResult.TypeListBean> getTypeListBeans() {
        return typeListBeans;
    }

    public List<StoreGoodsResult.BeanBean> getGoodsBeans() {
        return goodsBeans;
    }

    public List<LocalListBean.AreaListBean> getAreaListBeans() {
        return areaListBeans;
    }

    @Override
    public void onDetach() {
        // Each list is emptied before it is nulled, so any holder that got it from a getter, such
        // as an adapter, now sees an empty list.
        listBeans.clear();
        listBeans = null;
        selectedList.clear();
        selectedList = null;

        areaListBeans.clear();
        areaListBeans = null;

        orderListBeans.clear();
        orderListBeans = null;

        typeListBeans.clear();
        typeListBeans = null;

        goodsBeans.clear();
        goodsBeans = null;
    }
}
