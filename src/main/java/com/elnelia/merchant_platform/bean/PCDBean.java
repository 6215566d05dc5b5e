/*
 * The three names are set one at a time. pro has no getter, so readers use the public field, and
 * any level not yet set stays null.
 */
package com.elnelia.merchant_platform.bean;

/**
 * Province / city / district picked in CustomPickerView.
 */
public class PCDBean {
    public String pro;
    public String city;
    public String area;

    public void setPro(String pro) {
        this.pro = pro;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
