/*
 * Shows one EditText per NamedCount row and keeps what the user types while views are recycled.
 * Each row's text lives in inputTexts by position, and convert restores it. The single shared
 * textWatcher saves edits under focusedPosition, and the attach and detach hooks add and remove
 * that watcher, so only on-screen rows feed it. The binding flag stops convert's own setText from
 * being saved as user input.
 */
package com.elnelia.merchant_platform.core.goods.size;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;

import app.goods.spec.adapter.NamedCount;

import java.util.List;

public class SizeItemAdapter extends BaseQuickAdapter<NamedCount, BaseViewHolder> {

    /**
     * Typed text keyed by row position. Only textWatcher fills it, and convert reads it back.
     */
    public SparseArray<String> inputTexts = new SparseArray<>();

    /**
     * Row position of the EditText that last gained focus, or -1 until any row has focus. One
     * watcher serves every row, so it relies on this value to know which row changed.
     */
    public int focusedPosition = -1;

    private boolean binding = false;

    public SizeItemAdapter(List<NamedCount> data) {
        super(R.layout.item_size, data);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (binding) {
                return;
            }
            String currentText = s.toString();
            // Saved under focusedPosition because the shared watcher cannot tell which EditText
            // fired. Before any row has had focus, the key is -1.
            inputTexts.put(focusedPosition, currentText);
        }
    };

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        EditText etSize = holder.getView(R.id.etItem);
        etSize.removeTextChangedListener(textWatcher);
        etSize.clearFocus();
        int pos = holder.getAdapterPosition();
    }

    @Override
    public void convert(final BaseViewHolder helper, NamedCount item) {
        EditText etSize = helper.getView(R.id.etItem);
        // A count of 2 switches the row to digits only. Other counts get the EditText's default
        // text input back.
        if (item.getCount() == 2) {
            etSize.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            etSize.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
        etSize.setHint(item.getName());
        // Raised around setText so that, if the watcher is still attached from an earlier bind, it
        // ignores the restore instead of copying the text into the focused row's slot.
        binding = true;
        etSize.setText(inputTexts.get(helper.getLayoutPosition()));
        binding = false;
        etSize.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedPosition = helper.getLayoutPosition();
                }
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        EditText etSize = holder.getView(R.id.etItem);
        etSize.addTextChangedListener(textWatcher);
        int pos = holder.getAdapterPosition();
        // When the row being edited scrolls back into view, it takes focus again and the cursor
        // goes after its text.
        if (focusedPosition == pos) {
            etSize.requestFocus();
            etSize.setSelection(etSize.getText().length());
        }
    }

}
