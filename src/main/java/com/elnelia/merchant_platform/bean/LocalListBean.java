/*
 * One area level as returned for an areaId. Each AreaListBean is a CustomPickerView row through
 * SelectableBase, with area_name as its label and id as the key that loads the next level.
 */
package com.elnelia.merchant_platform.bean;

import app.ui.selector.SelectableBase;
import java.util.List;

/**
 * One level of the area tree (selectAreaList by areaId; "0" gives the provinces).
 */
public class LocalListBean {
    public List<AreaListBean> areaList;

    public List<AreaListBean> getAreaList() {
        return areaList;
    }

    public static class AreaListBean extends SelectableBase {
        public String id;
        public String area_name;
        /**
         * The picker's selection mark only; it starts false.
         */
        public boolean showSelected;

        public AreaListBean() {
        }

        /**
         * Builds a row by hand, taking the name first and then the id, the reverse of the field
         * order.
         */
        public AreaListBean(String area_name, String id) {
            this.area_name = area_name;
            this.id = id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        @Override
        public String getShowNameText() {
            return area_name;
        }

        /**
         * The id sent back to fetch this area's children, as the next areaId.
         */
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

        /**
         * Every area can be opened further; the picker's level decides where the pick ends.
         */
        @Override
        public boolean hasNext() {
            return true;
        }
    }
}
