// Stand-in for XBanner (com.stx.xhb.androidx; not served), written from the app's calls.
package com.stx.xhb.androidx.entity;

/**
 * One banner entry: what to load (usually an image URL) and an optional title.
 */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
