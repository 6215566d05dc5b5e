/*
 * Wraps one HTTP call that posts a form map to getGoodsByUuidCode and yields a CommonResultBean,
 * showing progress while it runs; the presenter's pushReq builds the map from the order id and a
 * code, then hands this object to HttpManager.
 */
package com.elnelia.merchant_platform.core.goods.order.offline.detail;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GoodsPushApi extends DialogHttpApi<CommonResultBean> {

    public GoodsPushApi(HttpOnNextListener<CommonResultBean> httpOnNextListener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(httpOnNextListener, rxAppCompatActivity, map);
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        // Turns the inherited cMap into a request body and sends it through the API interface
        // built from this Retrofit.
        return BaseApplication.getInstance().getApi(retrofit).getGoodsByUuidCode(this.getRequestBody(this.cMap));
    }
}
