package com.elnelia.merchant_platform.bean;

/**
 * One image slot of the add-goods screens (not from the server): a local path, the uploaded
 * path, def for the "add" placeholder slot and showDet for the delete mark.
 */
public class ImageBean {
    public String imgUrl;
    public String netImgUrl;
    public boolean def;
    public boolean showDet;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNetImgUrl() {
        return netImgUrl;
    }

    public void setNetImgUrl(String netImgUrl) {
        this.netImgUrl = netImgUrl;
    }

    public boolean isDef() {
        return def;
    }

    public void setDef(boolean def) {
        this.def = def;
    }

    public boolean isShowDet() {
        return showDet;
    }

    public void setShowDet(boolean showDet) {
        this.showDet = showDet;
    }
}
