/*
 * One page of consignment agents; totalPage bounds the paging, and each BeanBean row is one agent
 * with profile fields and sales figures, read through getters.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * One page of agents that sell goods on consignment.
 */
public class FindConductListBean {
    public int totalPage;
    public List<BeanBean> bean;

    public int getTotalPage() {
        return totalPage;
    }

    public List<BeanBean> getBean() {
        return bean;
    }

    public static class BeanBean {
        public String uid;
        public String nikeName;
        public String avatarUrl;
        public String area;
        public String intro;
        /**
         * grade is the only numeric field, so a missing value reads as 0.
         */
        public int grade;
        /**
         * The commission and order figures are strings as sent, so any sum or comparison needs
         * parsing first.
         */
        public String commissionNumber;
        public String commissionSale;
        public String orderPrice;

        public String getUid() {
            return uid;
        }

        public String getNikeName() {
            return nikeName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getArea() {
            return area;
        }

        public String getIntro() {
            return intro;
        }

        public int getGrade() {
            return grade;
        }

        public String getCommissionNumber() {
            return commissionNumber;
        }

        public String getCommissionSale() {
            return commissionSale;
        }

        public String getOrderPrice() {
            return orderPrice;
        }
    }
}
