/*
 * Request object that saves edited postage prices. The constructor keeps the listener, activity
 * and map, and getObservable sends that map as the body of the updatePostage call.
 */
package com.elnelia.merchant_platform.core.postageSet;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PostageUpdateApi extends DialogHttpApi<CommonResultBean> {
    public PostageUpdateApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(listener, rxAppCompatActivity, map);
        // The progress display is switched on for the save, as for the set-default request.
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).updatePostage(getRequestBody(cMap));
    }
}
