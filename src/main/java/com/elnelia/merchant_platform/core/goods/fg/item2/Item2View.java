/*
 * Holds Item2Presenter's data: the banner items, and whether the latest goods list reply had
 * entries. onNextListener is handed to GoodsLaunchListApi. It sets hasDraftBean and then reports
 * code 1 through netState, whether the request succeeded or failed. bannerList exists only between
 * onAttach and onDetach and is null outside that span.
 */
package com.elnelia.merchant_platform.core.goods.fg.item2;

import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.BannerResult;
import com.elnelia.merchant_platform.bean.GoodsLaunchListResult;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class Item2View extends PagingPresenter {

    /**
     * True only after a non-null reply whose bean list is non-empty. A non-null reply with a null
     * or empty bean list sets it false, while a null reply or an error leaves it unchanged.
     */
    public boolean hasDraftBean;

    public boolean isHasDraftBean() {
        return hasDraftBean;
    }

    public HttpOnNextListener<GoodsLaunchListResult> onNextListener = new HttpOnNextListener<GoodsLaunchListResult>() {
        @Override
        public void onNext(GoodsLaunchListResult launchListResult) {
            //请求成功
            if (launchListResult!=null){
                if (launchListResult.getBean()!=null && launchListResult.getBean().size() >0){
                    hasDraftBean = true;
                }else {
                    hasDraftBean = false;
                }
                // A null result counts as an error, as does a failure reported to onError below.
                netState.onSuccess(1);
            }else {
                netState.onError(1);
            }

        }

        @Override
        public void onError(Throwable e) {
            netState.onError(1);
        }
    };

    public List<BannerResult.ListBean> bannerList;

    public List<BannerResult.ListBean> getBannerList() {
        return bannerList;
    }

    @Override
    public void onAttach() {
        bannerList = new ArrayList<>();
    }

    @Override
    public void onDetach() {
        bannerList.clear();
        bannerList = null;
    }
}
