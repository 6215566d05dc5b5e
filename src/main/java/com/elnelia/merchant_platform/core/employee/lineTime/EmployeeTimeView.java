/*
 * Holds the screen's paging state, pageNo and hasNextPage from PagingPresenter, and its
 * online-time records.
 */
package com.elnelia.merchant_platform.core.employee.lineTime;

import com.elnelia.merchant_platform.bean.EmployeeTimeBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class EmployeeTimeView extends PagingPresenter {

    public List<EmployeeTimeBean.BeanBean> beanBeans;

    public List<EmployeeTimeBean.BeanBean> getBeanBeans() {
        return beanBeans;
    }

    public void setBeanBeans(List<EmployeeTimeBean.BeanBean> beanBeans) {
        this.beanBeans = beanBeans;
    }

    @Override
    public void onAttach() {
        // A new list on each attach; the presenter clears and refills this same instance, and the
        // adapter holds it too.
        beanBeans = new ArrayList<>();
    }

    @Override
    public void onDetach() {

    }
}
