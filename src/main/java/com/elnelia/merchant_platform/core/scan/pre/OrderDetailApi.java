/*
 * Describes the order detail request. Given a Retrofit instance, it turns the parameter map from
 * the constructor into a request body and calls getLineDetail on the app's api. The result is an
 * OrderDetailBean wrapped in BaseResultEntity, delivered to the listener.
 */
package com.elnelia.merchant_platform.core.scan.pre;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.OrderDetailBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class OrderDetailApi extends DialogHttpApi<OrderDetailBean> {

    public OrderDetailApi(HttpOnNextListener<OrderDetailBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> cMap) {
        super(listener, rxAppCompatActivity, cMap);
    }

    @Override
    public Observable<BaseResultEntity<OrderDetailBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).getLineDetail(getRequestBody(cMap));
    }
}
