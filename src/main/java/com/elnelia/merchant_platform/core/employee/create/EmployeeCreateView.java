/*
 * Holds the state the presenter and adapter share: the cropped avatar path and the flat permission
 * list. The list exists only after onAttach.
 */
package com.elnelia.merchant_platform.core.employee.create;

import com.elnelia.merchant_platform.bean.LimitsBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class EmployeeCreateView extends PagingPresenter {
    public String imgPath;
    public List<LimitsBean> limitsBeans;

    @Override
    public void onDetach() {

    }

    @Override
    public void onAttach() {
        // A new empty list each attach; the presenter fills it and hands this same instance to the
        // adapter.
        limitsBeans = new ArrayList<>();
    }

    public List<LimitsBean> getLimitsBeans() {
        return limitsBeans;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
