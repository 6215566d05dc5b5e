/*
 * Describes the goods list request used by Item2Presenter.request. getObservable calls
 * getGoodsSpnorList through the API interface from BaseApplication, with the parameter map as the
 * body. The reply reaches the listener as a GoodsLaunchListResult. Progress display stays at the
 * base class setting.
 */
package com.elnelia.merchant_platform.core.goods.fg.item2.fg;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.GoodsLaunchListResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

//商品上架列表
public class GoodsLaunchListApi extends DialogHttpApi<GoodsLaunchListResult> {

    public GoodsLaunchListApi(HttpOnNextListener<GoodsLaunchListResult> listener, RxAppCompatActivity activity, Map<String, String> param) {
        super(listener, activity, param);
    }

    @Override
    public Observable<BaseResultEntity<GoodsLaunchListResult>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).getGoodsSpnorList(getRequestBody(cMap));
    }
}
