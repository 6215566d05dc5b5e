/*
 * Binds each spec row of the goods and keeps the text typed into each row's price field in
 * textByPosition, keyed by layout position. A single shared TextWatcher cannot tell which field
 * fired, so it writes to focusedPosition, which each field's focus listener updates. The watcher
 * is added when a row attaches to the window and removed when it detaches. convert also removes it
 * while restoring saved text, so that restoring does not write back into the map.
 */
package com.elnelia.merchant_platform.core.act.conduct;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.ConductDetailBean;
import com.elnelia.merchant_platform.widget.CashierEditText;

import app.image.ImageLoader;

import java.util.List;

public class GoodsSizeCDAdapter extends BaseQuickAdapter<ConductDetailBean.SpleListBean, BaseViewHolder> {
    /**
     * 1 gives the commission hint. Any other value gives the ratio hint.
     */
    public int feeMode;
    /**
     * Read by the presenter by row index to check completeness and to build the save request.
     */
    public SparseArray<String> textByPosition = new SparseArray<>();

    /**
     * -1 until a field gains focus, so a change before then is stored under key -1, which the
     * presenter never reads.
     */
    public int focusedPosition = -1;

    public void setFeeMode(int feeMode) {
        this.feeMode = feeMode;
    }

    public EditChangeListener editChangeListener;

    public interface EditChangeListener {
        void onEditChanged();
    }


    public void setEditChangeListener(EditChangeListener editChangeListener) {
        this.editChangeListener = editChangeListener;
    }

    public GoodsSizeCDAdapter(List<ConductDetailBean.SpleListBean> data, int feeMode) {
        super(R.layout.item_conduct_detail, data);
        this.feeMode = feeMode;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ((EditText) holder.getView(R.id.price_edit)).addTextChangedListener(sizeTextWatcher);
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        EditText view = holder.getView(R.id.price_edit);
        view.removeTextChangedListener(sizeTextWatcher);
        // Clearing focus on detach stops a scrolled-off field from staying the target of
        // focusedPosition through focus.
        view.clearFocus();
    }



    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, ConductDetailBean.SpleListBean item) {
        ImageLoader.loadRoundedUrl(getContext(), item.getSpec_url(), helper.getView(R.id.goods_layout_order_item_image));
        helper.setText(R.id.commission_price, item.getGoods_price() + "")
                .setText(R.id.repo_value, item.getGoods_inventory() + "")
                .setText(R.id.royalty_value, item.getActivityPrice() + "");
            // A non-empty second spec name is joined with "/", so "Red" and "XL" show as "Red/XL".
            if (!TextUtils.isEmpty(item.getSpec_name2())) {
                helper.setText(R.id.single_good_size, item.getSpec_name1() + "/" + item.getSpec_name2());
            } else {
                helper.setText(R.id.single_good_size, item.getSpec_name1());
            }

        CashierEditText editText = helper.getView(R.id.price_edit);
        // Without this removal, the setText below would fire afterTextChanged and store this row's
        // text under focusedPosition, which may be a different row.
        editText.removeTextChangedListener(sizeTextWatcher);
        editText.setText(textByPosition.get(helper.getLayoutPosition()));
        // It is added back only while attached. A detached view gets the watcher from
        // onViewAttachedToWindow, and adding it here as well would register it twice.
        if (editText.isAttachedToWindow()) {
            editText.addTextChangedListener(sizeTextWatcher);
        }
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusedPosition = helper.getLayoutPosition();
            }
        });
        if (feeMode == 1) {
            editText.setHint("代售佣金");
        } else {
            editText.setHint("佣金比例");
        }

        FrameLayout singleImgDelete = (FrameLayout) helper.getView(R.id.stateView);
        int signs = item.getSigns();
        // Only signs == 1 shows the state overlay. INVISIBLE keeps its space in the layout for
        // other values.
        if (signs == 1) {
            singleImgDelete.setVisibility(View.VISIBLE);
        } else {
            singleImgDelete.setVisibility(View.INVISIBLE);
        }
    }

    public TextWatcher sizeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stores the whole current text under the focused row, then lets the presenter
            // re-check whether the button can be selected.
            textByPosition.put(focusedPosition, s.toString());
            if (editChangeListener != null) {
                editChangeListener.onEditChanged();
            }
        }
    };

}
