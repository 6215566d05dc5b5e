/*
 * Holds one page of a goods item's specs together with the item itself: goodsMap describes the
 * goods, bean lists this page's spec rows, and totalPage bounds the paging. Spec rows keep reply
 * values and user input side by side in one object, so the screens read and write the same rows.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * The specs of a goods item (goods/sendGoodsDetail, paged) and the goods itself.
 */
public class GoodsSizeListResult {
    public int totalPage;
    public GoodsMapBean goodsMap;
    public List<BeanBean> bean;

    public int getTotalPage() {
        return totalPage;
    }

    public GoodsMapBean getGoodsMap() {
        return goodsMap;
    }

    public List<BeanBean> getBean() {
        return bean;
    }

    /**
     * One spec row; select, multiple(2), act_price and conductAmt are input of the spec and launch
     * screens.
     */
    public static class BeanBean {
        /**
         * Identifies the spec row; it has a getter and no setter, so the class offers no way to
         * change it.
         */
        public String id;
        /**
         * Each spec row has up to two spec names, each with its category name and category id (the
         * ...1 and ...2 fields); all of these have setters, so the screens can rewrite them.
         */
        public String spec_name1;
        public String spec_name2;
        /**
         * multiple and multiple2 are set-only here, with no getter in this class, and both start
         * false.
         */
        public boolean multiple;
        public boolean multiple2;
        public String category_name1;
        public String category_name2;
        public String categoryId;
        public String categoryId2;
        public String spec_url;
        /**
         * goods_price is a string and goods_inventory an int, so a missing inventory reads as 0
         * and a missing price as null.
         */
        public String goods_price;
        public int goods_inventory;
        /**
         * activityPrice and commissionPrice hold the reply's values; act_price and conductAmt
         * below are separate fields the launch screen sets, so writing one pair leaves the other
         * unchanged.
         */
        public String activityPrice;
        public String commissionPrice;
        /**
         * comm_type and signs come only from the reply, and the class offers no setter for them.
         */
        public String comm_type;
        public int signs;
        /**
         * Client state for choosing spec rows; it starts false on every parsed row.
         */
        public boolean select;
        public String act_price;
        public String conductAmt;

        public String getId() {
            return id;
        }

        public String getSpec_name1() {
            return spec_name1;
        }

        public void setSpec_name1(String spec_name1) {
            this.spec_name1 = spec_name1;
        }

        public String getSpec_name2() {
            return spec_name2;
        }

        public void setSpec_name2(String spec_name2) {
            this.spec_name2 = spec_name2;
        }

        public void setMultiple(boolean multiple) {
            this.multiple = multiple;
        }

        public void setMultiple2(boolean multiple2) {
            this.multiple2 = multiple2;
        }

        public String getCategory_name1() {
            return category_name1;
        }

        public void setCategory_name1(String category_name1) {
            this.category_name1 = category_name1;
        }

        public String getCategory_name2() {
            return category_name2;
        }

        public void setCategory_name2(String category_name2) {
            this.category_name2 = category_name2;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryId2() {
            return categoryId2;
        }

        public void setCategoryId2(String categoryId2) {
            this.categoryId2 = categoryId2;
        }

        public String getSpec_url() {
            return spec_url;
        }

        public void setSpec_url(String spec_url) {
            this.spec_url = spec_url;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public int getGoods_inventory() {
            return goods_inventory;
        }

        public void setGoods_inventory(int goods_inventory) {
            this.goods_inventory = goods_inventory;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public String getCommissionPrice() {
            return commissionPrice;
        }

        public void setCommissionPrice(String commissionPrice) {
            this.commissionPrice = commissionPrice;
        }

        public String getComm_type() {
            return comm_type;
        }

        public int getSigns() {
            return signs;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setAct_price(String act_price) {
            this.act_price = act_price;
        }

        public void setConductAmt(String conductAmt) {
            this.conductAmt = conductAmt;
        }
    }

    /**
     * The goods item itself; every field is read through getters, and all but signs and
     * whetherSell are strings, including counts such as activityNum and helpCount.
     */
    public static class GoodsMapBean {
        public String pick_id;
        public String goods_name;
        public String goods_url;
        public String goods_price;
        /**
         * Here inventory is a string, while the spec rows hold goods_inventory as an int.
         */
        public String goods_inventory;
        public String creat_time;
        public String indate;
        public String spName;
        public String activityName;
        public String activityNum;
        public String helpCount;
        public String postageName;
        public String commType;
        public String kjOneType;
        public String timestate;
        public String userJoins;
        /**
         * signs and whetherSell are ints, so a missing value reads as 0.
         */
        public int signs;
        public int whetherSell;

        public String getPick_id() {
            return pick_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_url() {
            return goods_url;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_inventory() {
            return goods_inventory;
        }

        public String getCreat_time() {
            return creat_time;
        }

        public String getIndate() {
            return indate;
        }

        public String getSpName() {
            return spName;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityNum() {
            return activityNum;
        }

        public String getHelpCount() {
            return helpCount;
        }

        public String getPostageName() {
            return postageName;
        }

        public String getCommType() {
            return commType;
        }

        public String getKjOneType() {
            return kjOneType;
        }

        public String getTimestate() {
            return timestate;
        }

        public String getUserJoins() {
            return userJoins;
        }

        public int getSigns() {
            return signs;
        }

        public int getWhetherSell() {
            return whetherSell;
        }
    }
}
