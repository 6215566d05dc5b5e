/*
 * Keeps no state, and its attach and detach hooks do nothing.
 */
package com.elnelia.merchant_platform.core.scan.success;

import app.http.PagingPresenter;

public class ScanSuccessView extends PagingPresenter {

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
