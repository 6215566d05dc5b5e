/*
 * Holds one line item as public fields with a getter and setter each. The fields are a count, a
 * String price, a name, two spec names, an image URL, an order code, and a width and height as
 * doubles. Nothing combines number and price, so a line total has to be computed by the caller
 * after parsing price.
 */
package com.elnelia.merchant_platform.bean;

public class GoodsItemBean {
    public double high;
    /**
     * number defaults to 0 and price to null until assigned, and neither setter range-checks or
     * validates its value.
     */
    public int number;
    public String price;
    public String sp_name;
    public String spec_name1;
    public String spec_name2;
    public String spnor_url;
    public String user_order_code;
    public double wide;

    public double getHigh() {
        return high;
    }

    public int getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }

    public String getSp_name() {
        return sp_name;
    }

    public String getSpec_name1() {
        return spec_name1;
    }

    public String getSpec_name2() {
        return spec_name2;
    }

    public String getSpnor_url() {
        return spnor_url;
    }

    public String getUser_order_code() {
        return user_order_code;
    }

    public double getWide() {
        return wide;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSp_name(String sp_name) {
        this.sp_name = sp_name;
    }

    public void setSpec_name1(String spec_name1) {
        this.spec_name1 = spec_name1;
    }

    public void setSpec_name2(String spec_name2) {
        this.spec_name2 = spec_name2;
    }

    public void setSpnor_url(String spnor_url) {
        this.spnor_url = spnor_url;
    }

    public void setUser_order_code(String user_order_code) {
        this.user_order_code = user_order_code;
    }

    public void setWide(double wide) {
        this.wide = wide;
    }
}
