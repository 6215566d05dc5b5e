/*
 * Holds the login result for LoginPresenter. Its listener stores the returned store info in bean
 * and reports type 1 through netState: success whenever a response arrives, error when it is null
 * or the request fails. bean keeps its previous value when a response has no store info, and
 * getBean then returns that.
 */
package com.elnelia.merchant_platform.core.login;

import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.StoreInfoBean;
import com.elnelia.merchant_platform.bean.UserInfoResultBean;

import app.http.PagingPresenter;

public class LoginView extends PagingPresenter {

    /**
     * 商户信息
     */
    public StoreInfoBean bean;

    public StoreInfoBean getBean() {
        return bean;
    }

    /**
     * A single final instance, handed to LoginApi for every login request from this view model.
     */
    public final HttpOnNextListener<UserInfoResultBean> onNextListener
            = new HttpOnNextListener<UserInfoResultBean>() {
        @Override
        public void onNext(UserInfoResultBean response) {

            if (response != null) {
                if (response.getStoreInfo() != null) {
                    bean = response.getStoreInfo();
                }

                // Success is reported even without store info; onSuccess then finds a null bean on
                // the first login and does nothing.
                netState.onSuccess(1);
            } else {
                netState.onError(1);
            }
        }

        @Override
        public void onError(Throwable e) {
            netState.onError(1);
        }
    };

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
