/*
 * Builds the WeChat-binding request for the withdrawal screen: getObservable wraps the inherited
 * cMap into a request body, posts it through MerchantApi.appAuthorizedLogin, and the
 * MoneyDrawResult reply goes to the listener passed to the constructor.
 */
package com.elnelia.merchant_platform.core.wallet.cash;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.MoneyDrawResult;

import app.http.DialogHttpApi;
import app.merchant.api.MerchantApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BindWechatApi extends DialogHttpApi<MoneyDrawResult> {
    public BindWechatApi(HttpOnNextListener<MoneyDrawResult> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> params) {
        super(listener, rxAppCompatActivity, params);
    }

    @Override
    public Observable<BaseResultEntity<MoneyDrawResult>> getObservable(Retrofit retrofit) {
        // A fresh MerchantApi proxy is made from the supplied Retrofit on every call; nothing is
        // cached in this class.
        MerchantApi dataApi2 = retrofit.create(MerchantApi.class);
        return dataApi2.appAuthorizedLogin(getRequestBody(cMap));
    }
}
