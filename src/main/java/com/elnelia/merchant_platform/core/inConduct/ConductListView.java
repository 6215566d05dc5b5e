/*
 * Holds the goods list for the consignment screen, and inherits the pageNo and hasNextPage fields
 * that the presenter uses. getList returns null until onAttach creates the list.
 */
package com.elnelia.merchant_platform.core.inConduct;

import com.elnelia.merchant_platform.bean.GoodsConductBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class ConductListView extends PagingPresenter {

    public List<GoodsConductBean.BeanBean> list;

    public List<GoodsConductBean.BeanBean> getList() {
        return list;
    }


    @Override
    public void onAttach() {
        list = new ArrayList<>();
    }

    @Override
    public void onDetach() {
        // Clearing in place keeps the same list object that the adapter holds.
        list.clear();
    }


}
