/*
 * Describes one request for a store's goods list, used by StoreGoodsPresenter. The constructor
 * hands the listener, the host activity and the parameter map to DialogHttpApi.
 * StoreGoodsPresenter passes the finished object to HttpManager.doHttpDeal, which delivers the
 * result to the listener.
 */
package com.elnelia.merchant_platform.core.store.fg;

import app.http.DialogHttpApi;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.StoreGoodsResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class StoreGoodsActApi extends DialogHttpApi<StoreGoodsResult> {

    public StoreGoodsActApi(HttpOnNextListener<StoreGoodsResult> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(listener, rxAppCompatActivity, map);
    }

    @Override
    public Observable<BaseResultEntity<StoreGoodsResult>> getObservable(Retrofit retrofit) {
        // Builds the request body from the inherited cMap parameters and sends it to the
        // selectOtherGoodsBySid endpoint.
        return BaseApplication.getInstance().getApi(retrofit).selectOtherGoodsBySid(getRequestBody(cMap));
    }
}
