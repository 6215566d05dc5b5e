/*
 * Holds the paging state for a goods list and receives two network results. sizeListener fills
 * list page by page and stores the goods map, while launchListener only reports success or
 * failure. Both report to the inherited netState, with code 1 or 3, so the screen can tell the two
 * requests apart. The lists exist only between onAttach and onDetach, so callbacks must arrive
 * inside that window.
 */
package com.elnelia.merchant_platform.core.act.singleBuy;

import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.GoodsSizeListResult;
import com.elnelia.merchant_platform.bean.LocalListBean;
import com.elnelia.merchant_platform.bean.PostageBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class SingleBuyView extends PagingPresenter {

    /**
     * Holds rows from every page loaded so far. A page number of 1 or less replaces the contents,
     * and later pages append to them.
     */
    public List<GoodsSizeListResult.BeanBean> list;
    public List<LocalListBean.AreaListBean> areaList;
    /**
     * Replaced only when a result carries a non-null goods map, so an older map survives a result
     * without one.
     */
    public GoodsSizeListResult.GoodsMapBean goodsMapBean;
    public List<Integer> integerList;
    public List<PostageBean.PostListBean> postageList;

    @Override
    public void onAttach() {
        list = new ArrayList<>();
        integerList=new ArrayList<>();
        areaList =new ArrayList<>();
        postageList=new ArrayList<>();
    }

    @Override
    public void onDetach() {
        list.clear();
        list=null;

        areaList.clear();
        areaList=null;

        integerList.clear();
        integerList=null;

        postageList.clear();
        postageList=null;
    }

    public List<GoodsSizeListResult.BeanBean> getList() {
        return list;
    }

    public List<LocalListBean.AreaListBean> getAreaList() {
        return areaList;
    }

    public GoodsSizeListResult.GoodsMapBean getGoodsMapBean() {
        return goodsMapBean;
    }

    public void setGoodsMapBean(GoodsSizeListResult.GoodsMapBean goodsMapBean) {
        this.goodsMapBean = goodsMapBean;
    }

    public List<Integer> getIntegerList() {
        return integerList;
    }

    public List<PostageBean.PostListBean> getPostageList() {
        return postageList;
    }

    public final HttpOnNextListener<GoodsSizeListResult> sizeListener = new HttpOnNextListener<GoodsSizeListResult>() {
        @Override
        public void onNext(GoodsSizeListResult result) {
            // A null result counts as an error under the same code 1.
            if(result!=null){
                if(result.getGoodsMap()!=null)
                    setGoodsMapBean(result.getGoodsMap());
                if(pageNo<=1)
                    list.clear();
                // More pages remain while the total page count exceeds the current page. With 5
                // total pages, page 3 gives 2 > 0, so true, and page 5 gives 0, so false.
                hasNextPage=result.getTotalPage()-pageNo>0;
                if(result.getBean()!=null){
                    list.addAll(result.getBean());
                }
                netState.onSuccess(1);
            }else{
                netState.onError(1);
            }
        }
        @Override
        public void onError(Throwable e) {
            netState.onError(1);
        }
    };


    public final HttpOnNextListener<CommonResultBean> launchListener = new HttpOnNextListener<CommonResultBean>() {
        @Override
        public void onNext(CommonResultBean e) {
            if(e!=null)
                netState.onSuccess(3);
            else netState.onError(3);
        }
        @Override
        public void onError(Throwable e) {
            netState.onError(3);
        }
    };



}
