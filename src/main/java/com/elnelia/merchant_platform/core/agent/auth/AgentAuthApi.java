package com.elnelia.merchant_platform.core.agent.auth;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.c_2;

import e.a.l_2;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 认证接口
 */
public class AgentAuthApi extends c_2<CommonResultBean> {
    public AgentAuthApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> params) {
        super(listener, rxAppCompatActivity, params);
    }

    @Override
    public l_2<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        // This builds the agentAuth request body from cMap. The response type CommonResultBean
        // must match the listener passed to the constructor.
        return BaseApplication.getInstance().getApi(retrofit).agentAuth(getRequestBody(cMap));
    }
}
