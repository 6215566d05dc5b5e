/*
 * Fetches the permission groups for the new-employee screen. It posts the request map through
 * MerchantApi.selectEmployeeJurisdiction, and the reply is a list of groups with their
 * permissions, handled by the given listener.
 */
package com.elnelia.merchant_platform.core.employee.create;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.LimitsResult;

import app.http.DialogHttpApi;
import app.merchant.api.MerchantApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class LimitsListApi extends DialogHttpApi<List<LimitsResult>> {

    public LimitsListApi(HttpOnNextListener<List<LimitsResult>> listener, RxAppCompatActivity activity, Map<String, String> map) {
        super(listener, activity, map);
    }

    @Override
    public Observable<BaseResultEntity<List<LimitsResult>>> getObservable(Retrofit retrofit) {
        MerchantApi service = retrofit.create(MerchantApi.class);
        // cMap is the inherited request map; getRequestBody turns it into the request body.
        return service.selectEmployeeJurisdiction(getRequestBody(cMap));
    }
}
