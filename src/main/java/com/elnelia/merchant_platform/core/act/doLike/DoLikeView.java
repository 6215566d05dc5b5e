/*
 * Holds the data for the campaign screen and three HTTP callbacks that fill it. Each callback
 * reports its result through the inherited netState: code 1 for the size list, 2 for the area list
 * and 3 for the launch request. onAttach creates the lists and onDetach clears them and sets them
 * to null, so responses must arrive between the two calls.
 */
package com.elnelia.merchant_platform.core.act.doLike;

import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.GoodsSizeListResult;
import com.elnelia.merchant_platform.bean.LocalListBean;
import com.elnelia.merchant_platform.bean.PostageBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class DoLikeView extends PagingPresenter {

    /**
     * sizeListener replaces these entries on the first page and appends to them on later pages.
     */
    public List<GoodsSizeListResult.BeanBean> list;
    public List<LocalListBean.AreaListBean> areaList;
    public List<Integer> integerList;
    public List<PostageBean.PostListBean> postageList;
    public GoodsSizeListResult.GoodsMapBean goodsMapBean;

    public GoodsSizeListResult.GoodsMapBean getGoodsMapBean() {
        return goodsMapBean;
    }

    public void setGoodsMapBean(GoodsSizeListResult.GoodsMapBean goodsMapBean) {
        this.goodsMapBean = goodsMapBean;
    }

    public List<GoodsSizeListResult.BeanBean> getList() {
        return list;
    }

    public List<LocalListBean.AreaListBean> getAreaList() {
        return areaList;
    }

    public List<Integer> getIntegerList() {
        return integerList;
    }

    public List<PostageBean.PostListBean> getPostageList() {
        return postageList;
    }

    public final HttpOnNextListener<GoodsSizeListResult> sizeListener = new HttpOnNextListener<GoodsSizeListResult>() {
        @Override
        public void onNext(GoodsSizeListResult model) {
            if (model != null) {
                if (model.getGoodsMap() != null) {
                    setGoodsMapBean(model.getGoodsMap());
                }
                // A pageNo of 1 or lower starts over, so a refresh does not keep earlier rows.
                if (pageNo <= 1) {
                    list.clear();
                }
                // With totalPage 3 and pageNo 2, the difference is 1 > 0, so more pages remain.
                // With pageNo 3 it is 0, and hasNextPage becomes false.
                hasNextPage = model.getTotalPage() - pageNo > 0;
                // A null bean list on the first page leaves the list empty but still reports
                // success.
                if (model.getBean() != null) list.addAll(model.getBean());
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
        public void onNext(LocalListBean model) {
            if (model != null) {
                // A null area list keeps the previous areas and still reports success with code 2.
                if (model.getAreaList() != null) {
                    areaList.clear();
                    areaList.addAll(model.getAreaList());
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
        public void onNext(CommonResultBean model) {
            // Any non-null response counts as success, and its contents are not checked.
            if (model != null) {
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

    @Override
    public void onAttach() {
        list = new ArrayList<>();
        integerList = new ArrayList<>();
        areaList = new ArrayList<>();
        postageList = new ArrayList<>();
    }

    /**
     * Each list is cleared before it is set to null, so any holder of an old reference sees it
     * empty.
     */
    @Override
    public void onDetach() {
        list.clear();
        list = null;
        areaList.clear();
        areaList = null;
        integerList.clear();
        integerList = null;
        postageList.clear();
        postageList = null;

    }
}
