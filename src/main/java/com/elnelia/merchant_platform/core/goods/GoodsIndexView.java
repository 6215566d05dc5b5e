package com.elnelia.merchant_platform.core.goods;

import app.http.d_2;

/**
 * Attach and detach hooks do nothing for this screen.
 */
public class GoodsIndexView extends d_2 {
    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
