/*
 * Holds one page of a commission statement: page position and counts, income, disbursed and
 * platform commission totals, and the deals on that page as DealListBean entries. Every field is
 * public and also has a getter and setter, so both routes read and write the same storage. Nothing
 * is computed here; all values are stored as delivered.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

//佣金明细
public class AmtCommissionResult {
    /**
     * currentPage : 1
     * dealList : []
     * disburseAmount : 0.00
     * incomeAmount : 0.00
     * pageSize : 10
     * platformCommission : 0.00
     * totalCount : 0
     * totalPage : 0
     */

    public int currentPage;
    /**
     * Money amounts are strings like the sample 0.00, so two-decimal formatting survives, but any
     * sum or comparison needs parsing first.
     */
    public String disburseAmount;
    public String incomeAmount;
    /**
     * The paging ints default to 0 when unset. totalPage is stored as given and is not derived
     * from totalCount and pageSize here, so for 25 deals at 10 per page the value 3 has to arrive
     * already set.
     */
    public int pageSize;
    public String platformCommission;
    public int totalCount;
    public int totalPage;
    /**
     * Stays null until set, while the sample shows an empty list for a page with no deals, so
     * callers should treat both null and empty as no rows.
     */
    public List<DealListBean> dealList;

    public int getCurrentPage() {
        return currentPage;
    }

    public String getDisburseAmount() {
        return disburseAmount;
    }

    public String getIncomeAmount() {
        return incomeAmount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPlatformCommission() {
        return platformCommission;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<DealListBean> getDealList() {
        return dealList;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDisburseAmount(String disburseAmount) {
        this.disburseAmount = disburseAmount;
    }

    public void setIncomeAmount(String incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlatformCommission(String platformCommission) {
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

    /**
     * One deal row. Its ids are strings even where the sample values are all digits, which keeps
     * long values and leading zeros intact.
     */
    public static class DealListBean {
        /**
         * pay_mode_id : 28023415126309429
         * uid : 007
         * audit_state : 1
         * create_time : 2021-06-19 11:43
         * pay_money : 16.00
         * goodsName : 越来越多
         * imageUrl : null
         * pay_type : 3
         * id : 28023415126309429
         * sid : 004
         */

        public String pay_mode_id;
        public String uid;
        /**
         * audit_state is a string while status and pay_type are ints, so the first is compared
         * with equals and the others with ==.
         */
        public String audit_state;
        public String create_time;
        public String pay_money;
        public String goodsName;
        public String imageUrl;
        public int pay_type;
        public String id;
        public String sid;
        /**
         * status and income_id are not among the sample keys, so they read 0 and null until set.
         */
        public int status;
        public String income_id;

        public String getAudit_state() {
            return audit_state;
        }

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

        public String getIncome_id() {
            return income_id;
        }

        public String getPay_mode_id() {
            return pay_mode_id;
        }

        public String getPay_money() {
            return pay_money;
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getSid() {
            return sid;
        }

        public int getStatus() {
            return status;
        }

        public String getUid() {
            return uid;
        }

        public void setAudit_state(String audit_state) {
            this.audit_state = audit_state;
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

        public void setIncome_id(String income_id) {
            this.income_id = income_id;
        }

        public void setPay_mode_id(String pay_mode_id) {
            this.pay_mode_id = pay_mode_id;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
