/*
 * Request object for one page of postage templates. The presenter supplies the listener, the
 * activity and the parameter map, and getObservable turns the stored map into a request body for
 * the getPostageTemplate call. Unlike the other two requests here, it does not switch on the
 * progress display.
 */
package com.elnelia.merchant_platform.core.postageSet;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.PostageNewBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PostageListApi extends DialogHttpApi<PostageNewBean> {

    public PostageListApi(HttpOnNextListener<PostageNewBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(listener, rxAppCompatActivity, map);
    }

    @Override
    public Observable<BaseResultEntity<PostageNewBean>> getObservable(Retrofit retrofit) {

        return BaseApplication.getInstance().getApi(retrofit).getPostageTemplate(getRequestBody(cMap));
    }

}
