/*
 * Holds the state of a goods form with two image lists and handles the results of its network
 * requests. imageBeans and imageBeans2 each hold up to nine chosen images plus, while under nine,
 * a trailing entry marked with setDef(true) that serves as the add slot. The set and remove
 * methods keep that entry last and recompute maxSize or detailImageMaxSize as the number of free
 * slots. onAttach must run first because it creates the lists. The four listeners store server
 * results in fields and report to netState with codes 1 to 4, one per listener.
 */
package com.elnelia.merchant_platform.core.goods.add.fg.item2;

import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.CategoryResult;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.FileResult;
import com.elnelia.merchant_platform.bean.GoodsCategoryListResult;
import com.elnelia.merchant_platform.bean.GoodsDetailResult;
import com.elnelia.merchant_platform.bean.ImageBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class MultiAddView extends PagingPresenter {
    /**
     * Real images in order, followed by the isDef entry when fewer than nine are held.
     */
    public List<ImageBean> imageBeans;
    public List<ImageBean> imageBeans2;
    /**
     * Free slots left in imageBeans, recomputed as 9 minus its real image count after every
     * change.
     */
    public int maxSize;
    public List<String> files;
    public List<String> netImages;
    public List<String> descImages;
    public List<CategoryResult.ListBean> categoryResults;
    public String goodsId;
    public List<GoodsCategoryListResult.ListBean> listBeans;
    public int detailImageMaxSize;
    public List<String> paramBannerList;
    public List<String> paramImgList;
    public GoodsDetailResult result;

    public List<ImageBean> getImages() {
        return imageBeans;
    }

    public List<ImageBean> getImages2() {
        return imageBeans2;
    }

    public void setImages2(List<String> images) {
        this.setImages2(images,false);
    }

    public int getMaxSize() {
        return maxSize;
    }

    /**
     * Removes the image at pos, then rebuilds the tail so the isDef entry comes back as the last
     * item.
     */
    public void removeImage(int pos) {
        imageBeans.remove(pos);
        // Takes the isDef entry out so the size used below counts only real images.
        for (int i = 0; i < imageBeans.size(); i++) {
            if (imageBeans.get(i).isDef()) {
                imageBeans.remove(i);
            }
        }
        // For example, nine images with no add slot minus one leaves 8, so maxSize becomes 1 and
        // the add slot is appended.
        setMaxSize(9 - imageBeans.size());
        if (imageBeans.size() < 9){
            ImageBean addImage = new ImageBean();
            addImage.setDef(true);
            imageBeans.add(addImage);
        }
    }

    /**
     * Same steps as removeImage, but on imageBeans2. It writes detailImageMaxSize, not the
     * shared maxSize.
     */
    public void removeImage2(int pos) {
        imageBeans2.remove(pos);
        for (int i = 0; i < imageBeans2.size(); i++) {
            if (imageBeans2.get(i).isDef()) {
                imageBeans2.remove(i);
            }
        }
        setDetailImageMaxSize(9 - imageBeans2.size());
        if (imageBeans2.size() < 9){
            ImageBean addImage = new ImageBean();
            addImage.setDef(true);
            imageBeans2.add(addImage);
        }
    }

    public void setImages(List<String> images) {
        this.setImages(images, false);
    }

    /**
     * A network URL is stored with setNetImgUrl and flagged with setShowDet(true), while a local
     * path goes to setImgUrl.
     */
    public void setImages2(List<String> images, boolean isNet) {
        // The isDef entry is dropped first so new images follow the existing ones and a fresh add
        // slot can go at the end.
        for (int i = 0; i < imageBeans2.size(); i++) {
            if (imageBeans2.get(i).isDef()) {
                imageBeans2.remove(i);
            }
        }
        for (int i = 0; i < images.size(); i++) {
            ImageBean imagesBean = new ImageBean();
            if (isNet) {
                imagesBean.setNetImgUrl(images.get(i));
                imagesBean.setShowDet(true);
            } else {
                imagesBean.setImgUrl(images.get(i));
            }
            imageBeans2.add(imagesBean);
        }
        // For example, a fresh list plus 3 images holds 3 real entries, so detailImageMaxSize is 6
        // and an add slot brings the size to 4.
        setDetailImageMaxSize(9 - imageBeans2.size());

        // With nine or more real images no add slot is added, so the picker shows none.
        if (imageBeans2.size() < 9) {
            ImageBean imagesBean = new ImageBean();
            imagesBean.setDef(true);
            imageBeans2.add(imagesBean);
        }
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Works like setImages2 but on imageBeans and maxSize.
     */
    public void setImages(List<String> images, boolean isNet) {
        for (int i = 0; i < imageBeans.size(); i++) {
            if (imageBeans.get(i).isDef()) {
                imageBeans.remove(i);
            }
        }
        for (int i = 0; i < images.size(); i++) {
            ImageBean imagesBean = new ImageBean();
            if (isNet) {
                imagesBean.setNetImgUrl(images.get(i));
                imagesBean.setShowDet(true);
            } else {
                imagesBean.setImgUrl(images.get(i));
            }
            imageBeans.add(imagesBean);
        }
        // Nine real images give maxSize 0 and leave no add slot.
        setMaxSize(9 - imageBeans.size());

        if (imageBeans.size() < 9) {
            ImageBean imageBean = new ImageBean();
            imageBean.setDef(true);
            imageBeans.add(imageBean);
        }
    }

    /**
     * Seeds each image list with only its isDef entry and both limits at 9, which the set and
     * remove methods rely on.
     */
    @Override
    public void onAttach() {
        imageBeans = new ArrayList<>();
        ImageBean imageBean = new ImageBean();
        imageBean.setDef(true);
        imageBeans.add(imageBean);
        setMaxSize(9);
        files = new ArrayList<>();
        netImages = new ArrayList<>();
        descImages = new ArrayList<>();
        categoryResults = new ArrayList<>();
        paramBannerList = new ArrayList<>();
        paramImgList = new ArrayList<>();
        setDetailImageMaxSize(9);
        imageBeans2 = new ArrayList<>();
        ImageBean imageBean2 = new ImageBean();
        imageBean2.setDef(true);
        imageBeans2.add(imageBean2);
        listBeans = new ArrayList<>();
    }

    /**
     * The five lists cleared and set to null here cannot be used again until onAttach runs again;
     * listBeans is only cleared.
     */
    @Override
    public void onDetach() {
        imageBeans.clear();
        imageBeans = null;
        files.clear();
        files = null;
        netImages.clear();
        netImages = null;
        descImages.clear();
        descImages = null;
        categoryResults.clear();
        categoryResults = null;
        listBeans.clear();
    }

    public List<String> getNetImages() {
        return netImages;
    }

    public List<CategoryResult.ListBean> getCategoryResults() {
        return categoryResults;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public List<GoodsCategoryListResult.ListBean> getListBeans() {
        return listBeans;
    }

    public int getDetailImageMaxSize() {
        return detailImageMaxSize;
    }

    public void setDetailImageMaxSize(int detailImageMaxSize) {
        this.detailImageMaxSize = detailImageMaxSize;
    }

    public List<String> getParamBannerList() {
        return paramBannerList;
    }

    public List<String> getParamImgList() {
        return paramImgList;
    }

    public GoodsDetailResult getResult() {
        return result;
    }

    public List<String> getDescImages() {
        return descImages;
    }

    /**
     * Swaps the list object itself, and descListener later clears and refills whichever list is
     * held here.
     */
    public void setDescImages(List<String> descImages) {
        this.descImages = descImages;
    }

    /**
     * On a non-null result it keeps the returned goodsId for getGoodsId and reports success 1; a
     * null result or an error reports error 1.
     */
    public final HttpOnNextListener<CommonResultBean> resultBeanHttpOnNextListener = new HttpOnNextListener<CommonResultBean>() {


        @Override
        public void onNext(CommonResultBean result) {
            if (result != null){
                MultiAddView.this.goodsId = result.getGoodsId();
                netState.onSuccess(1);
            }else{
                netState.onError(1);
            }

        }

        @Override
        public void onError(Throwable e) {
            netState.onError(1);
        }
    };

    public final HttpOnNextListener<FileResult> fileListener = new HttpOnNextListener<FileResult>() {

        @Override
        public void onNext(FileResult fileResult) {
            if (fileResult != null) {
                // A result whose list is null still reports success but leaves netImages
                // unchanged.
                if (fileResult.getList() != null) {
                    // Clears before adding, so netImages holds only the latest result's list.
                    MultiAddView.this.netImages.clear();
                    MultiAddView.this.netImages.addAll(fileResult.getList());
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
     * Same steps as fileListener, but it fills descImages and reports code 2.
     */
    public final HttpOnNextListener<FileResult> descListener = new HttpOnNextListener<FileResult>() {
        @Override
        public void onNext(FileResult fileResult) {
            if (fileResult != null) {
                if (fileResult.getList() != null) {
                    MultiAddView.this.descImages.clear();
                    MultiAddView.this.descImages.addAll(fileResult.getList());
                }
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

    /**
     * Keeps the whole detail result for getResult and reports code 4; a null result or an error
     * reports error 4.
     */
    public final HttpOnNextListener<GoodsDetailResult> detailResultHttpOnNextListener = new HttpOnNextListener<GoodsDetailResult>() {
        @Override
        public void onNext(GoodsDetailResult result) {
            if (result != null){
                MultiAddView.this.result = result;
                netState.onSuccess(4);
            }else{
                netState.onError(4);
            }
        }

        @Override
        public void onError(Throwable e) {
            netState.onError(4);
        }
    };
}
