/*
 * Holds the paging state inherited from PagingPresenter and the template rows shared with the
 * adapter; getList returns null until onAttach creates the list.
 */
package com.elnelia.merchant_platform.core.postageSet;

import com.elnelia.merchant_platform.bean.PostageNewBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class ActPostageView extends PagingPresenter {

    public List<PostageNewBean.BeanBean> list;

    public List<PostageNewBean.BeanBean> getList() {
        return list;
    }

    @Override
    public void onAttach() {
        list = new ArrayList<>();
    }

    @Override
    public void onDetach() {

    }
}
