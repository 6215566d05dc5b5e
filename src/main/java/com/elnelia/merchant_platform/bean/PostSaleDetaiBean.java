/*
 * Only the request's orderState is read, and it is kept as text.
 */
package com.elnelia.merchant_platform.bean;

/**
 * After-sale request detail.
 */
public class PostSaleDetaiBean {
    public String orderState;

    public String getOrderState() {
        return orderState;
    }
}
