/*
 * Passive view object for OrderPresenter; both lifecycle hooks have empty bodies.
 */
package com.elnelia.merchant_platform.core.goods.order;

import app.http.PagingPresenter;

public class OrderView extends PagingPresenter {

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
