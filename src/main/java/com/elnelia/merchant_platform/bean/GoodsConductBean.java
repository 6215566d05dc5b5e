/*
 * Wraps one page of results: four int counters describing the paging, plus a list of BeanBean
 * rows. Each row holds String counts, a name, a URL and an int spnorId. The class only stores what
 * is assigned to it. Nothing here computes totalPage from totalCount and pageSize, or checks that
 * currentPage lies within range.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

public class GoodsConductBean {

    public int totalCount;
    public int totalPage;
    public int pageSize;
    public int currentPage;
    /**
     * bean stays null until set, so callers iterating it need a null check. An empty list and a
     * missing list are distinct states.
     */
    public List<BeanBean> bean;

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<BeanBean> getBean() {
        return bean;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setBean(List<BeanBean> bean) {
        this.bean = bean;
    }

    public static class BeanBean {

        /**
         * The three commission values are Strings, not numbers, so summing or comparing them
         * numerically requires parsing first. A value that was never set stays null and will fail
         * that parsing.
         */
        public String commissionSaleCount;
        public String commissionCount;
        public String spName;
        public String commissionMoneyCount;
        public String goodsUrl;
        public int spnorId;

        public String getCommissionSaleCount() {
            return commissionSaleCount;
        }

        public String getCommissionCount() {
            return commissionCount;
        }

        public String getSpName() {
            return spName;
        }

        public String getCommissionMoneyCount() {
            return commissionMoneyCount;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public int getSpnorId() {
            return spnorId;
        }

        public void setCommissionSaleCount(String commissionSaleCount) {
            this.commissionSaleCount = commissionSaleCount;
        }

        public void setCommissionCount(String commissionCount) {
            this.commissionCount = commissionCount;
        }

        public void setSpName(String spName) {
            this.spName = spName;
        }

        public void setCommissionMoneyCount(String commissionMoneyCount) {
            this.commissionMoneyCount = commissionMoneyCount;
        }

        public void setGoodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
        }

        public void setSpnorId(int spnorId) {
            this.spnorId = spnorId;
        }
    }
}
