/*
 * Carries one page of reward entries together with summary figures, as public fields with getters
 * and setters that pass values straight through. The paging fields currentPage, pageSize,
 * totalCount and totalPage are independent ints. Nothing here derives one from another or checks
 * that the bean list fits the page size. Each element of the list is a BeanBean holding a single
 * reward entry.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

public class StoreRewardBean {

    public String assignAccount;
    public String balanceAccount;
    public int currentPage;
    /**
     * The award and account figures are Strings, so any arithmetic depends on the caller parsing
     * them, and a value that isn't numeric surfaces only at that point.
     */
    public String leijiAward;
    public int pageSize;
    public String todayAward;
    public int totalCount;
    public int totalPage;
    /**
     * Null until assigned, so a missing list differs from an empty page, and readers should test
     * for null before iterating.
     */
    public List<BeanBean> bean;

    public String getAssignAccount() {
        return assignAccount;
    }

    public String getBalanceAccount() {
        return balanceAccount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getLeijiAward() {
        return leijiAward;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTodayAward() {
        return todayAward;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to that list are visible
     * through this bean.
     */
    public List<BeanBean> getBean() {
        return bean;
    }

    public void setAssignAccount(String assignAccount) {
        this.assignAccount = assignAccount;
    }

    public void setBalanceAccount(String balanceAccount) {
        this.balanceAccount = balanceAccount;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLeijiAward(String leijiAward) {
        this.leijiAward = leijiAward;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTodayAward(String todayAward) {
        this.todayAward = todayAward;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setBean(List<BeanBean> bean) {
        this.bean = bean;
    }

    /**
     * Static, so an entry can be created without any StoreRewardBean instance.
     */
    public static class BeanBean {

        public String awardPrice;
        public String createTime;
        public String imgUrl;
        /**
         * payType is the entry's only int and reads 0 when unset; the amounts awardPrice and price
         * are Strings.
         */
        public int payType;
        public String price;
        public String userName;

        public String getAwardPrice() {
            return awardPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getPayType() {
            return payType;
        }

        public String getPrice() {
            return price;
        }

        public String getUserName() {
            return userName;
        }

        public void setAwardPrice(String awardPrice) {
            this.awardPrice = awardPrice;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
