package com.elnelia.merchant_platform.core.employee.info;

import app.http.PagingPresenter;

/**
 * Holds the path of the cropped avatar picked on the screen; null until one is picked.
 */
public class EmployeeInfoView extends PagingPresenter {
    public String imgPath;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
