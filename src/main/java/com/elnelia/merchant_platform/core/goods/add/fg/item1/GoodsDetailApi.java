/*
 * Requests one goods record's details. The constructor hands the listener, activity and map to
 * DialogHttpApi, and getObservable converts the inherited cMap into a body for getGoodsDetail.
 */
package com.elnelia.merchant_platform.core.goods.add.fg.item1;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.GoodsDetailResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GoodsDetailApi extends DialogHttpApi<GoodsDetailResult> {

    public GoodsDetailApi(HttpOnNextListener<GoodsDetailResult> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(listener, rxAppCompatActivity, map);
    }

    @Override
    public Observable<BaseResultEntity<GoodsDetailResult>> getObservable(Retrofit retrofit) {

        // The listener given to the constructor is typed for GoodsDetailResult, matching the
        // entity this observable emits.
        return BaseApplication.getInstance().getApi(retrofit).getGoodsDetail(getRequestBody(cMap));
    }
}
