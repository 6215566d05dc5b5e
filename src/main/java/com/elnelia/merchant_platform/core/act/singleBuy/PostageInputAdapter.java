/*
 * Binds postage-input rows: each shows the item's area name and an EditText filled from
 * inputValueMap, keyed by layout position. One shared inputWatcher is added to a row's field on
 * attach and removed on detach. A field gaining focus records selectedPosition, and reattaching
 * that row gives it focus again. inputValueMap and inputWatcher are public fields that callers
 * must set, since convert reads the map directly.
 */
package com.elnelia.merchant_platform.core.act.singleBuy;

import android.text.TextWatcher;
import android.util.SparseArray;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.PostageBean;
import com.elnelia.merchant_platform.widget.CashierEditText;

public class PostageInputAdapter extends BaseQuickAdapter<PostageBean.PostListBean, BaseViewHolder> {
    public SparseArray<String> inputValueMap;
    public int selectedPosition = -1;
    public TextWatcher inputWatcher;

    /**
     * Passes layout id 0 and null data to the base class.
     */
    protected PostageInputAdapter() {
        super(0, null);
    }

    public interface PostageEditListener{

    }

    public void setEditChangeListener(PostageInputAdapter.PostageEditListener editListener) {
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        EditText editText =holder.getView(R.id.postage_input_edit);
        editText.removeTextChangedListener(inputWatcher);
        editText.clearFocus();
    }

    @Override
    public void convert(BaseViewHolder helper, PostageBean.PostListBean item) {
        helper.setText(R.id.postage_input_text,item.getAreaName());
        CashierEditText ediText =helper.getView(R.id.postage_input_edit);
        // SparseArray.get returns null for a position with no entry, which leaves the field empty.
        ediText.setText(inputValueMap.get(helper.getLayoutPosition()));
        ediText.setOnFocusChangeListener((view, b) -> {
            if (b) {
                selectedPosition = helper.getLayoutPosition();
            }
        });
    }


    @Override
    public void onViewAttachedToWindow(BaseViewHolder helper) {
        super.onViewAttachedToWindow(helper);
        EditText editText =helper.getView(R.id.postage_input_edit);
        editText.addTextChangedListener(inputWatcher);
        if (selectedPosition == helper.getAdapterPosition()) {
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
        }

    }
}
