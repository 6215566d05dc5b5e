/*
 * Wraps the revenue statistics request. It takes a result listener, the calling activity and a map
 * of string parameters, passes them to DialogHttpApi, and supplies the Observable that the HTTP
 * layer subscribes to.
 */
package com.elnelia.merchant_platform.core.wallet.detail;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.AmtCommissionResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class AmtListApi extends DialogHttpApi<AmtCommissionResult> {
    public AmtListApi(HttpOnNextListener<AmtCommissionResult> listener, RxAppCompatActivity appCompatActivity, Map<String, String> params) {
        super(listener, appCompatActivity, params);
    }

    @Override
    public Observable<BaseResultEntity<AmtCommissionResult>> getObservable(Retrofit retrofit) {
        // Turns the inherited cMap into a request body and calls selectRevenueStat on the API
        // interface built from the given Retrofit.
        return BaseApplication.getInstance().getApi(retrofit).selectRevenueStat(getRequestBody(cMap));
    }
}
