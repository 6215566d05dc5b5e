/*
 * One page of platform goods; totalPage bounds the paging, and bean holds this page's GoodsBean
 * rows.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * One page of platform goods.
 */
public class GoodsHubResult {
    public int totalPage;
    public List<GoodsBean> bean;

    public int getTotalPage() {
        return totalPage;
    }

    public List<GoodsBean> getBean() {
        return bean;
    }
}
