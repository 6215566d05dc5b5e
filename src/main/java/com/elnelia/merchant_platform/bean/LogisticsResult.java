/*
 * Each DataBean is one tracking step, a time and its text. The list keeps the order it was filled
 * in and stays null until set.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * Tracking steps of a shipped order.
 */
public class LogisticsResult {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String time;
        public String content;

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
