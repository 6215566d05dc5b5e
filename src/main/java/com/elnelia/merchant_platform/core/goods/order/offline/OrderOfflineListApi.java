/*
 * Request for one page of offline orders. It carries the result listener, the hosting activity and
 * the parameter map, and getObservable wraps the inherited cMap into a request body for the API's
 * getCityList call.
 */
package com.elnelia.merchant_platform.core.goods.order.offline;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.OrderNewBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class OrderOfflineListApi extends DialogHttpApi<OrderNewBean> {

    public OrderOfflineListApi(HttpOnNextListener<OrderNewBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(listener, rxAppCompatActivity, map);


    }


    @Override
    public Observable<BaseResultEntity<OrderNewBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).getCityList(getRequestBody(cMap));
    }


}
