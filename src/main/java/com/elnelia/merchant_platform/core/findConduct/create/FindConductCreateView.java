/*
 * Holds the lists and selection values of a paging screen model. onAttach creates every list as an
 * empty ArrayList and puts two choice labels into doLikeTypeList, and onDetach releases part of
 * them. Callers read and fill the lists through the getters, which return the live fields rather
 * than copies, so a change made through a getter is seen by every other holder of that list.
 */
package com.elnelia.merchant_platform.core.findConduct.create;

import com.elnelia.merchant_platform.bean.ConductDetailBean;
import com.elnelia.merchant_platform.bean.LocalListBean;
import com.elnelia.merchant_platform.bean.PostageBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class FindConductCreateView extends PagingPresenter {

    public List<ConductDetailBean.SpleListBean> list;

    /**
     * 邮费
     */
    public List<PostageBean.PostListBean> postageList;

    public List<Integer> integerList;
    public List<LocalListBean.AreaListBean> areaList;
    public List<LocalListBean.AreaListBean> listBeans;
    public int localType;
    public String areaId;
    public int localPosition;//记录本次选择的位置
    public List<String> doLikeTypeList;
    public List<Integer> doLikeIntegerList;

    @Override
    public void onAttach() {
        list = new ArrayList<>();
        postageList = new ArrayList<>();
        integerList = new ArrayList<>();
        areaList = new ArrayList<>();
        doLikeTypeList = new ArrayList<>();
        doLikeIntegerList = new ArrayList<>();
        // The labels are fixed by order: index 0 is the non-same-city option and index 1 the
        // same-city option, so a position chosen from this list maps to one of these two entries.
        doLikeTypeList.add("非同城代售方式");
        doLikeTypeList.add("同城");
        listBeans = new ArrayList<>();

    }

    /**
     * Only list and postageList are cleared and set to null here. The other lists keep their
     * contents, and getList or getPostageList return null until onAttach runs again.
     */
    @Override
    public void onDetach() {
        list.clear();
        list = null;
        postageList.clear();
        postageList = null;
    }

    public List<ConductDetailBean.SpleListBean> getList() {
        return list;
    }


    public List<PostageBean.PostListBean> getPostageList() {
        return postageList;
    }



    public List<Integer> getIntegerList() {
        return integerList;
    }

    public List<LocalListBean.AreaListBean> getAreaList() {
        return areaList;
    }

    public int getLocalType() {
        return localType;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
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

    public int getLocalPosition() {
        return localPosition;
    }

    public void setLocalPosition(int localPosition) {
        this.localPosition = localPosition;
    }

    public List<String> getDoLikeTypeList() {
        return doLikeTypeList;
    }

    public List<Integer> getDoLikeIntegerList() {
        return doLikeIntegerList;
    }
}
