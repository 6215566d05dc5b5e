/*
 * Backs a list of strings with rows inflated from item_store_list, but its convert writes nothing
 * into a row, so each row shows its layout exactly as inflated.
 */
package app.common.placeholder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

@SuppressWarnings("ALL")
public class PlaceholderStringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PlaceholderStringAdapter(List<String> data) {
        super(R.layout.item_store_list, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, String baseDataBean) {
    }
}
