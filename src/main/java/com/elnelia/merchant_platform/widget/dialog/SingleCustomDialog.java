/*
 * Single-choice category picker shown as a bottom sheet. Categories are laid out in a wrapping
 * flexbox RecyclerView. Tapping one makes it the only entry with its select flag set, and confirm
 * reports its name and position to a CategoryConfirmListener. build must run first, because it
 * inflates the views and stores the context that setCategories uses. setCategories installs the
 * adapter and the click and confirm handlers, so confirm does nothing before it runs. The confirm
 * button's selected state follows whether any category is flagged, both after each tap and each
 * time show runs.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.CategoryResult;
import com.elnelia.merchant_platform.widget.dialog.adapter.FlexBoxAdapter;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

/**
 * @description:分类选择
 */

public class SingleCustomDialog {
    public ViewHolder viewHolder;
    public Dialog dialog;
    public CategoryConfirmListener listener;
    /**
     * Null until a category is tapped; only the item-click handler writes it.
     */
    public String selectedName;
    public List<CategoryResult.ListBean> categories;
    /**
     * Stays 0 until a tap sets it to the tapped position.
     */
    public int selectedIndex;
    public Context context;
    public FlexBoxAdapter adapter;

    public SingleCustomDialog build(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_category_dialog, null, false);
        viewHolder = new ViewHolder(contentView);
        ButterKnife.bind(this, contentView);
        dialog = new Dialog(context, R.style.common_dialog);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.AnimRightBottom);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window height is 45% of ScreenUtils.getScreenHeight(); for example, 2000 gives 900.
            lp.height = (int) (ScreenUtils.getScreenHeight() * 0.45);
            dialogWindow.setAttributes(lp);
        }
        // Only cancel is wired here; the confirm handler is attached later in setCategories.
        viewHolder.cancelBtn.setOnClickListener(v -> dialog.dismiss());
        return this;
    }

    public SingleCustomDialog setCategories(List<CategoryResult.ListBean> categories) {
        this.categories = categories;
        // The list must be non-null; an empty list hides the RecyclerView completely.
        if (categories.size() > 0) {
            viewHolder.labelsView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.labelsView.setVisibility(View.GONE);
        }
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexDirection(0);
        manager.setFlexWrap(1);
        manager.setAlignItems(4);

        // Draws flexbox_divider_layout_tag between the flexbox items.
        FlexboxItemDecoration itemDecoration = new FlexboxItemDecoration(context);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.flexbox_divider_layout_tag));
        viewHolder.labelsView.addItemDecoration(itemDecoration);
        viewHolder.labelsView.setHasFixedSize(true);
        viewHolder.labelsView.setLayoutManager(manager);
         adapter = new FlexBoxAdapter(categories);
        viewHolder.labelsView.setAdapter(adapter);
        // On a tap, the handler records the name and position, then sets select to true only at
        // that position and false elsewhere, so at most one entry is flagged. For example, tapping
        // position 2 of 4 gives false, false, true, false. notifyDataSetChanged then redraws every
        // item so the old highlight clears.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectedName = categories.get(position).getClassify_name();
            selectedIndex = position;
            for (int i = 0; i < categories.size(); i++) {
                if (position == i) {
                    categories.get(position).setSelect(true);
                } else {
                    categories.get(i).setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
            // Scanning stops at the first flagged entry. The loop above has just flagged the
            // tapped position, so after a tap the confirm button always ends selected.
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).isSelect()) {
                    viewHolder.confirmBtn.setSelected(true);
                    break;
                } else {
                    viewHolder.confirmBtn.setSelected(false);
                }

            }
        });
        viewHolder.confirmBtn.setOnClickListener(v -> {
            // Dismisses only when a listener is set; with none, a tap on confirm does nothing.
            if (listener != null) {
                listener.onConfirm(selectedName, selectedIndex);
                dialog.dismiss();
            }
        });
        return this;
    }

    public SingleCustomDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Recomputes confirm's selected state from the flags, returning as soon as a flagged entry
        // is found. With null or empty categories it leaves the button's state unchanged.
        if (categories != null && categories.size() > 0) {
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).isSelect()) {
                    viewHolder.confirmBtn.setSelected(true);
                    return this;
                } else {
                    viewHolder.confirmBtn.setSelected(false);
                }

            }
        }
        return this;
    }

    public SingleCustomDialog setListener(CategoryConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface CategoryConfirmListener {
        /**
         * Receives selectedName and selectedIndex as last set by a tap, or null and 0 if nothing
         * was tapped.
         */
        void onConfirm(String categoryName, int index);
    }

    public static class ViewHolder {
        @BindView(R.id.cancel_btn)
        public TextView cancelBtn;
        @BindView(R.id.confirm_btn)
        public TextView confirmBtn;
        @BindView(R.id.labels_view)
        public RecyclerView labelsView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
