/*
 * Holds paging state for the employee operation screen; its attach and detach hooks do nothing.
 */
package com.elnelia.merchant_platform.core.employee.operate;

import app.http.PagingPresenter;

public class EmployeeOperateView extends PagingPresenter {

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
