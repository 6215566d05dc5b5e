/*
 * Lifecycle callback object passed to the presenter; both hooks do nothing.
 */
package com.elnelia.merchant_platform.core.employee.home;

import app.http.PagingPresenter;

public class EmployeeHomeView extends PagingPresenter {
    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
