/*
 * Combines a wallet summary with one page of transactions. The summary has income and commission
 * figures as Strings; the page has paging ints, a dealList of DealListBean rows and a dealNumber
 * count. It also carries a setPwd flag. All members are public fields with pass-through accessors.
 * No method computes the summary from the rows or checks that dealNumber, totalCount and the size
 * of dealList agree. This DealListBean is a separate type from the same-named rows in
 * TotalAmtResult and WalletDetailResult, and adds fields such as audit_state, income_id and
 * pay_mode_id.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

public class WalletIndexResult {

    public String id;
    /**
     * The income and commission figures are Strings, so arithmetic depends on the caller parsing
     * them. usableIncome is not derived from the other figures anywhere here.
     */
    public String incomeToDay;
    public String incometotalAmount;
    public String platformCommission;
    public String status;
    public String usableIncome;

    /**
     * The paging ints are independent of dealList: a page holding 3 rows still reports whatever
     * totalCount was set.
     */
    public int currentPage;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    public List<DealListBean> dealList;
    /**
     * Kept separately from both totalCount and the size of dealList; nothing keeps these three
     * equal.
     */
    public int dealNumber;
    /**
     * Defaults to false until assigned, and like every member it can be set directly through the
     * public field.
     */
    public boolean setPwd;

    public String getId() {
        return id;
    }

    public String getIncomeToDay() {
        return incomeToDay;
    }

    public String getIncometotalAmount() {
        return incometotalAmount;
    }

    public String getPlatformCommission() {
        return platformCommission;
    }

    public String getStatus() {
        return status;
    }

    public String getUsableIncome() {
        return usableIncome;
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

    public List<DealListBean> getDealList() {
        return dealList;
    }

    public int getDealNumber() {
        return dealNumber;
    }

    /**
     * Uses the is prefix for a boolean, so java.beans introspection maps isSetPwd and setSetPwd to
     * a single property named setPwd.
     */
    public boolean isSetPwd() {
        return setPwd;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncomeToDay(String incomeToDay) {
        this.incomeToDay = incomeToDay;
    }

    public void setIncometotalAmount(String incometotalAmount) {
        this.incometotalAmount = incometotalAmount;
    }

    public void setPlatformCommission(String platformCommission) {
        this.platformCommission = platformCommission;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsableIncome(String usableIncome) {
        this.usableIncome = usableIncome;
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

    public void setDealNumber(int dealNumber) {
        this.dealNumber = dealNumber;
    }

    public void setSetPwd(boolean setPwd) {
        this.setPwd = setPwd;
    }

    /**
     * Rows carry their ids (id, income_id, sid, uid) as Strings and their codes (pay_mode_id,
     * pay_type, status) as ints that read 0 when unset.
     */
    public static class DealListBean {

        public String audit_state;
        public String create_time;
        public String goodsName;
        public String id;
        public String imageUrl;
        public String income_id;
        public int pay_mode_id;
        /**
         * Text, like the other amounts in this file, unlike the double pay_money in
         * WalletDetailResult's rows.
         */
        public String pay_money;
        public int pay_type;
        public String sid;
        /**
         * An int, while audit_state is a String; the two are set and read independently, and
         * neither is derived from the other.
         */
        public int status;
        public String uid;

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

        public int getPay_mode_id() {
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

        public void setPay_mode_id(int pay_mode_id) {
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
