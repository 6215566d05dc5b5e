/*
 * Holds the list and form state for the rush-buy activity screen and fills it from three network
 * callbacks. onAttach creates every list and seeds the two fixed yes/no options; onDetach empties
 * and nulls them, so callbacks are only valid between the two. sizeListener pages spec rows into
 * list and sets the goods header. localListener replaces the area list. launchListener only
 * reports the outcome. Each listener reports to the inherited netState with its own code: 1 for
 * specs, 2 for areas, 3 for launch.
 */
package com.elnelia.merchant_platform.core.act.rushBuy;

import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.GoodsSizeListResult;
import com.elnelia.merchant_platform.bean.LocalListBean;
import com.elnelia.merchant_platform.bean.PostageBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class RushBuyView  extends PagingPresenter {


        /**
         * Replaced only when a response carries a goods map; a response without one keeps the
         * previous header.
         */
        public GoodsSizeListResult.GoodsMapBean goodsMapBean;  //单品活动商品信息

        /**
         * Spec rows from every loaded page, appended in page order; a request for page 1 or lower
         * starts the list over.
         */
        public List<GoodsSizeListResult.BeanBean> list;

        public List<Integer> integerList;

        public List<LocalListBean.AreaListBean> areaList;         //选商品中的地区

        /**
         * Built in onAttach with exactly two entries: "是" with id "0" and "否" with id "1", reusing
         * the area bean type as a label/id pair.
         */
        public List<LocalListBean.AreaListBean> doLikeTypeList;         //是否包邮

        public List<Integer> doLikeIntegerList;

        public List<PostageBean.PostListBean> postageList;      //活动门槛邮费






        /**
         * Handles one page of the spec list; a null result counts as an error with the same code 1
         * as a transport failure.
         */
        public final HttpOnNextListener<GoodsSizeListResult>sizeListener =new HttpOnNextListener<GoodsSizeListResult>() {
            @Override
            public void onError(Throwable e) {
                netState.onError(1);

            }

            @Override
            public void onNext(GoodsSizeListResult result) {
                if (result!=null){

                    // A refresh reloads from the first page, so old rows are dropped here rather
                    // than duplicated.
                    if (pageNo<=1)
                        list.clear();
                    if (result.getGoodsMap()!=null)
                        setGoodsMapBean(result.getGoodsMap());

                    // For example, totalPage 3 and pageNo 2 gives 1 > 0, so another page exists;
                    // at pageNo 3 it gives 0 and paging stops.
                    hasNextPage = result.getTotalPage() - pageNo > 0;
                    // A null row list still reports success and leaves the rows already loaded.
                    if (result.getBean() != null)
                        list.addAll(result.getBean());

                    netState.onSuccess(1);

                }else
                    netState.onError(1);
            }
        };

    /**
     * Clears and refills areaList rather than appending, so each response fully replaces the
     * previous areas.
     */
    public final HttpOnNextListener<LocalListBean>localListener =new HttpOnNextListener<LocalListBean>() {
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(LocalListBean result) {
            if (result!=null){

                // A null area list keeps the previous areas but still reports success.
                if (result .getAreaList()!=null){
                    areaList.clear();
                    areaList.addAll(result.getAreaList());
                }
                netState.onSuccess(2);

            }else
                netState.onError(2);
        }
    };


    /**
     * Any non-null result counts as success; its contents are not inspected here.
     */
    public final HttpOnNextListener<CommonResultBean>launchListener =new HttpOnNextListener<CommonResultBean>() {
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(CommonResultBean result) {
            if (result!=null){
                netState.onSuccess(3);
            }else
                netState.onError(3);
        }
    };

    public List<GoodsSizeListResult.BeanBean> getList() {
        return list;
    }

    public GoodsSizeListResult.GoodsMapBean getGoodsMapBean() {
        return goodsMapBean;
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

    public void setGoodsMapBean(GoodsSizeListResult.GoodsMapBean goodsMapBean) {
        this.goodsMapBean = goodsMapBean;
    }

    public List<Integer> getDoLikeIntegerList() {
        return doLikeIntegerList;
    }

    public void setDoLikeIntegerList(List<Integer> doLikeIntegerList) {
        this.doLikeIntegerList = doLikeIntegerList;
    }

    public List<Integer> getIntegerList() {
        return integerList;
    }

    /**
     * Must run before any listener fires, because the listeners call clear and addAll on these
     * lists.
     */
    @Override
    public void onAttach() {
        list =new ArrayList<>();
        integerList =new ArrayList<>();
        areaList =new ArrayList<>();
        doLikeTypeList=new ArrayList<>();
        LocalListBean.AreaListBean bean ;
        doLikeIntegerList=new ArrayList<>();
        // A fresh instance for the second option, so the first entry already in the list keeps its
        // own values.
        bean = new LocalListBean.AreaListBean();
        bean.setArea_name("是");
        bean.setId("0");
        doLikeTypeList.add(bean);
        bean = new LocalListBean.AreaListBean();
        bean.setArea_name("否");
        bean.setId("1");
        doLikeTypeList.add(bean);
        postageList =new ArrayList<>();
    }

    /**
     * The lists are null after this, so nothing may call the listeners or getters once the
     * presenter is detached.
     */
    @Override
    public void onDetach() {
        list.clear();
        list =null;
        areaList.clear();
        areaList =null;
        integerList.clear();
        integerList =null;
        postageList.clear();
        postageList=null;
        doLikeTypeList.clear();
        doLikeTypeList =null;
        doLikeIntegerList.clear();
        doLikeIntegerList=null;
    }
}
