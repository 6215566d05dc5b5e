/*
 * PagingPresenter subclass with empty attach and detach hooks, passed as the screen's view.
 */
package com.elnelia.merchant_platform.core.postSale;

import app.http.PagingPresenter;

public class PostSaleView extends PagingPresenter {
    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }

}
