/*
 * Describes the store login request for the HTTP layer: the constructor passes the result
 * listener, activity and parameter map to DialogHttpApi. When asked for its observable, it sends
 * cMap as a request body to storeLogin on the API built from the given Retrofit, and the result is
 * typed as UserInfoResultBean.
 */
package com.elnelia.merchant_platform.core.login;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.UserInfoResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class LoginApi extends DialogHttpApi<UserInfoResultBean> {

    public LoginApi(HttpOnNextListener<UserInfoResultBean> onNextListener, RxAppCompatActivity activity, Map<String, String> map) {
        super(onNextListener, activity, map);
    }

    @Override
    public Observable<BaseResultEntity<UserInfoResultBean>> getObservable(Retrofit retrofit) {
        // Converts cMap into a request body and calls storeLogin on the app's API created from
        // this Retrofit instance.
        return BaseApplication.getInstance().getApi(retrofit).storeLogin(getRequestBody(cMap));
    }
}
