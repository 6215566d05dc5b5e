/*
 * Holds the goods list shared with the order screen's adapter. The list is created on attach and
 * cleared and dropped on detach, so getList returns null outside that span.
 */
package com.elnelia.merchant_platform.core.scan.pre;

import com.elnelia.merchant_platform.bean.GoodsItemBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class AdvOrderView extends PagingPresenter {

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
        list = null;
    }
}
