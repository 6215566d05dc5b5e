/*
 * Sends one time-update request: the constructor passes the result listener, activity and
 * parameter map to DialogHttpApi, and getObservable turns the stored cMap into a request body and
 * calls updateSpnorTime on the API that BaseApplication builds from the given Retrofit.
 */
package com.elnelia.merchant_platform.core.setTime;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * <p>描述：设置开始结束时间</p>
 */
public class SetActTimeApi extends DialogHttpApi<CommonResultBean> {

    public SetActTimeApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(listener, rxAppCompatActivity, map);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).updateSpnorTime(getRequestBody(cMap));
    }
}
