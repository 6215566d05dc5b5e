/*
 * Supplies the step-one view object; its attach and detach hooks are empty.
 */
package com.elnelia.merchant_platform.core.wallet.bank.bind.sp1;

import app.http.PagingPresenter;

public class BindBankView extends PagingPresenter {
    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {

    }

}
