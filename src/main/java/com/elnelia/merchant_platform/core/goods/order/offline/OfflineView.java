/*
 * Holds the list state that OfflinePresenter shares with the adapter: the order list and banner
 * list, plus the inherited paging fields pageNo and hasNextPage. Both lists exist only between
 * onAttach and onDetach, and outside that span the getters return null.
 */
package com.elnelia.merchant_platform.core.goods.order.offline;

import com.elnelia.merchant_platform.bean.BannerResult;
import com.elnelia.merchant_platform.bean.OrderNewBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class OfflineView extends PagingPresenter {

    public List<OrderNewBean.BeanBean> list;
    public List<BannerResult.ListBean> bannerList;

    public List<BannerResult.ListBean> getBannerList() {
        return bannerList;
    }

    public List<OrderNewBean.BeanBean> getList() {
        return list;
    }

    @Override
    public void onAttach() {
        list = new ArrayList<>();
        bannerList = new ArrayList<>();
    }

    @Override
    public void onDetach() {
        list.clear();
        list=null;
        bannerList.clear();
        bannerList=null;
    }
}
