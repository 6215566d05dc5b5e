/*
 * Fetches the classify list. The constructor stores the listener, activity and map through
 * DialogHttpApi, and getObservable converts the inherited cMap into a request body for
 * getClassifyList.
 */
package com.elnelia.merchant_platform.core.goods.add.fg.item1;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CategoryResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CategoryApi extends DialogHttpApi<CategoryResult> {

    public CategoryApi(HttpOnNextListener<CategoryResult> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(listener, rxAppCompatActivity, map);
    }

    @Override
    public Observable<BaseResultEntity<CategoryResult>> getObservable(Retrofit retrofit) {
        // The body is built from cMap at the moment getObservable runs. Entries put into the map
        // after construction but before the request starts are therefore still sent.
        return BaseApplication.getInstance().getApi(retrofit).getClassifyList(getRequestBody(cMap));
    }
}
