package app.ui.selector;

/**
 * One row of a CustomPickerView level: its label, its id (sent to load the next level), the
 * selection mark, and whether a further level exists below it.
 */
public abstract class SelectableBase {
    public abstract String getShowNameText();

    public abstract String getDataId();

    public abstract boolean isShowSelected();

    public abstract void setShowSelected(boolean show);

    public abstract boolean hasNext();
}
