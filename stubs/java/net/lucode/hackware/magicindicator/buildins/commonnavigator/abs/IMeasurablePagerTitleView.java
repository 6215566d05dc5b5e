// Stand-in for MagicIndicator 1.7.0 (net.lucode.hackware.magicindicator; not served), written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title that tells where its content (the text) lies, for indicators that wrap the content.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
