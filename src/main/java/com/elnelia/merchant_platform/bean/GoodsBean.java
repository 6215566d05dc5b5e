/*
 * Holds one goods record as public fields, each with its own getter and setter, and no method
 * reads or changes anything beyond its own field. There is no shared state and no required call
 * order. Because every field is public, callers can assign values directly and skip the setters.
 * Unset fields keep Java defaults: null for the String fields, 0 for the int fields and 0.0 for
 * the double fields.
 */
package com.elnelia.merchant_platform.bean;

public class GoodsBean {

    /**
     * creat_time and create_time (further down) are two independent fields. Writing one, through
     * its setter or directly, leaves the other untouched, so code reading a creation time must
     * choose which of the two it consults.
     */
    public String creat_time;
    /**
     * high and wide are doubles, while the name, price and URL values are Strings. A price held as
     * a String must be parsed before any arithmetic, and a price that was never set stays null.
     */
    public double high;
    public String spu_name;
    public String goods_name;
    public int spnor_number;
    public int goods_state;
    /**
     * goods_price, price and spnor_price are three separate String fields, and no method here
     * relates them or derives one from another.
     */
    public String goods_price;
    public String price;
    public String sp_name;
    /**
     * shelves is a String here, unlike the int shelves in GoodsLaunchListResult.BeanBean, so a
     * value cannot move between the two without conversion.
     */
    public String shelves;
    /**
     * spnorId and spnorLinkId are separate ints that both read 0 until assigned. A 0 therefore
     * cannot by itself show whether a value was ever set.
     */
    public int spnorId;
    public int goods_inventory;
    public String id;
    public double wide;
    public String spnor_price;
    public String goods_url;
    public String spnor_url;
    public String spu_url;
    public String create_time;
    public int spnorLinkId;

    public String getCreat_time() {
        return creat_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getGoods_inventory() {
        return goods_inventory;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public int getGoods_state() {
        return goods_state;
    }

    public double getHigh() {
        return high;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getShelves() {
        return shelves;
    }

    public String getSp_name() {
        return sp_name;
    }

    public String getSpu_name() {
        return spu_name;
    }

    public double getWide() {
        return wide;
    }

    public int getSpnorId() {
        return spnorId;
    }

    public String getGoods_url() {
        return goods_url;
    }

    public String getSpnor_url() {
        return spnor_url;
    }

    public int getSpnor_number() {
        return spnor_number;
    }

    public void setSpnor_number(int spnor_number) {
        this.spnor_number = spnor_number;
    }

    public String getSpnor_price() {
        return spnor_price;
    }

    public String getSpu_url() {
        return spu_url;
    }

    public int getSpnorLinkId() {
        return spnorLinkId;
    }

    public void setSpnorLinkId(int spnorLinkId) {
        this.spnorLinkId = spnorLinkId;
    }

    public void setSpnor_price(String spnor_price) {
        this.spnor_price = spnor_price;
    }

    public void setSpnor_url(String spnor_url) {
        this.spnor_url = spnor_url;
    }

    public void setSpu_url(String spu_url) {
        this.spu_url = spu_url;
    }

    public void setGoods_url(String goods_url) {
        this.goods_url = goods_url;
    }

    public void setSpnorId(int spnorId) {
        this.spnorId = spnorId;
    }

    public void setWide(double wide) {
        this.wide = wide;
    }

    public void setSpu_name(String spu_name) {
        this.spu_name = spu_name;
    }

    public void setSp_name(String sp_name) {
        this.sp_name = sp_name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public void setGoods_state(int goods_state) {
        this.goods_state = goods_state;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_inventory(int goods_inventory) {
        this.goods_inventory = goods_inventory;
    }

    public void setShelves(String shelves) {
        this.shelves = shelves;
    }

    public void setCreat_time(String creat_time) {
        this.creat_time = creat_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
