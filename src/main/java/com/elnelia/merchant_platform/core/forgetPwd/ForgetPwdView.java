/*
 * Holds the two HTTP callbacks for this screen and turns their outcomes into netState calls tagged
 * with a request type: 1 for the set-password request and 2 for the send-code request. A null
 * response body counts as a failure, the same as a thrown error.
 */
package com.elnelia.merchant_platform.core.forgetPwd;

import app.http.PagingPresenter;

import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.CommonResultBean;

public class ForgetPwdView extends PagingPresenter {


    public final HttpOnNextListener<CommonResultBean> onNextListener = new HttpOnNextListener<CommonResultBean>() {

        @Override
        public void onNext(CommonResultBean data) {
            if (data != null) {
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
    public final HttpOnNextListener<CommonResultBean> onCodeListener = new HttpOnNextListener<CommonResultBean>() {

        @Override
        public void onNext(CommonResultBean data) {
            if (data != null) {
                netState.onSuccess(2);
            } else {
                netState.onError(2);
            }
        }

        @Override
        public void onError(Throwable e) {
            netState.onError(2);

        }
    };

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }


}
