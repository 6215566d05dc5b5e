/*
 * Holds the search results list and, through PagingPresenter, the paging state; onAttach allocates
 * an empty list and onDetach clears it and sets it to null.
 */
package com.elnelia.merchant_platform.core.findConduct.search;

import com.elnelia.merchant_platform.bean.FindConductListBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchView extends PagingPresenter{
    public List<FindConductListBean.BeanBean> list;

    public List<FindConductListBean.BeanBean> getList() {
        return list;
    }

    @Override
    public void onAttach() {
        list= new ArrayList<>();
    }

    @Override
    public void onDetach() {
        list.clear();
        list=null;
    }
}
