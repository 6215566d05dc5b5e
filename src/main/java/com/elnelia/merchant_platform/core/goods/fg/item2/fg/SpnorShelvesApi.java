/*
 * Defines the request behind the shelf action. DialogHttpApi handles construction and the progress
 * and message behaviour, and getObservable builds the Retrofit call by passing the parameter map,
 * wrapped by getRequestBody, to the shelveSpnor endpoint of the application's API. The reply goes
 * to the listener passed in, which in this package is GoodsStateView.shelfListener.
 */
package com.elnelia.merchant_platform.core.goods.fg.item2.fg;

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
 * 商品上架
 */
public class SpnorShelvesApi extends DialogHttpApi<CommonResultBean> {


    public SpnorShelvesApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(listener, rxAppCompatActivity, map);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).shelveSpnor(getRequestBody(cMap));
    }

}
