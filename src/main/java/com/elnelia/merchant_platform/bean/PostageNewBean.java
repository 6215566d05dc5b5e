/*
 * Paged list of postage templates: totalPage bounds the paging and bean holds the rows. Each row
 * has two int ids, a name, a defaultState flag, prices as text, three moder strings and a time.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * One page of postage templates.
 */
public class PostageNewBean {
    public int totalPage;
    public List<BeanBean> bean;

    public int getTotalPage() {
        return totalPage;
    }

    public List<BeanBean> getBean() {
        return bean;
    }

    public static class BeanBean {
        public int templateId;
        public int postageNameId;
        public String name;
        /**
         * An int, not a boolean; rows that were never set read 0.
         */
        public int defaultState;
        /**
         * Prices stay strings, so any arithmetic on them needs parsing first.
         */
        public String defaultPrice;
        public String addPrice;
        /**
         * Three separate moder strings rather than a list, so a reader takes each one by name.
         */
        public String oneModer;
        public String teoModer;
        public String threemoder;
        public String time;

        public int getTemplateId() {
            return templateId;
        }

        public int getPostageNameId() {
            return postageNameId;
        }

        public String getName() {
            return name;
        }

        public int getDefaultState() {
            return defaultState;
        }

        public String getDefaultPrice() {
            return defaultPrice;
        }

        public String getAddPrice() {
            return addPrice;
        }

        public String getOneModer() {
            return oneModer;
        }

        public String getTeoModer() {
            return teoModer;
        }

        public String getThreemoder() {
            return threemoder;
        }

        public String getTime() {
            return time;
        }
    }
}
