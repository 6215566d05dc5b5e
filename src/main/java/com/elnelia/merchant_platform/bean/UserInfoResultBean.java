/*
 * Pairs an int id with a top-level StoreInfoBean record. id reads 0 and storeInfo null until they
 * are set.
 */
package com.elnelia.merchant_platform.bean;

public class UserInfoResultBean {

    public int id;
    public StoreInfoBean storeInfo;

    public int getId() {
        return id;
    }

    public StoreInfoBean getStoreInfo() {
        return storeInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStoreInfo(StoreInfoBean storeInfo) {
        this.storeInfo = storeInfo;
    }


}
