/*
 * Wraps a single store record in a storeInfo member whose type is the nested StoreInfoBean, not
 * the top-level class of that name. The wrapper and the nested class are plain holders, with
 * public fields and getters and setters that pass values straight through. storeInfo stays null
 * until setStoreInfo or a direct assignment stores a record.
 */
package com.elnelia.merchant_platform.bean;

public class StoreInfoResult {

    /**
     * Resolves to the nested StoreInfoBean below, because a member class shadows the same-named
     * class of the package inside this file.
     */
    public StoreInfoBean storeInfo;

    public StoreInfoBean getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfoBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    /**
     * Shares only some names with the top-level StoreInfoBean, and the types differ. Here areaId
     * is a String and nId an int; there, areaId is an int and nId an Object. Values can't move
     * between the two types without conversion.
     */
    public static class StoreInfoBean {

        public String areaId;
        public String areaInfo;
        public int certification;
        public String create_time;
        public int nId;
        public String name;
        public int num;
        public int parent_id;
        public String phone;
        public String sname;
        /**
         * state, certification, num and parent_id are ints that read 0 when never set.
         */
        public int state;
        public String storeUrl;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaInfo() {
            return areaInfo;
        }

        public int getCertification() {
            return certification;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getNId() {
            return nId;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public int getParent_id() {
            return parent_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getSname() {
            return sname;
        }

        public int getState() {
            return state;
        }

        public String getStoreUrl() {
            return storeUrl;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAreaInfo(String areaInfo) {
            this.areaInfo = areaInfo;
        }

        public void setCertification(int certification) {
            this.certification = certification;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setNId(int nId) {
            this.nId = nId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStoreUrl(String storeUrl) {
            this.storeUrl = storeUrl;
        }
    }
}
