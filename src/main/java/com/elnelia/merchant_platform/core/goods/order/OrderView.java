package com.elnelia.merchant_platform.core.goods.order;

import app.http.d_2;

/**
 * Both lifecycle hooks do nothing, and this view holds no state.
 */
public class OrderView extends d_2 {

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
