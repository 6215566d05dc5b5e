/*
 * Holds the picker's goods list on top of PagingPresenter, whose pageNo and hasNextPage the
 * presenter uses for paging.
 */
package com.elnelia.merchant_platform.core.findConduct.goodsList;

import com.elnelia.merchant_platform.bean.GoodsLaunchListResult;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class GoodsListView extends PagingPresenter {
    public List<GoodsLaunchListResult.BeanBean> list;
    public List<GoodsLaunchListResult.BeanBean> getList() {
        return list;
    }
    @Override
    public void onAttach() {
        list = new ArrayList<>();
    }
    @Override
    public void onDetach() {
        list.clear();
        // After detach the list is null, so getList is usable only between onAttach and onDetach.
        list = null;
    }
}
