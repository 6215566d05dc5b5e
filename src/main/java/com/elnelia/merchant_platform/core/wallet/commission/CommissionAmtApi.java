/*
 * Requests one page of the store's commission income: the caller's map becomes a request body sent
 * through the app's Retrofit API, with the listener and activity handed to DialogHttpApi.
 */
package com.elnelia.merchant_platform.core.wallet.commission;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.AmtCommissionResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * One page of the store's commission income (storeId, pageNumber, date in the map).
 */
public class CommissionAmtApi extends DialogHttpApi<AmtCommissionResult> {
    /**
     * The map goes to the superclass; getObservable later reads the inherited cMap.
     */
    public CommissionAmtApi(HttpOnNextListener<AmtCommissionResult> listener, RxAppCompatActivity activity, Map<String, String> map) {
        super(listener, activity, map);
    }

    @Override
    public Observable<BaseResultEntity<AmtCommissionResult>> getObservable(Retrofit retrofit) {
        // Each call builds a fresh Observable from the given Retrofit, turning cMap into the body
        // with getRequestBody.
        return BaseApplication.getInstance().getApi(retrofit).selectCommissionMoneyIndex(getRequestBody(cMap));
    }
}
