/*
 * Wraps the upOrder call as a DialogHttpApi request returning a CommonResultBean; listener,
 * activity and parameter map go unchanged to the superclass.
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

public class OrderUpdateApi extends DialogHttpApi<CommonResultBean> {

    public OrderUpdateApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity activity, Map<String, String> map) {
        super(listener, activity, map);
    }

    /**
     * Obtains the API interface for this Retrofit from BaseApplication and sends upOrder the body
     * built by getRequestBody from the inherited cMap.
     */
    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).upOrder(getRequestBody(cMap));
    }
}
