package com.elnelia.merchant_platform.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

/**
 * Stays abstract, so subclasses supply the banner width and height as well as
 * BaseBannerInfo's members.
 */
public abstract class XbannerBean implements BaseBannerInfo {
    public  abstract  double getBannerWidth();

    public abstract  double getBannerHeight();
}
