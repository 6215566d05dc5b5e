/*
 * Holds goods details fetched after a scan. One GoodsDetailBean describes the chosen spec, and a
 * list of SpleListBean entries describes each selectable spec with its size, stock, price and
 * selection flag. The outer class only stores the two references, and both stay null until set.
 * Getters return the stored objects, so edits made through them change this bean. The nested
 * classes are plain holders with public fields plus getters and setters.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

//扫码获得商品详情
public class ConductDetailBean {
    /**
     * Null and empty mean different things here: null means the list was never set, empty means
     * there are no specs.
     */
    public List<SpleListBean> spleList;

    public List<SpleListBean> getSpleList() {
        return spleList;
    }

    public void setSpleList(List<SpleListBean> spleList) {
        this.spleList = spleList;
    }


    /**
     * Independent of spleList; nothing here links goodsDetail to any list entry.
     */
    public GoodsDetailBean goodsDetail;

    public GoodsDetailBean getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    /**
     * Describes one spec of the goods. spnorId and spnorLinkId are separate ints, and nothing here
     * relates them.
     */
    public static class GoodsDetailBean {
        /**
         * spnorId : 71
         * spnor_price : 1.00
         * creat_time : 2021-08-16 14:26:09
         * sp_name : 呵呵延时0.1元规格
         * spnor_number : 100
         * spnorLinkId : 49
         */

        public int spnorId;
        /**
         * Price and creation time are strings, so a price like 1.00 keeps its two decimals and the
         * time stays in whatever format arrived.
         */
        public String spnor_price;
        public String creat_time;
        public String sp_name;
        public int spnor_number;
        /**
         * spnor_url is not among the sample keys and stays null unless set.
         */
        public String spnor_url;
        public int spnorLinkId;

        public String getCreat_time() {
            return creat_time;
        }

        public String getSp_name() {
            return sp_name;
        }

        public int getSpnorId() {
            return spnorId;
        }

        public int getSpnorLinkId() {
            return spnorLinkId;
        }

        public int getSpnor_number() {
            return spnor_number;
        }

        public String getSpnor_price() {
            return spnor_price;
        }

        public String getSpnor_url() {
            return spnor_url;
        }

        public void setCreat_time(String creat_time) {
            this.creat_time = creat_time;
        }

        public void setSp_name(String sp_name) {
            this.sp_name = sp_name;
        }

        public void setSpnorId(int spnorId) {
            this.spnorId = spnorId;
        }

        public void setSpnorLinkId(int spnorLinkId) {
            this.spnorLinkId = spnorLinkId;
        }

        public void setSpnor_number(int spnor_number) {
            this.spnor_number = spnor_number;
        }

        public void setSpnor_price(String spnor_price) {
            this.spnor_price = spnor_price;
        }

        public void setSpnor_url(String spnor_url) {
            this.spnor_url = spnor_url;
        }
    }

    /**
     * One selectable spec. select is a plain boolean that defaults to false, so an entry built
     * without values starts unselected.
     */
    public static class SpleListBean {
        /**
         * activityPrice : 写的
         * goods_inventory : 50
         * high : 1
         * id : 72
         * select : true
         * signs : 3
         * spec_name1 : 456
         * spec_name2 : 879
         * wide : 1
         */

        public String activityPrice;
        /**
         * goods_inventory and signs are ints, so an absent value reads 0, which cannot be told
         * apart from a real zero.
         */
        public int goods_inventory;
        /**
         * high and wide are strings here, unlike the doubles in GoodsAuditFailResult, so moving
         * values between the two needs parsing.
         */
        public String high;
        public int id;
        public boolean select;
        public int signs;
        public String spec_name1;
        public String spec_name2;
        public String spec_url;
        public String wide;
        /**
         * goods_price and activityPrice are strings, and the sample activityPrice is not numeric,
         * so parsing either one can throw NumberFormatException.
         */
        public String goods_price;
        /**
         * category_name1 and category_name2 sit beside spec_name1 and spec_name2 as separate
         * fields; none of them is derived from another.
         */
        public String category_name1;
        public String category_name2;

        public String getActivityPrice() {
            return activityPrice;
        }

        public String getCategory_name1() {
            return category_name1;
        }

        public String getCategory_name2() {
            return category_name2;
        }

        public int getGoods_inventory() {
            return goods_inventory;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getHigh() {
            return high;
        }

        public int getId() {
            return id;
        }

        public int getSigns() {
            return signs;
        }

        public String getSpec_name1() {
            return spec_name1;
        }

        public String getSpec_name2() {
            return spec_name2;
        }

        public String getSpec_url() {
            return spec_url;
        }

        public String getWide() {
            return wide;
        }

        public boolean isSelect() {
            return select;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public void setCategory_name1(String category_name1) {
            this.category_name1 = category_name1;
        }

        public void setCategory_name2(String category_name2) {
            this.category_name2 = category_name2;
        }

        public void setGoods_inventory(int goods_inventory) {
            this.goods_inventory = goods_inventory;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setSigns(int signs) {
            this.signs = signs;
        }

        public void setSpec_name1(String spec_name1) {
            this.spec_name1 = spec_name1;
        }

        public void setSpec_name2(String spec_name2) {
            this.spec_name2 = spec_name2;
        }

        public void setSpec_url(String spec_url) {
            this.spec_url = spec_url;
        }

        public void setWide(String wide) {
            this.wide = wide;
        }
    }
}
