/*
 * Holds the goods list and paging state for GoodsStatePresenter, plus the three HTTP listeners
 * whose replies update that state. Each listener reports through netState with its own flag: 1 for
 * a list page, 2 for a shelf request, 3 for an audit-failure lookup. A null reply or an exception
 * is reported as an error with the same flag. The list is created in onAttach and set to null in
 * onDetach.
 */
package com.elnelia.merchant_platform.core.goods.fg.item2.fg;

import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.GoodsAuditFailResult;
import com.elnelia.merchant_platform.bean.GoodsLaunchListResult;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class GoodsStateView extends PagingPresenter {

    /**
     * The same list instance is given to the presenter's adapter, so it is changed in place and
     * never replaced while attached.
     */
    public List<GoodsLaunchListResult.BeanBean> list;
    /**
     * Item picked in the audit-failure branch; removeReq reads its id and st_id.
     */
    public GoodsLaunchListResult.BeanBean beanBean;
    /**
     * Copied from the presenter's type and stamped onto every entity loaded into the list.
     */
    public int itemType;
    /**
     * Last audit-failure reply, read by onSuccess(3) to fill the dialog.
     */
    public GoodsAuditFailResult failResult;

    public GoodsLaunchListResult.BeanBean getBeanBean() {
        return beanBean;
    }

    public void setBeanBean(GoodsLaunchListResult.BeanBean beanBean) {
        this.beanBean = beanBean;
    }

    @Override
    public void onAttach() {
        list = new ArrayList<>();
    }

    @Override
    public void onDetach() {
        list.clear();
        list = null;
    }

    public List<GoodsLaunchListResult.BeanBean> getList() {
        return list;
    }

    public HttpOnNextListener<GoodsLaunchListResult> onNextListener = new HttpOnNextListener<GoodsLaunchListResult>() {

        @Override
        public void onNext(GoodsLaunchListResult result) {
            if (result != null) {
                // A first page replaces the list; later pages are appended to it.
                if (pageNo <= 1) {
                    list.clear();
                }
                // Example: with totalPage 5, pageNo 4 gives 1 and hasNextPage is true, while
                // pageNo 5 gives 0 and it is false.
                hasNextPage = result.getTotalPage() - pageNo > 0;
                // A reply with no items still reports success, so on the first page the presenter
                // shows the empty view.
                if (null != result.getBean()) {
                    for (GoodsLaunchListResult.BeanBean entity : result.getBean()) {
                        entity.setItemType(getItemType());
                        list.add(entity);
                    }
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
    /**
     * 商品上架
     */
    public final HttpOnNextListener<CommonResultBean> shelfListener = new HttpOnNextListener<CommonResultBean>() {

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
    /**
     * 审核失败结果
     */
    public final HttpOnNextListener<GoodsAuditFailResult> failListener = new HttpOnNextListener<GoodsAuditFailResult>() {

        @Override
        public void onNext(GoodsAuditFailResult result) {
            if (result != null) {
                failResult = result;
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

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public GoodsAuditFailResult getFailResult() {
        return failResult;
    }
}
