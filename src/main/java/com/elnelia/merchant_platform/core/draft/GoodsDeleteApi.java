/*
 * Sends the request that deletes a goods draft. The caller's parameter map becomes the request
 * body for the app's shared API service, and the CommonResultBean reply goes to the supplied
 * listener.
 */
package com.elnelia.merchant_platform.core.draft;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GoodsDeleteApi extends DialogHttpApi<CommonResultBean> {
    public GoodsDeleteApi(HttpOnNextListener<CommonResultBean> onNextListener, RxAppCompatActivity rxAppActivity, Map<String, String> cMap) {
        super(onNextListener, rxAppActivity, cMap);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        // The service is obtained from BaseApplication for the given Retrofit instance, and cMap
        // must carry the fields the delete call reads; the presenter sends only goodsId.
        return BaseApplication.getInstance().getApi(retrofit).deleteGoodsDraft(getRequestBody(cMap));
    }
}
