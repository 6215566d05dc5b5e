/*
 * Paging presenter with no-op hooks, passed as GoodsIndexPresenter's second constructor argument.
 */
package com.elnelia.merchant_platform.core.goods;

import app.http.PagingPresenter;

public class GoodsIndexView extends PagingPresenter {
    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
