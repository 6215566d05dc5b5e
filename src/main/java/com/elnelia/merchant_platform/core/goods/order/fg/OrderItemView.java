package com.elnelia.merchant_platform.core.goods.order.fg;

import app.http.d_2;

/**
 * Both lifecycle hooks do nothing, and this view keeps no state.
 */
public class OrderItemView extends d_2 {

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {

    }
}
