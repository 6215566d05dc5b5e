/*
 * Wraps the HTTP call that posts a form map to getCityDetail and yields an OrderOfflineDetailBean;
 * the presenter's request method puts the order id under "id" and runs it through HttpManager.
 */
package com.elnelia.merchant_platform.core.goods.order.offline.detail;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.OrderOfflineDetailBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class OfflineDetailApi extends DialogHttpApi<OrderOfflineDetailBean> {
    public OfflineDetailApi(HttpOnNextListener<OrderOfflineDetailBean> httpOnNextListener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        // Unlike the goods push call, this constructor does not call setShowProgress, so that
        // setting keeps whatever value the base class uses.
        super(httpOnNextListener, rxAppCompatActivity, map);
    }

    @Override
    public Observable<BaseResultEntity<OrderOfflineDetailBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).getCityDetail(this.getRequestBody(this.cMap));
    }
}
