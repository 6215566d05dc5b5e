/*
 * Posts the verification-code request built from the caller's parameter map through the
 * application's Retrofit API, with a progress display always enabled.
 */
package com.elnelia.merchant_platform.core.regist;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class SendCodeApi extends DialogHttpApi<CommonResultBean> {

    public SendCodeApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity activity, Map<String,String > map) {
        super(listener,activity,map);
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        // cMap holds the map given to the constructor, converted into the request body for the SMS
        // endpoint.
        return BaseApplication.getInstance().getApi(retrofit).getQcloudSms(getRequestBody(cMap));
    }
}
