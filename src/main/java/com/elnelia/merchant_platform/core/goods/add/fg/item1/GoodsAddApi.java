/*
 * Submits a goods save request. The map given to the constructor reaches DialogHttpApi, and
 * getObservable wraps the inherited cMap as a request body and passes it to saveGoods on the
 * shared API service.
 */
package com.elnelia.merchant_platform.core.goods.add.fg.item1;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GoodsAddApi extends DialogHttpApi<CommonResultBean>{

    public GoodsAddApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(listener, rxAppCompatActivity, map);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {

        // The response is typed as BaseResultEntity<CommonResultBean>, the same shape
        // CategoryAddApi receives from saveClassify.
        return BaseApplication.getInstance().getApi(retrofit).saveGoods(getRequestBody(cMap));
    }
}
