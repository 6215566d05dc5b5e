/*
 * Holds the fields returned for a single goods entry: goods and store ids, bank and classify
 * names, a short number and a QR code string, each with a getter and setter. nums is an int and
 * reads 0 when unset, while every other field is a string that stays null until set.
 */
package com.elnelia.merchant_platform.bean;

//单个商品细节类
public class CommonResultBean {
    /**
     * nums : 0
     * goodsId : 0b9288f1-1beb-4718-8b28-a77bfb547e84
     * storeId : 310899176732135
     * bank_name : 中信银行
     * classify_name : 目录名称
     * shortNum : 3108
     * QRcode : ------
     */
    //添加商品字段
    public int nums ;
    /**
     * Ids stay strings, so an all-digit storeId is never parsed into a number and cannot overflow
     * an int.
     */
    public String goodsId ;
    public String storeId ;
    public String bank_name ;
    public String classify_name ;
    public String shortNum ;
    public String QRcode ;

    public String getBank_name() {
        return bank_name;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getNums() {
        return nums;
    }

    public String getQRcode() {
        return QRcode;
    }

    public String getShortNum() {
        return shortNum;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setClassify_name(String classify_name) {
        this.classify_name = classify_name;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public void setQRcode(String QRcode) {
        this.QRcode = QRcode;
    }

    public void setShortNum(String shortNum) {
        this.shortNum = shortNum;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
