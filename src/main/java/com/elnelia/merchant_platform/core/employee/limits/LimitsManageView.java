/*
 * Holds the permission list shared by the presenter and EmployeeLimitsAdapter. The list is created
 * in onAttach, so getLimitsBeans returns null before that call.
 */
package com.elnelia.merchant_platform.core.employee.limits;

import com.elnelia.merchant_platform.bean.LimitsBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class LimitsManageView  extends PagingPresenter {
    public List<LimitsBean> limitsBeans;

    public List<LimitsBean> getLimitsBeans() {
        return limitsBeans;
    }

    @Override
    public void onAttach() {
        // A new list would detach the adapter built over the old one.
        limitsBeans = new ArrayList<>();
    }

    @Override
    public void onDetach() {

    }
}
