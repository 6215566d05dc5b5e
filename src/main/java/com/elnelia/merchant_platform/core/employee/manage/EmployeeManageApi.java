/*
 * Builds the employee list request: the map given to the constructor is kept by the parent as
 * cMap, and getObservable turns it into a request body for MerchantApi.employeeManager, whose
 * result reaches the listener as an EmployeeManageBean.
 */
package com.elnelia.merchant_platform.core.employee.manage;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.EmployeeManageBean;

import app.http.DialogHttpApi;
import app.merchant.api.MerchantApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class EmployeeManageApi extends DialogHttpApi<EmployeeManageBean> {

    public EmployeeManageApi(HttpOnNextListener<EmployeeManageBean> listener, RxAppCompatActivity context, Map<String, String> cMap) {
        super(listener, context, cMap);
    }

    @Override
    public Observable<BaseResultEntity<EmployeeManageBean>> getObservable(Retrofit retrofit) {
        return retrofit.create(MerchantApi.class).employeeManager(getRequestBody(cMap));
    }
}
