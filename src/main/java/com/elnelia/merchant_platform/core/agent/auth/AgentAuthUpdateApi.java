/*
 * Sends the store-authentication update request through the app's Retrofit API, with the given
 * string map as the body, and reports the result to the supplied listener. The constructor always
 * turns the progress dialog on.
 */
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

public class AgentAuthUpdateApi extends DialogHttpApi<CommonResultBean> {

    /**
     * Because the progress dialog is enabled here, callers such as updateReq need not enable it
     * themselves.
     */
    public AgentAuthUpdateApi(HttpOnNextListener<CommonResultBean> onNextListener, RxAppCompatActivity context, Map<String, String> map) {
        super(onNextListener, context, map);
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        // The same map passed to the constructor is sent as the body of updateStoreAuthentication.
        return BaseApplication.getInstance().getApi(retrofit).updateStoreAuthentication(getRequestBody(cMap));
    }
}
