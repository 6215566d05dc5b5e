/*
 * Holds the list screen's state: the employee rows shared with the adapter, plus the pageNo and
 * hasNextPage the presenter reads and writes through PagingPresenter; beans stays null until
 * onAttach creates it.
 */
package com.elnelia.merchant_platform.core.employee.manage;

import com.elnelia.merchant_platform.bean.EmployeeManageBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class EmployeeManageView extends PagingPresenter{
    public List<EmployeeManageBean.BeanBean> beans;

    public List<EmployeeManageBean.BeanBean> getBeans() {
        return beans;
    }

    @Override
    public void onAttach() {
        beans = new ArrayList<>();
    }

    @Override
    public void onDetach() {
    }
}
