package com.elnelia.merchant_platform.bean;

import app.view.banner.BannerTitleProvider;

/**
 * Stays abstract, so subclasses supply the banner width and height as well as
 * BannerTitleProvider's members.
 */
public abstract class XbannerBean implements BannerTitleProvider {
    public  abstract  double getBannerWidth();

    public abstract  double getBannerHeight();
}
