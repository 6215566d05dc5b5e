package com.elnelia.merchant_platform.bean;

/**
 * The order made from an amount entered by hand (order/createOrder).
 */
public class OrderDetailResult {
    public String id;
    public String orderCode;

    public String getId() {
        return id;
    }

    public String getOrderCode() {
        return orderCode;
    }
}
