/*
 * Holds the shared goods list for the choose screen and turns network responses into result codes
 * for the presenter. onNextListener handles hub results and reports code 1, and storeListener
 * handles store goods results and reports code 2. Each listener clears the list for a first-page
 * response, sets hasNextPage from the total page count, appends the page's items, then calls
 * netState.onSuccess, while a null result or a failure calls netState.onError with the same code.
 */
package com.elnelia.merchant_platform.core.goods.choosePlatform;

import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.GoodsBean;
import com.elnelia.merchant_platform.bean.GoodsHubResult;
import com.elnelia.merchant_platform.bean.StoreGoodsHubResult;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChoosePlatformView extends PagingPresenter {
    public List<GoodsBean> list;
    public final HttpOnNextListener<GoodsHubResult> onNextListener = new HttpOnNextListener<GoodsHubResult>() {
        @Override
        public void onNext(GoodsHubResult result) {
            if (result != null) {
                // A pageNo of 0 or 1 both count as a first page, so a reload replaces the list
                // instead of appending.
                if (pageNo <= 1) {
                    list.clear();
                }
                // With totalPage 4, pageNo 4 gives false and pageNo 3 gives true.
                hasNextPage = result.getTotalPage() > pageNo;
                if (result.getBean() != null) {
                    list.addAll(result.getBean());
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
    public final HttpOnNextListener<StoreGoodsHubResult> storeListener = new HttpOnNextListener<StoreGoodsHubResult>() {
        @Override
        public void onNext(StoreGoodsHubResult result) {
            if (result != null) {
                if (pageNo <= 1) {
                    list.clear();
                }
                hasNextPage = result.getTotalPage() - pageNo > 0;
                if (result.getBean() != null) {
                    list.addAll(result.getBean());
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

    @Override
    public void onAttach() {
        // The list is created on attach and nulled on detach, so getList returns null outside that
        // span.
        list = new ArrayList<>();
    }

    @Override
    public void onDetach() {
        list.clear();
        list = null;
    }

    public List<GoodsBean> getList() {
        return list;
    }
}
