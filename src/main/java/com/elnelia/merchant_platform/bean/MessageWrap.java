/*
 * One event type carries every kind of message. getInstance sets only message, and a sender fills
 * whatever other fields its subscribers read before posting, so unset ints stay 0, booleans false
 * and strings null. Nothing ties the fields to a type value; each subscriber decides what it
 * reads.
 */
package com.elnelia.merchant_platform.bean;

/**
 * EventBus event: post MessageWrap.getInstance(message); subscribers read message (a scanned code,
 * an id, ...) and the fields set for their type.
 */
public class MessageWrap {
    public String message;
    public int type;
    public boolean main;
    public int mulitType;
    /**
     * Has a setter but no getter, so readers use the public field.
     */
    public int conductType;
    /**
     * The goods fields describe one goods item together. goods_inventory is an int, while the
     * price is a string.
     */
    public String goodsId;
    public String goods_name;
    public String goods_price;
    public String goods_url;
    public int goods_inventory;
    public String creat_time;

    /**
     * Factory for the common case. Each call makes a new instance, so two posted events do not
     * share state.
     */
    public static MessageWrap getInstance(String message) {
        MessageWrap wrap = new MessageWrap();
        wrap.message = message;
        return wrap;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isMain() {
        return main;
    }

    public void setMain(boolean main) {
        this.main = main;
    }

    public int getMulitType() {
        return mulitType;
    }

    public void setMulitType(int mulitType) {
        this.mulitType = mulitType;
    }

    public void setConductType(int conductType) {
        this.conductType = conductType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_url() {
        return goods_url;
    }

    public void setGoods_url(String goods_url) {
        this.goods_url = goods_url;
    }

    public int getGoods_inventory() {
        return goods_inventory;
    }

    public void setGoods_inventory(int goods_inventory) {
        this.goods_inventory = goods_inventory;
    }

    public String getCreat_time() {
        return creat_time;
    }

    public void setCreat_time(String creat_time) {
        this.creat_time = creat_time;
    }
}
