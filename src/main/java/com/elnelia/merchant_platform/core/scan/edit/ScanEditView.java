/*
 * View half of the amount screen; both lifecycle hooks are empty, so ScanEditPresenter does all
 * the work.
 */
package com.elnelia.merchant_platform.core.scan.edit;

import app.http.PagingPresenter;

/**
 * View
 */
public class ScanEditView extends PagingPresenter {

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
