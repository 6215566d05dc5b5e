/*
 * A list of spec categories, each an id and a name read through getters.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * Spec categories (goods/categoryList).
 */
public class GoodsCategoryListResult {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Both fields stay null if the reply leaves them out.
         */
        public String id;
        public String categoryName;

        public String getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
