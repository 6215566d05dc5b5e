/*
 * Read-only detail of one same-city order: order and pickup codes, state and pickId as ints, and
 * the buyer's name, avatar and phone. It also holds the remark, pay and send times, and the sale
 * count and total as strings. itemList uses the same GoodsItemBean rows as the online detail and
 * the order lists.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * Same-city order detail (order/cityDetail).
 */
public class OrderOfflineDetailBean {
    public String userOrderCode;
    public String uuidCode;
    public int state;
    public int pickId;
    public String userName;
    public String userUrl;
    public String phone;
    public String remark;
    public String payTime;
    public String sendTime;
    /**
     * The count is kept as a string, unlike the int total of the after-sale rows.
     */
    public String saleCount;
    public String totalPrice;
    public List<GoodsItemBean> itemList;

    public String getUserOrderCode() {
        return userOrderCode;
    }

    public String getUuidCode() {
        return uuidCode;
    }

    public int getState() {
        return state;
    }

    public int getPickId() {
        return pickId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public List<GoodsItemBean> getItemList() {
        return itemList;
    }
}
