/*
 * Paging presenter with no-op hooks, passed as GoodsAddPresenter's second constructor argument.
 */
package com.elnelia.merchant_platform.core.goods.add;

import app.http.PagingPresenter;

public class GoodsAddView extends PagingPresenter {
    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
