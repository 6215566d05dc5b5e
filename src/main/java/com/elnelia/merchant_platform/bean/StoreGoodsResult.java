package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * One page of the store's goods by category (cashier and store page).
 */
public class StoreGoodsResult {
    public int currentPage;
    public int totalPage;
    public List<BeanBean> bean;
    public List<TypeListBean> typeList;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<BeanBean> getBean() {
        return bean;
    }

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public static class BeanBean {
        public String id;
        public String goods_name;
        public double goods_price;
        public String goods_url;
        public String product_code;
        public String sp_name;
        public int stId;
        public String faqiCount;
        public int wide;
        public int high;

        public String getId() {
            return id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public double getGoods_price() {
            return goods_price;
        }

        public String getGoods_url() {
            return goods_url;
        }

        public String getProduct_code() {
            return product_code;
        }

        public String getSp_name() {
            return sp_name;
        }

        public int getStId() {
            return stId;
        }

        public String getFaqiCount() {
            return faqiCount;
        }

        public int getWide() {
            return wide;
        }

        public int getHigh() {
            return high;
        }
    }

    public static class TypeListBean {
        public String id;
        public String classify_name;
        public boolean checked;

        public String getId() {
            return id;
        }

        public String getClassify_name() {
            return classify_name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
