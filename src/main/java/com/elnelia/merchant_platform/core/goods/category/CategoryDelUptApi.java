/*
 * Sends the parameter map as a request body to the upClassify endpoint through the API from
 * BaseApplication, with a progress indicator, and passes the CommonResultBean result to the
 * listener.
 */
package com.elnelia.merchant_platform.core.goods.category;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CategoryDelUptApi extends DialogHttpApi<CommonResultBean> {

    public CategoryDelUptApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity context, Map<String, String> params) {
        super(listener, context, params);
        setShowProgress(true);
    }


    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        // Builds the request body from cMap through getRequestBody each time the observable is
        // created.
        return BaseApplication
                .getInstance()
                .getApi(retrofit)
                .upClassify(getRequestBody(cMap));
    }


}
