/*
 * Holds the HTTP callback that SelectTimerPresenter passes to SetActTimeApi. It turns every
 * response or failure into code 1 on netState, as success or as error. Its attach and detach hooks
 * do nothing.
 */
package com.elnelia.merchant_platform.core.setTime;

import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.PagingPresenter;

public class SelectTimerView extends PagingPresenter {


    /**
     * A non-null body reports success 1 and a null body reports error 1. Transport errors
     * also report error 1.
     */
    public HttpOnNextListener<CommonResultBean> onNextListener = new HttpOnNextListener<CommonResultBean>() {
        @Override
        public void onNext(CommonResultBean resultBean) {
            if(resultBean!=null){
                netState.onSuccess(1);
            }else{
                netState.onError(1);
            }
        }

        @Override
        public void onError(Throwable e) {
            netState.onError(1);
        }
    };


    /**
     * Nothing to set up, since the listener is created with the object.
     */
    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
