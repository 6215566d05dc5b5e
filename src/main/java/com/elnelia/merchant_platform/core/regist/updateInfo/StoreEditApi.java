/*
 * Request object for the store-edit call. The string map goes to the DialogHttpApi constructor,
 * and getObservable turns it into a body with getRequestBody and calls editStore on the API
 * obtained from the application. The CommonResultBean result reaches the listener given to the
 * constructor.
 */
package com.elnelia.merchant_platform.core.regist.updateInfo;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class StoreEditApi extends DialogHttpApi<CommonResultBean> {

    public StoreEditApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity activity, Map<String, String> cMap) {
        super(listener, activity, cMap);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).editStore(getRequestBody(cMap));
    }

}
