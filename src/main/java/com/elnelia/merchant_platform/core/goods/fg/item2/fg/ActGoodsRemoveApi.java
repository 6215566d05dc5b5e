/*
 * Describes one request: a call to MerchantApi.deleteStoreSpnorById with the caller's parameter
 * map turned into a request body, delivering a CommonResultBean to the given listener. The
 * constructor turns on the progress display, so every instance shows it.
 */
package com.elnelia.merchant_platform.core.goods.fg.item2.fg;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;
import app.merchant.api.MerchantApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ActGoodsRemoveApi extends DialogHttpApi<CommonResultBean> {

    public ActGoodsRemoveApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity activity, Map<String, String> param) {
        super(listener, activity, param);
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        MerchantApi api = retrofit.create(MerchantApi.class);
        return api.deleteStoreSpnorById(getRequestBody(cMap));
    }
}
