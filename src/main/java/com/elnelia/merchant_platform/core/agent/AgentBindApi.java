/*
 * Sends the agent-binding request. The map given at construction is turned into a request body and
 * posted as bandAgent through the app's API service, and DialogHttpApi delivers the results to the
 * listener.
 */
package com.elnelia.merchant_platform.core.agent;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class AgentBindApi extends DialogHttpApi<CommonResultBean> {

    public AgentBindApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity appCompatActivity, Map<String, String> map) {
        super(listener, appCompatActivity, map);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        // cMap is inherited from DialogHttpApi.
        return BaseApplication.getInstance().getApi(retrofit).bandAgent(getRequestBody(cMap));
    }

}
