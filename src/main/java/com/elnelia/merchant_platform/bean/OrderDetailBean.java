/*
 * Read-only holder for one online order: codes, states, buyer and delivery details, timestamps,
 * courier, money totals and three lists. All amounts and times are strings, shown as they arrive
 * with no parsing here. state, refundState and stId are ints that default to 0.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * Online order detail (order/lineDetail).
 */
public class OrderDetailBean {
    public String orderId;
    public String userOrderCode;
    public int state;
    /**
     * Read apart from state; nothing here links the two.
     */
    public int refundState;
    public int stId;
    public String uname;
    public String phone;
    public String deliveryAddress;
    public String userName;
    public String userUrl;
    public String content;
    public String creteTime;
    public String payTime;
    public String sendTime;
    public String signTime;
    public String courierName;
    public String courierCode;
    /**
     * Counts and money are kept as text, so summing or comparing them needs parsing first.
     */
    public String goodsNum;
    public String goodsPrice;
    public String postPrice;
    public String totalPrice;
    /**
     * Two goods lists of the same row type. Both start null, and nothing here copies one into the
     * other, so a reader checks whichever one it uses.
     */
    public List<GoodsItemBean> item;
    public List<GoodsItemBean> itemList;
    /**
     * Image paths attached to the order, each wrapped in a UrlListBean with a single img_url.
     */
    public List<UrlListBean> urlList;

    public String getOrderId() {
        return orderId;
    }

    public String getUserOrderCode() {
        return userOrderCode;
    }

    public int getState() {
        return state;
    }

    public int getRefundState() {
        return refundState;
    }

    public int getStId() {
        return stId;
    }

    public String getUname() {
        return uname;
    }

    public String getPhone() {
        return phone;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCreteTime() {
        return creteTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getCourierName() {
        return courierName;
    }

    public String getCourierCode() {
        return courierCode;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getPostPrice() {
        return postPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public List<GoodsItemBean> getItem() {
        return item;
    }

    public List<GoodsItemBean> getItemList() {
        return itemList;
    }

    public List<UrlListBean> getUrlList() {
        return urlList;
    }

    public static class UrlListBean {
        public String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
