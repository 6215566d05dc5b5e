/*
 * Holds the data for the group-buy form and the network callbacks that fill it. The sizes listener
 * pages in goods sizes and their goods summary, the area listener replaces the area list, and the
 * launch listener reports the submit result; each reports success or error to netState under its
 * own request code. onAttach creates all lists and the fixed yes/no choices, and onDetach clears
 * and drops them, so listeners and getters are meant to run between those two calls.
 */
package com.elnelia.merchant_platform.core.act.groupBuy;

import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.GoodsSizeListResult;
import com.elnelia.merchant_platform.bean.LocalListBean;
import com.elnelia.merchant_platform.bean.PostageBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyView extends PagingPresenter {

    public GoodsSizeListResult.GoodsMapBean goodsMapBean;
    public List<GoodsSizeListResult.BeanBean> list;
    public List<LocalListBean.AreaListBean> areaList;
    public List<PostageBean.PostListBean> postageList;
    public List<Integer> doLikeIntegerList;
    public List<Integer> integerList;
    public List<LocalListBean.AreaListBean> doLikeTypeList;

    public GoodsSizeListResult.GoodsMapBean getGoodsMapBean() {
        return goodsMapBean;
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

    public List<LocalListBean.AreaListBean> getDoLikeTypeList() {
        return doLikeTypeList;
    }

    public List<Integer> getIntegerList() {
        return integerList;
    }

    /**
     * Request codes passed to netState so the receiver can tell which request finished; each must
     * stay distinct.
     */
    public static final int SIZE_GOODS_TYPE = 1;
    public static final int LOCAL_LIST = 2;
    public static final int LAUNCH_ACT_GROUP_BUY = 3;

    //获取规格列表
    public final HttpOnNextListener<GoodsSizeListResult> sizeListener = new HttpOnNextListener<GoodsSizeListResult>() {
        @Override
        public void onNext(GoodsSizeListResult o) {
            if (o != null) {
                // The first page, or a page number of zero or less, clears earlier rows so a
                // refresh replaces the list instead of appending to it.
                if (pageNo <= 1) {
                    list.clear();
                }
                // A missing goods summary keeps the previous one rather than clearing it.
                if (o.getGoodsMap() != null) {
                    setGoodsMapBean(o.getGoodsMap());
                }
                // More pages remain while the total exceeds the current page: total 3 at page 2
                // gives 1 > 0, true; at page 3 it gives 0, false.
                hasNextPage = o.getTotalPage() - pageNo > 0;
                if (o.getBean() != null) {
                    list.addAll(o.getBean());
                }
                netState.onSuccess(SIZE_GOODS_TYPE);
            } else {
                netState.onError(SIZE_GOODS_TYPE);
            }

        }

        @Override
        public void onError(Throwable e) {
            netState.onError(SIZE_GOODS_TYPE);

        }
    };

    //获取地区列表
    public final HttpOnNextListener<LocalListBean> localListener = new HttpOnNextListener<LocalListBean>() {
        @Override
        public void onNext(LocalListBean o) {

            if (o != null) {
                // A null area list leaves the old entries in place, yet success is still reported
                // below.
                if (o.getAreaList() != null) {
                    areaList.clear();
                    areaList.addAll(o.getAreaList());
                }
                netState.onSuccess(LOCAL_LIST);
            } else {
                netState.onError(LOCAL_LIST);
            }

        }

        @Override
        public void onError(Throwable e) {

        }
    };

    public final HttpOnNextListener<CommonResultBean> launchListener = new HttpOnNextListener<CommonResultBean>() {
        @Override
        public void onNext(CommonResultBean o) {
            // Only a null body counts as failure; the contents of a non-null result are not
            // checked.
            if (o!=null) {
                netState.onSuccess(LAUNCH_ACT_GROUP_BUY);
            }else {
                netState.onError(LAUNCH_ACT_GROUP_BUY);
            }

        }

        @Override
        public void onError(Throwable e) {
            netState.onError(LAUNCH_ACT_GROUP_BUY);
        }
    };



    /**
     * Replaces the list reference instead of copying it, so the caller's list becomes the one
     * onDetach later clears.
     */
    public void setDoLikeIntegerList(List<Integer> doLikeIntegerList) {
        this.doLikeIntegerList = doLikeIntegerList;
    }

    public List<Integer> getDoLikeIntegerList() {
        return doLikeIntegerList;
    }

    public void setGoodsMapBean(GoodsSizeListResult.GoodsMapBean goodsMapBean) {
        this.goodsMapBean = goodsMapBean;
    }

    @Override
    public void onAttach() {
        list = new ArrayList<>();
        integerList = new ArrayList<>();
        areaList = new ArrayList<>();

        doLikeTypeList = new ArrayList<>();
        doLikeIntegerList = new ArrayList<>();
        // Two fixed choices stored as area beans, 是 with id "0" and 否 with id "1"; any code that
        // reads these ids depends on this mapping and order.
        LocalListBean.AreaListBean areaListBean = new LocalListBean.AreaListBean();
        areaListBean.setArea_name("是");
        areaListBean.setId("0");
        doLikeTypeList.add(areaListBean);
        LocalListBean.AreaListBean areaListBean2 = new LocalListBean.AreaListBean();
        areaListBean2.setArea_name("否");
        areaListBean2.setId("1");
        doLikeTypeList.add(areaListBean2);


        // goodsMapBean is not set here, so it stays null until a sizes response carries a goods
        // summary.
        postageList = new ArrayList<>();

    }

    @Override
    public void onDetach() {
        // Each list is emptied and then its reference dropped; goodsMapBean is left untouched.
        list.clear();
        list = null;
        areaList.clear();
        areaList = null;
        integerList.clear();
        integerList = null;
        postageList.clear();
        postageList = null;

        doLikeTypeList.clear();
        doLikeTypeList = null;
        doLikeIntegerList.clear();
        doLikeIntegerList = null;
    }
}
