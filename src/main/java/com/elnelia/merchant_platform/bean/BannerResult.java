/*
 * A banner list whose ListBean rows feed the XBanner widget through BaseBannerInfo.
 */
package com.elnelia.merchant_platform.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;
import java.util.List;

/**
 * Banner list (universal/placeList).
 */
public class BannerResult {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements BaseBannerInfo {
        public String img_url;

        /**
         * Gives the img_url string, as sent, as the banner image.
         */
        @Override
        public Object getXBannerUrl() {
            return img_url;
        }

        /**
         * Banners carry no title.
         */
        @Override
        public String getXBannerTitle() {
            return null;
        }
    }
}
