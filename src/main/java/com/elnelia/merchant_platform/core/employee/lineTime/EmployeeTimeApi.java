/*
 * Request object for one page of an employee's online time. It passes the result listener,
 * activity and parameter map to DialogHttpApi. When asked for an observable, it creates the
 * MerchantApi service from the given Retrofit and calls selectEmployeeOnline.
 */
package com.elnelia.merchant_platform.core.employee.lineTime;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.EmployeeTimeBean;

import app.http.DialogHttpApi;
import app.merchant.api.MerchantApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class EmployeeTimeApi extends DialogHttpApi<EmployeeTimeBean> {


    public EmployeeTimeApi(HttpOnNextListener<EmployeeTimeBean> onNextListener, RxAppCompatActivity context, Map<String, String> pMap) {
        super(onNextListener, context, pMap);
    }

    @Override
    public Observable<BaseResultEntity<EmployeeTimeBean>> getObservable(Retrofit retrofit) {

        MerchantApi service = retrofit.create(MerchantApi.class);
        // cMap is the base class's parameter map, turned into a request body by getRequestBody.
        return service.selectEmployeeOnline(getRequestBody(cMap));
    }


}
