/*
 * Describes the request that removes one bank card. The caller's parameter map becomes the request
 * body for the service's relieveBand call. The result arrives at the given listener as a
 * CommonResultBean. The presenter reloads the list when that result arrives.
 */
package com.elnelia.merchant_platform.core.wallet.bank.list;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 解绑银行卡
 */
public class BankUnbindApi extends DialogHttpApi<CommonResultBean> {

    public BankUnbindApi(HttpOnNextListener<CommonResultBean> httpOnNextListener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(httpOnNextListener, rxAppCompatActivity, map);
        // Turns on the base class's progress setting for this request only. BankListApi leaves the
        // setting at the DialogHttpApi default.
        this.setShowProgress(true);

    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).relieveBand(getRequestBody(cMap));
    }

}
