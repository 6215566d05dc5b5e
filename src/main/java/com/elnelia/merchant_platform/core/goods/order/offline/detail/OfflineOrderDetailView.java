/*
 * Holds a list of GoodsItemBean that exists only between onAttach and onDetach.
 */
package com.elnelia.merchant_platform.core.goods.order.offline.detail;

import com.elnelia.merchant_platform.bean.GoodsItemBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class OfflineOrderDetailView extends PagingPresenter {

    public List<GoodsItemBean> list;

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
        // After onDetach the list is null, so getList only returns a usable list between onAttach
        // and onDetach.
        list = null;
    }
}
