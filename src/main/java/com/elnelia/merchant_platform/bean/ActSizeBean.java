/*
 * A plain holder for the values of one chosen spec; a presenter fills it through the setters, and
 * the class does no checking or conversion.
 */
package com.elnelia.merchant_platform.bean;

/**
 * Launch parameters of one chosen spec; the presenters serialise a list of ActivityBean into the
 * launch request.
 */
public class ActSizeBean {
    /**
     * All six values are kept as strings exactly as set, and a setter that is never called leaves
     * its field null.
     */
    public static class ActivityBean {
        public String id;
        public String price;
        public String activityPrice;
        public String spnorNumber;
        public String commType;
        public String commPrice;

        public void setId(String id) {
            this.id = id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public void setSpnorNumber(String spnorNumber) {
            this.spnorNumber = spnorNumber;
        }

        public void setCommType(String commType) {
            this.commType = commType;
        }

        public void setCommPrice(String commPrice) {
            this.commPrice = commPrice;
        }
    }
}
