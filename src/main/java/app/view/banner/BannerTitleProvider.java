/*
 * Lets a banner item provide its title as a string.
 */
package app.view.banner;

/**
 * 描述: 作用下面的”XBanner接入多张图片，若不需要标题则忽略该接口“
 */
public interface BannerTitleProvider {
    String getXBannerTitle();
}
