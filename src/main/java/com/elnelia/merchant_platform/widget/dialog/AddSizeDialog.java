/*
 * Builds and runs a bottom sheet where the user edits a list of size entries and confirms them.
 * setup must run first: it inflates the layout, sizes the window, creates the shared sizes list
 * and the SizeItemAdapter backed by it, and wires the three buttons. Every other method reads the
 * fields that setup fills. The addSize calls seed entries and remember the last name, the add
 * button appends more entries under that name, and setAddButtonVisible is the call that actually
 * shows the dialog. On confirm, the adapter's recorded input goes to the listener, not the sizes
 * list.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.goods.size.SizeItemAdapter;
import com.elnelia.merchant_platform.widget.recycler.RecycleViewDivider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.goods.spec.adapter.NamedCount;

import java.util.ArrayList;
import java.util.List;

public class AddSizeDialog {

    public ViewHolder viewHolder;
    public Dialog dialog;
    public SizeItemAdapter adapter;
    public SizeConfirmListener listener;
    /**
     * This is the same list instance the adapter holds, so rows appear by adding to it and then
     * calling notifyDataSetChanged.
     */
    public List<NamedCount> sizes;
    /**
     * Holds the last name passed to addSize, and the add button creates new entries with it. It
     * stays null if addSize was never called before the button is tapped.
     */
    public String sizeName;

    public AddSizeDialog setup(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_add_size, null, false);
        viewHolder = new ViewHolder(contentView);
        dialog = new Dialog(context, R.style.dialog_bottom);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.anim_dialog_bottom);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height is 45% of ScreenUtils.getScreenHeight(), truncated toward zero. For example, 1920 gives 864.
            lp.height = (int) (ScreenUtils.getScreenHeight() * 0.45);
            dialogWindow.setAttributes(lp);
        }
        sizes = new ArrayList<>();
        viewHolder.contentLayout.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.contentLayout.setHasFixedSize(true);
        viewHolder.contentLayout.addItemDecoration(new RecycleViewDivider(context, RecyclerView.VERTICAL, R.drawable.divider_recycler_line, ContextCompat.getColor(context, R.color.color_divider_line), 0));
        viewHolder.contentLayout.setNestedScrollingEnabled(true);
        adapter = new SizeItemAdapter(sizes);
        viewHolder.contentLayout.setAdapter(adapter);
        viewHolder.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        viewHolder.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no input recorded, LogUtils.e logs a prompt, the dialog stays open and
                // the listener is not called.
                if (adapter.inputTexts.size() <= 0) {
                    LogUtils.e("请填写参数信息");
                    return;
                }
                // With no listener set, the click still dismisses after the emptiness check, so
                // the entered input is dropped.
                if (null != listener) {
                    listener.onConfirm(adapter.inputTexts);
                }
                dialog.dismiss();
            }
        });
        viewHolder.addBtn.setOnClickListener(view -> {
            NamedCount namedCount = new NamedCount(sizeName);
            sizes.add(namedCount);
            adapter.notifyDataSetChanged();
            // The list has just grown, so size() - 1 is at least 0. With three entries it scrolls
            // to index 2, the new row.
            viewHolder.contentLayout.scrollToPosition(sizes.size() - 1);
        });
        return this;
    }

    /**
     * Sets sizeName before adding, so rows added later with the add button reuse this name; the
     * count is stored through setCount.
     */
    public AddSizeDialog addSize(String s, int count) {
        sizeName = s;
        NamedCount namedCount = new NamedCount(s);
        namedCount.setCount(count);
        sizes.add(namedCount);
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Works like the two-argument form but leaves the entry's count as the NamedCount constructor
     * sets it.
     */
    public AddSizeDialog addSize(String s) {
        sizeName = s;
        NamedCount namedCount = new NamedCount(s);
        sizes.add(namedCount);
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Besides toggling the add button (GONE also removes it from layout), this shows the dialog if
     * it is not already showing. It must therefore come after setup and also serves as the show
     * call. Calling it again while the dialog is open only changes the button's visibility.
     */
    public AddSizeDialog setAddButtonVisible(boolean visible) {
        if (visible) {
            viewHolder.addBtn.setVisibility(View.VISIBLE);
        } else {
            viewHolder.addBtn.setVisibility(View.GONE);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public AddSizeDialog setListener(SizeConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface SizeConfirmListener {
        /**
         * Receives the adapter's SparseArray of entered texts, and is called only when that array
         * holds at least one entry.
         */
        void onConfirm(SparseArray<String> sizeNames);
    }

    public static class ViewHolder {
        @BindView(R.id.cancel_btn)
        public TextView cancelBtn;
        @BindView(R.id.confirm_btn)
        public TextView confirmBtn;
        @BindView(R.id.content_layout)
        public RecyclerView contentLayout;
        @BindView(R.id.addBtn)
        public TextView addBtn;

        /**
         * Binds the annotated fields from the inflated root, so a missing or mistyped view fails
         * here, inside setup.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
