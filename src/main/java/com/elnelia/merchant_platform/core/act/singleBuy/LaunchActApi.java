/*
 * Request wrapper that sends the parameter map to the saveAgency endpoint as a request body. It
 * passes the resulting CommonResultBean to the supplied listener, such as a presenter's
 * launchListener.
 */
package com.elnelia.merchant_platform.core.act.singleBuy;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class LaunchActApi extends DialogHttpApi<CommonResultBean> {
    public LaunchActApi(HttpOnNextListener<CommonResultBean> onNextListener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> cMap) {
        super(onNextListener, rxAppCompatActivity, cMap);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).saveAgency(getRequestBody(cMap));
    }
}
