/*
 * View model for the detail presenter; both of its lifecycle hooks do nothing.
 */
package com.elnelia.merchant_platform.core.postSale.detail;

import app.http.PagingPresenter;

public class PostSaleDetailView extends PagingPresenter {

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
