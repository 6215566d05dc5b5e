/*
 * A category list; each row carries its id, name and count, plus a select flag kept on the client
 * for the picker.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * The store's own goods categories (goods/classifyList).
 */
public class CategoryResult {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * select is the list state of the picker, not sent by the server.
     */
    public static class ListBean {
        public String id;
        public String classify_name;
        /**
         * An int, so a missing count reads as 0.
         */
        public int count;
        /**
         * The reply does not carry it, so it starts false on every parsed row and changes only
         * through setSelect.
         */
        public boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClassify_name() {
            return classify_name;
        }

        public void setClassify_name(String classify_name) {
            this.classify_name = classify_name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
