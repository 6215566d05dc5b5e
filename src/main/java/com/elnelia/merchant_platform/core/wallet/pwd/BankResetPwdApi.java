/*
 * Request wrapper for changing the withdrawal password with the old one. It differs from its two
 * sibling classes only in calling resetWithdrawPwd. The presenter builds the map, and HttpManager
 * runs the observable returned here.
 */
package com.elnelia.merchant_platform.core.wallet.pwd;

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
 *
 * @description  修改密码
 */
public class BankResetPwdApi extends DialogHttpApi<CommonResultBean> {
    public BankResetPwdApi(HttpOnNextListener<CommonResultBean> listener, RxAppCompatActivity context, Map<String,String> map) {
        super(listener,context,map);
        // Progress display is switched on when the request is built, before the presenter hands it
        // to HttpManager.
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonResultBean>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance()
                .getApi(retrofit)
                .resetWithdrawPwd(getRequestBody(cMap));
    }
}
