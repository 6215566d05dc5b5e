/*
 * Page state for the online order list: the order rows and banner entries. Both lists are created
 * in onAttach and cleared and set to null in onDetach. OnlinePresenter reads and changes them
 * through the getters.
 */
package com.elnelia.merchant_platform.core.goods.order.online;

import com.elnelia.merchant_platform.bean.BannerResult;
import com.elnelia.merchant_platform.bean.OrderNewBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class OnlineView extends PagingPresenter {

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
        // New instances are created on every attach, so any adapter built over an earlier list
        // must be rebuilt after a new attach.
        list = new ArrayList<>();
        bannerList = new ArrayList<>();
    }

    @Override
    public void onDetach() {
        list.clear();
        list = null;
        bannerList.clear();
        bannerList = null;
    }
}
