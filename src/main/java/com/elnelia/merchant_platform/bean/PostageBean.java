package com.elnelia.merchant_platform.bean;

/**
 * Postage area list rows of the launch screens.
 */
public class PostageBean {
    public static class PostListBean {
        public String areaName;

        public String getAreaName() {
            return areaName;
        }
    }
}
