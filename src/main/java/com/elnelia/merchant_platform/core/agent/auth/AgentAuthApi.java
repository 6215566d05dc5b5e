package com.elnelia.merchant_platform.core.agent.auth;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 认证接口
 */
public class AgentAuthApi extends DialogHttpApi<CommonResultBean> {
    public AgentAuthApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> params) {
        super(listener, rxAppCompatActivity, params);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        // This builds the storeAuthentication request body from cMap. The response type
        // CommonResultBean must match the listener passed to the constructor.
        return BaseApplication.getInstance().getApi(retrofit).storeAuthentication(getRequestBody(cMap));
    }
}
