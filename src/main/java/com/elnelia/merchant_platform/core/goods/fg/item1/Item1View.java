/*
 * Holds the lists and counts behind the first goods tab and fills them from three request
 * listeners, each reporting to netState with its own tag (1 for goods, 2 for icons, 3 for
 * banners). onAttach allocates every list and onDetach clears and nulls them, so the listeners may
 * only deliver between those two calls. Getters hand out the live lists, so readers see later
 * refreshes in place.
 */
package com.elnelia.merchant_platform.core.goods.fg.item1;

import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.BannerResult;
import com.elnelia.merchant_platform.bean.CategoryResult;
import com.elnelia.merchant_platform.bean.GoodsBean;
import com.elnelia.merchant_platform.bean.IconResult;
import com.elnelia.merchant_platform.bean.StoreGoodsHubResult;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class Item1View extends PagingPresenter {

    public List<GoodsBean> goodsList;
    /**
     * 两排功能icon
     */
    public List<IconResult.ListBean> iconList, icon2List;

    public int goodsSize;

    /**
     * 草稿数据
     */
    public int draftSize;

    /**
     * 分类
     */

    public List<CategoryResult.ListBean> categoryList;

    /**
     * 轮播数据
     *
     */
    public List<BannerResult.ListBean> bannerList;

    /**
     * Category filter read by goodsListener; categorySize follows the total count only while this
     * equals "0".
     */
    public String  classId = "0";

    public int categorySize;

    @Override
    public void onAttach() {
        // The lists are created here rather than at declaration, so each attach starts empty and
        // an object reused after onDetach gets new lists.
        goodsList = new ArrayList<GoodsBean>()  ;
        iconList = new ArrayList<IconResult.ListBean>();
        icon2List = new ArrayList<IconResult.ListBean>();
        bannerList = new ArrayList<BannerResult.ListBean>();
        categoryList = new ArrayList<CategoryResult.ListBean>();

    }

    @Override
    public void onDetach() {

        goodsList.clear();
        goodsList = null;

        iconList.clear();
        iconList = null;

        bannerList.clear();
        bannerList = null;

        icon2List.clear();
        icon2List = null;

        categoryList.clear();
        categoryList = null;


    }
    public final HttpOnNextListener<StoreGoodsHubResult> goodsListener = new HttpOnNextListener<StoreGoodsHubResult>() {

        @Override
        public void onNext(StoreGoodsHubResult goodsResult) {
            if (goodsResult != null) {
                // A first page (currentPage 1 or below) replaces the list; later pages append to
                // what earlier pages loaded.
                if (goodsResult.getCurrentPage() <= 1) goodsList.clear();
                goodsSize = goodsResult.getTotalCount();
                draftSize = goodsResult.getDraftCount();
                if (classId.equals("0")){
                   categorySize =  goodsResult.getTotalCount();
                }
                // pageNo and hasNextPage come from PagingPresenter; for example, totalPage 3 with
                // pageNo 2 leaves another page, while pageNo 3 ends paging.
                hasNextPage = goodsResult.getTotalPage() > pageNo;

                // A null page body still counts as success, leaving the list either just cleared
                // or as it was.
                if (goodsResult.getBean() != null) goodsList.addAll(goodsResult.getBean());
                netState.onSuccess(1);
            } else netState.onError(1);

        }

        @Override
        public void onError(Throwable e) {
            netState.onError(1);
        }


    };


    public final HttpOnNextListener<IconResult> iconResultHttpOnNextListener = new HttpOnNextListener<IconResult>() {

        @Override
        public void onNext(IconResult cResult) {
            if (cResult != null) {
                // A null list keeps both previous icon rows but still reports success.
                if (cResult.getList() != null){
                    iconList.clear();
                    icon2List.clear();
                    // Splits the icons into two rows, and the first row takes the extra one when
                    // the count is odd: 7 icons give i = 3 and f = 1, so indexes 0 to 3 go to
                    // iconList and 4 to 6 to icon2List; 6 icons split 3 and 3; an empty list
                    // leaves both rows empty.
                    int i = cResult.getList().size()/2;
                    int f = cResult.getList().size()%2;
                    if (f==1) {
                        for (int j = 0; j < cResult.getList().size(); j++) {
                            if (j < i + 1){
                                iconList.add(cResult.getList().get(j));
                            }else {
                                icon2List.add(cResult.getList().get(j));
                            }
                        }
                    } else {
                        for (int j = 0; j < cResult.getList().size(); j++) {
                            if (j < i){
                                iconList.add(cResult.getList().get(j));
                            }else {
                                icon2List.add(cResult.getList().get(j));
                            }
                        }
                    }
                }
                netState.onSuccess(2);
            } else netState.onError(2);

        }

        @Override
        public void onError(Throwable e) {
            netState.onError(2);
        }


    };

    public final HttpOnNextListener<BannerResult> bannerListener = new HttpOnNextListener<BannerResult>() {

        @Override
        public void onNext(BannerResult bResult) {
            if (bResult != null) {
                // A missing list keeps the previous banners but still reports success.
                if (bResult.getList() != null) {
                    bannerList.clear();
                    bannerList.addAll(bResult.getList());
                }
                netState.onSuccess(3);
            } else netState.onError(3);

        }

        @Override
        public void onError(Throwable e) {
            netState.onError(3);
        }


    };

    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public int getGoodsSize() {
        return goodsSize;
    }

    public List<IconResult.ListBean> getIconList() {
        return iconList;
    }

    public List<BannerResult.ListBean> getBannerList() {
        return bannerList;
    }

    public List<IconResult.ListBean> getIcon2List() {
        return icon2List;
    }

    public int getDraftSize() {
        return draftSize;
    }

    public List<CategoryResult.ListBean> getCategoryList() {
        return categoryList;
    }

    public int getCategorySize() {
        return categorySize;
    }
}
