package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * One page of the store's goods, with the draft count.
 */
public class StoreGoodsHubResult {
    public int currentPage;
    public int totalCount;
    public int totalPage;
    public int draftCount;
    public List<GoodsBean> bean;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getDraftCount() {
        return draftCount;
    }

    public List<GoodsBean> getBean() {
        return bean;
    }
}
