/*
 * Request wrapper for the after-sale list. It passes the listener, activity and parameter map to
 * DialogHttpApi, and getObservable builds the call from that map. PostSaleItemPresenter builds it
 * with sid, state and pageNumber and hands it to HttpManager, and each response reaches the
 * listener as a PostSaleBean.
 */
package com.elnelia.merchant_platform.core.postSale.fg;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.PostSaleBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PostSaleApi extends DialogHttpApi<PostSaleBean> {
    public PostSaleApi(HttpOnNextListener<PostSaleBean> listener, RxAppCompatActivity context, Map<String, String> map) {
        super(listener, context, map);
    }

    @Override
    public Observable<BaseResultEntity<PostSaleBean>> getObservable(Retrofit retrofit) {
        // Sends cMap as the body of selectAfterSaleList, and the listener gets a PostSaleBean.
        return BaseApplication.getInstance().getApi(retrofit).selectAfterSaleList(getRequestBody(cMap));
    }
}
