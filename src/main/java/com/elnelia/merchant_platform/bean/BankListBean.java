/*
 * Holds a list of bank card entries as SbListBean objects, each with ids, bank name and card
 * number, plus an edit flag that is not among the sample keys.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

//银行卡列表
public class BankListBean {

    /**
     * Null until set. getSbList returns this same list object, so changes made through it affect
     * this bean.
     */
    public List<SbListBean> sbList;

    public List<SbListBean> getSbList() {
        return sbList;
    }

    public void setSbList(List<SbListBean> sbList) {
        this.sbList = sbList;
    }

    public static class SbListBean {
        /**
         * id : 1145
         * bId : 1145
         * bank_name : 招商银行
         * sid : 066
         * uid : null
         */

        public String id;
        /**
         * bank_number and bankNumber are separate fields with separate accessors; setting one
         * leaves the other unchanged.
         */
        public String bank_number;
        public String bId;
        public String bank_name;
        public String sid;
        public String bankNumber;
        /**
         * Typed Object so it can hold any value, including the null shown in the sample; callers
         * must check its type before casting.
         */
        public Object uid;
        public int status;

        /**
         * Starts false and changes only through setEdit or direct assignment.
         */
        public boolean edit;

        public String getBId() {
            return bId;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_number() {
            return bank_number;
        }

        public String getId() {
            return id;
        }

        public String getSid() {
            return sid;
        }

        public int getStatus() {
            return status;
        }

        public Object getUid() {
            return uid;
        }

        public boolean isEdit() {
            return edit;
        }

        public void setBId(String bId) {
            this.bId = bId;
        }

        public void setBankNumber(String bankNumber) {
            this.bankNumber = bankNumber;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setBank_number(String bank_number) {
            this.bank_number = bank_number;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }
    }
}
