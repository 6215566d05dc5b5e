/*
 * Gives StoreDetailPresenter a contract object whose attach and detach hooks do nothing.
 */
package com.elnelia.merchant_platform.core.store;

import app.http.PagingPresenter;

public class StoreDetailView extends PagingPresenter {

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }

}
