/*
 * Describes one goods item in detail: scalar fields for identity, price, stock and text, plus four
 * lists of nested beans for intro pictures, detail pictures, spec images and spec categories. Each
 * nested class is a plain holder except IntroPicBean. IntroPicBean extends XbannerBean and exposes
 * its image URL, width and height through banner accessor methods, so a picture can be passed
 * wherever an XbannerBean is accepted. All list fields start null and are filled only through
 * their setters or by direct assignment.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

public class GoodsDetailResult {

    public String goodsId;
    public String goodsName;
    public String goodsPrice;
    /**
     * specCount is stored independently of specFour and specList, and no code here keeps it equal
     * to the size of either list.
     */
    public int goodsInventory;
    public List<IntroPicBean> introPic;
    public List<DetailsPicBean> detailsPic;
    public int specCount;
    public List<SpecFourBean> specFour;
    public String htmlStr;
    public String goodsBrand;
    public String introduction;
    /**
     * goodsDetail is typed Object, so readers must check its runtime type before casting it.
     */
    public Object goodsDetail;
    /**
     * state and whetherSell are plain ints with no constants defined here, so nothing in this
     * class restricts or names their values.
     */
    public int state;
    public int whetherSell;
    public List<SpecListBean> specList;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public int getGoodsInventory() {
        return goodsInventory;
    }

    public List<IntroPicBean> getIntroPic() {
        return introPic;
    }

    public List<DetailsPicBean> getDetailsPic() {
        return detailsPic;
    }

    public int getSpecCount() {
        return specCount;
    }

    public List<SpecFourBean> getSpecFour() {
        return specFour;
    }

    public String getHtmlStr() {
        return htmlStr;
    }

    public String getGoodsBrand() {
        return goodsBrand;
    }

    public String getIntroduction() {
        return introduction;
    }

    public Object getGoodsDetail() {
        return goodsDetail;
    }

    public int getState() {
        return state;
    }

    public int getWhetherSell() {
        return whetherSell;
    }

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsInventory(int goodsInventory) {
        this.goodsInventory = goodsInventory;
    }

    public void setIntroPic(List<IntroPicBean> introPic) {
        this.introPic = introPic;
    }

    public void setDetailsPic(List<DetailsPicBean> detailsPic) {
        this.detailsPic = detailsPic;
    }

    public void setSpecCount(int specCount) {
        this.specCount = specCount;
    }

    public void setSpecFour(List<SpecFourBean> specFour) {
        this.specFour = specFour;
    }

    public void setHtmlStr(String htmlStr) {
        this.htmlStr = htmlStr;
    }

    public void setGoodsBrand(String goodsBrand) {
        this.goodsBrand = goodsBrand;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setGoodsDetail(Object goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setWhetherSell(int whetherSell) {
        this.whetherSell = whetherSell;
    }

    public void setSpecList(List<SpecListBean> specList) {
        this.specList = specList;
    }

    /**
     * The banner accessors below read straight from img_url, wide and high. Changing those fields
     * therefore changes what the banner methods return, with no separate copy to refresh.
     */
    public static class IntroPicBean extends XbannerBean{

        public String img_url;
        public double wide;
        public double high;

        public String getImg_url() {
            return img_url;
        }

        public double getWide() {
            return wide;
        }

        public double getHigh() {
            return high;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setWide(double wide) {
            this.wide = wide;
        }

        public void setHigh(double high) {
            this.high = high;
        }

        public Object getXBannerUrl() {
            return img_url;
        }

        /**
         * Returns null for every instance, whatever img_url, wide and high hold.
         */
        @Override
        public String getXBannerTitle() {
            return null;
        }

        @Override
        public double getBannerWidth() {
            return wide;
        }

        @Override
        public double getBannerHeight() {
            return high;
        }
    }

    /**
     * Has the same image fields as IntroPicBean plus an int type, but does not extend XbannerBean,
     * so it cannot be passed where an XbannerBean is expected.
     */
    public static class DetailsPicBean {

        public String img_url;
        public int type;
        public double wide;
        public double high;

        public String getImg_url() {
            return img_url;
        }

        public int getType() {
            return type;
        }

        public double getWide() {
            return wide;
        }

        public double getHigh() {
            return high;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWide(double wide) {
            this.wide = wide;
        }

        public void setHigh(double high) {
            this.high = high;
        }
    }

    public static class SpecFourBean {
        public double wide;
        public double high;
        public String spec_url;

        public double getWide() {
            return wide;
        }

        public double getHigh() {
            return high;
        }

        public String getSpec_url() {
            return spec_url;
        }

        public void setSpec_url(String spec_url) {
            this.spec_url = spec_url;
        }

        public void setWide(double wide) {
            this.wide = wide;
        }

        public void setHigh(double high) {
            this.high = high;
        }
    }

    /**
     * This SpecListBean shares its simple name with GoodsSizeBean.SpecListBean but is a separate
     * type holding only category fields. Code that uses both must qualify each by its outer class.
     */
    public static class SpecListBean {

        public int category_id;
        public String category_name;

        public int getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }
    }
}
