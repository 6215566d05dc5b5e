/*
 * Describes one paged list request. The listener and activity go to the base DialogHttpApi, and
 * getObservable builds the call on the MerchantApi Retrofit interface, posting a request body made
 * from the inherited cMap. FindConductItemPresenter creates one for each page it loads.
 */
package com.elnelia.merchant_platform.core.findConduct.fg;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.FindConductListBean;

import app.http.DialogHttpApi;

import app.merchant.api.MerchantApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ConductListApi extends DialogHttpApi<FindConductListBean> {
    public ConductListApi(HttpOnNextListener<FindConductListBean> listener, RxAppCompatActivity activity, Map<String, String> params) {
        super(listener, activity, params);
    }

    @Override
    public Observable<BaseResultEntity<FindConductListBean>> getObservable(Retrofit retrofit) {
        return retrofit.create(MerchantApi.class).getMerchantList(getRequestBody(cMap));
    }
}
