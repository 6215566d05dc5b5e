/*
 * Describes the audit detail request. getObservable gets the API interface from BaseApplication
 * for the supplied Retrofit and calls getAuditDetail with the parameter map as the body. The reply
 * reaches the listener as a GoodsAuditFailResult. Progress display stays at the base class
 * setting, unlike ActGoodsRemoveApi.
 */
package com.elnelia.merchant_platform.core.goods.fg.item2.fg;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.GoodsAuditFailResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

//获商品审核不通过
public class GoodsAuditFailApi extends DialogHttpApi<GoodsAuditFailResult> {

    public GoodsAuditFailApi(HttpOnNextListener<GoodsAuditFailResult> listener, RxAppCompatActivity activity, Map<String, String> param) {
        super(listener, activity, param);
    }

    @Override
    public Observable<BaseResultEntity<GoodsAuditFailResult>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).getAuditDetail(getRequestBody(cMap));
    }
}
