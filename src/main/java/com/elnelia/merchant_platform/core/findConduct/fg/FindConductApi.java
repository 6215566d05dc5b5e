/*
 * Describes a request with the same listener, activity and parameter constructor as
 * ConductListApi. getObservable instead gets its service interface from the application
 * singleton's getApi for the given Retrofit and calls findCommission with a request body made from
 * the inherited cMap. The response is read as a FindConductListBean.
 */
package com.elnelia.merchant_platform.core.findConduct.fg;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.FindConductListBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class FindConductApi extends DialogHttpApi<FindConductListBean> {

    public FindConductApi(HttpOnNextListener<FindConductListBean> listener, RxAppCompatActivity activity, Map<String, String> params) {
        super(listener, activity, params);
    }

    @Override
    public Observable<BaseResultEntity<FindConductListBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).findCommission(getRequestBody(cMap));
    }
}
