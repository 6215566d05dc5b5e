/*
 * Holds the paging state and the two lists behind the revenue summary: the per-type totals and the
 * revenue records. Both lists are created in onAttach, so the getters return null until it has
 * run; pageNo and hasNextPage are inherited from PagingPresenter.
 */
package com.elnelia.merchant_platform.core.wallet.amt;

import com.elnelia.merchant_platform.bean.TotalAmtResult;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class WalletAmtView extends PagingPresenter {
    /**
     * The adapters hold these same list instances, so they are refilled in place, never replaced.
     */
    public List<TotalAmtResult.ListBean> listBeans;
    /**
     * Rows for AmtAdapter; page 1 clears it, later pages append.
     */
    public List<TotalAmtResult.DealListBean> dealBeans;

    public List<TotalAmtResult.ListBean> getListBeans() {
        return listBeans;
    }

    public List<TotalAmtResult.DealListBean> getDealBeans() {
        return dealBeans;
    }

    @Override
    public void onAttach() {
        listBeans = new ArrayList<>();
        dealBeans = new ArrayList<>();
    }

    @Override
    public void onDetach() {

    }
}
