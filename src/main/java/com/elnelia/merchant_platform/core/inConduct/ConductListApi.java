/*
 * Describes the request for the store's consignment goods. getObservable calls
 * selectStoreCommission on the application's API, with a body built from the inherited cMap.
 * DialogHttpApi handles sending the request and passes the resulting GoodsConductBean to the
 * listener.
 */
package com.elnelia.merchant_platform.core.inConduct;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.GoodsConductBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ConductListApi extends DialogHttpApi<GoodsConductBean> {
    public ConductListApi(HttpOnNextListener<GoodsConductBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        // The map carries the request parameters, and the listener receives the parsed result.
        super(listener, rxAppCompatActivity, map);
    }

    @Override
    public Observable<BaseResultEntity<GoodsConductBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).selectStoreCommission(getRequestBody(cMap));
    }
}
