/*
 * Defines the registration request for the shared HTTP layer: getObservable produces the register
 * call, its body built by getRequestBody from the inherited cMap, and the result is typed as
 * CommonResultBean for the given listener.
 */
package com.elnelia.merchant_platform.core.regist;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class RegistApi extends DialogHttpApi<CommonResultBean> {
    public RegistApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(listener, rxAppCompatActivity, map);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        // The Retrofit instance comes from the caller, and the service it creates is looked up
        // through the BaseApplication singleton.
        return BaseApplication.getInstance().getApi(retrofit).register(getRequestBody(cMap));

    }
}
