/*
 * Holds a goods list that is created when attached and cleared and dropped when detached.
 */
package com.elnelia.merchant_platform.core.goods.order.online.detail;

import com.elnelia.merchant_platform.bean.GoodsItemBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailView extends PagingPresenter {
    public List<GoodsItemBean> list;

    /**
     * Returns null before onAttach and after onDetach.
     */
    public List<GoodsItemBean> getList() {
        return list;
    }

    @Override
    public void onAttach() {
        list = new ArrayList<>();
    }

    @Override
    public void onDetach() {
        list.clear();
        list = null;
    }
}
