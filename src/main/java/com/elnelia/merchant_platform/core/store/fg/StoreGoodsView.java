/*
 * Holds the goods list for the store goods grid. Paging state comes from PagingPresenter. The list
 * exists only between onAttach and onDetach, so getList returns null outside that window.
 */
package com.elnelia.merchant_platform.core.store.fg;

import com.elnelia.merchant_platform.bean.StoreGoodsResult;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodsView extends PagingPresenter {

    public List<StoreGoodsResult.BeanBean> list;

    public List<StoreGoodsResult.BeanBean> getList() {
        return list;
    }

    @Override
    public void onAttach() {
        list = new ArrayList<>();
    }

    @Override
    public void onDetach() {
        // Clearing before dropping the reference also empties any adapter still holding this same
        // list object.
        list.clear();
        list = null;
    }
}
