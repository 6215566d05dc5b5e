/*
 * Holds the two lists that the presenter and its adapters share: categories for the chips and
 * goods for the paged list. pageNo and hasNextPage, which the presenter reads and writes, are not
 * declared here and come from PagingPresenter.
 */
package com.elnelia.merchant_platform.core.goods.category;

import com.elnelia.merchant_platform.bean.CategoryResult;
import com.elnelia.merchant_platform.bean.GoodsBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class CategoryMangerView extends PagingPresenter {

    public List<CategoryResult.ListBean> getCategoryList() {
        return categoryList;
    }

    public List<CategoryResult.ListBean> categoryList;

    public List<GoodsBean> getGoodsBeans() {
        return goodsBeans;
    }

    public List<GoodsBean> goodsBeans;

    /**
     * The lists exist only from onAttach until onDetach; the getters return null outside that
     * span.
     */
    @Override
    public void onAttach() {
        goodsBeans = new ArrayList<>();
        categoryList = new ArrayList<>();
    }

    @Override
    public void onDetach() {
      // Each list is cleared before it is dropped, so an adapter still holding the same list
      // object sees it as empty.
      categoryList.clear();
      categoryList = null;
      goodsBeans.clear();
      goodsBeans = null;
    }
}
