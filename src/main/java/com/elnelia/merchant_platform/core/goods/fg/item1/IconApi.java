/*
 * Fetches IconResult data from getIconList: DialogHttpApi keeps the listener, activity and
 * parameter map from the constructor, and getObservable converts the map into a request body and
 * returns the endpoint's Observable.
 */
package com.elnelia.merchant_platform.core.goods.fg.item1;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.IconResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class IconApi extends DialogHttpApi<IconResult> {
    public IconApi(HttpOnNextListener<IconResult> listener, RxAppCompatActivity activity, Map<String, String> map) {
        // Keeps the base class's show-progress setting.
        super(listener, activity, map);
    }



    @Override
    public Observable<BaseResultEntity<IconResult>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).getIconList(getRequestBody(cMap));
    }
}
