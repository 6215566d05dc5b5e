/*
 * Sends an after-sale audit request through DialogHttpApi. The constructor stores the listener,
 * activity and string form map. getObservable turns that map into a request body and calls the
 * afterSaleAudit endpoint of the application's API.
 */
package com.elnelia.merchant_platform.core.goods.order.offline.detail;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PostSaleCommitApi extends DialogHttpApi<CommonResultBean> {

    public PostSaleCommitApi(HttpOnNextListener<CommonResultBean> listener,
                             RxAppCompatActivity context
            , Map<String, String> cMap) {
        super(listener, context, cMap);
        // Turns the progress flag on for this request only; OrderListApi leaves it as it is.
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).afterSaleAudit(getRequestBody(cMap));
    }
}
