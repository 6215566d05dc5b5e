/*
 * Wraps one cash request for DialogHttpApi. The constructor hands the listener, activity and field
 * map to the base class. getObservable builds the call whose result arrives as a CommonResultBean
 * and is passed to that listener.
 */
package com.elnelia.merchant_platform.core.wallet.cash.edit;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CashWithApi extends DialogHttpApi<CommonResultBean> {

    public CashWithApi(HttpOnNextListener<CommonResultBean> onNextListener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(onNextListener, rxAppCompatActivity, map);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        // The form map goes to the balanceWith endpoint as a request body.
        return BaseApplication.getInstance().getApi(retrofit)
                .balanceWith(getRequestBody(cMap));
    }
}
