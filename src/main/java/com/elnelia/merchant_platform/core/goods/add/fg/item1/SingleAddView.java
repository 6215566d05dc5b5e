/*
 * Holds the editable state for a goods-adding screen: two image lists, upload results, categories
 * and a loaded goods detail, plus HTTP listeners that store server replies and report them through
 * the inherited netState. Each image list keeps its real entries followed by one placeholder bean
 * flagged def while it has fewer than 9 entries, and the set and remove methods rebuild that tail
 * and the matching free-slot count. onAttach must run before any other method, since it creates
 * every list; onDetach clears the lists and sets all of them except categoryResults and
 * imageBeans2 to null. Listener outcomes are told apart by code: 1 for the common result, 2 for
 * description uploads, 3 for goods image uploads and 4 for goods detail.
 */
package com.elnelia.merchant_platform.core.goods.add.fg.item1;

import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.CategoryResult;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.FileResult;
import com.elnelia.merchant_platform.bean.GoodsDetailResult;
import com.elnelia.merchant_platform.bean.ImageBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class SingleAddView extends PagingPresenter
{
    /**
     * Main image entries: real images followed by one def placeholder while fewer than 9 are held.
     */
    public List<ImageBean> imageBeans;
    public List<String> files;
    /**
     * Free slots left in imageBeans, 9 minus the real entries, recomputed by each setImages and
     * removeImage call.
     */
    public int maxSize;


    /**
     * Second image list, kept the same way as imageBeans but counted by detailImageMaxSize.
     */
    public List<ImageBean> imageBeans2;
    /**
     * Server paths from the goods image upload, replaced as a whole by fileListener.
     */
    public List<String> netImages;
    /**
     * Server paths from the description upload, replaced by descListener; setDescImages swaps in a
     * different list object.
     */
    public List<String> descImages;
    public List<CategoryResult.ListBean> categoryResults;

    /**
     * Last non-null goods detail delivered to detailResultHttpOnNextListener; null until one
     * arrives.
     */
    public GoodsDetailResult result;

    /**
     * Free slots left in imageBeans2, kept the same way as maxSize.
     */
    public int detailImageMaxSize;

    public List<String> paramBannerList;
    public List<String> paramImgList;

    public List<String> getParamBannerList()
    {
        return paramBannerList;
    }

    public List<String> getParamImgList()
    {
        return paramImgList;
    }

    public int getDetailImageMaxSize()
    {
        return detailImageMaxSize;
    }

    public GoodsDetailResult getResult()
    {
        return result;
    }

    public void setDetailImageMaxSize(int detailImageMaxSize) {
        this.detailImageMaxSize = detailImageMaxSize;
    }

    public List<CategoryResult.ListBean> getCategoryResults() {
        return categoryResults;
    }

    public List<String> getDescImages() {
        return descImages;
    }

    public List<String> getNetImages() {
        return netImages;
    }

    public void setDescImages(List<String> descImages) {
        this.descImages = descImages;
    }

    /**
     * Seeds each image list with one def placeholder and both free-slot counts with 9, the same
     * state the set and remove methods compute for zero real images.
     */
    @Override
    public void onAttach() {
        imageBeans = new ArrayList<>();
        ImageBean bean = new ImageBean();
        bean.setDef(true);
        imageBeans.add(bean);
        setMaxSize(9);
        files = new ArrayList<>();

        netImages = new ArrayList<>();
        descImages = new ArrayList<>();

        categoryResults = new ArrayList<>();

        paramBannerList=new ArrayList<>();
        paramImgList=new ArrayList<>();

        setDetailImageMaxSize(9);
        imageBeans2 = new ArrayList<>();
        ImageBean bean2 = new ImageBean();
        bean2.setDef(true);
        imageBeans2.add(bean2);
    }


    /**
     * Clears each list before dropping it; categoryResults is emptied but kept, and imageBeans2
     * and result are left as they are.
     */
    @Override
    public void onDetach() {
        imageBeans.clear();
        imageBeans=null;
        files.clear();
        files=null;
        netImages.clear();
        netImages=null;
        descImages.clear();
        descImages=null;
        categoryResults.clear();
        paramBannerList.clear();
        paramBannerList=null;
        paramImgList.clear();
        paramImgList=null;
    }

    public List<ImageBean> getImages2() {
        return imageBeans2;
    }

    public List<ImageBean> getImages() {
        return imageBeans;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Drops the placeholder, appends one bean per path with imgUrl set, then recomputes maxSize
     * before re-adding the placeholder, so the count covers real entries only. Example:
     * [placeholder] plus 3 paths gives 3 real beans, maxSize 6, and a fresh placeholder at index
     * 3.
     */
    public void setImages(List<String> paths) {
        for (int i = 0; i < imageBeans.size(); i++) {
            if (imageBeans.get(i).isDef()) {
                imageBeans.remove(i);
            }
        }
        for (int i = 0; i < paths.size(); i++) {
            ImageBean ib = new ImageBean();
            ib.setImgUrl(paths.get(i));
            imageBeans.add(ib);
        }
        // Nine paths on an empty list give 0 here and the placeholder below is skipped, so a full
        // list holds exactly 9 real beans.
        setMaxSize(9 - imageBeans.size());
        if (imageBeans.size() < 9) {
            ImageBean ib = new ImageBean();
            ib.setDef(true);
            imageBeans.add(ib);
        }
    }

    /**
     * Same rebuild as setImages(List), but fileType picks the field: true stores each path as
     * netImgUrl with showDet set, false stores it as a local imgUrl.
     */
    public void setImages(List<String> paths, boolean fileType) {
        for (int i = 0; i < imageBeans.size(); i++) {
            if (imageBeans.get(i).isDef()) {
                imageBeans.remove(i);
            }
        }
        for (int i = 0; i < paths.size(); i++) {
            ImageBean ib = new ImageBean();
            if (fileType) {
                ib.setNetImgUrl(paths.get(i));
                ib.setShowDet(true);
            } else {
                ib.setImgUrl(paths.get(i));
            }
            imageBeans.add(ib);
        }
        setMaxSize(9 - imageBeans.size());
        if (imageBeans.size() < 9) {
            ImageBean ib = new ImageBean();
            ib.setDef(true);
            imageBeans.add(ib);
        }
    }

    /**
     * pos indexes the list as shown, placeholder included. Example: [a, b, c, placeholder] with
     * pos 1 becomes [a, c, placeholder], the placeholder is stripped, maxSize becomes 7 and a
     * placeholder is appended again; removing from a full list of 9 leaves 8, so the placeholder
     * reappears.
     */
    public void removeImage(int pos) {
        imageBeans.remove(pos);
        for (int i = 0; i < imageBeans.size(); i++) {
            if (imageBeans.get(i).isDef()) {
                imageBeans.remove(i);
            }
        }
        setMaxSize(9 - imageBeans.size());
        if (imageBeans.size() < 9) {
            ImageBean ib = new ImageBean();
            ib.setDef(true);
            imageBeans.add(ib);
        }
    }

    /**
     * Mirror of setImages(List) on imageBeans2, writing its count to detailImageMaxSize instead of
     * maxSize.
     */
    public void setImages2(List<String> paths) {
        for (int i = 0; i < imageBeans2.size(); i++) {
            if (imageBeans2.get(i).isDef()) {
                imageBeans2.remove(i);
            }
        }
        for (int i = 0; i < paths.size(); i++) {
            ImageBean ib = new ImageBean();
            ib.setImgUrl(paths.get(i));
            imageBeans2.add(ib);
        }
        setDetailImageMaxSize(9 - imageBeans2.size());
        if (imageBeans2.size() < 9) {
            ImageBean ib = new ImageBean();
            ib.setDef(true);
            imageBeans2.add(ib);
        }
    }

    /**
     * Mirror of setImages(List, boolean) on imageBeans2 and detailImageMaxSize.
     */
    public void setImages2(List<String> paths, boolean fileType) {
        for (int i = 0; i < imageBeans2.size(); i++) {
            if (imageBeans2.get(i).isDef()) {
                imageBeans2.remove(i);
            }
        }
        for (int i = 0; i < paths.size(); i++) {
            ImageBean ib = new ImageBean();
            if (fileType) {
                ib.setNetImgUrl(paths.get(i));
                ib.setShowDet(true);
            } else {
                ib.setImgUrl(paths.get(i));
            }
            imageBeans2.add(ib);
        }
        setDetailImageMaxSize(9 - imageBeans2.size());
        if (imageBeans2.size() < 9) {
            ImageBean ib = new ImageBean();
            ib.setDef(true);
            imageBeans2.add(ib);
        }
    }

    /**
     * Mirror of removeImage on imageBeans2 and detailImageMaxSize.
     */
    public void removeImage2(int pos) {
        imageBeans2.remove(pos);
        for (int i = 0; i < imageBeans2.size(); i++) {
            if (imageBeans2.get(i).isDef()) {
                imageBeans2.remove(i);
            }
        }
        setDetailImageMaxSize(9 - imageBeans2.size());
        if (imageBeans2.size() < 9) {
            ImageBean ib = new ImageBean();
            ib.setDef(true);
            imageBeans2.add(ib);
        }
    }

    //描述图片上传结果
    public final HttpOnNextListener<FileResult> descListener = new HttpOnNextListener<FileResult>() {

        // A non-null reply counts as success 2 even when its list is null, and then descImages
        // keeps its previous paths. Only a non-null list replaces them, clearing first so paths
        // from earlier uploads do not pile up.
        @Override
        public void onNext(FileResult fileResult) {
            if (fileResult != null) {
                if (fileResult.getList()!=null) {
                    descImages.clear();
                    descImages.addAll(fileResult.getList());
                }
                netState.onSuccess(2);
            } else {
                netState.onError(2);
            }

        }

        @Override
        public void onError(Throwable e) {
            // Reports 2, the same code onNext uses for its failures.
            netState.onError(2);
        }
    };

    //商品图片上传结果
    public final HttpOnNextListener<FileResult> fileListener = new HttpOnNextListener<FileResult>() {

        // Same handling as descListener, but it writes netImages and reports code 3 for success, a
        // null reply and a request failure alike.
        @Override
        public void onNext(FileResult fileResult) {
            if (fileResult != null) {
                if (fileResult.getList() != null) {
                    netImages.clear();
                    netImages.addAll(fileResult.getList());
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
     * Reports code 1 only; the reply body is checked for null and never stored.
     */
    public final HttpOnNextListener<CommonResultBean> resultBeanHttpOnNextListener = new HttpOnNextListener<CommonResultBean>() {

        @Override
        public void onNext(CommonResultBean commonResultBean) {
            // Success code 1 depends only on a non-null body. A failure in onError reports
            // error code 1.
            if (commonResultBean != null) {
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

    //商品详情结果
    public final HttpOnNextListener<GoodsDetailResult> detailResultHttpOnNextListener = new HttpOnNextListener<GoodsDetailResult>() {

        // Success code 4 tells callers that getResult now returns this bean.
        @Override
        public void onNext(GoodsDetailResult bean) {
            if (bean != null) {
                // result changes only on a non-null body. A failure in onError reports error
                // code 4 and leaves the old result.
                result = bean;
                netState.onSuccess(4);
            } else {
                netState.onError(4);
            }
        }

        @Override
        public void onError(Throwable e) {
            netState.onError(4);
        }
    };


}
