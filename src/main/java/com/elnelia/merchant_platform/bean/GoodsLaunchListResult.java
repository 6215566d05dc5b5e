/*
 * Carries one page of a goods list: four int paging counters and a list of BeanBean rows. Each
 * BeanBean implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library, so a
 * multi-type adapter calls getItemType to pick the row layout. That call returns whatever was last
 * passed to setItemType or written to itemType. The other row fields are stored and returned
 * unchanged. No method here derives one field from another or checks the paging numbers against
 * each other.
 */
package com.elnelia.merchant_platform.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GoodsLaunchListResult {

    public int totalCount;
    public int totalPage;
    public int pageSize;
    public int currentPage;
    /**
     * bean is null until set, so callers paging through results must handle both a null and an
     * empty list. Nothing here checks that its size matches pageSize.
     */
    public List<BeanBean> bean;

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<BeanBean> getBean() {
        return bean;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setBean(List<BeanBean> bean) {
        this.bean = bean;
    }

    /**
     * Row type for the list. Implementing MultiItemEntity obliges getItemType, the only member here marked as
     * overriding it.
     */
    public static class BeanBean implements MultiItemEntity {

        public String goods_name;
        /**
         * goods_nowprice and price are doubles, while goods_price is a String, so comparing them
         * means parsing goods_price first. The doubles read 0.0 when never set.
         */
        public double goods_nowprice;
        public int goods_inventory;
        /**
         * shelves is an int here, unlike the String shelves in GoodsBean.
         */
        public int shelves;
        public String id;
        public double price;
        public String sp_name;
        /**
         * goods_high and goods_wide are Strings, kept apart from the double high and wide fields
         * further down. Setting one pair leaves the other unchanged.
         */
        public String goods_high;
        public String goods_time;
        public String start_time;
        /**
         * audit_type and whether_sell are raw ints, with no constants here to name their values.
         */
        public int audit_type;
        public String goods_wide;
        public String spnor_url;
        public String shelves_time;
        public String creat_time;
        public String goods_price;
        public int whether_sell;
        public int st_id;
        /**
         * goods_id and id are separate String fields, and nothing here ties one to the other.
         */
        public String goods_id;
        public String audit_time;
        public String goods_url;
        /**
         * second is a long, wider than the int fields, and this class stores it as given with no
         * unit conversion.
         */
        public long second;
        /**
         * userCount and userList are independent, so userCount need not equal the list size.
         * userList is null until set.
         */
        public int userCount;
        public List<UserAvatarBean> userList;
        public double high;
        public double wide;

        /**
         * Returns itemType as stored. A row that never had setItemType called reports 0, so an
         * adapter mapping types to layouts needs an entry for 0, or else every row must be given
         * its type before display.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
        /**
         * itemType is public, so it can also be set by direct assignment. getItemType reads the
         * field on each call, so such an assignment takes effect on the next call.
         */
        public int itemType;
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public double getGoods_nowprice() {
            return goods_nowprice;
        }

        public int getGoods_inventory() {
            return goods_inventory;
        }

        public int getShelves() {
            return shelves;
        }

        public String getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public String getSp_name() {
            return sp_name;
        }

        public String getGoods_high() {
            return goods_high;
        }

        public String getGoods_time() {
            return goods_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getAudit_type() {
            return audit_type;
        }

        public String getGoods_wide() {
            return goods_wide;
        }

        public String getSpnor_url() {
            return spnor_url;
        }

        public String getShelves_time() {
            return shelves_time;
        }

        public String getCreat_time() {
            return creat_time;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public int getWhether_sell() {
            return whether_sell;
        }

        public int getSt_id() {
            return st_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getAudit_time() {
            return audit_time;
        }

        public String getGoods_url() {
            return goods_url;
        }

        public long getSecond() {
            return second;
        }

        public int getUserCount() {
            return userCount;
        }

        public List<UserAvatarBean> getUserList() {
            return userList;
        }

        public double getHigh() {
            return high;
        }

        public double getWide() {
            return wide;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_nowprice(double goods_nowprice) {
            this.goods_nowprice = goods_nowprice;
        }

        public void setGoods_inventory(int goods_inventory) {
            this.goods_inventory = goods_inventory;
        }

        public void setShelves(int shelves) {
            this.shelves = shelves;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSp_name(String sp_name) {
            this.sp_name = sp_name;
        }

        public void setGoods_high(String goods_high) {
            this.goods_high = goods_high;
        }

        public void setGoods_time(String goods_time) {
            this.goods_time = goods_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setAudit_type(int audit_type) {
            this.audit_type = audit_type;
        }

        public void setGoods_wide(String goods_wide) {
            this.goods_wide = goods_wide;
        }

        public void setSpnor_url(String spnor_url) {
            this.spnor_url = spnor_url;
        }

        public void setShelves_time(String shelves_time) {
            this.shelves_time = shelves_time;
        }

        public void setCreat_time(String creat_time) {
            this.creat_time = creat_time;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setWhether_sell(int whether_sell) {
            this.whether_sell = whether_sell;
        }

        public void setSt_id(int st_id) {
            this.st_id = st_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setAudit_time(String audit_time) {
            this.audit_time = audit_time;
        }

        public void setGoods_url(String goods_url) {
            this.goods_url = goods_url;
        }

        public void setSecond(long second) {
            this.second = second;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        public void setUserList(List<UserAvatarBean> userList) {
            this.userList = userList;
        }

        public void setHigh(double high) {
            this.high = high;
        }

        public void setWide(double wide) {
            this.wide = wide;
        }

    }
}
