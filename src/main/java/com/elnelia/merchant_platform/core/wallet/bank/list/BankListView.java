/*
 * Holds the card list shared between the presenter and the adapter.
 */
package com.elnelia.merchant_platform.core.wallet.bank.list;

import com.elnelia.merchant_platform.bean.BankListBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class BankListView extends PagingPresenter {

    /**
     * Null until onAttach runs and null again after onDetach. Code that needs the list, such as
     * the adapter setup, must run inside that window.
     */
    public List<BankListBean.SbListBean> listBeans;

    public List<BankListBean.SbListBean> getListBeans() {
        return listBeans;
    }

    @Override
    public void onAttach() {
        listBeans = new ArrayList<>();
    }

    @Override
    public void onDetach() {
        // The list is cleared before it is released, so an adapter still holding the reference
        // sees no rows.
        listBeans.clear();
        listBeans = null;
    }

}
