/*
 * Builds and shows a bottom dialog that holds a wheel of strings, and reports the chosen index to
 * a listener. create must be called first, because every other setter and show use the holder or
 * dialog it makes. setData both fills the wheel and wires the cancel and confirm buttons, so
 * without it the buttons do nothing. Setters return this so calls can be chained.
 */
package com.elnelia.merchant_platform.widget.wp;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.merchant_platform.R;

import com.blankj.utilcode.util.ScreenUtils;
import app.common.ui.widget.wheel.adapter.WheelArrayAdapter;

import java.util.List;

public class SingleScrollPickerView {

    public Dialog dialog;
    public Context context;
    public OnItemSelectedListener listener;
    public ViewHolder holder;


    /**
     * Inflates the layout, binds the holder's views, and sizes the dialog window to full width and
     * 40% of the screen height at the bottom.
     */
    public SingleScrollPickerView create(Context context) {
        this.context = context;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_single_scroll_picker, null, false);
        holder = new ViewHolder(dialogView);
        ButterKnife.bind(this, dialogView);
        dialog = new Dialog(context, R.style.dialog_bottom);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        // The window can be null, in which case the dialog keeps its default size and position.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.anim_dialog_bottom);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.4);
            dialogWindow.setAttributes(layoutParams);
        }
        return this;
    }

    public SingleScrollPickerView setContextVisible(boolean isVisible) {
        if (isVisible) {
            holder.contextText.setVisibility(View.VISIBLE);
        } else {
            holder.contextText.setVisibility(View.GONE);
        }
        return this;
    }

    public SingleScrollPickerView setVisibleItems(int visibleItems) {
        holder.wheelView.setVisibleItems(visibleItems);
        return this;
    }

    public SingleScrollPickerView setCyclic(boolean isCyclic) {
        holder.wheelView.setCyclic(isCyclic);
        return this;
    }

    /**
     * Each call replaces the adapter and re-attaches both click listeners, so calling it again is
     * harmless.
     */
    public SingleScrollPickerView setData(List<String> beanList) {
        WheelArrayAdapter adapter = new WheelArrayAdapter(context, beanList, R.layout.item_wheel_text, R.id.text, 1, 19, 18);
        holder.wheelView.setViewAdapter(adapter);
        holder.cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // The listener is read at click time, so it may be set before or after setData.
        holder.confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Passes the wheel's current index into the list given to setData, not the
                    // string itself.
                    listener.onItemSelected(holder.wheelView.getCurrentItem());
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public SingleScrollPickerView setContextText(String contextText) {
        holder.contextText.setText(contextText);
        return this;
    }

    public void show() {
        // Does nothing before create or while the dialog is already visible.
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public SingleScrollPickerView setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Holds the four views bound by the binding class using these ids.
     */
    public static class ViewHolder {
        @BindView(R.id.tv_cancel)
        public TextView cancelBtn;
        @BindView(R.id.tv_ok)
        public TextView confirmBtn;
        @BindView(R.id.wheel_view)
        public WheelView wheelView;
        @BindView(R.id.context_text)
        public TextView contextText;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Receives the index of the wheel item chosen when confirm is tapped.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
