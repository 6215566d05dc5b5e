/*
 * One level of store navigation categories for CustomPickerView; each ListBean maps its fields
 * onto SelectableBase, so the picker can show it, mark it and move down into it.
 */
package com.elnelia.merchant_platform.bean;

import app.ui.selector.SelectableBase;
import java.util.List;

/**
 * Store navigation categories (goods/selectNavigationList by parentId), one picker level.
 */
public class GoodsCategoryBean {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * hasNext tells whether the category has sub-categories.
     */
    public static class ListBean extends SelectableBase {
        /**
         * getDataId returns this id, which is the parentId for the next level's request.
         */
        public String id;
        public String name;
        public boolean hasNext;
        /**
         * Client state only, and false until the picker sets it.
         */
        public boolean showSelected;

        @Override
        public String getShowNameText() {
            return name;
        }

        @Override
        public String getDataId() {
            return id;
        }

        @Override
        public boolean isShowSelected() {
            return showSelected;
        }

        @Override
        public void setShowSelected(boolean showSelected) {
            this.showSelected = showSelected;
        }

        @Override
        public boolean hasNext() {
            return hasNext;
        }
    }
}
