/*
 * Shows a bottom dialog with a text line and a non-cyclic wheel of strings, and on confirm reports
 * the wheel's current index. setup creates the Dialog and must run before setContent or setItems,
 * which write into its views. setItems both fills the wheel and wires the cancel and confirm
 * buttons, so neither button reacts until it runs. show does nothing while the dialog is null or
 * already visible.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.widget.wp.WheelView;

import app.common.ui.widget.wheel.adapter.WheelArrayAdapter;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

public class CheckCategoryDialog {
    /**
     * Kept from setup for the wheel adapter built in setItems.
     */
    public Context context;
    public Dialog dialog;
    public CheckCategoryDialog.ViewHolder viewHolder;
    public CheckCategoryListener listener;

    public CheckCategoryDialog setup(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_check_category, null, false);
        viewHolder = new CheckCategoryDialog.ViewHolder(view);
        ButterKnife.bind(this, view);
        dialog = new Dialog(context, R.style.dialog_bottom);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_dialog_bottom);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = -1;
            // Height is 40% of ScreenUtils.getScreenHeight(), truncated toward zero. For example, 1500 gives 600.
            params.height = (int) ((double) ScreenUtils.getScreenHeight() * 0.4);
            window.setAttributes(params);
        }

        return this;
    }

    public CheckCategoryDialog setContent(String content) {
        viewHolder.contentText.setText(content);
        return this;
    }


    public CheckCategoryDialog setItems(List<String> list) {

        // Five rows are visible at once, and non-cyclic scrolling stops at the first and last
        // entries.
        viewHolder.wheelView.setVisibleItems(5);
        viewHolder.wheelView.setCyclic(false);
        viewHolder.wheelView.setViewAdapter(new WheelArrayAdapter(context, list,
                R.layout.item_wheel_text, R.id.text, 1, 19, 18));

        viewHolder.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        viewHolder.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the wheel's current index, a position in the list given to setItems,
                    // rather than the string at that position.
                    listener.onItemSelected(viewHolder.wheelView.getCurrentItem());
                }
                // Dismisses whether or not a listener is set, with no isShowing guard unlike
                // cancel.
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        // The null check lets show be called before setup without throwing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public CheckCategoryDialog setListener(CheckCategoryListener listener) {
        this.listener = listener;
        return this;
    }


    public interface CheckCategoryListener {
        void onItemSelected(int position);
    }

    public static class ViewHolder {
        @BindView(R.id.content_text)
        public TextView contentText;
        @BindView(R.id.wheel_view)
        public WheelView wheelView;
        @BindView(R.id.confirm_btn)
        public TextView confirmBtn;
        @BindView(R.id.cancel_btn)
        public TextView cancelBtn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
