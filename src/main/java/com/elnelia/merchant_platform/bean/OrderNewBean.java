/*
 * Paged result: currentPage, totalCount and totalPage describe the page, and bean holds its rows.
 * Comparing currentPage with totalPage tells whether more pages remain. Each row carries the
 * buyer, state codes, totals and its goods items.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * One page of online or same-city orders.
 */
public class OrderNewBean {
    public int currentPage;
    public int totalCount;
    public int totalPage;
    public List<BeanBean> bean;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<BeanBean> getBean() {
        return bean;
    }

    public static class BeanBean {
        public String id;
        public String nike_name;
        public String avatarUrl;
        /**
         * State codes are plain ints. 0 is both the default and a possible code, so an unset row
         * cannot be told apart from one with code 0.
         */
        public int state;
        public int st_id;
        public int pick_id;
        public String total;
        public String totalPrice;
        public List<GoodsItemBean> item;

        public String getId() {
            return id;
        }

        public String getNike_name() {
            return nike_name;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getState() {
            return state;
        }

        public int getSt_id() {
            return st_id;
        }

        public int getPick_id() {
            return pick_id;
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
