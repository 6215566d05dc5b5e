/*
 * Request body for multi-spec activity prices: a list of ActivityBean entries, each pairing an
 * item id with its activity price and divide price, all kept as strings.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

//多规格活动价格请求参数
public class ActSizeBean2 {

    public List<ActivityBean> activity;

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public void setActivity(List<ActivityBean> activity) {
        this.activity = activity;
    }

    /**
     * Prices are strings, so formatting such as trailing zeros stays as given, and nothing here
     * checks that they are numeric.
     */
    public static class ActivityBean {
        public String activityPrice;
        public String dividePrice;
        public String itemId;

        public String getActivityPrice() {
            return activityPrice;
        }

        public String getDividePrice() {
            return dividePrice;
        }

        public String getItemId() {
            return itemId;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public void setDividePrice(String dividePrice) {
            this.dividePrice = dividePrice;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }
    }
}
