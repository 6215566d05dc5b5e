/*
 * Renders one SelectableBase per row of item_switch_province for every level of the region picker,
 * showing its name and colouring it by its selected flag.
 */
package com.elnelia.merchant_platform.widget.picker;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;

import app.ui.selector.SelectableBase;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<SelectableBase, BaseViewHolder> {

    public ProvinceAdapter(@Nullable List<SelectableBase> data) {
        super(R.layout.item_switch_province, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SelectableBase item) {
        helper.setText(R.id.tv_name, item.getShowNameText());
        // CustomPickerView.updateLevel sets the flag before refreshing the adapter, so only the
        // entry at the tapped position gets the first colour.
        helper.setTextColor(R.id.tv_name, Color.parseColor(item.isShowSelected() ? "#65C15C" : "#444444"));
    }
}
