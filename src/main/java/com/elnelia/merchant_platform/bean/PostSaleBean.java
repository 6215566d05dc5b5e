/*
 * Paged list of after-sale requests: totalPage bounds the paging and bean holds the page's rows.
 * Each row joins the store's name and image, the goods name, image, spec and price, the quantity,
 * an amount and the refund status.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * One page of after-sale requests.
 */
public class PostSaleBean {
    public int totalPage;
    public List<BeanBean> bean;

    public int getTotalPage() {
        return totalPage;
    }

    public List<BeanBean> getBean() {
        return bean;
    }

    public static class BeanBean {
        public String id;
        public String sname;
        public String storeUrl;
        public String sp_name;
        public String spnor_url;
        public String specName;
        public String goodsPrice;
        /**
         * The only int among the row's values; the prices, amount and refundState are text.
         */
        public int total;
        public String amount;
        /**
         * A string here, while OrderDetailBean keeps refundState as an int, so the two can't be
         * compared without converting.
         */
        public String refundState;

        public String getId() {
            return id;
        }

        public String getSname() {
            return sname;
        }

        public String getStoreUrl() {
            return storeUrl;
        }

        public String getSp_name() {
            return sp_name;
        }

        public String getSpnor_url() {
            return spnor_url;
        }

        public String getSpecName() {
            return specName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public int getTotal() {
            return total;
        }

        public String getAmount() {
            return amount;
        }

        public String getRefundState() {
            return refundState;
        }
    }
}
