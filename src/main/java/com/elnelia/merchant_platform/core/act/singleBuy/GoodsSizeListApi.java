/*
 * Request wrapper that posts the parameter map, turned into a request body by getRequestBody, to
 * the getSendGoodsDetail endpoint. The parsed GoodsSizeListResult is handed to the listener given
 * at construction.
 */
package com.elnelia.merchant_platform.core.act.singleBuy;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.GoodsSizeListResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GoodsSizeListApi  extends DialogHttpApi<GoodsSizeListResult> {

    public GoodsSizeListApi(HttpOnNextListener<GoodsSizeListResult> onNextListener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> cMap) {
        super(onNextListener, rxAppCompatActivity, cMap);
    }

    @Override
    public Observable<BaseResultEntity<GoodsSizeListResult>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).getSendGoodsDetail(getRequestBody(cMap));
    }

}
