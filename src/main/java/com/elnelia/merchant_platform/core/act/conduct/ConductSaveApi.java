/*
 * Sends the save request: the caller's map is turned into a request body by getRequestBody and
 * posted through MerchantApi.saveAgencyNew, and the result goes to the listener passed in, with
 * DialogHttpApi as the base.
 */
package com.elnelia.merchant_platform.core.act.conduct;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;
import app.merchant.api.MerchantApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ConductSaveApi extends DialogHttpApi<CommonResultBean> {
    public ConductSaveApi(HttpOnNextListener<CommonResultBean> onNextListener, RxAppCompatActivity activity, Map<String, String> cMap) {
        super(onNextListener, activity, cMap);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        MerchantApi service = retrofit.create(MerchantApi.class);
        return service.saveAgencyNew(getRequestBody(cMap));
    }
}
