/*
 * Wraps the sendOrder call as a DialogHttpApi request whose result is a CommonResultBean; the
 * constructor passes the listener, activity and parameter map straight to the superclass.
 */
package com.elnelia.merchant_platform.core.goods.order.online.detail;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class OrderLaunchApi extends DialogHttpApi<CommonResultBean> {

    public OrderLaunchApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity activity, Map<String, String> map) {
        super(listener, activity, map);
    }

    /**
     * Given the Retrofit instance, asks BaseApplication for the API interface and passes sendOrder
     * the body that getRequestBody builds from the inherited cMap.
     */
    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).sendOrder(getRequestBody(cMap));
    }
}
