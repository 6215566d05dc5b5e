/*
 * Passive view object for OrderItemPresenter; attach and detach do nothing.
 */
package com.elnelia.merchant_platform.core.goods.order.fg;

import app.http.PagingPresenter;

public class OrderItemView extends PagingPresenter {

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {

    }
}
