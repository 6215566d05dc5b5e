/*
 * Sends the add-employee request. The caller's parameter map becomes the request body for
 * MerchantApi.addEmployee, and the CommonResultBean reply goes to the supplied listener.
 */
package com.elnelia.merchant_platform.core.employee.create;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.merchant.api.MerchantApi;
import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class EmployeeCreateApi extends DialogHttpApi<CommonResultBean> {
    public EmployeeCreateApi(HttpOnNextListener<CommonResultBean> onNextListener, RxAppCompatActivity rxAppActivity, Map<String, String> cMap) {
        super(onNextListener, rxAppActivity, cMap);
        // The progress indicator is switched on here, so callers do not need to set it, whereas
        // GoodsDeleteApi callers set it themselves.
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        return retrofit.create(MerchantApi.class).addEmployee(getRequestBody(cMap));
    }

}
