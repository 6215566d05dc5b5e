/*
 * Defines an HTTP request that fetches a LocalListBean by way of the DialogHttpApi base class,
 * which keeps the listener, activity and parameter map given to the constructor.
 */
package com.elnelia.merchant_platform.core.regist.updateInfo;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.LocalListBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class LocalChooseApi extends DialogHttpApi<LocalListBean> {

    @Override
    public Observable<BaseResultEntity<LocalListBean>> getObservable(Retrofit retrofit) {
        // Converts the cMap parameters into a request body and calls selectAreaList on the API
        // service that BaseApplication provides for this Retrofit instance.
        return BaseApplication.getInstance().getApi(retrofit).selectAreaList(getRequestBody(cMap));
    }

    /**
     * cMap goes to the base class, and getObservable later reads it as the request parameters.
     */
    public LocalChooseApi(HttpOnNextListener<LocalListBean> listener, RxAppCompatActivity api, Map<String, String> cMap) {
        super(listener, api, cMap);
    }
}
