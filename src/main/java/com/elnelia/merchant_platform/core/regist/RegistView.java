/*
 * Holds the store id and short number returned by registration and supplies the two HTTP listeners
 * that the registration presenter passes to its requests. Each listener turns a response into a
 * netState callback: code 1 for registration and code 2 for the verification-code request.
 */
package com.elnelia.merchant_platform.core.regist;

import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import app.http.PagingPresenter;

public class RegistView extends PagingPresenter {

    public String storeId;
    public String storeNum;

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreNum() {
        return storeNum;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreNum(String storeNum) {
        this.storeNum = storeNum;
    }

    /**
     * 注册网络回调
     */
    public final HttpOnNextListener<CommonResultBean> onNextListener = new HttpOnNextListener<CommonResultBean>() {
        @Override
        public void onNext(CommonResultBean data) {
            // A null body is reported the same way as a network failure; on success the id and
            // number are stored before onSuccess so the presenter can read them.
            if (data != null) {
                setStoreId(data.getStoreId());
                setStoreNum(data.getShortNum());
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


    /**
     * 获取验证码网络回调
     */
    public final HttpOnNextListener<CommonResultBean> onCodeListener = new HttpOnNextListener<CommonResultBean>() {
        @Override
        public void onNext(CommonResultBean data) {
            // Only the presence of a body matters here; none of its fields are read.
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

}
