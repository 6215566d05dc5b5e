/*
 * Supplies the presenter's view role with empty attach and detach hooks.
 */
package com.elnelia.merchant_platform.core.wallet.pwd;

import app.http.PagingPresenter;

public class WalletPwdView extends PagingPresenter {

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
