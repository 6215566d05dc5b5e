package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * What a scanned code is (scan/storeScan): codeType 1 an order (takeType 1 = same-city pickup),
 * 2 goods for the cashier list; also the cashier cart.
 */
public class ScanResult {
    public int codeType;
    public int takeType;
    public String orderId;
    public List<ListBean> list;
    public List<OrderListBean> orderList;

    public int getCodeType() {
        return codeType;
    }

    public int getTakeType() {
        return takeType;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public static class ListBean {
        public String id;
        public String goods_name;
        public double goods_price;
        public String goods_url;
        public String product_code;
        public int number;

        public String getId() {
            return id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public double getGoods_price() {
            return goods_price;
        }

        public String getGoods_url() {
            return goods_url;
        }

        public String getProduct_code() {
            return product_code;
        }

        public int getNumber() {
            return number;
        }
    }

    public static class OrderListBean {
        public String id;
        public String image_url;

        public String getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
