/*
 * Holds the state of the store-details screen: the chosen area and category ids, the picker level
 * and position for pending list requests, the local image path, and the lists filled by network
 * responses. Its four listeners are handed to the request objects. Each copies its response into a
 * list and reports a fixed code to netState: 1 area list, 2 category list, 3 uploaded file values,
 * 4 store edit. These are the same codes the presenter's onSuccess and onError switch on. The
 * lists are created in onAttach and cleared and set to null in onDetach, so they exist only
 * between those calls.
 */
package com.elnelia.merchant_platform.core.regist.updateInfo;

import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.FileResult;
import com.elnelia.merchant_platform.bean.GoodsCategoryBean;
import com.elnelia.merchant_platform.bean.LocalListBean;

import app.http.PagingPresenter;
import app.goods.select.SelectableItem;

import java.util.ArrayList;
import java.util.List;

public class RegistInfoView extends PagingPresenter{

    public List<SelectableItem> list;
    public String areaId;
    public String categoryId;
    /**
     * These record the level and position of the column the user last picked from. They are saved
     * before a list request, so the response can be passed back along with them.
     */
    public int localType;
    public int localPosition;
    public int categoryType;
    public int categoryPosition;
    public String imageUrl;
    /**
     * The getters return these list objects themselves. The listeners refill them with clear and
     * addAll instead of replacing them, so a reference passed to a picker keeps seeing the current
     * contents.
     */
    public List<LocalListBean.AreaListBean> listBeans;
    public List<GoodsCategoryBean.ListBean> categoryList;
    public List<String> imageValues;


    public final HttpOnNextListener<LocalListBean> localListener = new HttpOnNextListener<LocalListBean>() {

        @Override
        public void onNext(LocalListBean goodsListBean) {
            // A non-null response counts as success even when its area list is null, and in that
            // case the previous contents stay. A null response is reported as an error with the
            // same code.
            if (goodsListBean!=null){
                if(goodsListBean.getAreaList()!=null){
                    listBeans.clear();
                    listBeans.addAll(goodsListBean.getAreaList());
                }
                netState.onSuccess(1);
            }else {
                netState.onError(1);
            }
        }

        @Override
        public void onError(Throwable e) {
            netState.onError(1);
        }
    };

    public final HttpOnNextListener<GoodsCategoryBean> categoryListener = new HttpOnNextListener<GoodsCategoryBean>() {

        @Override
        public void onNext(GoodsCategoryBean goodsListBean) {
            // The category and file listeners follow the same pattern as the area listener: a null
            // inner list keeps the old contents but still reports success.
            if (goodsListBean!=null){
                if(goodsListBean.getList()!=null){
                    categoryList.clear();
                    categoryList.addAll(goodsListBean.getList());
                }
                netState.onSuccess(2);
            }else {
                netState.onError(2);
            }
        }

        @Override
        public void onError(Throwable e) {
            netState.onError(2);
        }
    };

    public final HttpOnNextListener<FileResult> fileListener = new HttpOnNextListener<FileResult>() {

        @Override
        public void onNext(FileResult goodsListBean) {
            if (goodsListBean!=null){
                if(goodsListBean.getList()!=null){
                    imageValues.clear();
                    imageValues.addAll(goodsListBean.getList());
                }
                netState.onSuccess(3);
            }else {
                netState.onError(3);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Each of the four listeners forwards a failure to netState with its own code.
            netState.onError(3);
        }
    };

    public final HttpOnNextListener<CommonResultBean> editListener = new HttpOnNextListener<CommonResultBean>() {

        @Override
        public void onNext(CommonResultBean goodsListBean) {
            // Any non-null result counts as success, and its contents are not inspected.
            if (goodsListBean!=null){
                netState.onSuccess(4);
            }else {
                netState.onError(4);
            }
        }

        @Override
        public void onError(Throwable e) {
            netState.onError(4);
        }
    };

    public String getAreaId() {
        return areaId;
    }

    public List<SelectableItem> getBeans(){
        return list;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public List<GoodsCategoryBean.ListBean> getCategoryList() {
        return categoryList;
    }

    public int getCategoryPosition() {
        return categoryPosition;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getImageValues() {
        return imageValues;
    }

    public List<LocalListBean.AreaListBean> getListBeans() {
        return listBeans;
    }

    public int getLocalPosition() {
        return localPosition;
    }

    public int getLocalType() {
        return localType;
    }

    @Override
    public void onAttach() {
        // The five fixed items go only into list, which none of the listeners touch.
        list=new ArrayList<>();
        list.add(new SelectableItem("测试1"));
        list.add(new SelectableItem("测试2"));
        list.add(new SelectableItem("测试3"));
        list.add(new SelectableItem("测试4"));
        list.add(new SelectableItem("测试5"));
        listBeans =new ArrayList<>();
        categoryList=new ArrayList<>();
        imageValues=new ArrayList<>();
    }

    @Override
    public void onDetach() {
        list.clear();
        list=null;
        listBeans.clear();
        listBeans=null;
        categoryList.clear();
        categoryList=null;
        imageValues.clear();
        imageValues=null;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryPosition(int categoryPosition) {
        this.categoryPosition = categoryPosition;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocalPosition(int localPosition) {
        this.localPosition = localPosition;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }
}
