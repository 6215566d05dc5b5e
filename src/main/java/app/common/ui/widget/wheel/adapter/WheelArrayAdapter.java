package app.common.ui.widget.wheel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Text rows for a WheelView: each row is the itemResource layout with the text put into its
 * itemTextResource TextView; the row at the wheel's centre gets maxTextSize, the others
 * minTextSize (sp).
 */
public class WheelArrayAdapter {
    private final Context context;
    private final List<String> items;
    private final int itemResource;
    private final int itemTextResource;
    private final int maxTextSize;
    private final int minTextSize;
    private int currentItem;

    public WheelArrayAdapter(Context context, List<String> items, int itemResource, int itemTextResource,
                             int currentItem, int maxTextSize, int minTextSize) {
        this.context = context;
        this.items = items;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentItem = currentItem;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The wheel tells which row is at its centre.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public View getItem(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(itemResource, parent, false);
        }
        TextView textView = convertView.findViewById(itemTextResource);
        textView.setText(items.get(index));
        textView.setTextSize(index == currentItem ? maxTextSize : minTextSize);
        return convertView;
    }
}
