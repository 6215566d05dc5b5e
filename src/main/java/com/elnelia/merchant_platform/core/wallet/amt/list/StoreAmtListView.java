/*
 * Holds the screen's data for the presenter: the deal records the adapter shows, and the type
 * labels whose chosen index is sent as status. Paging state comes from PagingPresenter. Both lists
 * are created in onAttach, so each getter returns null until it runs.
 */
package com.elnelia.merchant_platform.core.wallet.amt.list;

import com.elnelia.merchant_platform.bean.TotalAmtResult;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class StoreAmtListView extends PagingPresenter {
    public List<TotalAmtResult.DealListBean> dealBeans;
    public List<String> statuList;

    public List<TotalAmtResult.DealListBean> getDealBeans() {
        return dealBeans;
    }

    public List<String> getStatuList() {
        return statuList;
    }

    @Override
    public void onAttach() {
        dealBeans = new ArrayList<>();
        // These three labels define the status values 0, 1 and 2, and the first one matches the
        // text a refresh restores.
        statuList = new ArrayList<>();
        statuList.add("营收总额");
        statuList.add("店铺收入");
        statuList.add("代售收入");
    }

    @Override
    public void onDetach() {

    }
}
