/*
 * Holds a list of spec combinations. Each SpecListBean pairs two spec ids with two spec values and
 * gives that combination its own path, String price and int inventory. The outer class only stores
 * and returns the list, which is null until set.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

public class GoodsSizeBean {

    public List<SpecListBean> specList;

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public void setSpecList(List<SpecListBean> specList) {
        this.specList = specList;
    }

    public static class SpecListBean  {

        /**
         * specId1 goes with specValue1 and specId2 with specValue2 by name only. No code here
         * checks that both members of a pair are set together.
         */
        public String specId1;
        public String specId2;
        public String specValue1;
        public String specValue2;
        public String path;
        public String price;
        /**
         * inventory defaults to 0 and price to null, and neither setter validates its value, so a
         * negative count or an unparsable price is stored as given.
         */
        public int inventory;

        public String getSpecId1() {
            return specId1;
        }

        public String getSpecId2() {
            return specId2;
        }

        public String getSpecValue1() {
            return specValue1;
        }

        public String getSpecValue2() {
            return specValue2;
        }

        public String getPath() {
            return path;
        }

        public String getPrice() {
            return price;
        }

        public int getInventory() {
            return inventory;
        }

        public void setSpecId1(String specId1) {
            this.specId1 = specId1;
        }

        public void setSpecId2(String specId2) {
            this.specId2 = specId2;
        }

        public void setSpecValue1(String specValue1) {
            this.specValue1 = specValue1;
        }

        public void setSpecValue2(String specValue2) {
            this.specValue2 = specValue2;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }
    }
}
