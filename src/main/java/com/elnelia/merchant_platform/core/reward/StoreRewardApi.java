/*
 * Wraps one reward-list request. The superclass holds the result listener, the owning activity and
 * the parameter map, and getObservable turns that map into a request body for
 * MerchantApi.getGatheringAward. StoreRewardPresenter.request fills the map with time, sid and
 * pageNumber before it passes this object to HttpManager.
 */
package com.elnelia.merchant_platform.core.reward;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.StoreRewardBean;

import app.http.DialogHttpApi;
import app.merchant.api.MerchantApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class StoreRewardApi extends DialogHttpApi<StoreRewardBean> {

    public StoreRewardApi(HttpOnNextListener<StoreRewardBean> listener, RxAppCompatActivity rxAppCompatActivity,
                                   Map<String, String> cMap) {
        super(listener, rxAppCompatActivity, cMap);
    }

    @Override
    public Observable<BaseResultEntity<StoreRewardBean>> getObservable(Retrofit retrofit) {

        return retrofit.create(MerchantApi.class)
                .getGatheringAward(getRequestBody(cMap));
    }
}
