/*
 * Defines the employee login request. It passes the listener, activity and form map to
 * DialogHttpApi and turns on the progress display. It builds the call through
 * MerchantApi.employeeLogin with a body made from the map, and the result arrives as a
 * UserInfoResultBean.
 */
package com.elnelia.merchant_platform.core.login.employee;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.UserInfoResultBean;

import app.http.DialogHttpApi;

import app.merchant.api.MerchantApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class EmployeeLoginApi extends DialogHttpApi<UserInfoResultBean> {

    public EmployeeLoginApi(HttpOnNextListener<UserInfoResultBean> listener, RxAppCompatActivity context, Map<String, String> map) {
        super(listener, context, map);
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<UserInfoResultBean>> getObservable(Retrofit retrofit) {
        return retrofit.create(MerchantApi.class).employeeLogin(getRequestBody(cMap));
    }
}
