/*
 * Presenter pairing MarketingServiceView with MarketingServiceActivity. Every callback is empty,
 * so construction only hands both objects to BasePresenter, and no request result or attach/detach
 * event changes anything.
 */
package com.elnelia.merchant_platform.core.marketing;

import com.elnelia.merchant_platform.base.BasePresenter;

public class MarketingServicePresenter extends BasePresenter<MarketingServiceView, MarketingServiceActivity> {


    public MarketingServicePresenter(MarketingServiceActivity container, MarketingServiceView viewModel) {
        super(container, viewModel);

    }

    @Override
    public void onSuccess(int requestCode) {

    }

    @Override
    public void onError(int requestCode) {

    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
