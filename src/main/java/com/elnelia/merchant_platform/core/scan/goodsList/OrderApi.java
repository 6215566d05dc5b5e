/*
 * Request that posts its parameters to the API's createOrder call and delivers an
 * OrderDetailResult. ScanEditPresenter.orderDetailReq uses it with type, orderId, paymentMoney and
 * storeId, and the result supplies the order code for the next request.
 */
package com.elnelia.merchant_platform.core.scan.goodsList;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.OrderDetailResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class OrderApi extends DialogHttpApi<OrderDetailResult> {
    public OrderApi(HttpOnNextListener<OrderDetailResult> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> params) {
        super(listener, rxAppCompatActivity, params);
    }

    @Override
    public Observable<BaseResultEntity<OrderDetailResult>> getObservable(Retrofit retrofit) {
        // The body is built from the inherited cMap by getRequestBody.
        return BaseApplication.getInstance().getApi(retrofit).createOrder(getRequestBody(cMap));
    }
}
