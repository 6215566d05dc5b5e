/*
 * Describes the version check request. The constructor passes the listener, activity and parameter
 * map to DialogHttpApi, and getObservable builds a request body from cMap for the getVersion call
 * of the app's API. The reply reaches MainPresenter through the listener's onNext or onError.
 */
package com.elnelia.merchant_platform.core;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.VersionResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class VersionApi extends DialogHttpApi<VersionResult> {
    public VersionApi(HttpOnNextListener<VersionResult> listener, RxAppCompatActivity rxAppCompatActivity,
                      Map<String, String> map) {
        super(listener, rxAppCompatActivity, map);
    }

    @Override
    public Observable<BaseResultEntity<VersionResult>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).getVersion(getRequestBody(cMap));
    }

}
