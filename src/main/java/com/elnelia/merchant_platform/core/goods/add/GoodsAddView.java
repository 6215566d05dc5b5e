package com.elnelia.merchant_platform.core.goods.add;

import app.http.d_2;

/**
 * Attach and detach hooks do nothing for this screen.
 */
public class GoodsAddView extends d_2 {
    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
