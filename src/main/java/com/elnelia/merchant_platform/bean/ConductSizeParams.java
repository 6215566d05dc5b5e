/*
 * Pairs a spec id with a commission price for an activity. The price is a string, so its
 * formatting passes through unchanged.
 */
package com.elnelia.merchant_platform.bean;

//活动规格参数
public class ConductSizeParams {

    /**
     * commPrice : 10
     * id : 7
     */

    public String commPrice;
    public int id;

    public String getCommPrice() {
        return commPrice;
    }

    public int getId() {
        return id;
    }

    public void setCommPrice(String commPrice) {
        this.commPrice = commPrice;
    }

    public void setId(int id) {
        this.id = id;
    }
}
