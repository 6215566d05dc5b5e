/*
 * Requests the withdrawal home data (amount and status flags) for the screen: getObservable gets
 * the shared API service from BaseApplication, sends the inherited cMap as a request body to
 * getWithdrawHome, and the reply arrives as MoneyDrawResult.
 */
package com.elnelia.merchant_platform.core.wallet.cash;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.MoneyDrawResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CashAmtApi extends DialogHttpApi<MoneyDrawResult> {
    public CashAmtApi(HttpOnNextListener<MoneyDrawResult> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> params) {
        super(listener, rxAppCompatActivity, params);
    }

    @Override
    public Observable<BaseResultEntity<MoneyDrawResult>> getObservable(Retrofit retrofit) {
        // The service is fetched through BaseApplication for the given Retrofit rather than built
        // here with retrofit.create.
        return BaseApplication.getInstance().getApi(retrofit).getWithdrawHome(getRequestBody(cMap));
    }
}
