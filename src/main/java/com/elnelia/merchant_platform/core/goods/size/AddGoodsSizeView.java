/*
 * Holds the state shared with AddGoodsSizePresenter: the spec rows, fetched categories, chosen
 * category positions and the upload cursor, plus HTTP listeners that copy results into these lists
 * and report numbered outcomes through netState. The lists are created in onAttach, and the
 * getters hand out the live lists, so the presenter's edits change this state directly.
 */
package com.elnelia.merchant_platform.core.goods.size;

import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.FileResult;
import com.elnelia.merchant_platform.bean.GoodsCategoryListResult;
import com.elnelia.merchant_platform.bean.GoodsSizeListResult;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddGoodsSizeView extends PagingPresenter {

    /**
     * Upload cursor: the index of the next row whose image is sent; selectedSize is the row count
     * fixed when a save starts.
     */
    public int curPosition = 0;
    public int selectedSize = 0;


    public List<Integer> positionList;


    public List<String> imgUploadValues;
    public List<String> netImages;

    public List<GoodsCategoryListResult.ListBean> listBeans;
    public List<GoodsSizeListResult.BeanBean> list;

    /**
     * Reports code 2 for an accepted spec list; a null result counts as an error.
     */
    public final HttpOnNextListener<CommonResultBean> confirmListener = new HttpOnNextListener<CommonResultBean>() {
        @Override
        public void onNext(CommonResultBean result) {
            if (result != null) {
                netState.onSuccess(2);
            } else {
                netState.onError(2);
            }
        }

        @Override
        public void onError(Throwable e) {
            netState.onError(2);
        }
    };

    //图片
    public final HttpOnNextListener<FileResult> fileListener = new HttpOnNextListener<FileResult>() {
        @Override
        public void onNext(FileResult result) {
            if (result != null) {
                if (result.getList() != null) {
                    netImages.clear();
                    netImages.addAll(result.getList());
                }
                netState.onSuccess(3);
            } else {
                netState.onError(3);
            }
        }

        @Override
        public void onError(Throwable e) {
            netState.onError(3);
        }
    };

    /**
     * Reports code 1; a missing list keeps the old listBeans but still reports success, so the
     * presenter opens the dialog with what it already holds.
     */
    public HttpOnNextListener<GoodsCategoryListResult> onNextListener = new HttpOnNextListener<GoodsCategoryListResult>() {
        @Override
        public void onNext(GoodsCategoryListResult result) {
            if (result != null) {
                if (result.getList() != null) {
                    listBeans.clear();
                    listBeans.addAll(result.getList());
                }
                netState.onSuccess(1);
            } else {
                netState.onError(1);
            }
        }

        @Override
        public void onError(Throwable e) {
            netState.onError(1);
        }
    };

    public List<GoodsCategoryListResult.ListBean> getListBeans() {
        return listBeans;
    }

    @Override
    public void onAttach() {
        list = new ArrayList<>();
        listBeans = new ArrayList<>();
        netImages = new ArrayList<>();
        positionList = new ArrayList<>();
        //上传图片
        imgUploadValues = new ArrayList<>();
    }

    /**
     * These four lists are cleared and set to null, so their getters return null after detach.
     */
    @Override
    public void onDetach() {
        list.clear();
        list = null;
        listBeans.clear();
        listBeans = null;
        netImages.clear();
        netImages = null;
        positionList.clear();
        positionList = null;
    }


    public List<Integer> getPositionList() {
        return positionList;
    }


    public List<String> getNetImages() {
        return netImages;
    }

    public List<String> getImgUploadValues() {
        return imgUploadValues;
    }

    public List<GoodsSizeListResult.BeanBean> getList() {
        return list;
    }
}
