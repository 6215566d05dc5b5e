/*
 * Holds an amount summary with two separate lists: list, made of ListBean breakdown rows, and
 * dealList, made of DealListBean transaction rows. It also carries a status String and paging
 * ints. Every type here is a plain holder with public fields and pass-through accessors. Nothing
 * ties the paging counts to the size of either list, or says which list they describe. Both lists
 * are null until assigned.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

public class TotalAmtResult {

    /**
     * A free-form String; no constant or check limits the values it can hold.
     */
    public String status;
    public int currentPage;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    /**
     * list and dealList are independent, so setting one leaves the other unchanged.
     */
    public List<ListBean> list;
    public List<DealListBean> dealList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Returns the stored reference, so edits made to the returned list change this result's
     * contents.
     */
    public List<DealListBean> getDealList() {
        return dealList;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Differs from WalletDetailResult.DealListBean in holding pay_money as a String rather than a
     * double, so rows can't be copied between the two without conversion.
     */
    public static class DealListBean {

        public String create_time;
        public String goodsName;
        public String id;
        public String imageUrl;
        /**
         * Kept as text, so totals require parsing first: Double.parseDouble("12.50") +
         * Double.parseDouble("3") gives 15.5.
         */
        public String pay_money;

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

        public String getPay_money() {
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

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }
    }

    /**
     * One breakdown row: a name, an int type, and several money figures that are all Strings.
     */
    public static class ListBean {

        public String money;
        public String name;
        public String productMoney;
        public String seckillMoney;
        /**
         * The only field that isn't a String; it reads 0 when never set.
         */
        public int type;
        /**
         * The money fields are independent of one another; nothing computes money from the rest,
         * so they need not add up.
         */
        public String bargainMoney;
        public String collectMoney;
        public String commissionMoney;
        public String groupMoney;

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getProductMoney() {
            return productMoney;
        }

        public String getSeckillMoney() {
            return seckillMoney;
        }

        public int getType() {
            return type;
        }

        public String getBargainMoney() {
            return bargainMoney;
        }

        public String getCollectMoney() {
            return collectMoney;
        }

        public String getCommissionMoney() {
            return commissionMoney;
        }

        public String getGroupMoney() {
            return groupMoney;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProductMoney(String productMoney) {
            this.productMoney = productMoney;
        }

        public void setSeckillMoney(String seckillMoney) {
            this.seckillMoney = seckillMoney;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setBargainMoney(String bargainMoney) {
            this.bargainMoney = bargainMoney;
        }

        public void setCollectMoney(String collectMoney) {
            this.collectMoney = collectMoney;
        }

        public void setCommissionMoney(String commissionMoney) {
            this.commissionMoney = commissionMoney;
        }

        public void setGroupMoney(String groupMoney) {
            this.groupMoney = groupMoney;
        }
    }
}
