/*
 * Defines the request that fetches the store goods index. The constructor passes the result
 * listener, the owning RxAppCompatActivity and a parameter map unchanged to DialogHttpApi.
 * getObservable builds the Retrofit call whose StoreGoodsResult payload arrives wrapped in
 * BaseResultEntity.
 */
package com.elnelia.merchant_platform.core.scan.goodsList;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.StoreGoodsResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class StoreGoodsApi extends DialogHttpApi<StoreGoodsResult> {
    public StoreGoodsApi(HttpOnNextListener<StoreGoodsResult> listener, RxAppCompatActivity activity, Map<String, String> map) {
        super(listener, activity, map);
    }

    @Override
    public Observable<BaseResultEntity<StoreGoodsResult>> getObservable(Retrofit retrofit) {
        // The request body is built from the inherited cMap and sent through the app-wide API's
        // getStoreGoodsIndex.
        return BaseApplication.getInstance().getApi(retrofit)
                .getStoreGoodsIndex(getRequestBody(cMap));
    }
}
