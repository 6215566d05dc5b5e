/*
 * Wraps the store information request. The constructor passes the listener, activity and parameter
 * map to DialogHttpApi, and getObservable turns the stored cMap into a request body and calls
 * selectStoreInfo on the API built from the given Retrofit.
 */
package com.elnelia.merchant_platform.core.store;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.StoreInfoResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * <p>描述：获取店铺信息</p>
 */
public class StoreInfoApi extends DialogHttpApi<StoreInfoResult> {

    public StoreInfoApi(HttpOnNextListener<StoreInfoResult> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(listener, rxAppCompatActivity, map);
    }

    @Override
    public Observable<BaseResultEntity<StoreInfoResult>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).selectStoreInfo(getRequestBody(cMap));
    }
}
