/*
 * Sends one store-scan request and delivers its ScanResult to the listener given to the
 * constructor.
 */
package com.elnelia.merchant_platform.core.scan;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.ScanResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ScanApi extends DialogHttpApi<ScanResult> {
    public ScanApi(HttpOnNextListener<ScanResult> onNextListener, RxAppCompatActivity activity, Map<String, String> cMap) {
        super(onNextListener, activity, cMap);
    }

    @Override
    public Observable<BaseResultEntity<ScanResult>> getObservable(Retrofit retrofit) {
      // cMap is turned into a request body for the storeScan call, so the map's keys (storeId,
      // code, optional orderCode) are exactly what the server receives.
      return BaseApplication.getInstance().getApi(retrofit).storeScan(getRequestBody(cMap));
    }
}
