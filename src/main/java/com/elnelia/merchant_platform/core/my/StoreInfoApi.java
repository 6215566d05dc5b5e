/*
 * Store info request used by the profile tab. MyPresenter runs it through HttpManager.doHttpDeal,
 * and responses go to the listener passed in. The map handed to the constructor goes to the
 * DialogHttpApi base along with the listener and the activity.
 */
package com.elnelia.merchant_platform.core.my;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.StoreInfoResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class StoreInfoApi extends DialogHttpApi<StoreInfoResult> {

    public StoreInfoApi(HttpOnNextListener<StoreInfoResult> onNextListener, RxAppCompatActivity context, Map<String, String> map) {
        super(onNextListener, context, map);
    }

    @Override
    public Observable<BaseResultEntity<StoreInfoResult>> getObservable(Retrofit retrofit) {
        // The body is built by getRequestBody from cMap, and the call goes through the app's API
        // obtained for the Retrofit instance that the caller supplies.
        return BaseApplication.getInstance().getApi(retrofit).selectStoreInfo(getRequestBody(cMap));
    }
}
