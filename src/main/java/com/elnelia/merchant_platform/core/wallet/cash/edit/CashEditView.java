/*
 * Holds the bank list entries that the cash form's presenter loads and picks from, while the view
 * model is attached.
 */
package com.elnelia.merchant_platform.core.wallet.cash.edit;

import com.elnelia.merchant_platform.bean.BankListBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class CashEditView extends PagingPresenter {

    /**
     * Null before onAttach and after onDetach, so getListBeans callers must run while the view
     * model is attached.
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
        listBeans.clear();
        listBeans = null;
    }
}
