/*
 * Holds one page of wallet transactions for a date, made up of paging ints, a platformCommission
 * int and a dealList of DealListBean rows. Every type here is a plain holder with public fields
 * and direct accessors, and nothing recomputes totals or paging from the rows. The nested row type
 * keeps pay_money as a double, unlike the same-named row types in TotalAmtResult and
 * WalletIndexResult.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

public class WalletDetailResult {

    public int currentPage;
    /**
     * Stored as plain text, with no parsing or format check.
     */
    public String date;
    public int pageSize;
    /**
     * An int here, while WalletIndexResult keeps its platformCommission as a String.
     */
    public int platformCommission;
    public int totalCount;
    public int totalPage;
    public List<DealListBean> dealList;

    public int getCurrentPage() {
        return currentPage;
    }

    public String getDate() {
        return date;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPlatformCommission() {
        return platformCommission;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Returns the stored list reference, or null if none was ever set.
     */
    public List<DealListBean> getDealList() {
        return dealList;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlatformCommission(int platformCommission) {
        this.platformCommission = platformCommission;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setDealList(List<DealListBean> dealList) {
        this.dealList = dealList;
    }

    public static class DealListBean {

        public String create_time;
        public String goodsName;
        public String id;
        public String imageUrl;
        /**
         * As a double, rows can be added without parsing, and the value reads 0.0 when unset.
         */
        public double pay_money;

        public String getCreate_time() {
            return create_time;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public double getPay_money() {
            return pay_money;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setPay_money(double pay_money) {
            this.pay_money = pay_money;
        }
    }
}
