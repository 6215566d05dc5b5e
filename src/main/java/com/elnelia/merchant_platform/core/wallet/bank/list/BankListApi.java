/*
 * Describes the card-list request. The parameter map passed in is stored by DialogHttpApi as cMap,
 * and the result is delivered to the given HttpOnNextListener as a BankListBean. The presenter
 * builds one instance per load and hands it to HttpManager.doHttpDeal.
 */
package com.elnelia.merchant_platform.core.wallet.bank.list;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.BankListBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BankListApi extends DialogHttpApi<BankListBean> {

    public BankListApi(HttpOnNextListener<BankListBean> httpOnNextListener, RxAppCompatActivity rxAppCompatActivity, Map<String,String> map) {
        super(httpOnNextListener,rxAppCompatActivity,map);
    }

    @Override
    public Observable<BaseResultEntity<BankListBean>> getObservable(Retrofit retrofit) {
        // Converts the stored parameters into a request body and calls the service's getBankList
        // on the Retrofit instance supplied by the caller.
        return BaseApplication.getInstance().getApi(retrofit).getBankList(getRequestBody(cMap));
    }

}
