/*
 * Describes the type 5 spec-list request: it wraps the stored parameter map cMap into a request
 * body for MerchantApi.selectStoreSpnorList, and the DialogHttpApi base that HttpManager runs
 * delivers the resulting GoodsHubResult to the given listener.
 */
package com.elnelia.merchant_platform.core.goods.choosePlatform;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.GoodsHubResult;

import app.http.DialogHttpApi;
import app.merchant.api.MerchantApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ConductGoodsHubApi extends DialogHttpApi<GoodsHubResult> {
    public ConductGoodsHubApi(HttpOnNextListener<GoodsHubResult> listener, RxAppCompatActivity context, Map<String, String> paramsMap) {
        super(listener, context, paramsMap);
    }

    @Override
    public Observable<BaseResultEntity<GoodsHubResult>> getObservable(Retrofit retrofit) {
        return retrofit
                .create(MerchantApi.class)
                .selectStoreSpnorList(
                        getRequestBody(cMap)
                );
    }
}
