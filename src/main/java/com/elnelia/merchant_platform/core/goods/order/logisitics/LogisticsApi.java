/*
 * Describes the order-logistics request that HttpManager runs. DialogHttpApi takes care of the
 * listener and the activity, and getObservable supplies the actual call, whose LogisticsResult is
 * delivered to the listener's onNext.
 */
package com.elnelia.merchant_platform.core.goods.order.logisitics;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.LogisticsResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class LogisticsApi extends DialogHttpApi<LogisticsResult> {

  public LogisticsApi(HttpOnNextListener<LogisticsResult> listener, RxAppCompatActivity appCompatActivity, Map<String, String> map) {
    super(listener, appCompatActivity, map);
  }

  @Override
  public Observable<BaseResultEntity<LogisticsResult>> getObservable(Retrofit retrofit) {
    // The body of getOrderLogistics is built from the inherited parameter map cMap.
    return BaseApplication.getInstance().getApi(retrofit).getOrderLogistics(getRequestBody(cMap));
  }
}
