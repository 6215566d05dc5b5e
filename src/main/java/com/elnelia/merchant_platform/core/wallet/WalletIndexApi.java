/*
 * Describes one request for wallet home data. The listener, the host activity and the parameter
 * map go to DialogHttpApi, and getObservable supplies the call. Like StoreGoodsActApi, it is meant
 * to be passed to HttpManager.doHttpDeal, which delivers the WalletIndexResult to the listener.
 */
package com.elnelia.merchant_platform.core.wallet;

import app.http.DialogHttpApi;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.WalletIndexResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class WalletIndexApi extends DialogHttpApi<WalletIndexResult> {

    public WalletIndexApi(HttpOnNextListener<WalletIndexResult> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(listener, rxAppCompatActivity, map);
    }

    @Override
    public Observable<BaseResultEntity<WalletIndexResult>> getObservable(Retrofit retrofit) {
        // Builds the request body from the inherited cMap parameters and sends it to the
        // selectMoneyHome endpoint.
        return BaseApplication.getInstance().getApi(retrofit).selectMoneyHome(getRequestBody(cMap));
    }
}
