/*
 * Rows of the home icon row, each a name and an image path. The list stays null until set, so a
 * reader checks it before use.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * Home icon row.
 */
public class IconResult {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public String name;
        public String img_url;

        public String getName() {
            return name;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
