/*
 * Empty view model for the bind screen; attaching and detaching do nothing.
 */
package com.elnelia.merchant_platform.core.wallet.cash.bind;

import app.http.PagingPresenter;

public class BindWechatView extends PagingPresenter {
    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
