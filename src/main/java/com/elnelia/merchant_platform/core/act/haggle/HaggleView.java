/*
 * Holds the data for the haggle screen and the three network callbacks that fill it. sizeListener
 * pages goods size entries into list and keeps the goods summary, localListener replaces areaList,
 * and launchListener only reports the outcome of submitting. Each callback ends by passing the
 * inherited netState its own code: 1, 2 or 3. onAttach creates the lists and onDetach clears and
 * nulls them, so the listeners and getters depend on running between the two. In this class
 * integerList and postageList are only created, cleared and returned.
 */
package com.elnelia.merchant_platform.core.act.haggle;

import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.GoodsSizeListResult;
import com.elnelia.merchant_platform.bean.LocalListBean;
import com.elnelia.merchant_platform.bean.PostageBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class HaggleView extends PagingPresenter {

    /**
     * Builds up size entries across pages and is reset only when a first page arrives.
     */
    public List<GoodsSizeListResult.BeanBean> list;
    public List<Integer> integerList;
    public List<LocalListBean.AreaListBean> areaList;
    public List<PostageBean.PostListBean> postageList;
    /**
     * Not touched by onAttach or onDetach: it keeps the last goods summary received, and a
     * response with no goods map leaves it unchanged.
     */
    public GoodsSizeListResult.GoodsMapBean goodsMapBean;

    /**
     * 视图初始化
     */
    @Override
    public void onAttach() {
        // New lists on each attach, so nothing from an earlier attach carries over.
        list = new ArrayList<GoodsSizeListResult.BeanBean>();
        integerList = new ArrayList<Integer>();
        areaList = new ArrayList<LocalListBean.AreaListBean>();
        postageList = new ArrayList<PostageBean.PostListBean>();
    }


    /**
     * 视图销毁
     */
    @Override
    public void onDetach() {
        // Each list is cleared and then nulled. Calling this before onAttach, or calling it twice,
        // reaches a null list and throws NullPointerException.
        list.clear();
        list = null;
        areaList.clear();
        areaList = null;
        integerList.clear();
        integerList = null;
        postageList.clear();
        postageList = null;
    }


    public final HttpOnNextListener<GoodsSizeListResult> sizeListener = new HttpOnNextListener<GoodsSizeListResult>() {
        @Override
        public void onNext(GoodsSizeListResult resultBean) {
            if (resultBean != null) {
                // A pageNo of 1 or lower marks a fresh load, so earlier pages are dropped; any
                // later page appends.
                if (pageNo <= 1) {
                    list.clear();
                }
                if (resultBean.getGoodsMap() != null) {
                    setGoodsMapBean(resultBean.getGoodsMap());
                }
                // True while the total page count exceeds the current page: with totalPage 3,
                // pageNo 2 gives 1 and true, and pageNo 3 gives 0 and false.
                hasNextPage = resultBean.getTotalPage() - pageNo > 0 ? true : false;
                if (resultBean.getBean() != null) {
                    list.addAll(resultBean.getBean());
                }
                // Only a null body is an error. A body with no entries still succeeds and leaves
                // list as it was, or empty on a first page.
                netState.onSuccess(1);
            } else {
                netState.onError(1);
            }
        }

        @Override
        public void onError(Throwable e) {
            netState.onError(1);
        }
    };

    public final HttpOnNextListener<LocalListBean> localListener = new HttpOnNextListener<LocalListBean>() {
        @Override
        public void onNext(LocalListBean resultBean) {
            if (resultBean != null) {
                // A null area list keeps the old entries and still reports success; a non-null
                // list replaces them completely.
                if (resultBean.getAreaList() != null) {
                    areaList.clear();
                    areaList.addAll(resultBean.getAreaList());
                }
                netState.onSuccess(2);
            } else {
                netState.onError(2);
            }
        }

        @Override
        public void onError(Throwable e) {
            netState.onError(2);
        }
    };

    public final HttpOnNextListener<CommonResultBean> launchListener = new HttpOnNextListener<CommonResultBean>() {
        @Override
        public void onNext(CommonResultBean resultBean) {
            // Success depends only on the body being non-null; its content is not checked.
            if (resultBean != null) {
                netState.onSuccess(3);
            } else {
                netState.onError(3);
            }
        }

        @Override
        public void onError(Throwable e) {
            netState.onError(3);
        }
    };

    public void setGoodsMapBean(GoodsSizeListResult.GoodsMapBean goodsMapBean) {
        this.goodsMapBean = goodsMapBean;
    }


    public GoodsSizeListResult.GoodsMapBean getGoodsMapBean() {
        return goodsMapBean;
    }


    public List<Integer> getIntegerList() {
        return integerList;
    }

    public List<GoodsSizeListResult.BeanBean> getList() {
        return list;
    }

    public List<LocalListBean.AreaListBean> getAreaList() {
        return areaList;
    }

    public List<PostageBean.PostListBean> getPostageList() {
        return postageList;
    }
}
