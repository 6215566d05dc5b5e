/*
 * Request object that marks a postage template as default. The parameter map from the presenter
 * becomes the body of the setDefaultTemplate call, and the result arrives at the listener given to
 * the constructor.
 */
package com.elnelia.merchant_platform.core.postageSet;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PostageSetDefApi extends DialogHttpApi<CommonResultBean> {

    public PostageSetDefApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(listener, rxAppCompatActivity, map);
        // Switches on the progress display while this request runs.
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {

        return BaseApplication.getInstance().getApi(retrofit).setDefaultTemplate(getRequestBody(cMap));
    }

}
