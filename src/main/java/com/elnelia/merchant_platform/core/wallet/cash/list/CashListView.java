/*
 * Holds the rows of the withdrawal list from onAttach to onDetach. pageNo and hasNextPage, which
 * the presenter sets, are inherited from PagingPresenter.
 */
package com.elnelia.merchant_platform.core.wallet.cash.list;

import com.elnelia.merchant_platform.bean.DrawListResult;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class CashListView extends PagingPresenter {
    public List<DrawListResult.DealListBean> listBeans;

    public List<DrawListResult.DealListBean> getListBeans() {
        return listBeans;
    }

    @Override
    public void onAttach() {

        listBeans = new ArrayList<>();
    }

    @Override
    public void onDetach() {

        // After detach, getListBeans returns null.
        listBeans.clear();
        listBeans = null;
    }
}
