/*
 * Holds the list shown by a FindConductItemPresenter tab. onAttach creates it empty, the presenter
 * fills it page by page, and onDetach clears it and sets it to null, after which getList returns
 * null.
 */
package com.elnelia.merchant_platform.core.findConduct.fg;

import com.elnelia.merchant_platform.bean.FindConductListBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class FindConductItemView extends PagingPresenter {

    /**
     * 数据
     */
    public List<FindConductListBean.BeanBean> list;

    @Override
    public void onAttach() {
        list = new ArrayList<>();

    }

    @Override
    public void onDetach() {
        list.clear();
        list = null;
    }

    public List<FindConductListBean.BeanBean> getList() {
        return list;
    }

}
