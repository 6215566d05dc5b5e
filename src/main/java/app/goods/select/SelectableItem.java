/*
 * Minimal selectable entry for the selector UI. It holds a display name and a mutable selected
 * flag that the show-selected getter and setter read and write, reports a null data id and never
 * has a next level.
 */
package app.goods.select;

import app.ui.selector.SelectableBase;

public class SelectableItem extends SelectableBase {
    public String showNameText;
    public boolean selected;

    public SelectableItem(String showNameText) {
        this.showNameText = showNameText;
    }

    @Override
    public String getShowNameText() {
        return showNameText;
    }
    @Override
    public boolean isShowSelected() {
        return selected;
    }
    @Override
    public void setShowSelected(boolean show) {
        this.selected = show;
    }
    @Override
    public String getDataId() {
        return null;
    }
    @Override
    public boolean hasNext() {
        return false;
    }
}
