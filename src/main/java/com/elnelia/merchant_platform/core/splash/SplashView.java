/*
 * Gives SplashPresenter a contract object whose attach and detach hooks do nothing.
 */
package com.elnelia.merchant_platform.core.splash;

import app.http.PagingPresenter;

public class SplashView extends PagingPresenter {

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
