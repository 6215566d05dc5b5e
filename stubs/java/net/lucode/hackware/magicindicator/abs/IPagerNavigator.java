// Stand-in for MagicIndicator 1.7.0 (net.lucode.hackware.magicindicator; not served), written from the app's calls.
package net.lucode.hackware.magicindicator.abs;

/**
 * A navigator shown inside a MagicIndicator (it is a View too).
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
