/*
 * Holds the screen's data: the deal list shared with the adapter and the four period labels used
 * by the period picker. Both lists are created in onAttach and cleared and dropped in onDetach.
 */
package com.elnelia.merchant_platform.core.wallet.detail;

import com.elnelia.merchant_platform.bean.AmtCommissionResult;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class CashDetailListView extends PagingPresenter {
    public List<AmtCommissionResult.DealListBean> listBeans;
    public List<String> statuList;

    public List<AmtCommissionResult.DealListBean> getListBeans() {
        return listBeans;
    }

    public List<String> getStatuList() {
        return statuList;
    }

    @Override
    public void onAttach() {
        listBeans = new ArrayList<>();
        statuList=new ArrayList<>();
        // Order matters, because getDate in CashDetailListPresenter maps positions 0 to 3 to these
        // labels.
        statuList.add("今日流水");
        statuList.add("昨日流水");
        statuList.add("本月流水");
        statuList.add("上月流水");

    }

    @Override
    public void onDetach() {
        // After detach both getters return null.
        listBeans.clear();
        listBeans=null;
        statuList.clear();
        statuList=null;

    }

    public void setListBeans(List<AmtCommissionResult.DealListBean> listBeans) {
        this.listBeans = listBeans;
    }
}
