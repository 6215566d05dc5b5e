/*
 * Describes one request for a page of the store's withdrawal records. The constructor passes the
 * result listener, the owning activity and the parameter map to DialogHttpApi, and getObservable
 * builds the Retrofit call from that map.
 */
package com.elnelia.merchant_platform.core.wallet.cash.list;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.DrawListResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CashListApi extends DialogHttpApi<DrawListResult> {


    public CashListApi(HttpOnNextListener<DrawListResult> listener,
                       RxAppCompatActivity appCompatActivity,
                       Map<String, String> cMap) {
        super(listener, appCompatActivity, cMap);
    }

    /**
     * Called with a Retrofit instance; the API service is obtained through the BaseApplication
     * singleton.
     */
    @Override
    public Observable<BaseResultEntity<DrawListResult>> getObservable(Retrofit retrofit) {

        // cMap holds storeId, pageNumber and date from the presenter. getRequestBody turns it into
        // the argument of selectWithdrawPage.
        return BaseApplication.getInstance().getApi(retrofit).selectWithdrawPage(getRequestBody(cMap));
    }
}
