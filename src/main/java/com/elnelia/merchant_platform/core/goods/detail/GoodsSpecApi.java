/*
 * Wraps the findDpSpec request for goods specifications: the constructor stores the listener,
 * activity and parameters through DialogHttpApi, and getObservable sends the stored map, converted
 * to a request body, to that endpoint and yields a BaseResultEntity of GoodsSpecBean.
 */
package com.elnelia.merchant_platform.core.goods.detail;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.GoodsSpecBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GoodsSpecApi extends DialogHttpApi<GoodsSpecBean> {
    public GoodsSpecApi(HttpOnNextListener<GoodsSpecBean> listener, RxAppCompatActivity activity, Map<String, String> map) {
        super(listener, activity, map);
        // Turns on the inherited show-progress setting right after the base constructor has run.
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<GoodsSpecBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).findDpSpec(getRequestBody(cMap));
    }
}
