/*
 * Supplies the view argument for EmployeeLoginPresenter, with empty attach and detach callbacks.
 */
package com.elnelia.merchant_platform.core.login.employee;

import app.http.PagingPresenter;

public class EmployeeLoginView extends PagingPresenter {

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
