/*
 * Holds the lists and picker state that the presenter and adapter share for this screen. onAttach
 * creates the lists and seeds doLikeTypeList with two mode entries whose ids are "0" and "1".
 * onDetach empties and nulls most of them, so code that runs after detach gets null from those
 * getters. The presenter reads list, listBeans, localType, localPosition and areaId, and the
 * adapter displays list directly.
 */
package com.elnelia.merchant_platform.core.act.conduct;

import com.elnelia.merchant_platform.bean.CategoryResult;
import com.elnelia.merchant_platform.bean.ConductDetailBean;
import com.elnelia.merchant_platform.bean.LocalListBean;
import com.elnelia.merchant_platform.bean.PostageBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class ConductView extends PagingPresenter {
    /**
     * Spec rows from the detail response. The same instance backs the adapter, so it must be
     * changed in place and never reassigned while the screen is shown.
     */
    public List<ConductDetailBean.SpleListBean> list;
    public List<PostageBean.PostListBean> postageList;
    public List<Integer> integerList;
    public List<LocalListBean.AreaListBean> areaList;
    public List<CategoryResult.ListBean> doLikeTypeList;
    public List<Integer> doLikeIntegerList;
    /**
     * Child areas returned by the latest localReq, replaced wholesale on each successful load.
     */
    public List<LocalListBean.AreaListBean> listBeans;
    /**
     * Together with localPosition, the picker level and item position from the last
     * onLevelSelected, used to place the next loaded children.
     */
    public int localType;
    public int localPosition;
    public String areaId;

    public List<ConductDetailBean.SpleListBean> getList() {
        return list;
    }

    public List<LocalListBean.AreaListBean> getListBeans() {
        return listBeans;
    }

    public List<PostageBean.PostListBean> getPostageList() {
        return postageList;
    }

    public List<LocalListBean.AreaListBean> getAreaList() {
        return areaList;
    }

    public List<Integer> getIntegerList() {
        return integerList;
    }

    public List<CategoryResult.ListBean> getDoLikeTypeList() {
        return doLikeTypeList;
    }

    public List<Integer> getDoLikeIntegerList() {
        return doLikeIntegerList;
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

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    @Override
    public void onAttach() {
        // All lists are created here, so the getters return null before attach.
        list = new ArrayList<>();
        postageList = new ArrayList<>();
        integerList = new ArrayList<>();
        areaList = new ArrayList<>();
        doLikeTypeList = new ArrayList<>();
        doLikeIntegerList = new ArrayList<>();
        listBeans = new ArrayList<>();
        // The two entries mirror the two options of the presenter's area dialog, with ids "0" and
        // "1" for positions 0 and 1.
        CategoryResult.ListBean typeBean = new CategoryResult.ListBean();
        typeBean.setClassify_name("非同城代售方式");
        typeBean.setId("0");
        doLikeTypeList.add(typeBean);
        CategoryResult.ListBean typeBean2 = new CategoryResult.ListBean();
        typeBean2.setClassify_name("同城");
        typeBean2.setId("1");
        doLikeTypeList.add(typeBean2);
    }

    @Override
    public void onDetach() {
        // integerList is not cleared or nulled here, unlike the others.
        list.clear();
        list = null;
        postageList.clear();
        postageList = null;
        areaList.clear();
        areaList = null;
        listBeans.clear();
        listBeans = null;
        doLikeTypeList.clear();
        doLikeTypeList = null;
        doLikeIntegerList.clear();
        doLikeIntegerList = null;


    }
}
