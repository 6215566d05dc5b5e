/*
 * Holds the area picker's state: the chosen area id, the level type and position last selected,
 * and the area list for that level. onAttach creates the list and onDetach clears it and sets it
 * to null, so getListBeans returns null outside that window. The presenter writes through these
 * setters during picker callbacks and reads them back when a localReq response arrives.
 */
package com.elnelia.merchant_platform.core.findConduct;

import com.elnelia.merchant_platform.bean.LocalListBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class FindConductView extends PagingPresenter {

    /**
     * Set when the user makes a final pick in the area picker.
     */
    public String areaId;

    public int localType;

    public int localPosition;

    /**
     * Filled in place by the presenter's localReq response, then handed to the picker's
     * updateLevel.
     */
    public List<LocalListBean.AreaListBean> listBeans;



    @Override
    public void onAttach() {
        listBeans = new ArrayList<>();
    }


    @Override
    public void onDetach() {
        // The list is cleared before the reference is dropped, so any holder of the same list
        // object also sees it empty.
        listBeans.clear();
        listBeans = null;

    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }



    public List<LocalListBean.AreaListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<LocalListBean.AreaListBean> listBeans) {
        this.listBeans = listBeans;
    }

    public int getLocalType() {
        return localType;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }

    public int getLocalPosition() {
        return localPosition;
    }

    public void setLocalPosition(int localPosition) {
        this.localPosition = localPosition;
    }
}
