/*
 * Fetches a GoodsHubResult from the getSpuList endpoint: the listener, activity and parameter map
 * pass through to DialogHttpApi, and getObservable converts the stored map into a request body for
 * that call.
 */
package com.elnelia.merchant_platform.core.goods.fg.item1;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.GoodsHubResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GoodsHubApi extends DialogHttpApi<GoodsHubResult> {
    public GoodsHubApi(HttpOnNextListener<GoodsHubResult> listener, RxAppCompatActivity activity, Map<String, String> map) {
        // Keeps the base class's show-progress setting, like StoreGoodsHubApi and IconApi.
        super(listener, activity, map);
    }


    @Override
    public Observable<BaseResultEntity<GoodsHubResult>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).getSpuList(getRequestBody(cMap));
    }
}
