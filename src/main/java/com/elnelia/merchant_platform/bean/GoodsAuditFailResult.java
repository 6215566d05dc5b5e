/*
 * Holds a list of image size records, each with an id, spec id, image URL, width, height, state,
 * sort order and creation time. The outer class only stores the list reference.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

//审核失败广告尺寸
public class GoodsAuditFailResult {
    /**
     * Null until set. getList returns the stored list itself, so changes made through it affect
     * this bean.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * create_time : 2021-08-20 16:45:54
         * high : 1
         * id : 7
         * img_url : 1
         * spnor_id : 13
         * state : 0
         * wide : 1
         */

        public String create_time;
        /**
         * high and wide are doubles here while other beans keep them as strings, so the sample
         * value 1 reads as 1.0 and any text formatting is lost.
         */
        public double high;
        /**
         * id and spnor_id are strings even though the sample values are digits, so they are
         * compared with equals.
         */
        public String id;
        public String img_url;
        /**
         * sort is not among the sample keys and defaults to 0 when unset.
         */
        public int sort;
        public String spnor_id;
        public int state;
        public double wide;

        public String getCreate_time() {
            return create_time;
        }

        public double getHigh() {
            return high;
        }

        public String getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getSort() {
            return sort;
        }

        public String getSpnor_id() {
            return spnor_id;
        }

        public int getState() {
            return state;
        }

        public double getWide() {
            return wide;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setHigh(double high) {
            this.high = high;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setSpnor_id(String spnor_id) {
            this.spnor_id = spnor_id;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setWide(double wide) {
            this.wide = wide;
        }
    }
}
