/*
 * Requests the goods category list through the dialog-backed HTTP layer. The string map goes to
 * the base class constructor, and getObservable later wraps the base class's cMap with
 * getRequestBody before calling getCategoryList, so the listener receives a
 * GoodsCategoryListResult.
 */
package com.elnelia.merchant_platform.core.goods.size;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.GoodsCategoryListResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GoodsCategoryListApi extends DialogHttpApi<GoodsCategoryListResult> {

    /**
     * Nothing is stored here; everything kept for the request lives in the base class.
     */
    public GoodsCategoryListApi(HttpOnNextListener<GoodsCategoryListResult> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(listener, rxAppCompatActivity, map);
    }

    @Override
    public Observable<BaseResultEntity<GoodsCategoryListResult>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).getCategoryList(getRequestBody(cMap));
    }

}
