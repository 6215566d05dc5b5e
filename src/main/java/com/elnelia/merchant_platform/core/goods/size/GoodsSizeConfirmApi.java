/*
 * Saves a goods specification from the string map given at construction. The base class keeps the
 * map, and getObservable wraps cMap with getRequestBody and calls saveGoodsSpec, so the listener
 * receives a CommonResultBean. It matches the category list request except for the endpoint and
 * the result type.
 */
package com.elnelia.merchant_platform.core.goods.size;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GoodsSizeConfirmApi extends DialogHttpApi<CommonResultBean> {

    public GoodsSizeConfirmApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(listener, rxAppCompatActivity, map);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).saveGoodsSpec(getRequestBody(cMap));
    }

}
