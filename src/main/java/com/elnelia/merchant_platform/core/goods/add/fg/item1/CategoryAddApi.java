/*
 * Sends a save-classify request. The constructor passes the listener, activity and parameter map
 * to DialogHttpApi. getObservable turns the inherited cMap into a request body and hands it to
 * saveClassify on the app-wide API service.
 */
package com.elnelia.merchant_platform.core.goods.add.fg.item1;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CategoryAddApi extends DialogHttpApi<CommonResultBean> {

    public CategoryAddApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(listener, rxAppCompatActivity, map);
        // Of the four request classes here, only this one calls setShowProgress(true).
        setShowProgress(true);
    }
    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).saveClassify(getRequestBody(cMap));
    }
}
