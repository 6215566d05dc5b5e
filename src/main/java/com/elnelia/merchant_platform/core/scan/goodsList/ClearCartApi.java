/*
 * Request that posts its parameters to deleteStoreShoppingCar and delivers a CommonResultBean to
 * the listener. It differs from its sibling requests in turning on the progress indicator in its
 * own constructor, so callers need not call setShowProgress.
 */
package com.elnelia.merchant_platform.core.scan.goodsList;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ClearCartApi extends DialogHttpApi<CommonResultBean> {
    public ClearCartApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> params) {
        super(listener, rxAppCompatActivity, params);
        // Set at construction, so a caller can still turn the indicator off afterwards before the
        // request runs.
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        // The body comes from the inherited cMap, converted by getRequestBody.
        return BaseApplication.getInstance().getApi(retrofit).deleteStoreShoppingCar(getRequestBody(cMap));
    }
}
