/*
 * Declares the HTTP call that submits feedback, using the dialog-showing request base class with
 * the caller's parameter map.
 */
package com.elnelia.merchant_platform.core.feedback;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class FeedbackApi extends DialogHttpApi<CommonResultBean> {
    public FeedbackApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity context, Map<String, String> cMap) {
        super(listener, context, cMap);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        // Converts the parameter map into a request body and passes it to the app API's
        // addFeedback endpoint, which emits a CommonResultBean result.
        return BaseApplication.getInstance().getApi(retrofit).addFeedback(getRequestBody(cMap));
    }
}
