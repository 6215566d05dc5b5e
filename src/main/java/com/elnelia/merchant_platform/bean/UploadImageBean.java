package com.elnelia.merchant_platform.bean;

/**
 * Pictures of a new goods item, serialised into introPic / detailsPic of goods/saveGoods.
 */
public class UploadImageBean {
    public static class IntroPicBean {
        public String path;

        public void setPath(String path) {
            this.path = path;
        }
    }

    public static class DetailsPicBean {
        public String path;
        public int type;

        public void setPath(String path) {
            this.path = path;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
