/*
 * Holds the after-sale rows that the list adapter shows. The list is created in onAttach, so
 * getList returns null until then.
 */
package com.elnelia.merchant_platform.core.postSale.fg;

import com.elnelia.merchant_platform.bean.PostSaleBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class PostSaleItemView extends PagingPresenter {

    public List<PostSaleBean.BeanBean> list;
    public List<PostSaleBean.BeanBean>  getList(){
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
