/*
 * Request that posts its parameters to the API's storeShoppingList call and delivers a ScanResult
 * to the listener. The constructor only passes its arguments on. getObservable builds the body
 * from the inherited cMap when HttpManager runs the request.
 */
package com.elnelia.merchant_platform.core.scan.goodsList;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.ScanResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ScanCartApi extends DialogHttpApi<ScanResult> {
    public ScanCartApi(HttpOnNextListener<ScanResult> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> params) {
        super(listener, rxAppCompatActivity, params);
    }

    @Override
    public Observable<BaseResultEntity<ScanResult>> getObservable(Retrofit retrofit) {
        // The API object is fetched through BaseApplication on every call, using the Retrofit
        // instance supplied by the caller.
        return BaseApplication.getInstance().getApi(retrofit).storeShoppingList(getRequestBody(cMap));
    }
}
