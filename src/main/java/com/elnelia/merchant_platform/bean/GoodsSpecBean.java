/*
 * Holds what the spec picker shows for one goods item: a goods part with price, stock and image,
 * and a list of spec groups, each named and holding its options. Every field is public with a
 * getter. Only goods, spection and an option's selected have setters, so those are the only values
 * a screen can change through methods.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * Specs of a goods item for the spec picker.
 */
public class GoodsSpecBean {
    public GoodsBean goods;
    public List<SpectionBean> spection;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public List<SpectionBean> getSpection() {
        return spection;
    }

    public void setSpection(List<SpectionBean> spection) {
        this.spection = spection;
    }

    public static class GoodsBean {
        public String price;
        public String inventoryNum;
        public String goodUrl;

        public String getPrice() {
            return price;
        }

        public String getInventoryNum() {
            return inventoryNum;
        }

        public String getGoodUrl() {
            return goodUrl;
        }
    }

    public static class SpectionBean {
        public String name;
        public List<SfListBean> sfList;

        public String getName() {
            return name;
        }

        public List<SfListBean> getSfList() {
            return sfList;
        }

        public static class SfListBean {
            public String id;
            public String spec_name;
            /**
             * Option mark changed only through setSelected here. It is false until set, so no
             * option starts marked unless the data sets it.
             */
            public boolean selected;

            public String getId() {
                return id;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
