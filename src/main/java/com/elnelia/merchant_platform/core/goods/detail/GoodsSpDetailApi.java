/*
 * Describes one request for goods detail data: the constructor hands the listener, activity and
 * parameter map to DialogHttpApi, and getObservable turns the stored map into a request body and
 * calls getSpnorDetail on the application's Retrofit-backed API.
 */
package com.elnelia.merchant_platform.core.goods.detail;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.GoodsDetailResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GoodsSpDetailApi extends DialogHttpApi<GoodsDetailResult> {
    public GoodsSpDetailApi(HttpOnNextListener<GoodsDetailResult> listener, RxAppCompatActivity activity, Map<String, String> map) {
        // Unlike the spec requests in this package, it keeps the base class's show-progress
        // setting.
        super(listener, activity, map);
    }

    @Override
    public Observable<BaseResultEntity<GoodsDetailResult>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).getSpnorDetail(getRequestBody(cMap));
    }
}
