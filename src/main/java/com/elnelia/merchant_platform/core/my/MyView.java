/*
 * Holds the latest store info result for MyPresenter, which sets it on every response and reads it
 * when filling the header; attach and detach do nothing.
 */
package com.elnelia.merchant_platform.core.my;

import com.elnelia.merchant_platform.bean.StoreInfoResult;

import app.http.PagingPresenter;

public class MyView extends PagingPresenter {

    public StoreInfoResult infoResult;

    public StoreInfoResult getInfoResult() {
        return infoResult;
    }

    public void setInfoResult(StoreInfoResult infoResult) {
        this.infoResult = infoResult;
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
