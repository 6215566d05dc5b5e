/*
 * Requests a goods item's consignment detail: the caller's map becomes a request body sent through
 * the app's Retrofit API, with the listener and activity handed to DialogHttpApi.
 */
package com.elnelia.merchant_platform.core.act.conduct;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.ConductDetailBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Consignment detail of a goods item (spnorId in the map): the goods and its specs.
 */
public class ConductDetailApi extends DialogHttpApi<ConductDetailBean> {
    /**
     * The map goes to the superclass; getObservable later reads the inherited cMap.
     */
    public ConductDetailApi(HttpOnNextListener<ConductDetailBean> listener, RxAppCompatActivity activity, Map<String, String> map) {
        super(listener, activity, map);
    }

    @Override
    public Observable<BaseResultEntity<ConductDetailBean>> getObservable(Retrofit retrofit) {
        // Each call builds a fresh Observable from the given Retrofit, turning cMap into the body
        // with getRequestBody.
        return BaseApplication.getInstance().getApi(retrofit).getSendCommissionGoodsDetail(getRequestBody(cMap));
    }
}
