/*
 * View model for the marketing service screen; its attach and detach hooks do nothing.
 */
package com.elnelia.merchant_platform.core.marketing;

import app.http.PagingPresenter;

public class MarketingServiceView extends PagingPresenter {
    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
