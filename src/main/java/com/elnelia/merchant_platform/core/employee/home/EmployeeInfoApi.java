/*
 * Defines the employee-info request. The superclass stores the listener, activity and parameter
 * map, and getObservable turns that map into the Retrofit call for selectEmployeeInfo.
 */
package com.elnelia.merchant_platform.core.employee.home;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.EmployeeInfoBean;

import app.http.DialogHttpApi;
import app.merchant.api.MerchantApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class EmployeeInfoApi extends DialogHttpApi<EmployeeInfoBean> {
    public EmployeeInfoApi(HttpOnNextListener<EmployeeInfoBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> params) {
        super(listener, rxAppCompatActivity, params);
    }

    @Override
    public Observable<BaseResultEntity<EmployeeInfoBean>> getObservable(Retrofit retrofit) {
        // cMap comes from the superclass; on this screen it holds the employeeId entry added by
        // the presenter, and getRequestBody converts it into the request body.
        return retrofit.create(MerchantApi.class)
                .selectEmployeeInfo(getRequestBody(cMap));
    }
}
