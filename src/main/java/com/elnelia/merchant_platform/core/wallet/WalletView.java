/*
 * Holds the wallet screen's list data: the three status labels offered by the picker, whose
 * positions equal the status codes request() sends, and the deal list the adapter displays. The
 * lists exist only between onAttach and onDetach, and afterwards the getters return null.
 */
package com.elnelia.merchant_platform.core.wallet;

import com.elnelia.merchant_platform.bean.WalletIndexResult;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class WalletView extends PagingPresenter {

    public List<String> list;
    public List<String> statuList;
    public List<WalletIndexResult.DealListBean> listBeans;

    public List<String> getList() {
        return list;
    }

    public List<WalletIndexResult.DealListBean> getListBeans() {
        return listBeans;
    }

    public List<String> getStatuList() {
        return statuList;
    }

    @Override
    public void onAttach() {
        list = new ArrayList<>();
        statuList = new ArrayList<>();
        statuList.add("今日收入");
        statuList.add("今日支出");
        statuList.add("今日流水");
        listBeans = new ArrayList<>();
    }

    @Override
    public void onDetach() {
        list.clear();
        list = null;
        statuList.clear();
        statuList = null;
        listBeans.clear();
        listBeans = null;
    }

    /**
     * Replacing the list here does not reach an adapter already built over the old instance.
     */
    public void setListBeans(List<WalletIndexResult.DealListBean> listBeans) {
        this.listBeans = listBeans;
    }

    public void setStatuList(List<String> statuList) {
        this.statuList = statuList;
    }
}
