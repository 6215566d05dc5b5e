/*
 * Builds the save-store-bank-card request: the form map given to the constructor becomes the
 * request body for the saveStoreBankCard endpoint, and results go to the listener handed to the
 * base class. Step one sends it with sort "1" and step two with sort "2".
 */
package com.elnelia.merchant_platform.core.wallet.bank.bind;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BankBindApi extends DialogHttpApi<CommonResultBean> {
    public BankBindApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity context, Map<String, String> cMap) {
        super(listener, context, cMap);
        // Turns on the base class's showProgress flag for every instance, so both binding steps
        // get the same setting.
        setShowProgress(true);

    }


    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        // cMap is the map the constructor passed up; getRequestBody converts it, and the returned
        // Observable is not subscribed here.
        return BaseApplication.getInstance().getApi(retrofit).saveStoreBankCard(getRequestBody(cMap));
    }
}
