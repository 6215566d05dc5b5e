/*
 * Wraps the orderRetreat call as a DialogHttpApi request returning a CommonResultBean, with the
 * same constructor and body handling as OrderLaunchApi.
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

public class OrderRetreatApi  extends DialogHttpApi<CommonResultBean> {

    public OrderRetreatApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity activity, Map<String, String> map) {
        super(listener, activity, map);
    }

    /**
     * Obtains the API interface for this Retrofit from BaseApplication and calls orderRetreat with
     * the request body that getRequestBody builds from the inherited cMap.
     */
    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).orderRetreat(getRequestBody(cMap));
    }
}
