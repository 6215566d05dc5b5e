// Stand-in for MagicIndicator 1.7.0 (net.lucode.hackware.magicindicator; not served), written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * leavePercent runs from 0 (still selected) to 1 (left).
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * enterPercent runs from 0 (not yet entered) to 1 (selected).
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
