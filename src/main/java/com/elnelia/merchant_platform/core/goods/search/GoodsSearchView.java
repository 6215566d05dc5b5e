/*
 * Holds the goods list that the search adapter displays. The list exists only between onAttach and
 * onDetach, and getList returns null outside that span.
 */
package com.elnelia.merchant_platform.core.goods.search;

import com.elnelia.merchant_platform.bean.GoodsBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchView extends PagingPresenter {

    public List<GoodsBean> list;
    public List<GoodsBean> getList() {
        return list;
    }

    @Override
    public void onAttach() {
        list = new ArrayList<>();
    }


    @Override
    public void onDetach() {
        list.clear();
        list =null;
    }
}
