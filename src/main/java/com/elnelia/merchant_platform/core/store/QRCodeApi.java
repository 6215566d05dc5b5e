/*
 * Requests a QR code. The constructor passes the listener, activity and parameter map to
 * DialogHttpApi and turns on the progress display. getObservable builds a request body from the
 * stored cMap and calls getMiniQrCode on the API built from the given Retrofit.
 */
package com.elnelia.merchant_platform.core.store;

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
 * <p>描述：二维码</p>
 */
public class QRCodeApi extends DialogHttpApi<CommonResultBean> {

    public QRCodeApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> map) {
        super(listener, rxAppCompatActivity, map);
        // Unlike the other request wrappers here, this one turns the progress display on
        // explicitly.
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).getMiniQrCode(getRequestBody(cMap));
    }
}
