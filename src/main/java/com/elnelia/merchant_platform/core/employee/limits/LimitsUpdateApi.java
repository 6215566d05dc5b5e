/*
 * Request that sends an employee's permission ids to MerchantApi.updateEmployeeJurisdiction. The
 * presenter builds the map it passes in.
 */
package com.elnelia.merchant_platform.core.employee.limits;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.merchant.api.MerchantApi;
import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class LimitsUpdateApi extends DialogHttpApi<CommonResultBean>{
    public LimitsUpdateApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity context, Map<String, String> map) {
        super(listener, context, map);
        // A progress indicator is shown while this request runs.
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        // The body is built from cMap with getRequestBody, and the interface is created from the
        // given Retrofit instance.
        return retrofit.create(MerchantApi.class).updateEmployeeJurisdiction(getRequestBody(cMap));
    }
}
