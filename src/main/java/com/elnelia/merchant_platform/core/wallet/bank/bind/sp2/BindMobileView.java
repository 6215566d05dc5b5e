/*
 * Supplies the step-two view object; its attach and detach hooks are empty.
 */
package com.elnelia.merchant_platform.core.wallet.bank.bind.sp2;

import app.http.PagingPresenter;

public class BindMobileView extends PagingPresenter {
    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
