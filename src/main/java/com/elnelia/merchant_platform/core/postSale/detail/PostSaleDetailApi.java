/*
 * Describes the post-sale detail request: the constructor passes a result listener, the calling
 * activity and the request parameters to DialogHttpApi, and getObservable builds the call from a
 * Retrofit instance.
 */
package com.elnelia.merchant_platform.core.postSale.detail;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.PostSaleDetaiBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PostSaleDetailApi extends DialogHttpApi<PostSaleDetaiBean> {
    public PostSaleDetailApi(HttpOnNextListener<PostSaleDetaiBean> httpOnNextListener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(httpOnNextListener, rxAppCompatActivity, map);
    }

    /**
     * The API interface comes from BaseApplication's getApi, and the returned Observable emits a
     * BaseResultEntity wrapping the PostSaleDetaiBean.
     */
    @Override
    public Observable<BaseResultEntity<PostSaleDetaiBean>> getObservable(Retrofit retrofit) {
        // getRequestBody(cMap) turns the inherited parameter map into the body sent to
        // selectAfterSaleListDetail.
        return BaseApplication.getInstance().getApi(retrofit).selectAfterSaleListDetail(getRequestBody(cMap));
    }
}
