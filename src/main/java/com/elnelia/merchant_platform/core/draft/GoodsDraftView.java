/*
 * Holds the draft list state and the listener that receives each goods-list reply. A reply for
 * page 1 or lower replaces the list and later pages append to it; the total, draft count and
 * next-page flag are copied from the reply before it reports type 1.
 */
package com.elnelia.merchant_platform.core.draft;

import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.GoodsBean;
import com.elnelia.merchant_platform.bean.StoreGoodsHubResult;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class GoodsDraftView extends PagingPresenter {

    public int goodsSize;
    public int draftSize;
    public List<GoodsBean> goodsList;

    public int getDraftSize() {
        return draftSize;
    }

    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public int getGoodsSize() {
        return goodsSize;
    }

    @Override
    public void onAttach() {
        // The list is created here and set to null in onDetach, so it can be used only while the
        // view model is attached.
        goodsList = new ArrayList<>();
    }

    @Override
    public void onDetach() {
        goodsList.clear();
        goodsList = null;
    }

    public final HttpOnNextListener<StoreGoodsHubResult> goodsListener = new HttpOnNextListener<StoreGoodsHubResult>() {
        @Override
        public void onNext(StoreGoodsHubResult result) {
            if (result != null) {
                if (result.getCurrentPage() <= 1) {
                    goodsList.clear();
                }
                goodsSize = result.getTotalCount();
                draftSize = result.getDraftCount();
                // For example, totalPage 3 gives true when pageNo is 2 and false when pageNo is 3.
                hasNextPage = result.getTotalPage() > pageNo;
                if (result.getBean() != null) {
                    goodsList.addAll(result.getBean());
                }
                netState.onSuccess(1);
            } else {
                // A null result reports error type 1. A failed request reaches onError below,
                // which reports the same.
                netState.onError(1);
            }
        }

        @Override
        public void onError(Throwable e) {
            netState.onError(1);
        }
    };
}
