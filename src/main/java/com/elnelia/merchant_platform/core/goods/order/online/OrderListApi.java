/*
 * Requests a page of online orders. It turns the string form map into a request body for the
 * getLineList endpoint and reports an OrderNewBean to the listener.
 */
package com.elnelia.merchant_platform.core.goods.order.online;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.OrderNewBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class OrderListApi extends DialogHttpApi<OrderNewBean> {

    public OrderListApi(HttpOnNextListener<OrderNewBean> listener,
                        RxAppCompatActivity context
            , Map<String, String> cMap) {
        // Unlike PostSaleCommitApi, it leaves the progress setting unchanged.
        super(listener, context, cMap);
    }

    @Override
    public Observable<BaseResultEntity<OrderNewBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).getLineList(getRequestBody(cMap));
    }
}
