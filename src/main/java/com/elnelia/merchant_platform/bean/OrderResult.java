/*
 * Only the nested BeanBean holds data; the outer class has no members. Each row is a subset of
 * OrderNewBean's row: avatar, state, st_id, count, total and goods items, without id, name or
 * pick_id.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * Order list rows of OrderAdapter.
 */
public class OrderResult {
    public static class BeanBean {
        public String avatarUrl;
        public int state;
        public int st_id;
        public String total;
        public String totalPrice;
        public List<GoodsItemBean> item;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getState() {
            return state;
        }

        public int getSt_id() {
            return st_id;
        }

        public String getTotal() {
            return total;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public List<GoodsItemBean> getItem() {
            return item;
        }
    }
}
