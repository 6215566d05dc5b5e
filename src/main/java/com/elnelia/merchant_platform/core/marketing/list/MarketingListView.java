/*
 * View model for the marketing list; its attach and detach hooks are empty.
 */
package com.elnelia.merchant_platform.core.marketing.list;

import app.http.PagingPresenter;

public class MarketingListView extends PagingPresenter {
    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
